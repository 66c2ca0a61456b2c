/*
 * Gives typed, final access to the views of the monthly_sleep layout, so callers do not have to
 * look each child up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds every required child by id, in the same order as the constructor's parameters, and
 * builds a binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. A binding keeps nothing but these view references, which
 * are set once and never reassigned.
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
 * The constructor is private, so instances come only from bind. Since bind constructs only after
 * every lookup has succeeded, no binding ever exists with a missing child view.
 */
public final class MonthlySleepBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class. getRoot hands this
   * same object back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set only by the constructor, from a value bind has
   * already checked for null. Callers can therefore use every field without their own null checks
   * for as long as the binding lives.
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
  public final LinearLayout lineMonthlyAverage;

  @NonNull
  public final LinearLayout lineMonthlyAverage2;

  @NonNull
  public final LinearLayout lineMonthlyAverageNumber2;

  @NonNull
  public final LinearLayout lineMonthlySleepNumber;

  @NonNull
  public final LinearLayout lineMonthlySleepScoreTips;

  @NonNull
  public final LinearLayout lineRestingHeartRateNumber;

  @NonNull
  public final LinearLayout lineRestingHeartRateNumber2;

  @NonNull
  public final LinearLayout lineSleepQualityScoreNumber;

  @NonNull
  public final RelativeLayout markerContainer;

  @NonNull
  public final RelativeLayout markerContainer2;

  /**
   * This is a LineChart from the MPAndroidChart library, found under the month_score_line_chart
   * id.
   */
  @NonNull
  public final LineChart monthScoreLineChart;

  /**
   * Despite its name, this field is a BarChart. Code that uses it must call bar chart APIs, and
   * changing its type also means changing the element in the layout, or the lookup in bind will
   * fail.
   */
  @NonNull
  public final BarChart monthSleepLineChart;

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
   * The binding sets no text or images itself. Everything these views show comes from the layout
   * or from the code that holds the binding.
   */
  @NonNull
  public final TextView tvAverageHRV;

  @NonNull
  public final TextView tvAverageHeartNumber;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvLowestHeartNumber2;

  @NonNull
  public final TextView tvMonthlyAverageNumber;

  @NonNull
  public final TextView tvMonthlyAverageTypes;

  @NonNull
  public final TextView tvMonthlyHRVNumber;

  @NonNull
  public final TextView tvMonthlyHRVNumber2;

  @NonNull
  public final TextView tvMonthlyHRVNumber3;

  @NonNull
  public final TextView tvMonthlyHeartRateNumber;

  @NonNull
  public final TextView tvMonthlyHeartRateNumber2;

  @NonNull
  public final TextView tvMonthlyScoreTime;

  @NonNull
  public final TextView tvSleepTips;

  @NonNull
  public final TextView tvUnderstand;

  /**
   * Arguments are matched by position, and the call in bind passes them in this same order.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but binds each
   * field to the other view. Adding a view means updating the field, this parameter list, the
   * assignment, the lookup in bind and the constructor call together.
   */
  private MonthlySleepBinding(@NonNull ConstraintLayout rootView, @NonNull CardView SleepHRVCard,
      @NonNull CardView SleepQualityScoreCard, @NonNull CardView SleepRestingHeartRateCard,
      @NonNull CardView SleepStagesCard, @NonNull ImageView imageEnterRate,
      @NonNull ImageView imageHRV, @NonNull ImageView imageMoon, @NonNull ImageView imageMoon3,
      @NonNull ImageView imageRestingHeartRate, @NonNull ImageView imageTips,
      @NonNull LinearLayout lineAverageHRV, @NonNull LinearLayout lineHRVNumber,
      @NonNull LinearLayout lineHRVNumber2, @NonNull LinearLayout lineLowestHeartRate,
      @NonNull LinearLayout lineLowestHeartRate2, @NonNull LinearLayout lineMaxHRV,
      @NonNull LinearLayout lineMonthlyAverage, @NonNull LinearLayout lineMonthlyAverage2,
      @NonNull LinearLayout lineMonthlyAverageNumber2, @NonNull LinearLayout lineMonthlySleepNumber,
      @NonNull LinearLayout lineMonthlySleepScoreTips,
      @NonNull LinearLayout lineRestingHeartRateNumber,
      @NonNull LinearLayout lineRestingHeartRateNumber2,
      @NonNull LinearLayout lineSleepQualityScoreNumber, @NonNull RelativeLayout markerContainer,
      @NonNull RelativeLayout markerContainer2, @NonNull LineChart monthScoreLineChart,
      @NonNull BarChart monthSleepLineChart, @NonNull RelativeLayout relHRV,
      @NonNull RelativeLayout relPreviousNight, @NonNull RelativeLayout relRestingHeartRate,
      @NonNull RelativeLayout relSleepQualityScore, @NonNull RelativeLayout relSleepStages,
      @NonNull RelativeLayout relUnderstand, @NonNull TextView tvAverageHRV,
      @NonNull TextView tvAverageHeartNumber, @NonNull TextView tvBottomTips,
      @NonNull TextView tvLowestHeartNumber2, @NonNull TextView tvMonthlyAverageNumber,
      @NonNull TextView tvMonthlyAverageTypes, @NonNull TextView tvMonthlyHRVNumber,
      @NonNull TextView tvMonthlyHRVNumber2, @NonNull TextView tvMonthlyHRVNumber3,
      @NonNull TextView tvMonthlyHeartRateNumber, @NonNull TextView tvMonthlyHeartRateNumber2,
      @NonNull TextView tvMonthlyScoreTime, @NonNull TextView tvSleepTips,
      @NonNull TextView tvUnderstand) {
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
    this.lineMonthlyAverage = lineMonthlyAverage;
    this.lineMonthlyAverage2 = lineMonthlyAverage2;
    this.lineMonthlyAverageNumber2 = lineMonthlyAverageNumber2;
    this.lineMonthlySleepNumber = lineMonthlySleepNumber;
    this.lineMonthlySleepScoreTips = lineMonthlySleepScoreTips;
    this.lineRestingHeartRateNumber = lineRestingHeartRateNumber;
    this.lineRestingHeartRateNumber2 = lineRestingHeartRateNumber2;
    this.lineSleepQualityScoreNumber = lineSleepQualityScoreNumber;
    this.markerContainer = markerContainer;
    this.markerContainer2 = markerContainer2;
    this.monthScoreLineChart = monthScoreLineChart;
    this.monthSleepLineChart = monthSleepLineChart;
    this.relHRV = relHRV;
    this.relPreviousNight = relPreviousNight;
    this.relRestingHeartRate = relRestingHeartRate;
    this.relSleepQualityScore = relSleepQualityScore;
    this.relSleepStages = relSleepStages;
    this.relUnderstand = relUnderstand;
    this.tvAverageHRV = tvAverageHRV;
    this.tvAverageHeartNumber = tvAverageHeartNumber;
    this.tvBottomTips = tvBottomTips;
    this.tvLowestHeartNumber2 = tvLowestHeartNumber2;
    this.tvMonthlyAverageNumber = tvMonthlyAverageNumber;
    this.tvMonthlyAverageTypes = tvMonthlyAverageTypes;
    this.tvMonthlyHRVNumber = tvMonthlyHRVNumber;
    this.tvMonthlyHRVNumber2 = tvMonthlyHRVNumber2;
    this.tvMonthlyHRVNumber3 = tvMonthlyHRVNumber3;
    this.tvMonthlyHeartRateNumber = tvMonthlyHeartRateNumber;
    this.tvMonthlyHeartRateNumber2 = tvMonthlyHeartRateNumber2;
    this.tvMonthlyScoreTime = tvMonthlyScoreTime;
    this.tvSleepTips = tvSleepTips;
    this.tvUnderstand = tvUnderstand;
  }

  /**
   * Returns the view given to bind. After inflate with attachToParent true, this is the inflated
   * child that was added to the parent, not the parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is not attached. Without a parent, the layout_*
   * attributes on the layout's root element have no container to build layout params from, so the
   * caller must attach the view and supply params itself.
   */
  @NonNull
  public static MonthlySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the code calls addView on it
   * directly.
   */
  @NonNull
  public static MonthlySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create the root's layout params, and
    // attachToRoot stays false. With true, inflate would return the parent, and bind would then
    // search the parent instead of the inflated layout root.
    View root = inflater.inflate(AppResources.layout.monthly_sleep, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind throws, the inflated view is still left inside
      // the parent.
      parent.addView(root);
    }
    // Any failure to find a required child comes out of this call as a NullPointerException.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere from this layout. The root passed in must be
   * a ConstraintLayout, or the cast at the end throws ClassCastException after all the lookups
   * have succeeded.
   */
  @NonNull
  public static MonthlySleepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    // A break from this labeled block jumps straight to the resource-name lookup after it. The
    // only way to leave the block normally is the return at its end.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id
      // that failed.
      id = AppResources.id.Sleep_HRV_card;
      // findChildViewById is generic over the variable's type. If the view with this id has a
      // different class, the assignment throws ClassCastException instead of producing null.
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

      // Example: if Sleep_Stages_card is absent but the three cards before it are found, the break
      // here leaves id set to Sleep_Stages_card. The exception then names that id, and no later
      // view is looked up.
      id = AppResources.id.Sleep_Stages_card;
      CardView SleepStagesCard = ViewBindings.findChildViewById(rootView, id);
      if (SleepStagesCard == null) {
        break missingId;
      }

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

      // Everything from here to the marker containers is looked up as a LinearLayout. A layout
      // element of another class under one of these ids fails here with ClassCastException.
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

      id = AppResources.id.line_monthly_average;
      LinearLayout lineMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthlyAverage == null) {
        break missingId;
      }

      id = AppResources.id.line_monthly_average2;
      LinearLayout lineMonthlyAverage2 = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthlyAverage2 == null) {
        break missingId;
      }

      id = AppResources.id.line_monthly_average_number2;
      LinearLayout lineMonthlyAverageNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthlyAverageNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.line_monthly_sleep_number;
      LinearLayout lineMonthlySleepNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthlySleepNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_monthly_sleep_score_tips;
      LinearLayout lineMonthlySleepScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (lineMonthlySleepScoreTips == null) {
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

      // Both marker containers must be RelativeLayouts in the layout, since the variables require
      // that type.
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

      // The score chart is read as a LineChart. The id's element in the layout must be that class,
      // or a subclass of it.
      id = AppResources.id.month_score_line_chart;
      LineChart monthScoreLineChart = ViewBindings.findChildViewById(rootView, id);
      if (monthScoreLineChart == null) {
        break missingId;
      }

      // This lookup expects a BarChart even though the id and variable names say lineChart.
      // Changing either the layout element or this type on its own breaks binding.
      id = AppResources.id.month_sleep_lineChart;
      BarChart monthSleepLineChart = ViewBindings.findChildViewById(rootView, id);
      if (monthSleepLineChart == null) {
        break missingId;
      }

      // The rel_* ids are all bound as RelativeLayout. The order of these lookups only decides
      // which missing id gets reported first.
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

      // The text views are looked up last, so a missing TextView is reported only after every
      // card, image, layout and chart has been found.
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

      id = AppResources.id.tv_monthly_average_number;
      TextView tvMonthlyAverageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_average_types;
      TextView tvMonthlyAverageTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageTypes == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_HRV_number;
      TextView tvMonthlyHRVNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHRVNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_HRV_number2;
      TextView tvMonthlyHRVNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHRVNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_HRV_number3;
      TextView tvMonthlyHRVNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHRVNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_Heart_Rate_number;
      TextView tvMonthlyHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHeartRateNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_Heart_Rate_number2;
      TextView tvMonthlyHeartRateNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyHeartRateNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_monthly_score_time;
      TextView tvMonthlyScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyScoreTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_tips;
      TextView tvSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTips == null) {
        break missingId;
      }

      // This is the final lookup. Once it passes, no break can happen, and the code below the
      // block is unreachable for this call.
      id = AppResources.id.tv_understand;
      TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstand == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only here, after all the child lookups. The argument
      // order must match the constructor's parameter list exactly.
      return new MonthlySleepBinding((ConstraintLayout) rootView, SleepHRVCard,
          SleepQualityScoreCard, SleepRestingHeartRateCard, SleepStagesCard, imageEnterRate,
          imageHRV, imageMoon, imageMoon3, imageRestingHeartRate, imageTips, lineAverageHRV,
          lineHRVNumber, lineHRVNumber2, lineLowestHeartRate, lineLowestHeartRate2, lineMaxHRV,
          lineMonthlyAverage, lineMonthlyAverage2, lineMonthlyAverageNumber2, lineMonthlySleepNumber,
          lineMonthlySleepScoreTips, lineRestingHeartRateNumber, lineRestingHeartRateNumber2,
          lineSleepQualityScoreNumber, markerContainer, markerContainer2, monthScoreLineChart,
          monthSleepLineChart, relHRV, relPreviousNight, relRestingHeartRate, relSleepQualityScore,
          relSleepStages, relUnderstand, tvAverageHRV, tvAverageHeartNumber, tvBottomTips,
          tvLowestHeartNumber2, tvMonthlyAverageNumber, tvMonthlyAverageTypes, tvMonthlyHRVNumber,
          tvMonthlyHRVNumber2, tvMonthlyHRVNumber3, tvMonthlyHeartRateNumber,
          tvMonthlyHeartRateNumber2, tvMonthlyScoreTime, tvSleepTips, tvUnderstand);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry form, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from a layout missing one
    // of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
