/*
 * Binds the month_activity_data layout: a LinearLayout root whose children include three bar
 * charts, three included marker layouts and a set of labels, rows and clickable-looking
 * containers. Callers either inflate the layout through inflate or pass an existing tree to bind;
 * every route ends in bind. bind looks up each child by ID in a fixed order, wraps each included
 * marker in its own MarkerActivityDataBinding, and passes the 20 results to the private
 * constructor. When a lookup returns null, the remaining lookups are skipped and an exception
 * carries the resource name of that ID. Each field then refers into the single view tree the
 * binding was built from.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.calveza.wearsense.app.AppResources;

public final class MonthActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding and not a raw view: bind hands the view found under activity_data_marker to
   * MarkerActivityDataBinding.bind, and the same is done for the two fields that follow.
   */
  @NonNull
  public final MarkerActivityDataBinding activityDataMarker;

  @NonNull
  public final MarkerActivityDataBinding activityDataMarker2;

  @NonNull
  public final MarkerActivityDataBinding activityDataMarker3;

  /**
   * BarChart comes from the MPAndroidChart library, and the field type is what the layout element
   * must actually be, because the lookup result is assigned to this type without a check.
   */
  @NonNull
  public final BarChart calorieMarkerBarchart;

  @NonNull
  public final BarChart distanceMarkerBarchart;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final LinearLayout lineCaloriesNumber;

  @NonNull
  public final LinearLayout lineDistanceNumber;

  @NonNull
  public final LinearLayout lineStepsNumber;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final BarChart stepsMarkerBarchart;

  @NonNull
  public final TextView tvCaloriesNumber;

  @NonNull
  public final TextView tvDistanceNumber;

  @NonNull
  public final TextView tvStepsNumber;

  @NonNull
  public final TextView tvStepsUnit;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final TextView tvWeekCalorieTips;

  @NonNull
  public final TextView tvWeekDistanceTips;

  @NonNull
  public final TextView tvWeekSleepTips;

  private MonthActivityDataBinding(@NonNull LinearLayout rootView,
      @NonNull MarkerActivityDataBinding activityDataMarker,
      @NonNull MarkerActivityDataBinding activityDataMarker2,
      @NonNull MarkerActivityDataBinding activityDataMarker3,
      @NonNull BarChart calorieMarkerBarchart, @NonNull BarChart distanceMarkerBarchart,
      @NonNull ImageView imageEnterRate, @NonNull LinearLayout lineCaloriesNumber,
      @NonNull LinearLayout lineDistanceNumber, @NonNull LinearLayout lineStepsNumber,
      @NonNull RelativeLayout relSetting, @NonNull RelativeLayout relUnderstand,
      @NonNull BarChart stepsMarkerBarchart, @NonNull TextView tvCaloriesNumber,
      @NonNull TextView tvDistanceNumber, @NonNull TextView tvStepsNumber,
      @NonNull TextView tvStepsUnit, @NonNull TextView tvUnderstand,
      @NonNull TextView tvWeekCalorieTips, @NonNull TextView tvWeekDistanceTips,
      @NonNull TextView tvWeekSleepTips) {
    this.rootView = rootView;
    this.activityDataMarker = activityDataMarker;
    this.activityDataMarker2 = activityDataMarker2;
    this.activityDataMarker3 = activityDataMarker3;
    this.calorieMarkerBarchart = calorieMarkerBarchart;
    this.distanceMarkerBarchart = distanceMarkerBarchart;
    this.imageEnterRate = imageEnterRate;
    this.lineCaloriesNumber = lineCaloriesNumber;
    this.lineDistanceNumber = lineDistanceNumber;
    this.lineStepsNumber = lineStepsNumber;
    this.relSetting = relSetting;
    this.relUnderstand = relUnderstand;
    this.stepsMarkerBarchart = stepsMarkerBarchart;
    this.tvCaloriesNumber = tvCaloriesNumber;
    this.tvDistanceNumber = tvDistanceNumber;
    this.tvStepsNumber = tvStepsNumber;
    this.tvStepsUnit = tvStepsUnit;
    this.tvUnderstand = tvUnderstand;
    this.tvWeekCalorieTips = tvWeekCalorieTips;
    this.tvWeekDistanceTips = tvWeekDistanceTips;
    this.tvWeekSleepTips = tvWeekSleepTips;
  }

  /**
   * Returns the same LinearLayout that bind received; it is never a copy and never a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, so the parent only supplies layout
    // parameters. Attaching happens in the next step and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.month_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthActivityDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break from this block lands on the error path with id still set to the ID just tried.
    // For example, if rel_setting is absent, the lookups from rel_understand onward never run and
    // the message names rel_setting.
    missingId: {
      id = AppResources.id.activity_data_marker;
      // Looked up as a plain View, because only its presence is checked here; the typed children
      // inside it are handled by the nested bind call below.
      View activityDataMarker = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker == null) {
        break missingId;
      }
      // Runs before the next lookup, so anything this call throws propagates out of bind directly
      // and never reaches the missingId error path.
      MarkerActivityDataBinding binding_activityDataMarker = MarkerActivityDataBinding.bind(activityDataMarker);

      id = AppResources.id.activity_data_marker2;
      View activityDataMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker2 == null) {
        break missingId;
      }
      MarkerActivityDataBinding binding_activityDataMarker2 = MarkerActivityDataBinding.bind(activityDataMarker2);

      id = AppResources.id.activity_data_marker3;
      View activityDataMarker3 = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker3 == null) {
        break missingId;
      }
      MarkerActivityDataBinding binding_activityDataMarker3 = MarkerActivityDataBinding.bind(activityDataMarker3);

      // From here on, each result is assigned straight to a concrete widget type, and a layout
      // element of a different class would fail with ClassCastException at that assignment, not
      // with the missing-view message.
      id = AppResources.id.calorie_marker_barchart;
      BarChart calorieMarkerBarchart = ViewBindings.findChildViewById(rootView, id);
      if (calorieMarkerBarchart == null) {
        break missingId;
      }

      id = AppResources.id.distance_marker_barchart;
      BarChart distanceMarkerBarchart = ViewBindings.findChildViewById(rootView, id);
      if (distanceMarkerBarchart == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.line_calories_number;
      LinearLayout lineCaloriesNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineCaloriesNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_distance_number;
      LinearLayout lineDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineDistanceNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_steps_number;
      LinearLayout lineStepsNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineStepsNumber == null) {
        break missingId;
      }

      id = AppResources.id.rel_setting;
      RelativeLayout relSetting = ViewBindings.findChildViewById(rootView, id);
      if (relSetting == null) {
        break missingId;
      }

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.steps_marker_barchart;
      BarChart stepsMarkerBarchart = ViewBindings.findChildViewById(rootView, id);
      if (stepsMarkerBarchart == null) {
        break missingId;
      }

      id = AppResources.id.tv_calories_number;
      TextView tvCaloriesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_distance_number;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps_number;
      TextView tvStepsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps_unit;
      TextView tvStepsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsUnit == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_calorie_tips;
      TextView tvWeekCalorieTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCalorieTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_distance_tips;
      TextView tvWeekDistanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDistanceTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_week_sleep_tips;
      TextView tvWeekSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSleepTips == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as the three BarCharts or the seven TextViews,
      // so swapping two of them would still compile while binding fields to the wrong views.
      return new MonthActivityDataBinding((LinearLayout) rootView, binding_activityDataMarker,
          binding_activityDataMarker2, binding_activityDataMarker3, calorieMarkerBarchart,
          distanceMarkerBarchart, imageEnterRate, lineCaloriesNumber, lineDistanceNumber,
          lineStepsNumber, relSetting, relUnderstand, stepsMarkerBarchart, tvCaloriesNumber,
          tvDistanceNumber, tvStepsNumber, tvStepsUnit, tvUnderstand, tvWeekCalorieTips,
          tvWeekDistanceTips, tvWeekSleepTips);
    }
    // id here is the ID whose lookup returned null; getResourceName gives its package:type/entry
    // form, for example ending in id/tv_week_sleep_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
