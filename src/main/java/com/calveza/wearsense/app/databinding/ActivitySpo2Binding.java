/*
 * Gives typed access to the views of the activity_spo2 layout, whose root is a RelativeLayout.
 * Inflation and direct binding both end in bind, which resolves each child id in a fixed order and
 * then calls the private constructor. One child, fixed_marker, is an included layout. It is not
 * stored as a plain view: bind wraps it in a MarkerHeartRateBinding, and callers reach its inner
 * views through that nested binding. A missing child makes bind throw with that id's name.
 * Otherwise the returned object holds only final references that never change.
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
import com.calveza.wearsense.app.AppResources;

/**
 * Instances are created only in bind; the private constructor stores the eighteen child references
 * and the root.
 */
public final class ActivitySpo2Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to RelativeLayout, so a root of another type fails
   * there.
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
   * Holds a nested binding for the included marker layout, not the view itself. Callers reach that
   * layout's views through this object, and its root view sits inside it.
   */
  @NonNull
  public final MarkerHeartRateBinding fixedMarker;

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

  /**
   * A LineChart view from the charting library, found under the lineChart id.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * A LinearLayout found under the separate id line_Chart2, distinct from lineChart above despite
   * the similar name.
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
  public final TextView tvUnderstand;

  private ActivitySpo2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull Button btnMeasure,
      @NonNull FrameLayout containerChart, @NonNull MarkerHeartRateBinding fixedMarker,
      @NonNull RelativeLayout fragmentHeartRate, @NonNull RelativeLayout frameButton,
      @NonNull FrameLayout frameMarker, @NonNull ImageView imageAverage,
      @NonNull ImageView imageEnterRate, @NonNull ImageView imageRage, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChart2, @NonNull RelativeLayout lineRange,
      @NonNull RelativeLayout relUnderstand, @NonNull TextView tvAverage,
      @NonNull TextView tvNoData, @NonNull TextView tvRange, @NonNull TextView tvUnderstand) {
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
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
    this.lineRange = lineRange;
    this.relUnderstand = relUnderstand;
    this.tvAverage = tvAverage;
    this.tvNoData = tvNoData;
    this.tvRange = tvRange;
    this.tvUnderstand = tvUnderstand;
  }

  /**
   * Covariant override of ViewBinding.getRoot returning the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind expects. A
    // non-null parent still provides matching layout params. attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(AppResources.layout.activity_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpo2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this block with id holding the id that failed, and control
    // skips to the throw. Lookups stop at the first miss. For example, if background_image,
    // btn_measure and container_chart are found but fixed_marker is not, the message names
    // fixed_marker, and nothing after it is checked.
    missingId: {
      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_measure;
      Button btnMeasure = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure == null) {
        break missingId;
      }

      id = AppResources.id.container_chart;
      FrameLayout containerChart = ViewBindings.findChildViewById(rootView, id);
      if (containerChart == null) {
        break missingId;
      }

      // Found as a plain View because only its presence is checked here; its inner structure is
      // handled by the nested binding created next.
      id = AppResources.id.fixed_marker;
      View fixedMarker = ViewBindings.findChildViewById(rootView, id);
      if (fixedMarker == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built as soon as the marker
      // view is found, and the result is what the constructor receives.
      MarkerHeartRateBinding binding_fixedMarker = MarkerHeartRateBinding.bind(fixedMarker);

      id = AppResources.id.fragment_heart_rate;
      RelativeLayout fragmentHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.frame_button;
      RelativeLayout frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
        break missingId;
      }

      id = AppResources.id.frame_marker;
      FrameLayout frameMarker = ViewBindings.findChildViewById(rootView, id);
      if (frameMarker == null) {
        break missingId;
      }

      id = AppResources.id.image_average;
      ImageView imageAverage = ViewBindings.findChildViewById(rootView, id);
      if (imageAverage == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_rage;
      ImageView imageRage = ViewBindings.findChildViewById(rootView, id);
      if (imageRage == null) {
        break missingId;
      }

      // findChildViewById casts the found view to LineChart, so a view with this id of another
      // type fails with a ClassCastException at this assignment.
      id = AppResources.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = AppResources.id.line_Chart2;
      LinearLayout lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = AppResources.id.line_range;
      RelativeLayout lineRange = ViewBindings.findChildViewById(rootView, id);
      if (lineRange == null) {
        break missingId;
      }

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = AppResources.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the fixed_marker slot receives the
      // nested binding, not the raw view.
      return new ActivitySpo2Binding((RelativeLayout) rootView, backgroundImage, btnMeasure,
          containerChart, binding_fixedMarker, fragmentHeartRate, frameButton, frameMarker,
          imageAverage, imageEnterRate, imageRage, lineChart, lineChart2, lineRange, relUnderstand,
          tvAverage, tvNoData, tvRange, tvUnderstand);
    }
    // getResourceName converts the id that failed into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
