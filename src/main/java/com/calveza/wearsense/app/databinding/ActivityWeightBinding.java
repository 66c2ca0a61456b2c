/*
 * Binds the activity_weight layout into one object of final fields. The layout holds two
 * MPAndroidChart LineChart views, a nested marker layout and many image and text views. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up
 * thirty-one child views by ID in a fixed sequence, binds the marker child through
 * MarkerWeightBinding, then calls the private constructor with everything it found. If any lookup
 * returns null, no binding is created and a NullPointerException names the missing ID.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

public final class ActivityWeightBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout whose root is any other class
   * fails with ClassCastException even when every child is present.
   */
  private final RelativeLayout rootView;

  public final ImageView backgroundImage;

  public final FrameLayout containerChart;

  /**
   * This field holds a nested binding rather than a view, built from the view found under
   * fixed_marker. The marker's own views are reached through that object's fields.
   */
  public final MarkerWeightBinding fixedMarker;

  public final RelativeLayout fragmentHeartRate;

  public final FrameLayout frameMarker;

  public final ImageView imageAverage;

  public final ImageView imageAverage2;

  public final ImageView imageEnterRate;

  public final ImageView imageRage;

  public final ImageView imageRage2;

  public final ImageView imageResting;

  public final LinearLayout lineBmi;

  /**
   * Both chart fields are typed as LineChart, so the layout must declare lineChart and lineChart2
   * on LineChart elements, or the casts in bind fail.
   */
  public final LineChart lineChart;

  public final LineChart lineChart2;

  public final LinearLayout lineData;

  public final RelativeLayout lineRange;

  public final LinearLayout lineSuggestedWeight;

  public final LinearLayout lineTrend;

  public final LinearLayout lineWeightAnalysis;

  public final LinearLayout linearChart2;

  public final RelativeLayout relDisplay;

  public final TextView tvAnnualAverageWeight;

  public final TextView tvAverage;

  public final TextView tvAverage2;

  public final TextView tvBmiNumber;

  public final TextView tvDisplay;

  public final TextView tvNoData;

  public final TextView tvRange;

  public final TextView tvRange2;

  public final TextView tvResting;

  public final TextView tvSuggestedWeight;

  /**
   * The constructor takes views by position, with ten TextView and seven ImageView parameters.
   * Swapping two arguments of the same type in bind's call would still compile and bind the wrong
   * views.
   */
  private ActivityWeightBinding(RelativeLayout rootView,
      ImageView backgroundImage, FrameLayout containerChart,
      MarkerWeightBinding fixedMarker, RelativeLayout fragmentHeartRate,
      FrameLayout frameMarker, ImageView imageAverage,
      ImageView imageAverage2, ImageView imageEnterRate,
      ImageView imageRage, ImageView imageRage2, ImageView imageResting,
      LinearLayout lineBmi, LineChart lineChart, LineChart lineChart2,
      LinearLayout lineData, RelativeLayout lineRange,
      LinearLayout lineSuggestedWeight, LinearLayout lineTrend,
      LinearLayout lineWeightAnalysis, LinearLayout linearChart2,
      RelativeLayout relDisplay, TextView tvAnnualAverageWeight,
      TextView tvAverage, TextView tvAverage2, TextView tvBmiNumber,
      TextView tvDisplay, TextView tvNoData, TextView tvRange,
      TextView tvRange2, TextView tvResting, TextView tvSuggestedWeight) {
    // These are plain assignments with no checks, so every non-null guarantee for these fields
    // comes from bind.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.containerChart = containerChart;
    this.fixedMarker = fixedMarker;
    this.fragmentHeartRate = fragmentHeartRate;
    this.frameMarker = frameMarker;
    this.imageAverage = imageAverage;
    this.imageAverage2 = imageAverage2;
    this.imageEnterRate = imageEnterRate;
    this.imageRage = imageRage;
    this.imageRage2 = imageRage2;
    this.imageResting = imageResting;
    this.lineBmi = lineBmi;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineData = lineData;
    this.lineRange = lineRange;
    this.lineSuggestedWeight = lineSuggestedWeight;
    this.lineTrend = lineTrend;
    this.lineWeightAnalysis = lineWeightAnalysis;
    this.linearChart2 = linearChart2;
    this.relDisplay = relDisplay;
    this.tvAnnualAverageWeight = tvAnnualAverageWeight;
    this.tvAverage = tvAverage;
    this.tvAverage2 = tvAverage2;
    this.tvBmiNumber = tvBmiNumber;
    this.tvDisplay = tvDisplay;
    this.tvNoData = tvNoData;
    this.tvRange = tvRange;
    this.tvRange2 = tvRange2;
    this.tvResting = tvResting;
    this.tvSuggestedWeight = tvSuggestedWeight;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed concretely so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityWeightBinding inflate(LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityWeightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind needs.
    // Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(AppResources.layout.activity_weight, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWeightBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id already set to the ID just
    // searched. That is the ID the code after the block reports.
    missingId: {
      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.container_chart;
      FrameLayout containerChart = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      id = AppResources.id.fixed_marker;
      // The marker is looked up as a plain View, with no cast, because it is used only through the
      // nested binding built below.
      View fixedMarker = ViewBindings.findChildViewById(rootView, id);
      if (fixedMarker == null) {
        break missingId;
      }
      // This runs only after the null check above, so MarkerWeightBinding.bind never receives null
      // from here. It also runs before the remaining lookups of this method.
      MarkerWeightBinding binding_fixedMarker = MarkerWeightBinding.bind(fixedMarker);

      id = AppResources.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.frame_marker;
      FrameLayout frameMarker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMarker == null) {
        break missingId;
      }

      id = AppResources.id.image_average;
      ImageView imageAverage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAverage == null) {
        break missingId;
      }

      id = AppResources.id.image_average2;
      ImageView imageAverage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAverage2 == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_rage;
      ImageView imageRage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRage == null) {
        break missingId;
      }

      id = AppResources.id.image_rage2;
      ImageView imageRage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRage2 == null) {
        break missingId;
      }

      id = AppResources.id.image_resting;
      ImageView imageResting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageResting == null) {
        break missingId;
      }

      id = AppResources.id.line_bmi;
      LinearLayout lineBmi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineBmi == null) {
        break missingId;
      }

      id = AppResources.id.lineChart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = AppResources.id.lineChart2;
      LineChart lineChart2 = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = AppResources.id.line_data;
      LinearLayout lineData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineData == null) {
        break missingId;
      }

      id = AppResources.id.line_range;
      RelativeLayout lineRange = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineRange == null) {
        break missingId;
      }

      id = AppResources.id.line_suggested_weight;
      LinearLayout lineSuggestedWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineSuggestedWeight == null) {
        break missingId;
      }

      id = AppResources.id.line_trend;
      LinearLayout lineTrend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineTrend == null) {
        break missingId;
      }

      id = AppResources.id.line_weight_analysis;
      LinearLayout lineWeightAnalysis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineWeightAnalysis == null) {
        break missingId;
      }

      // Several resource IDs keep mixed case (linear_Chart2, rel_Display, tv_Display), while the
      // fields use camel case. The constant names used here must match the layout's IDs exactly,
      // case included.
      id = AppResources.id.linear_Chart2;
      LinearLayout linearChart2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearChart2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_Display;
      RelativeLayout relDisplay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relDisplay == null) {
        break missingId;
      }

      id = AppResources.id.tv_annual_average_weight;
      TextView tvAnnualAverageWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualAverageWeight == null) {
        break missingId;
      }

      id = AppResources.id.tv_average;
      TextView tvAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = AppResources.id.tv_average2;
      TextView tvAverage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverage2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_bmi_number;
      TextView tvBmiNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBmiNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_Display;
      TextView tvDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplay == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = AppResources.id.tv_range;
      TextView tvRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_range2;
      TextView tvRange2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRange2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_resting;
      TextView tvResting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResting == null) {
        break missingId;
      }

      id = AppResources.id.tv_suggested_weight;
      TextView tvSuggestedWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedWeight == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order. The root is cast to
      // RelativeLayout only at this point, after all thirty-one children were found.
      return new ActivityWeightBinding((RelativeLayout) rootView, backgroundImage, containerChart,
          binding_fixedMarker, fragmentHeartRate, frameMarker, imageAverage, imageAverage2,
          imageEnterRate, imageRage, imageRage2, imageResting, lineBmi, lineChart, lineChart2,
          lineData, lineRange, lineSuggestedWeight, lineTrend, lineWeightAnalysis, linearChart2,
          relDisplay, tvAnnualAverageWeight, tvAverage, tvAverage2, tvBmiNumber, tvDisplay,
          tvNoData, tvRange, tvRange2, tvResting, tvSuggestedWeight);
    }
    // This line is reached only via a break, and no later lookups run after the first miss. For
    // example, if tv_no_data is absent, the message carries that ID's resource name even when
    // tv_range and the IDs after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
