/*
 * Binds the weekly emotion layout, collecting a custom pie chart, a bar chart, images, labels and
 * a plain View from a LinearLayout root into final fields. Both inflate overloads end in bind,
 * which looks up each child in a fixed order. One field is not looked up at all but points to the
 * root. If any looked-up child is absent, bind throws a NullPointerException naming the first
 * missing ID, so a returned binding always has every field set.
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
import com.calveza.wearsense.app.ui.view.EmotionPieChart;

public final class WeeklyEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found and cast by the generic lookup in bind; nothing about the chart is configured here.
   */
  @NonNull
  public final EmotionPieChart emotionPieChart;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageNoDataStress;

  @NonNull
  public final BarChart lineChartWeeklyEmotion;

  @NonNull
  public final LinearLayout lineTypes;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child, so changes made through
   * this field affect the whole layout.
   */
  @NonNull
  public final LinearLayout relPreviousNight;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final TextView tvNoDataWeeklyEmotion;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final TextView tvWeeklyAverageTips;

  @NonNull
  public final TextView tvWeeklyAverageTypes;

  @NonNull
  public final TextView tvWeeklyEmotion;

  @NonNull
  public final TextView tvWeeklyNegativePercent;

  @NonNull
  public final TextView tvWeeklyNeutralPercent;

  @NonNull
  public final TextView tvWeeklyPositivePercent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view4;

  private WeeklyEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionPieChart emotionPieChart, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageNoDataStress, @NonNull BarChart lineChartWeeklyEmotion,
      @NonNull LinearLayout lineTypes, @NonNull LinearLayout relPreviousNight,
      @NonNull RelativeLayout relUnderstand, @NonNull TextView tvNoDataWeeklyEmotion,
      @NonNull TextView tvUnderstand, @NonNull TextView tvWeeklyAverageTips,
      @NonNull TextView tvWeeklyAverageTypes, @NonNull TextView tvWeeklyEmotion,
      @NonNull TextView tvWeeklyNegativePercent, @NonNull TextView tvWeeklyNeutralPercent,
      @NonNull TextView tvWeeklyPositivePercent, @NonNull View view4) {
    this.rootView = rootView;
    this.emotionPieChart = emotionPieChart;
    this.imageEnterRate = imageEnterRate;
    this.imageNoDataStress = imageNoDataStress;
    this.lineChartWeeklyEmotion = lineChartWeeklyEmotion;
    this.lineTypes = lineTypes;
    this.relPreviousNight = relPreviousNight;
    this.relUnderstand = relUnderstand;
    this.tvNoDataWeeklyEmotion = tvNoDataWeeklyEmotion;
    this.tvUnderstand = tvUnderstand;
    this.tvWeeklyAverageTips = tvWeeklyAverageTips;
    this.tvWeeklyAverageTypes = tvWeeklyAverageTypes;
    this.tvWeeklyEmotion = tvWeeklyEmotion;
    this.tvWeeklyNegativePercent = tvWeeklyNegativePercent;
    this.tvWeeklyNeutralPercent = tvWeeklyNeutralPercent;
    this.tvWeeklyPositivePercent = tvWeeklyPositivePercent;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does that, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.weekly_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyEmotionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = AppResources.id.emotion_pie_chart;
      // findChildViewById infers its return type from this variable. A view with this ID that is
      // not an EmotionPieChart therefore fails with a ClassCastException here rather than the
      // missing-ID error.
      EmotionPieChart emotionPieChart = ViewBindings.findChildViewById(rootView, id);
      if (emotionPieChart == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_no_data_stress;
      ImageView imageNoDataStress = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDataStress == null) {
        break missingId;
      }

      id = AppResources.id.lineChart_weekly_emotion;
      BarChart lineChartWeeklyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWeeklyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.line_types;
      LinearLayout lineTypes = ViewBindings.findChildViewById(rootView, id);
      if (lineTypes == null) {
        break missingId;
      }

      // The root layout itself is the "previous night" container
      LinearLayout relPreviousNight = (LinearLayout) rootView;

      // The root assignment just above does no lookup and cannot fail, so id still holds
      // line_types until this line replaces it.
      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      // Lookups stop at the first null. For example, if tv_no_data_weekly_emotion and
      // tv_weekly_emotion are both missing, only tv_no_data_weekly_emotion is reported.
      id = AppResources.id.tv_no_data_weekly_emotion;
      TextView tvNoDataWeeklyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataWeeklyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_average_tips;
      TextView tvWeeklyAverageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverageTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_average_types;
      TextView tvWeeklyAverageTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverageTypes == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_emotion;
      TextView tvWeeklyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_negative_percent;
      TextView tvWeeklyNegativePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyNegativePercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_neutral_percent;
      TextView tvWeeklyNeutralPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyNeutralPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_positive_percent;
      TextView tvWeeklyPositivePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPositivePercent == null) {
        break missingId;
      }

      // The last lookup. If view_4 alone is missing, the message ends in id/view_4.
      id = AppResources.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relPreviousNight, and the cast
      // fails with a ClassCastException unless the root is a LinearLayout.
      return new WeeklyEmotionBinding((LinearLayout) rootView, emotionPieChart, imageEnterRate,
          imageNoDataStress, lineChartWeeklyEmotion, lineTypes, relPreviousNight, relUnderstand,
          tvNoDataWeeklyEmotion, tvUnderstand, tvWeeklyAverageTips, tvWeeklyAverageTypes,
          tvWeeklyEmotion, tvWeeklyNegativePercent, tvWeeklyNeutralPercent, tvWeeklyPositivePercent,
          view4);
    }
    // getResourceName turns the numeric ID into its package:id/entry name for the message, and
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
