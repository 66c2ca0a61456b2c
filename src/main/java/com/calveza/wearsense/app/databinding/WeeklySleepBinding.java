/*
 * Keeps typed references to every child view of the weekly sleep layout, so callers can reach its
 * cards, images, text views and two charts without looking each one up again. Callers create it
 * through inflate, which inflates the layout and hands the new root to bind. bind finds each
 * required child by resource id and calls the private constructor only when every lookup succeeds.
 * If any view is absent, no binding is built and an exception names that view. All references are
 * final and set once, so an instance always describes the one view tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;

/**
 * Implements the ViewBinding contract through getRoot. Instances come only from the static inflate
 * and bind methods, because the constructor is private.
 */
public final class WeeklySleepBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout. The layout's root element
   * must therefore be a ConstraintLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null
   * after bind returns. Callers can use it directly without null checks.
   */
  @NonNull
  public final CardView SleepHRVCard;

  @NonNull
  public final CardView SleepQualityScoreCard;

  @NonNull
  public final CardView SleepRestingHeartRateCard;

  @NonNull
  public final CardView SleepStagesCard;

  @NonNull
  public final ImageView imageEnterRate;

  @NonNull
  public final ImageView imageHRV;

  @NonNull
  public final ImageView imageMoon;

  @NonNull
  public final ImageView imageMoon3;

  @NonNull
  public final ImageView imageRestingHeartRate;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final LinearLayout lineAverageHRV;

  @NonNull
  public final LinearLayout lineHRVNumber;

  @NonNull
  public final LinearLayout lineHRVNumber2;

  @NonNull
  public final LinearLayout lineLowestHeartRate;

  @NonNull
  public final LinearLayout lineLowestHeartRate2;

  @NonNull
  public final LinearLayout lineMaxHRV;

  @NonNull
  public final LinearLayout lineRestingHeartRateNumber;

  @NonNull
  public final LinearLayout lineRestingHeartRateNumber2;

  @NonNull
  public final LinearLayout lineSleepQualityScoreNumber;

  @NonNull
  public final LinearLayout lineSleepScoreTips;

  @NonNull
  public final LinearLayout lineWeeklyAverage;

  @NonNull
  public final LinearLayout lineWeeklyAverage2;

  @NonNull
  public final LinearLayout lineWeeklyAverageNumber2;

  @NonNull
  public final LinearLayout lineWeeklySleepNumber;

  /**
   * Both marker containers are plain RelativeLayout references. Nothing in this class fills or
   * positions them, so any content is added by whoever holds the binding.
   */
  @NonNull
  public final RelativeLayout markerContainer;

  @NonNull
  public final RelativeLayout markerContainer2;

  @NonNull
  public final RelativeLayout relHRV;

  @NonNull
  public final RelativeLayout relPreviousNight;

  @NonNull
  public final RelativeLayout relRestingHeartRate;

  @NonNull
  public final RelativeLayout relSleepQualityScore;

  @NonNull
  public final RelativeLayout relSleepStages;

  @NonNull
  public final RelativeLayout relUnderstand;

  /**
   * A LineChart from the MPAndroidChart library. The binding only holds the reference and sets up
   * no data, axes or styling.
   */
  @NonNull
  public final LineChart scoreLineChart;

  @NonNull
  public final TextView tvAverageHRV;

  @NonNull
  public final TextView tvAverageHeartNumber;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvLowestHeartNumber2;

  @NonNull
  public final TextView tvSleepScoreTime;

  @NonNull
  public final TextView tvSleepTips;

  @NonNull
  public final TextView tvUnderstand;

  @NonNull
  public final TextView tvWeeklyAverageNumber;

  @NonNull
  public final TextView tvWeeklyAverageTypes;

  @NonNull
  public final TextView tvWeeklyHRVNumber;

  @NonNull
  public final TextView tvWeeklyHRVNumber2;

  @NonNull
  public final TextView tvWeeklyHRVNumber3;

  @NonNull
  public final TextView tvWeeklyHeartRateNumber;

  @NonNull
  public final TextView tvWeeklyHeartRateNumber2;

  /**
   * The declared type is BarChart even though the id and field name say lineChart. Bar-chart APIs
   * apply, and code that treats it as a LineChart will not compile.
   */
  @NonNull
  public final BarChart weekSleepLineChart;

  /**
   * Arguments are positional and follow the field order. Adding or removing a view means changing
   * the field, this parameter list and the call at the end of bind in the same order. Swapping two
   * arguments of the same type still compiles, but it silently binds the wrong views.
   */
  private WeeklySleepBinding(@NonNull ConstraintLayout rootView, @NonNull CardView SleepHRVCard,
      @NonNull CardView SleepQualityScoreCard, @NonNull CardView SleepRestingHeartRateCard,
      @NonNull CardView SleepStagesCard, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageHRV, @NonNull ImageView imageMoon, @NonNull ImageView imageMoon3,
      @NonNull ImageView imageRestingHeartRate, @NonNull ImageView imageTips,
      @NonNull LinearLayout lineAverageHRV, @NonNull LinearLayout lineHRVNumber,
      @NonNull LinearLayout lineHRVNumber2, @NonNull LinearLayout lineLowestHeartRate,
      @NonNull LinearLayout lineLowestHeartRate2, @NonNull LinearLayout lineMaxHRV,
      @NonNull LinearLayout lineRestingHeartRateNumber,
      @NonNull LinearLayout lineRestingHeartRateNumber2,
      @NonNull LinearLayout lineSleepQualityScoreNumber,
      @NonNull LinearLayout lineSleepScoreTips, @NonNull LinearLayout lineWeeklyAverage,
      @NonNull LinearLayout lineWeeklyAverage2, @NonNull LinearLayout lineWeeklyAverageNumber2,
      @NonNull LinearLayout lineWeeklySleepNumber, @NonNull RelativeLayout markerContainer,
      @NonNull RelativeLayout markerContainer2, @NonNull RelativeLayout relHRV,
      @NonNull RelativeLayout relPreviousNight, @NonNull RelativeLayout relRestingHeartRate,
      @NonNull RelativeLayout relSleepQualityScore, @NonNull RelativeLayout relSleepStages,
      @NonNull RelativeLayout relUnderstand, @NonNull LineChart scoreLineChart,
      @NonNull TextView tvAverageHRV, @NonNull TextView tvAverageHeartNumber,
      @NonNull TextView tvBottomTips, @NonNull TextView tvLowestHeartNumber2,
      @NonNull TextView tvSleepScoreTime, @NonNull TextView tvSleepTips,
      @NonNull TextView tvUnderstand, @NonNull TextView tvWeeklyAverageNumber,
      @NonNull TextView tvWeeklyAverageTypes, @NonNull TextView tvWeeklyHRVNumber,
      @NonNull TextView tvWeeklyHRVNumber2, @NonNull TextView tvWeeklyHRVNumber3,
      @NonNull TextView tvWeeklyHeartRateNumber, @NonNull TextView tvWeeklyHeartRateNumber2,
      @NonNull BarChart weekSleepLineChart) {
    // Each assignment stores the reference it receives. The binding and the view hierarchy share
    // the same view objects, so changes made through a field show on screen.
    this.rootView = rootView;
    this.SleepHRVCard = SleepHRVCard;
    this.SleepQualityScoreCard = SleepQualityScoreCard;
    this.SleepRestingHeartRateCard = SleepRestingHeartRateCard;
    this.SleepStagesCard = SleepStagesCard;
    this.imageEnterRate = imageEnterRate;
    this.imageHRV = imageHRV;
    this.imageMoon = imageMoon;
    this.imageMoon3 = imageMoon3;
    this.imageRestingHeartRate = imageRestingHeartRate;
    this.imageTips = imageTips;
    this.lineAverageHRV = lineAverageHRV;
    this.lineHRVNumber = lineHRVNumber;
    this.lineHRVNumber2 = lineHRVNumber2;
    this.lineLowestHeartRate = lineLowestHeartRate;
    this.lineLowestHeartRate2 = lineLowestHeartRate2;
    this.lineMaxHRV = lineMaxHRV;
    this.lineRestingHeartRateNumber = lineRestingHeartRateNumber;
    this.lineRestingHeartRateNumber2 = lineRestingHeartRateNumber2;
    this.lineSleepQualityScoreNumber = lineSleepQualityScoreNumber;
    this.lineSleepScoreTips = lineSleepScoreTips;
    this.lineWeeklyAverage = lineWeeklyAverage;
    this.lineWeeklyAverage2 = lineWeeklyAverage2;
    this.lineWeeklyAverageNumber2 = lineWeeklyAverageNumber2;
    this.lineWeeklySleepNumber = lineWeeklySleepNumber;
    this.markerContainer = markerContainer;
    this.markerContainer2 = markerContainer2;
    this.relHRV = relHRV;
    this.relPreviousNight = relPreviousNight;
    this.relRestingHeartRate = relRestingHeartRate;
    this.relSleepQualityScore = relSleepQualityScore;
    this.relSleepStages = relSleepStages;
    this.relUnderstand = relUnderstand;
    this.scoreLineChart = scoreLineChart;
    this.tvAverageHRV = tvAverageHRV;
    this.tvAverageHeartNumber = tvAverageHeartNumber;
    this.tvBottomTips = tvBottomTips;
    this.tvLowestHeartNumber2 = tvLowestHeartNumber2;
    this.tvSleepScoreTime = tvSleepScoreTime;
    this.tvSleepTips = tvSleepTips;
    this.tvUnderstand = tvUnderstand;
    this.tvWeeklyAverageNumber = tvWeeklyAverageNumber;
    this.tvWeeklyAverageTypes = tvWeeklyAverageTypes;
    this.tvWeeklyHRVNumber = tvWeeklyHRVNumber;
    this.tvWeeklyHRVNumber2 = tvWeeklyHRVNumber2;
    this.tvWeeklyHRVNumber3 = tvWeeklyHRVNumber3;
    this.tvWeeklyHeartRateNumber = tvWeeklyHeartRateNumber;
    this.tvWeeklyHeartRateNumber2 = tvWeeklyHeartRateNumber2;
    this.weekSleepLineChart = weekSleepLineChart;
  }

  /**
   * Returns the same root on every call. That root is the view bind received, which inflate
   * produces from the weekly sleep layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * build LayoutParams for the root, so the root's layout_* attributes are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static WeeklySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it. When attachToParent is false, parent may be null and is used only to build layout
   * params.
   */
  @NonNull
  public static WeeklySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when the caller asks to attach. LayoutInflater returns
    // the parent instead of the inflated view when attaching, and bind needs the layout's own
    // root. Attachment is done by hand on the next lines.
    View root = inflater.inflate(AppResources.layout.weekly_sleep, parent, false);
    // With a null parent and attachToParent true, this throws a NullPointerException before bind
    // runs. The view has already been inflated by then, and it is discarded.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged. When attachToParent was true, the
    // root has already been added to parent, so a failing bind leaves the view attached with no
    // binding returned.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants by id, not the root itself.
   * Every view is required, so a layout variant that leaves one out makes this method throw
   * instead of returning a partial binding.
   */
  @NonNull
  public static WeeklySleepBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup
    // and its resource name is reported.
    int id;
    // The labeled block lets each failed lookup break straight to the error path after it. At that
    // point id still holds the id that was being looked up. Example: if image_moon is missing, the
    // six earlier lookups succeed, id is left at image_moon, and the exception names that entry.
    missingId: {
      // Lookups run in field order, not layout order. The order only decides which view is
      // reported when several are missing, because just the first one found missing is named.
      id = AppResources.id.Sleep_HRV_card;
      // findChildViewById is generic, so assigning its result to CardView inserts a cast. A view
      // with this id but another type throws ClassCastException here, not the missing-view
      // exception below.
      CardView SleepHRVCard = ViewBindings.findChildViewById(rootView, id);
      if (SleepHRVCard == null) {
        break missingId;
      }

      id = AppResources.id.Sleep_Quality_Score_card;
      CardView SleepQualityScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (SleepQualityScoreCard == null) {
        break missingId;
      }

      id = AppResources.id.Sleep_Resting_Heart_Rate_card;
      CardView SleepRestingHeartRateCard = ViewBindings.findChildViewById(rootView, id);
      if (SleepRestingHeartRateCard == null) {
        break missingId;
      }

      id = AppResources.id.Sleep_Stages_card;
      CardView SleepStagesCard = ViewBindings.findChildViewById(rootView, id);
      if (SleepStagesCard == null) {
        break missingId;
      }

      // Each lookup first writes id and then searches. That order keeps id correct for the error
      // message and lets the compiler prove id is assigned on every path to the code after the
      // block.
      id = AppResources.id.image_enter_rate;
      ImageView imageEnterRate = ViewBindings.findChildViewById(rootView, id);
      if (imageEnterRate == null) {
        break missingId;
      }

      id = AppResources.id.image_HRV;
      ImageView imageHRV = ViewBindings.findChildViewById(rootView, id);
      if (imageHRV == null) {
        break missingId;
      }

      id = AppResources.id.image_moon;
      ImageView imageMoon = ViewBindings.findChildViewById(rootView, id);
      if (imageMoon == null) {
        break missingId;
      }

      id = AppResources.id.image_moon3;
      ImageView imageMoon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageMoon3 == null) {
        break missingId;
      }

      id = AppResources.id.image_Resting_Heart_Rate;
      ImageView imageRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (imageRestingHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      // The same null check repeats for every LinearLayout. Each breaks the block on the first
      // missing one, so later views are never searched once a lookup fails.
      id = AppResources.id.line_average_HRV;
      LinearLayout lineAverageHRV = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageHRV == null) {
        break missingId;
      }

      id = AppResources.id.line_HRV_number;
      LinearLayout lineHRVNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineHRVNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_HRV_number2;
      LinearLayout lineHRVNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHRVNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.line_Lowest_Heart_Rate;
      LinearLayout lineLowestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (lineLowestHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.line_Lowest_Heart_Rate2;
      LinearLayout lineLowestHeartRate2 = ViewBindings.findChildViewById(rootView, id);
      if (lineLowestHeartRate2 == null) {
        break missingId;
      }

      id = AppResources.id.line_max_HRV;
      LinearLayout lineMaxHRV = ViewBindings.findChildViewById(rootView, id);
      if (lineMaxHRV == null) {
        break missingId;
      }

      id = AppResources.id.line_Resting_Heart_Rate_number;
      LinearLayout lineRestingHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineRestingHeartRateNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_Resting_Heart_Rate_number2;
      LinearLayout lineRestingHeartRateNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lineRestingHeartRateNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.line_Sleep_Quality_Score_number;
      LinearLayout lineSleepQualityScoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepQualityScoreNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score_tips;
      LinearLayout lineSleepScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScoreTips == null) {
        break missingId;
      }

      id = AppResources.id.line_weekly_average;
      LinearLayout lineWeeklyAverage = ViewBindings.findChildViewById(rootView, id);
      if (lineWeeklyAverage == null) {
        break missingId;
      }

      id = AppResources.id.line_weekly_average2;
      LinearLayout lineWeeklyAverage2 = ViewBindings.findChildViewById(rootView, id);
      if (lineWeeklyAverage2 == null) {
        break missingId;
      }

      id = AppResources.id.line_weekly_average_number2;
      LinearLayout lineWeeklyAverageNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lineWeeklyAverageNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.line_weekly_sleep_number;
      LinearLayout lineWeeklySleepNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineWeeklySleepNumber == null) {
        break missingId;
      }

      // Both marker containers are required like every other view, even though nothing here uses
      // them. Removing either from the layout breaks bind.
      id = AppResources.id.marker_container;
      RelativeLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = AppResources.id.marker_container2;
      RelativeLayout markerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_HRV;
      RelativeLayout relHRV = ViewBindings.findChildViewById(rootView, id);
      if (relHRV == null) {
        break missingId;
      }

      id = AppResources.id.rel_Previous_night;
      RelativeLayout relPreviousNight = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousNight == null) {
        break missingId;
      }

      id = AppResources.id.rel_Resting_Heart_Rate;
      RelativeLayout relRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (relRestingHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.rel_Sleep_Quality_Score;
      RelativeLayout relSleepQualityScore = ViewBindings.findChildViewById(rootView, id);
      if (relSleepQualityScore == null) {
        break missingId;
      }

      id = AppResources.id.rel_sleep_stages;
      RelativeLayout relSleepStages = ViewBindings.findChildViewById(rootView, id);
      if (relSleepStages == null) {
        break missingId;
      }

      id = AppResources.id.rel_understand;
      RelativeLayout relUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (relUnderstand == null) {
        break missingId;
      }

      // The view under score_line_chart must be a LineChart or a subclass of it. Any other type
      // fails the cast on this line with a ClassCastException.
      id = AppResources.id.score_line_chart;
      LineChart scoreLineChart = ViewBindings.findChildViewById(rootView, id);
      if (scoreLineChart == null) {
        break missingId;
      }

      // The lookups for text views start here. There is a run of TextView lookups, each with its
      // own null check, and every one must be present.
      id = AppResources.id.tv_average_HRV;
      TextView tvAverageHRV = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHRV == null) {
        break missingId;
      }

      id = AppResources.id.tv_average_Heart_number;
      TextView tvAverageHeartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeartNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_Lowest_Heart_number2;
      TextView tvLowestHeartNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestHeartNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_score_time;
      TextView tvSleepScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_tips;
      TextView tvSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_average_number;
      TextView tvWeeklyAverageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverageNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_average_types;
      TextView tvWeeklyAverageTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverageTypes == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_HRV_number;
      TextView tvWeeklyHRVNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyHRVNumber == null) {
        break missingId;
      }

      // The three weekly HRV number views are looked up separately and stored in separate fields,
      // so each one can be updated without touching the others.
      id = AppResources.id.tv_weekly_HRV_number2;
      TextView tvWeeklyHRVNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyHRVNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_HRV_number3;
      TextView tvWeeklyHRVNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyHRVNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_Heart_Rate_number;
      TextView tvWeeklyHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyHeartRateNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_weekly_Heart_Rate_number2;
      TextView tvWeeklyHeartRateNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyHeartRateNumber2 == null) {
        break missingId;
      }

      // This is the last required view. Getting past its check means every lookup in the block
      // found its view.
      id = AppResources.id.week_sleep_lineChart;
      BarChart weekSleepLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weekSleepLineChart == null) {
        break missingId;
      }

      // Reached only when every local reference is non-null. The cast of rootView to
      // ConstraintLayout happens only here, so a wrong root type is noticed after all children
      // have been found.
      return new WeeklySleepBinding((ConstraintLayout) rootView, SleepHRVCard,
          SleepQualityScoreCard, SleepRestingHeartRateCard, SleepStagesCard, imageEnterRate,
          imageHRV, imageMoon, imageMoon3, imageRestingHeartRate, imageTips, lineAverageHRV,
          lineHRVNumber, lineHRVNumber2, lineLowestHeartRate, lineLowestHeartRate2, lineMaxHRV,
          lineRestingHeartRateNumber, lineRestingHeartRateNumber2, lineSleepQualityScoreNumber,
          lineSleepScoreTips, lineWeeklyAverage, lineWeeklyAverage2, lineWeeklyAverageNumber2,
          lineWeeklySleepNumber, markerContainer, markerContainer2, relHRV, relPreviousNight,
          relRestingHeartRate, relSleepQualityScore, relSleepStages, relUnderstand, scoreLineChart,
          tvAverageHRV, tvAverageHeartNumber, tvBottomTips, tvLowestHeartNumber2, tvSleepScoreTime,
          tvSleepTips, tvUnderstand, tvWeeklyAverageNumber, tvWeeklyAverageTypes,
          tvWeeklyHRVNumber, tvWeeklyHRVNumber2, tvWeeklyHRVNumber3, tvWeeklyHeartRateNumber,
          tvWeeklyHeartRateNumber2, weekSleepLineChart);
    }
    // Runs only after a break, so id names the view that was not found. getResourceName returns
    // the package-qualified form package:type/entry, and it throws Resources.NotFoundException if
    // the id cannot be resolved in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the fixed prefix followed by the resource
    // name. Because it is unchecked, callers of bind and inflate get it without any throws clause,
    // and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
