/*
 * Gives typed, final references to the temperature screen's views, including a measure button, an
 * MPAndroidChart line chart and an included marker. inflate builds R.layout.activity_temperature
 * and passes the root to bind. bind finds the required children in a fixed order and wraps the
 * marker include in a MarkerTempBinding. It constructs the binding only if none of the lookups
 * came back null. Otherwise it throws on the first missing id, so a binding never holds a null
 * field.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.R;

public final class ActivityTemperatureBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to RelativeLayout, which throws ClassCastException
   * if the layout's root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button btnMeasure;

  @NonNull
  public final FrameLayout containerChart;

  /**
   * Binding for the included marker layout, so its inner views are reached through this object.
   */
  @NonNull
  public final MarkerTempBinding fixedMarker;

  @NonNull
  public final RelativeLayout fragmentHeartRate;

  @NonNull
  public final RelativeLayout frameButton;

  @NonNull
  public final FrameLayout frameMarker;

  @NonNull
  public final ImageView imageAverage;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageRage;

  @NonNull
  public final ImageView imageResting;

  @NonNull
  public final LineChart lineChart;

  /**
   * Same id name, line_Chart2, as on the stress screen, but here it is bound as a LinearLayout, so
   * the field types of the two screens differ.
   */
  @NonNull
  public final LinearLayout lineChart2;

  @NonNull
  public final RelativeLayout lineRange;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvResting;

  @NonNull
  public final TextView tvUnderstand;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked non-null.
   */
  private ActivityTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button btnMeasure,
      @NonNull FrameLayout containerChart, @NonNull MarkerTempBinding fixedMarker,
      @NonNull RelativeLayout fragmentHeartRate, @NonNull RelativeLayout frameButton,
      @NonNull FrameLayout frameMarker, @NonNull ImageView imageAverage,
      @NonNull ImageView imageEnterRate, @NonNull ImageView imageRage,
      @NonNull ImageView imageResting, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChart2, @NonNull RelativeLayout lineRange,
      @NonNull RelativeLayout relUnderstand, @NonNull TextView tvAverage,
      @NonNull TextView tvNoData, @NonNull TextView tvRange, @NonNull TextView tvResting,
      @NonNull TextView tvUnderstand) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnMeasure = btnMeasure;
    this.containerChart = containerChart;
    this.fixedMarker = fixedMarker;
    this.fragmentHeartRate = fragmentHeartRate;
    this.frameButton = frameButton;
    this.frameMarker = frameMarker;
    this.imageAverage = imageAverage;
    this.imageEnterRate = imageEnterRate;
    this.imageRage = imageRage;
    this.imageResting = imageResting;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineRange = lineRange;
    this.relUnderstand = relUnderstand;
    this.tvAverage = tvAverage;
    this.tvNoData = tvNoData;
    this.tvRange = tvRange;
    this.tvResting = tvResting;
    this.tvUnderstand = tvUnderstand;
  }

  /**
   * Returns the view given to bind, the one to show on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from one.
   */
  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent for layout params but false for attaching, so the root is not added twice
    // when the step below adds it.
    View root = inflater.inflate(R.layout.activity_temperature, parent, false);
    // A true flag with a null parent would reach addView on null, so callers wanting attachment
    // must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it names the first missing view in lookup order.
    int id;
    // Each failed lookup breaks to the throw after this block. If btn_measure and tv_range were
    // both missing, only btn_measure is reported because it is checked first.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = R.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      id = R.id.fixed_marker;
      View fixedMarker = ViewBindings.findChildViewById(rootView, id);
      if (fixedMarker == null) {
        break missingId;
      }
      // The include is wrapped immediately after it is found, and the constructor receives this
      // binding, not the raw view.
      MarkerTempBinding binding_fixedMarker = MarkerTempBinding.bind(fixedMarker);

      id = R.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      id = R.id.frame_button;
      RelativeLayout frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
        break missingId;
      }

      id = R.id.frame_marker;
      FrameLayout frameMarker = ViewBindings.findChildViewById(rootView, id);
      if (frameMarker == null) {
        break missingId;
      }

      id = R.id.image_average;
      ImageView imageAverage = ViewBindings.findChildViewById(rootView, id);
      if (imageAverage == null) {
        break missingId;
      }

      id = R.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = R.id.image_rage;
      ImageView imageRage = ViewBindings.findChildViewById(rootView, id);
      if (imageRage == null) {
        break missingId;
      }

      id = R.id.image_resting;
      ImageView imageResting = ViewBindings.findChildViewById(rootView, id);
      if (imageResting == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_Chart2;
      LinearLayout lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.line_range;
      RelativeLayout lineRange = ViewBindings.findChildViewById(rootView, id);
      if (lineRange == null) {
        break missingId;
      }

      id = R.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_resting;
      TextView tvResting = ViewBindings.findChildViewById(rootView, id);
      if (tvResting == null) {
        break missingId;
      }

      id = R.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The root cast assumes the layout's top view is a
      // RelativeLayout.
      return new ActivityTemperatureBinding((RelativeLayout) rootView, backgroundImage, btnMeasure,
          containerChart, binding_fixedMarker, fragmentHeartRate, frameButton, frameMarker,
          imageAverage, imageEnterRate, imageRage, imageResting, lineChart, lineChart2, lineRange,
          relUnderstand, tvAverage, tvNoData, tvRange, tvResting, tvUnderstand);
    }
    // The name has package:type/entry form, for example com.calveza.wearsense.app:id/btn_measure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never gets a binding with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
