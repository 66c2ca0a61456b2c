/*
 * Binds the weekly activity data layout. A single bind call finds every required child under a
 * LinearLayout root, wraps three included marker layouts in their own MarkerActivityDataBinding,
 * and hands them all to the private constructor, so each public field is set once and never
 * reassigned. The inflate overloads build the view tree and then call bind, so every entry point
 * shares the same lookups and the same failure path. A missing child stops the lookups at the
 * first gap and ends in a NullPointerException naming that child's resource ID.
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

/**
 * The constructor is private, so instances come only from bind, and a binding returned by any
 * public factory has every field filled.
 */
public final class WeekActivityDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the included view rather than the view itself. The second
   * and third markers below work the same way.
   */
  @NonNull
  public final MarkerActivityDataBinding activityDataMarker;

  @NonNull
  public final MarkerActivityDataBinding activityDataMarker2;

  @NonNull
  public final MarkerActivityDataBinding activityDataMarker3;

  /**
   * The three BarChart fields are only found and stored here; this class does no chart setup.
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

  private WeekActivityDataBinding(@NonNull LinearLayout rootView,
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
   * Narrows the return type of ViewBinding.getRoot to LinearLayout; this is the same object bind
   * received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekActivityDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekActivityDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. Attaching is left to the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.week_activity_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekActivityDataBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, when one fails, the throw after the block reports
    // exactly that ID.
    int id;
    missingId: {
      id = AppResources.id.activity_data_marker;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root view itself, so an ID placed on the root counts as missing.
      View activityDataMarker = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later ID is looked up. If it
      // throws, the remaining lookups never run.
      MarkerActivityDataBinding bindingActivityDataMarker = MarkerActivityDataBinding.bind(activityDataMarker);

      id = AppResources.id.activity_data_marker2;
      View activityDataMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker2 == null) {
        break missingId;
      }
      MarkerActivityDataBinding bindingActivityDataMarker2 = MarkerActivityDataBinding.bind(activityDataMarker2);

      id = AppResources.id.activity_data_marker3;
      View activityDataMarker3 = ViewBindings.findChildViewById(rootView, id);
      if (activityDataMarker3 == null) {
        break missingId;
      }
      MarkerActivityDataBinding bindingActivityDataMarker3 = MarkerActivityDataBinding.bind(activityDataMarker3);

      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported. For example, if both rel_setting and tv_understand are absent, the
      // message names rel_setting.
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
      // The generic lookup infers its type from the variable. A view with this ID but of a class
      // other than BarChart therefore fails with a ClassCastException here instead of the
      // missing-ID error.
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

      // Reached only when all twenty lookups returned non-null views. The root cast requires a
      // LinearLayout and throws a ClassCastException otherwise.
      return new WeekActivityDataBinding((LinearLayout) rootView, bindingActivityDataMarker,
          bindingActivityDataMarker2, bindingActivityDataMarker3, calorieMarkerBarchart,
          distanceMarkerBarchart, imageEnterRate, lineCaloriesNumber, lineDistanceNumber,
          lineStepsNumber, relSetting, relUnderstand, stepsMarkerBarchart, tvCaloriesNumber,
          tvDistanceNumber, tvStepsNumber, tvStepsUnit, tvUnderstand, tvWeekCalorieTips,
          tvWeekDistanceTips, tvWeekSleepTips);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/tv_steps_unit when that view was the missing one. It throws Resources.NotFoundException
    // if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never hold
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
