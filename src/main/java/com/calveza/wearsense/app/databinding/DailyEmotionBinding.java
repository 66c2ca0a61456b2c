/*
 * Wraps one inflated daily emotion layout and holds a typed reference to each of its named child
 * views, so callers read fields instead of searching the tree themselves. Callers get an instance
 * in one of two ways: from inflate, which builds the tree from the daily_emotion layout and passes
 * its root to bind, or from bind directly on a tree they already have. bind looks up every
 * required child by resource id in a fixed order and wraps the three marker sub-layouts in their
 * own binding objects. It then hands everything to the private constructor. If any child is absent
 * it throws instead of returning a partially filled object, and since every reference is final an
 * instance describes exactly one view tree for its whole life.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.FatiguePieChart;
import com.calveza.wearsense.app.ui.view.StressPieChart;
import com.calveza.wearsense.app.ui.view.TimeAxisView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the object keeps no
 * state beyond the references set once in the constructor, and its code neither changes nor
 * releases any of the views it holds.
 */
public final class DailyEmotionBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to LinearLayout to fill this, so a root of any
   * other class fails with ClassCastException unless an earlier lookup has already failed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LineChart fields are MPAndroidChart views found by id like every other field; this
   * class sets no data, styling or listeners on them.
   */
  @NonNull
  public final LineChart TodayFatigueLineChart;

  @NonNull
  public final LineChart TodayStressLineChart;

  @NonNull
  public final LineChart aiEmotionLineChart;

  /**
   * Typed as the app's own TimeAxisView; the view carrying emotion_chart in the layout must be
   * that class, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final TimeAxisView emotionChart;

  @NonNull
  public final FatiguePieChart fatiguePieChart;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageEmotionNoData;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageNoDataFatigue;

  @NonNull
  public final ImageView imageNoDataValence;

  @NonNull
  public final ImageView imageSmile;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final ImageView imageTipsAllDayMood;

  /**
   * Not a View but a nested binding built over the view whose id is layout_ai_emotion_marker; the
   * children of that sub-layout are reached through this object rather than through fields here.
   */
  @NonNull
  public final MarkerEmotionValenceBinding layoutAiEmotionMarker;

  @NonNull
  public final LinearLayout layoutTodayAiEmotionContainer;

  @NonNull
  public final LinearLayout layoutTodayFatigue;

  @NonNull
  public final LinearLayout layoutTodayFatigueAverage;

  @NonNull
  public final LinearLayout layoutTodayFatigueContainer;

  /**
   * Nested binding over the layout_Today_fatigue_marker view, built the same way as the valence
   * marker above.
   */
  @NonNull
  public final MarkerEmotionFatigueBinding layoutTodayFatigueMarker;

  @NonNull
  public final LinearLayout layoutTodayFatigueRange;

  @NonNull
  public final LinearLayout layoutTodayStress;

  @NonNull
  public final LinearLayout layoutTodayStressAverage;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fatigue container; changing the layout element's
   * class means changing this field, the constructor parameter and the matching local in bind
   * together.
   */
  @NonNull
  public final RelativeLayout layoutTodayStressContainer;

  /**
   * Nested binding over the layout_Today_Stress_marker view, created in bind before the stress
   * range lookup runs.
   */
  @NonNull
  public final MarkerEmotionStressBinding layoutTodayStressMarker;

  @NonNull
  public final LinearLayout layoutTodayStressRange;

  @NonNull
  public final LinearLayout lineAiEmotionScore;

  @NonNull
  public final LinearLayout lineEmotionTypes;

  @NonNull
  public final RelativeLayout lineOptimal;

  @NonNull
  public final LinearLayout lineTypes;

  @NonNull
  public final LinearLayout lineTypes2;

  @NonNull
  public final LinearLayout relEmotion;

  /**
   * Holds the same object as rootView rather than a separate child, so any change made through
   * either field affects the one LinearLayout.
   */
  @NonNull
  public final LinearLayout relPreviousNight;

  @NonNull
  public final RelativeLayout relUnderstand;

  @NonNull
  public final StressPieChart stressPieChart;

  /**
   * The TextViews from here down are only located by bind; nothing in this class reads or writes
   * their text.
   */
  @NonNull
  public final TextView textAiEmotionNoData;

  @NonNull
  public final TextView textAiEmotionScore;

  @NonNull
  public final TextView textAllDayMood;

  @NonNull
  public final TextView textAverageStress;

  @NonNull
  public final TextView textEmotionTime;

  @NonNull
  public final TextView textEmotionTips1;

  @NonNull
  public final TextView textEmotionTips2;

  @NonNull
  public final TextView textEmotionTips3;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textStressRange;

  @NonNull
  public final TextView tvAiEmotionTips;

  @NonNull
  public final TextView tvCalmPercent;

  @NonNull
  public final TextView tvEngagementPercent;

  @NonNull
  public final TextView tvFatigueAverage;

  @NonNull
  public final TextView tvFatiguePercent;

  @NonNull
  public final TextView tvFatigueRange;

  @NonNull
  public final TextView tvHigherPercent;

  @NonNull
  public final TextView tvMediumPercent;

  @NonNull
  public final TextView tvNormalPercent;

  @NonNull
  public final TextView tvRelaxPercent;

  @NonNull
  public final TextView tvRelaxedPercent;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final TextView tvWarmUpPercent;

  /**
   * view1 to view4 are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument is
   * non-null; the constructor itself stores each reference as given and checks nothing.
   */
  private DailyEmotionBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart TodayFatigueLineChart, @NonNull LineChart TodayStressLineChart,
      @NonNull LineChart aiEmotionLineChart, @NonNull TimeAxisView emotionChart,
      @NonNull FatiguePieChart fatiguePieChart, @NonNull ImageView imageEdit,
      @NonNull ImageView imageEmotionNoData, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageNoDataFatigue, @NonNull ImageView imageNoDataValence,
      @NonNull ImageView imageSmile, @NonNull ImageView imageTips,
      @NonNull ImageView imageTipsAllDayMood,
      @NonNull MarkerEmotionValenceBinding layoutAiEmotionMarker,
      @NonNull LinearLayout layoutTodayAiEmotionContainer,
      @NonNull LinearLayout layoutTodayFatigue, @NonNull LinearLayout layoutTodayFatigueAverage,
      @NonNull LinearLayout layoutTodayFatigueContainer,
      @NonNull MarkerEmotionFatigueBinding layoutTodayFatigueMarker,
      @NonNull LinearLayout layoutTodayFatigueRange, @NonNull LinearLayout layoutTodayStress,
      @NonNull LinearLayout layoutTodayStressAverage,
      @NonNull RelativeLayout layoutTodayStressContainer,
      @NonNull MarkerEmotionStressBinding layoutTodayStressMarker,
      @NonNull LinearLayout layoutTodayStressRange, @NonNull LinearLayout lineAiEmotionScore,
      @NonNull LinearLayout lineEmotionTypes, @NonNull RelativeLayout lineOptimal,
      @NonNull LinearLayout lineTypes, @NonNull LinearLayout lineTypes2,
      @NonNull LinearLayout relEmotion, @NonNull LinearLayout relPreviousNight,
      @NonNull RelativeLayout relUnderstand, @NonNull StressPieChart stressPieChart,
      @NonNull TextView textAiEmotionNoData, @NonNull TextView textAiEmotionScore,
      @NonNull TextView textAllDayMood, @NonNull TextView textAverageStress,
      @NonNull TextView textEmotionTime, @NonNull TextView textEmotionTips1,
      @NonNull TextView textEmotionTips2, @NonNull TextView textEmotionTips3,
      @NonNull TextView textNoData, @NonNull TextView textStressRange,
      @NonNull TextView tvAiEmotionTips, @NonNull TextView tvCalmPercent,
      @NonNull TextView tvEngagementPercent, @NonNull TextView tvFatigueAverage,
      @NonNull TextView tvFatiguePercent, @NonNull TextView tvFatigueRange,
      @NonNull TextView tvHigherPercent, @NonNull TextView tvMediumPercent,
      @NonNull TextView tvNormalPercent, @NonNull TextView tvRelaxPercent,
      @NonNull TextView tvRelaxedPercent, @NonNull TextView tvUnderstand,
      @NonNull TextView tvWarmUpPercent, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.TodayFatigueLineChart = TodayFatigueLineChart;
    this.TodayStressLineChart = TodayStressLineChart;
    this.aiEmotionLineChart = aiEmotionLineChart;
    this.emotionChart = emotionChart;
    this.fatiguePieChart = fatiguePieChart;
    this.imageEdit = imageEdit;
    this.imageEmotionNoData = imageEmotionNoData;
    this.imageEnterRate = imageEnterRate;
    this.imageNoDataFatigue = imageNoDataFatigue;
    this.imageNoDataValence = imageNoDataValence;
    this.imageSmile = imageSmile;
    this.imageTips = imageTips;
    this.imageTipsAllDayMood = imageTipsAllDayMood;
    this.layoutAiEmotionMarker = layoutAiEmotionMarker;
    this.layoutTodayAiEmotionContainer = layoutTodayAiEmotionContainer;
    this.layoutTodayFatigue = layoutTodayFatigue;
    this.layoutTodayFatigueAverage = layoutTodayFatigueAverage;
    this.layoutTodayFatigueContainer = layoutTodayFatigueContainer;
    this.layoutTodayFatigueMarker = layoutTodayFatigueMarker;
    this.layoutTodayFatigueRange = layoutTodayFatigueRange;
    this.layoutTodayStress = layoutTodayStress;
    this.layoutTodayStressAverage = layoutTodayStressAverage;
    this.layoutTodayStressContainer = layoutTodayStressContainer;
    this.layoutTodayStressMarker = layoutTodayStressMarker;
    this.layoutTodayStressRange = layoutTodayStressRange;
    this.lineAiEmotionScore = lineAiEmotionScore;
    this.lineEmotionTypes = lineEmotionTypes;
    this.lineOptimal = lineOptimal;
    this.lineTypes = lineTypes;
    this.lineTypes2 = lineTypes2;
    this.relEmotion = relEmotion;
    this.relPreviousNight = relPreviousNight;
    this.relUnderstand = relUnderstand;
    this.stressPieChart = stressPieChart;
    this.textAiEmotionNoData = textAiEmotionNoData;
    this.textAiEmotionScore = textAiEmotionScore;
    this.textAllDayMood = textAllDayMood;
    this.textAverageStress = textAverageStress;
    this.textEmotionTime = textEmotionTime;
    this.textEmotionTips1 = textEmotionTips1;
    this.textEmotionTips2 = textEmotionTips2;
    this.textEmotionTips3 = textEmotionTips3;
    this.textNoData = textNoData;
    this.textStressRange = textStressRange;
    this.tvAiEmotionTips = tvAiEmotionTips;
    this.tvCalmPercent = tvCalmPercent;
    this.tvEngagementPercent = tvEngagementPercent;
    this.tvFatigueAverage = tvFatigueAverage;
    this.tvFatiguePercent = tvFatiguePercent;
    this.tvFatigueRange = tvFatigueRange;
    this.tvHigherPercent = tvHigherPercent;
    this.tvMediumPercent = tvMediumPercent;
    this.tvNormalPercent = tvNormalPercent;
    this.tvRelaxPercent = tvRelaxPercent;
    this.tvRelaxedPercent = tvRelaxedPercent;
    this.tvUnderstand = tvUnderstand;
    this.tvWarmUpPercent = tvWarmUpPercent;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same object passed to
   * bind, which relPreviousNight also holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout's root gets no layout params from a parent, and nothing is
   * attached anywhere.
   */
  @NonNull
  public static DailyEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static DailyEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that LayoutInflater returns the layout's own root
    // rather than parent. parent is still passed so the root receives layout params generated from
    // it.
    View root = inflater.inflate(AppResources.layout.daily_emotion, parent, false);
    // Attaching here by hand keeps root pointing at the new tree, which bind needs; addView
    // appends it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, so its casts to LinearLayout depend on the
    // daily_emotion layout's top element being one.
    return bind(root);
  }

  /**
   * Takes a tree whose root is a LinearLayout and finds each required child below it. It returns a
   * fully populated binding or throws NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static DailyEmotionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup sets id before searching and leaves the block with break on null. Control
    // reaches the return inside the block only when every lookup succeeds, so falling past the
    // block always means a view is missing.
    missingId: {
      id = AppResources.id.Today_Fatigue_lineChart;
      // findChildViewById searches each direct child's subtree in order and never matches the root
      // itself, returning the first view found with the id. Its generic result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      LineChart TodayFatigueLineChart = ViewBindings.findChildViewById(rootView, id);
      if (TodayFatigueLineChart == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several ids are missing the error names the
      // earliest one; reordering the checks changes only which id is reported.
      id = AppResources.id.Today_Stress_lineChart;
      LineChart TodayStressLineChart = ViewBindings.findChildViewById(rootView, id);
      if (TodayStressLineChart == null) {
        break missingId;
      }

      id = AppResources.id.ai_emotion_lineChart;
      LineChart aiEmotionLineChart = ViewBindings.findChildViewById(rootView, id);
      if (aiEmotionLineChart == null) {
        break missingId;
      }

      id = AppResources.id.emotion_chart;
      TimeAxisView emotionChart = ViewBindings.findChildViewById(rootView, id);
      if (emotionChart == null) {
        break missingId;
      }

      id = AppResources.id.fatigue_pie_chart;
      FatiguePieChart fatiguePieChart = ViewBindings.findChildViewById(rootView, id);
      if (fatiguePieChart == null) {
        break missingId;
      }

      id = AppResources.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = AppResources.id.image_emotion_no_data;
      ImageView imageEmotionNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageEmotionNoData == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_no_data_fatigue;
      ImageView imageNoDataFatigue = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDataFatigue == null) {
        break missingId;
      }

      id = AppResources.id.image_no_data_valence;
      ImageView imageNoDataValence = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDataValence == null) {
        break missingId;
      }

      id = AppResources.id.image_smile;
      ImageView imageSmile = ViewBindings.findChildViewById(rootView, id);
      if (imageSmile == null) {
        break missingId;
      }

      id = AppResources.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = AppResources.id.image_tips_all_day_mood;
      ImageView imageTipsAllDayMood = ViewBindings.findChildViewById(rootView, id);
      if (imageTipsAllDayMood == null) {
        break missingId;
      }

      // Marker sub-layouts are found as plain View, since their own binding class does the typed
      // lookups inside them.
      id = AppResources.id.layout_ai_emotion_marker;
      View layoutAiEmotionMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiEmotionMarker == null) {
        break missingId;
      }
      // Wrapped immediately, before the lookups that follow; if a later lookup breaks out of the
      // block, this nested binding is simply discarded with the other locals.
      MarkerEmotionValenceBinding binding_layoutAiEmotionMarker = MarkerEmotionValenceBinding.bind(layoutAiEmotionMarker);

      id = AppResources.id.layout_Today_Ai_Emotion_Container;
      LinearLayout layoutTodayAiEmotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayAiEmotionContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Fatigue;
      LinearLayout layoutTodayFatigue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayFatigue == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Fatigue_average;
      LinearLayout layoutTodayFatigueAverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayFatigueAverage == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Fatigue_Container;
      LinearLayout layoutTodayFatigueContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayFatigueContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_fatigue_marker;
      View layoutTodayFatigueMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayFatigueMarker == null) {
        break missingId;
      }
      // Same pattern as the valence marker: the fatigue marker view is wrapped as soon as it is
      // found.
      MarkerEmotionFatigueBinding binding_layoutTodayFatigueMarker = MarkerEmotionFatigueBinding.bind(layoutTodayFatigueMarker);

      id = AppResources.id.layout_Today_Fatigue_range;
      LinearLayout layoutTodayFatigueRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayFatigueRange == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Stress;
      LinearLayout layoutTodayStress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStress == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Stress_average;
      LinearLayout layoutTodayStressAverage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStressAverage == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Stress_Container;
      RelativeLayout layoutTodayStressContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStressContainer == null) {
        break missingId;
      }

      id = AppResources.id.layout_Today_Stress_marker;
      View layoutTodayStressMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStressMarker == null) {
        break missingId;
      }
      // Third and last nested binding; all three are passed to the constructor in place of their
      // raw views.
      MarkerEmotionStressBinding binding_layoutTodayStressMarker = MarkerEmotionStressBinding.bind(layoutTodayStressMarker);

      id = AppResources.id.layout_Today_Stress_range;
      LinearLayout layoutTodayStressRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayStressRange == null) {
        break missingId;
      }

      id = AppResources.id.line_ai_emotion_score;
      LinearLayout lineAiEmotionScore = ViewBindings.findChildViewById(rootView, id);
      if (lineAiEmotionScore == null) {
        break missingId;
      }

      id = AppResources.id.line_emotion_types;
      LinearLayout lineEmotionTypes = ViewBindings.findChildViewById(rootView, id);
      if (lineEmotionTypes == null) {
        break missingId;
      }

      id = AppResources.id.line_optimal;
      RelativeLayout lineOptimal = ViewBindings.findChildViewById(rootView, id);
      if (lineOptimal == null) {
        break missingId;
      }

      id = AppResources.id.line_types;
      LinearLayout lineTypes = ViewBindings.findChildViewById(rootView, id);
      if (lineTypes == null) {
        break missingId;
      }

      id = AppResources.id.line_types2;
      LinearLayout lineTypes2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTypes2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_emotion;
      LinearLayout relEmotion = ViewBindings.findChildViewById(rootView, id);
      if (relEmotion == null) {
        break missingId;
      }

      // The root view itself is the rel_previous_night layout
      LinearLayout relPreviousNight = (LinearLayout) rootView;

      // The cast just above needs no null check because it is the root itself, but it throws
      // ClassCastException when rootView is not a LinearLayout, cutting bind short before
      // rel_understand and the later ids are searched.
      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.stress_pie_chart;
      StressPieChart stressPieChart = ViewBindings.findChildViewById(rootView, id);
      if (stressPieChart == null) {
        break missingId;
      }

      id = AppResources.id.text_ai_emotion_no_data;
      TextView textAiEmotionNoData = ViewBindings.findChildViewById(rootView, id);
      if (textAiEmotionNoData == null) {
        break missingId;
      }

      id = AppResources.id.text_ai_emotion_score;
      TextView textAiEmotionScore = ViewBindings.findChildViewById(rootView, id);
      if (textAiEmotionScore == null) {
        break missingId;
      }

      id = AppResources.id.text_all_day_mood;
      TextView textAllDayMood = ViewBindings.findChildViewById(rootView, id);
      if (textAllDayMood == null) {
        break missingId;
      }

      id = AppResources.id.text_average_stress;
      TextView textAverageStress = ViewBindings.findChildViewById(rootView, id);
      if (textAverageStress == null) {
        break missingId;
      }

      id = AppResources.id.text_emotion_time;
      TextView textEmotionTime = ViewBindings.findChildViewById(rootView, id);
      if (textEmotionTime == null) {
        break missingId;
      }

      id = AppResources.id.text_emotion_tips1;
      TextView textEmotionTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textEmotionTips1 == null) {
        break missingId;
      }

      id = AppResources.id.text_emotion_tips2;
      TextView textEmotionTips2 = ViewBindings.findChildViewById(rootView, id);
      if (textEmotionTips2 == null) {
        break missingId;
      }

      id = AppResources.id.text_emotion_tips3;
      TextView textEmotionTips3 = ViewBindings.findChildViewById(rootView, id);
      if (textEmotionTips3 == null) {
        break missingId;
      }

      id = AppResources.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = AppResources.id.text_stress_range;
      TextView textStressRange = ViewBindings.findChildViewById(rootView, id);
      if (textStressRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_ai_emotion_tips;
      TextView tvAiEmotionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEmotionTips == null) {
        break missingId;
      }

      // The percent TextViews are each required like the charts; a layout that drops any one of
      // them makes bind throw instead of leaving that field null.
      id = AppResources.id.tv_calm_percent;
      TextView tvCalmPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalmPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_engagement_percent;
      TextView tvEngagementPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvEngagementPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_fatigue_average;
      TextView tvFatigueAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueAverage == null) {
        break missingId;
      }

      id = AppResources.id.tv_fatigue_percent;
      TextView tvFatiguePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFatiguePercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_fatigue_range;
      TextView tvFatigueRange = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueRange == null) {
        break missingId;
      }

      id = AppResources.id.tv_higher_percent;
      TextView tvHigherPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHigherPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_medium_percent;
      TextView tvMediumPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_normal_percent;
      TextView tvNormalPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_relax_percent;
      TextView tvRelaxPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_relaxed_percent;
      TextView tvRelaxedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxedPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_warm_up_percent;
      TextView tvWarmUpPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUpPercent == null) {
        break missingId;
      }

      // view_1 to view_4 are checked like the rest even though they are typed as plain View, so
      // the absence of any one of them still aborts bind.
      id = AppResources.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = AppResources.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = AppResources.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Every local is non-null here. rootView is cast again for the root field, and
      // relPreviousNight receives that same object, so the root appears in two fields.
      return new DailyEmotionBinding((LinearLayout) rootView, TodayFatigueLineChart,
          TodayStressLineChart, aiEmotionLineChart, emotionChart, fatiguePieChart, imageEdit,
          imageEmotionNoData, imageEnterRate, imageNoDataFatigue, imageNoDataValence, imageSmile,
          imageTips, imageTipsAllDayMood, binding_layoutAiEmotionMarker,
          layoutTodayAiEmotionContainer, layoutTodayFatigue, layoutTodayFatigueAverage,
          layoutTodayFatigueContainer, binding_layoutTodayFatigueMarker, layoutTodayFatigueRange,
          layoutTodayStress, layoutTodayStressAverage, layoutTodayStressContainer,
          binding_layoutTodayStressMarker, layoutTodayStressRange, lineAiEmotionScore,
          lineEmotionTypes, lineOptimal, lineTypes, lineTypes2, relEmotion, relPreviousNight,
          relUnderstand, stressPieChart, textAiEmotionNoData, textAiEmotionScore, textAllDayMood,
          textAverageStress, textEmotionTime, textEmotionTips1, textEmotionTips2, textEmotionTips3,
          textNoData, textStressRange, tvAiEmotionTips, tvCalmPercent, tvEngagementPercent,
          tvFatigueAverage, tvFatiguePercent, tvFatigueRange, tvHigherPercent, tvMediumPercent,
          tvNormalPercent, tvRelaxPercent, tvRelaxedPercent, tvUnderstand, tvWarmUpPercent, view1,
          view2, view3, view4);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. For example, if the layout lacks image_tips, the first eleven
    // lookups succeed, break leaves id at AppResources.id.image_tips, and the message ends in
    // id/image_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate get this same exception, and when attachToParent was true the inflated
    // root has already been added to parent by the time it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
