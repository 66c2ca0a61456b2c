/*
 * Gives typed access to the monthly_emotion layout: a pie chart of the app's own EmotionPieChart
 * type, a bar chart, no-data image and text, three percentage labels and several containers.
 * inflate creates the tree and delegates to bind, and bind can also wrap a tree the caller already
 * has. bind resolves each child by ID in a fixed order and, unlike the other lookups, takes
 * relPreviousNight from the root view itself. The constructor runs only if every lookup succeeds;
 * otherwise an exception names the first ID that was not found.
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

public final class MonthlyEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's EmotionPieChart class, so callers can use its own methods without casting.
   */
  @NonNull
  public final EmotionPieChart emotionPieChart;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageNoDataStress;

  /**
   * Although it is named lineChart, this is a BarChart, and the layout element under
   * lineChart_monthly_emotion has to be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final BarChart lineChartMonthlyEmotion;

  @NonNull
  public final LinearLayout lineTypes;

  /**
   * Refers to the root view itself, so this field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout relPreviousNight;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final TextView tvMonthlyAverageTips;

  @NonNull
  public final TextView tvMonthlyAverageTypes;

  @NonNull
  public final TextView tvMonthlyEmotion;

  @NonNull
  public final TextView tvMonthlyNegativePercent;

  @NonNull
  public final TextView tvMonthlyNeutralPercent;

  @NonNull
  public final TextView tvMonthlyPositivePercent;

  @NonNull
  public final TextView tvNoDataMonthlyEmotion;

  @NonNull
  public final TextView tvUnderstand;

  /**
   * Declared as a plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private; only bind, after all of its lookups have passed, can create an instance, which keeps
   * every field non-null.
   */
  private MonthlyEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull EmotionPieChart emotionPieChart, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageNoDataStress, @NonNull BarChart lineChartMonthlyEmotion,
      @NonNull LinearLayout lineTypes, @NonNull LinearLayout relPreviousNight,
      @NonNull RelativeLayout relUnderstand, @NonNull TextView tvMonthlyAverageTips,
      @NonNull TextView tvMonthlyAverageTypes, @NonNull TextView tvMonthlyEmotion,
      @NonNull TextView tvMonthlyNegativePercent, @NonNull TextView tvMonthlyNeutralPercent,
      @NonNull TextView tvMonthlyPositivePercent, @NonNull TextView tvNoDataMonthlyEmotion,
      @NonNull TextView tvUnderstand, @NonNull View view4) {
    this.rootView = rootView;
    this.emotionPieChart = emotionPieChart;
    this.imageEnterRate = imageEnterRate;
    this.imageNoDataStress = imageNoDataStress;
    this.lineChartMonthlyEmotion = lineChartMonthlyEmotion;
    this.lineTypes = lineTypes;
    this.relPreviousNight = relPreviousNight;
    this.relUnderstand = relUnderstand;
    this.tvMonthlyAverageTips = tvMonthlyAverageTips;
    this.tvMonthlyAverageTypes = tvMonthlyAverageTypes;
    this.tvMonthlyEmotion = tvMonthlyEmotion;
    this.tvMonthlyNegativePercent = tvMonthlyNegativePercent;
    this.tvMonthlyNeutralPercent = tvMonthlyNeutralPercent;
    this.tvMonthlyPositivePercent = tvMonthlyPositivePercent;
    this.tvNoDataMonthlyEmotion = tvNoDataMonthlyEmotion;
    this.tvUnderstand = tvUnderstand;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attachment is the separate addView call,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(AppResources.layout.monthly_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyEmotionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and id is updated before each one. If both
    // image_no_data_stress and tv_understand are missing, the break happens at
    // image_no_data_stress and the message names only that ID.
    missingId: {
      id = AppResources.id.emotion_pie_chart;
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

      id = AppResources.id.lineChart_monthly_emotion;
      BarChart lineChartMonthlyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (lineChartMonthlyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.line_types;
      LinearLayout lineTypes = ViewBindings.findChildViewById(rootView, id);
      if (lineTypes == null) {
        break missingId;
      }

      // The root layout itself carries this ID.
      LinearLayout relPreviousNight = (LinearLayout) rootView;

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_average_tips;
      TextView tvMonthlyAverageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_average_types;
      TextView tvMonthlyAverageTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageTypes == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_emotion;
      TextView tvMonthlyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_negative_percent;
      TextView tvMonthlyNegativePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyNegativePercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_neutral_percent;
      TextView tvMonthlyNeutralPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyNeutralPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_positive_percent;
      TextView tvMonthlyPositivePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPositivePercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data_monthly_emotion;
      TextView tvNoDataMonthlyEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMonthlyEmotion == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // Because the result is a plain View, any element carrying view_4 satisfies this lookup
      // whatever its class.
      id = AppResources.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // relPreviousNight and the first argument are the same object, so the root is passed twice,
      // once as the root and once as a named field.
      return new MonthlyEmotionBinding((LinearLayout) rootView, emotionPieChart, imageEnterRate,
          imageNoDataStress, lineChartMonthlyEmotion, lineTypes, relPreviousNight, relUnderstand,
          tvMonthlyAverageTips, tvMonthlyAverageTypes, tvMonthlyEmotion, tvMonthlyNegativePercent,
          tvMonthlyNeutralPercent, tvMonthlyPositivePercent, tvNoDataMonthlyEmotion, tvUnderstand,
          view4);
    }
    // Reached only through a break from the block above, with id naming the missing view in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
