/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * their own findViewById calls. A caller either inflates the layout with one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each of the 71 required child views by resource id in a fixed order and casts each to its
 * declared class. Only when every lookup succeeds does it pass them, with the root cast to
 * RelativeLayout, to the private constructor. The first missing id stops the lookups and becomes a
 * NullPointerException naming that id's resource, so a returned binding never holds a null field.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.CircularBatteryProgressBar;
import com.calveza.wearsense.app.ui.view.HomeSleepChartView;
import com.calveza.wearsense.app.ui.view.MenstrualCycleViewSmall;
import com.calveza.wearsense.app.ui.widget.HealthScoreChartView;
import com.calveza.wearsense.app.ui.widget.HealthScoreProgressView;

/**
 * Holds no state beyond the view references set once in the constructor. The constructor is
 * private, so every instance comes from bind. All fields are final, so a binding keeps pointing at
 * the views it was bound to, even if those views are later removed from the hierarchy.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view bind received, cast to
   * RelativeLayout, so the layout's root element must be that class.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null in any binding, because bind returns only after finding
   * every one. Field names follow the layout ids in camel case, for example add_button becomes
   * addButton and rel_emotion2 becomes relEmotion2.
   */
  public final ImageButton addButton;

  public final ImageView backgroundImage;

  /**
   * Declared as the app's own CircularBatteryProgressBar, so bind casts the found view to that
   * class. A view of any other class under battery_progress raises ClassCastException inside bind
   * rather than the missing-view exception.
   */
  public final CircularBatteryProgressBar batteryProgress;

  public final RelativeLayout bodyIndexContent;

  public final ImageButton bottomSwitch;

  public final CardView editCard;

  public final CardView emotionCard;

  public final RelativeLayout healthCardsContent;

  public final RelativeLayout healthContent;

  public final LinearLayout healthScoreCard;

  public final HealthScoreProgressView healthScoreProgress;

  public final CardView healthTipCard;

  public final TextView healthTipText;

  public final HomeSleepChartView homeSleepChartView;

  public final ImageView iconPeriodForecastsCenter;

  public final ImageView imageEmotion;

  public final ImageView imageEmotionType;

  public final ImageView imageEnterEmotion;

  public final ImageView imageEnterPeriodForecasts;

  public final ImageView imageEnterSleep;

  public final ImageView imageHeart;

  public final ImageView imageHeartRate;

  public final ImageView imageNoDataSleep;

  public final ImageView imageNoForecastsData;

  public final ImageView imagePeriodForecasts;

  public final ImageView imageSleep;

  public final ImageView ivHealthScoreBg;

  public final CardView lastSevenDaysCard;

  public final TextView lastSevenDaysTitle;

  /**
   * The field is named after its id, line_chart_view, not after its class HealthScoreChartView.
   * Renaming the id in the layout means renaming this field, its constructor parameter and its
   * lookup in bind together.
   */
  public final HealthScoreChartView lineChartView;

  public final LinearLayout lineEmotion;

  public final LinearLayout linePeriodForecasts;

  public final LinearLayout lineSleep;

  public final MenstrualCycleViewSmall periodCycleView;

  public final FrameLayout periodCycleViewContainer;

  public final CardView periodForecastsCard;

  public final RelativeLayout relEdit;

  public final RelativeLayout relEmotion;

  public final RelativeLayout relEmotion2;

  /**
   * The rel prefix does not fix the class: relEmotion3, relPeriodForecasts2 and relSleepBed are
   * LinearLayouts, while their siblings are RelativeLayouts. bind casts to exactly the declared
   * class, so changing a container's type in the layout means changing it here too.
   */
  public final LinearLayout relEmotion3;

  public final RelativeLayout relHealthScore;

  public final RelativeLayout relMeasurementProgress;

  public final RelativeLayout relPeriodForecast;

  public final RelativeLayout relPeriodForecasts;

  public final LinearLayout relPeriodForecasts2;

  public final RelativeLayout relSleep;

  public final LinearLayout relSleepBed;

  public final RelativeLayout relSleepCard;

  public final CardView sleepCard;

  public final ImageButton splitScreenButton;

  public final TextView titleText;

  /**
   * This is the androidx appcompat Toolbar imported above, not android.widget.Toolbar. The layout
   * must use the appcompat class or the cast in bind fails.
   */
  public final Toolbar toolbar;

  public final TextView tvAverageHeartRate;

  public final TextView tvEmotionTimeBetween;

  public final TextView tvEmotionTips;

  public final TextView tvEmotionType;

  public final TextView tvHealthScore;

  public final TextView tvHealthScoreLabel;

  public final TextView tvNoData;

  public final TextView tvNoEmotionData;

  public final TextView tvNoForecastsData;

  public final TextView tvNoSevenDaysData;

  public final TextView tvPeriodForecastsDate;

  public final TextView tvPeriodForecastsDay;

  public final TextView tvPeriodForecastsTips;

  public final TextView tvPeriodForecastsTips2;

  public final TextView tvSleepBegins;

  public final TextView tvSleepScoreNumber;

  public final TextView tvSleepTime;

  public final TextView tvTypes;

  /**
   * Last in declaration order and last in bind's lookup order, so it is reported missing only when
   * every other required view was found.
   */
  public final ViewSwitcher viewSwitcher;

  /**
   * Only stores the references it is given, with no checks of its own. bind supplies them in field
   * order, so adding a view means adding it in matching positions to the field list, this
   * parameter list, the assignments and bind's final constructor call.
   */
  private FragmentHomeBinding(RelativeLayout rootView, ImageButton addButton,
      ImageView backgroundImage, CircularBatteryProgressBar batteryProgress,
      RelativeLayout bodyIndexContent, ImageButton bottomSwitch, CardView editCard,
      CardView emotionCard, RelativeLayout healthCardsContent, RelativeLayout healthContent,
      LinearLayout healthScoreCard, HealthScoreProgressView healthScoreProgress,
      CardView healthTipCard, TextView healthTipText, HomeSleepChartView homeSleepChartView,
      ImageView iconPeriodForecastsCenter, ImageView imageEmotion, ImageView imageEmotionType,
      ImageView imageEnterEmotion, ImageView imageEnterPeriodForecasts, ImageView imageEnterSleep,
      ImageView imageHeart, ImageView imageHeartRate, ImageView imageNoDataSleep,
      ImageView imageNoForecastsData, ImageView imagePeriodForecasts, ImageView imageSleep,
      ImageView ivHealthScoreBg, CardView lastSevenDaysCard, TextView lastSevenDaysTitle,
      HealthScoreChartView lineChartView, LinearLayout lineEmotion,
      LinearLayout linePeriodForecasts, LinearLayout lineSleep,
      MenstrualCycleViewSmall periodCycleView, FrameLayout periodCycleViewContainer,
      CardView periodForecastsCard, RelativeLayout relEdit, RelativeLayout relEmotion,
      RelativeLayout relEmotion2, LinearLayout relEmotion3, RelativeLayout relHealthScore,
      RelativeLayout relMeasurementProgress, RelativeLayout relPeriodForecast,
      RelativeLayout relPeriodForecasts, LinearLayout relPeriodForecasts2, RelativeLayout relSleep,
      LinearLayout relSleepBed, RelativeLayout relSleepCard, CardView sleepCard,
      ImageButton splitScreenButton, TextView titleText, Toolbar toolbar,
      TextView tvAverageHeartRate, TextView tvEmotionTimeBetween, TextView tvEmotionTips,
      TextView tvEmotionType, TextView tvHealthScore, TextView tvHealthScoreLabel, TextView tvNoData,
      TextView tvNoEmotionData, TextView tvNoForecastsData, TextView tvNoSevenDaysData,
      TextView tvPeriodForecastsDate, TextView tvPeriodForecastsDay, TextView tvPeriodForecastsTips,
      TextView tvPeriodForecastsTips2, TextView tvSleepBegins, TextView tvSleepScoreNumber,
      TextView tvSleepTime, TextView tvTypes, ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backgroundImage = backgroundImage;
    this.batteryProgress = batteryProgress;
    this.bodyIndexContent = bodyIndexContent;
    this.bottomSwitch = bottomSwitch;
    this.editCard = editCard;
    this.emotionCard = emotionCard;
    this.healthCardsContent = healthCardsContent;
    this.healthContent = healthContent;
    this.healthScoreCard = healthScoreCard;
    this.healthScoreProgress = healthScoreProgress;
    this.healthTipCard = healthTipCard;
    this.healthTipText = healthTipText;
    this.homeSleepChartView = homeSleepChartView;
    this.iconPeriodForecastsCenter = iconPeriodForecastsCenter;
    this.imageEmotion = imageEmotion;
    this.imageEmotionType = imageEmotionType;
    this.imageEnterEmotion = imageEnterEmotion;
    this.imageEnterPeriodForecasts = imageEnterPeriodForecasts;
    this.imageEnterSleep = imageEnterSleep;
    this.imageHeart = imageHeart;
    this.imageHeartRate = imageHeartRate;
    this.imageNoDataSleep = imageNoDataSleep;
    this.imageNoForecastsData = imageNoForecastsData;
    this.imagePeriodForecasts = imagePeriodForecasts;
    this.imageSleep = imageSleep;
    this.ivHealthScoreBg = ivHealthScoreBg;
    this.lastSevenDaysCard = lastSevenDaysCard;
    this.lastSevenDaysTitle = lastSevenDaysTitle;
    this.lineChartView = lineChartView;
    this.lineEmotion = lineEmotion;
    this.linePeriodForecasts = linePeriodForecasts;
    this.lineSleep = lineSleep;
    this.periodCycleView = periodCycleView;
    this.periodCycleViewContainer = periodCycleViewContainer;
    this.periodForecastsCard = periodForecastsCard;
    this.relEdit = relEdit;
    this.relEmotion = relEmotion;
    this.relEmotion2 = relEmotion2;
    this.relEmotion3 = relEmotion3;
    this.relHealthScore = relHealthScore;
    this.relMeasurementProgress = relMeasurementProgress;
    this.relPeriodForecast = relPeriodForecast;
    this.relPeriodForecasts = relPeriodForecasts;
    this.relPeriodForecasts2 = relPeriodForecasts2;
    this.relSleep = relSleep;
    this.relSleepBed = relSleepBed;
    this.relSleepCard = relSleepCard;
    this.sleepCard = sleepCard;
    this.splitScreenButton = splitScreenButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvAverageHeartRate = tvAverageHeartRate;
    this.tvEmotionTimeBetween = tvEmotionTimeBetween;
    this.tvEmotionTips = tvEmotionTips;
    this.tvEmotionType = tvEmotionType;
    this.tvHealthScore = tvHealthScore;
    this.tvHealthScoreLabel = tvHealthScoreLabel;
    this.tvNoData = tvNoData;
    this.tvNoEmotionData = tvNoEmotionData;
    this.tvNoForecastsData = tvNoForecastsData;
    this.tvNoSevenDaysData = tvNoSevenDaysData;
    this.tvPeriodForecastsDate = tvPeriodForecastsDate;
    this.tvPeriodForecastsDay = tvPeriodForecastsDay;
    this.tvPeriodForecastsTips = tvPeriodForecastsTips;
    this.tvPeriodForecastsTips2 = tvPeriodForecastsTips2;
    this.tvSleepBegins = tvSleepBegins;
    this.tvSleepScoreNumber = tvSleepScoreNumber;
    this.tvSleepTime = tvSleepTime;
    this.tvTypes = tvTypes;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast. It returns the same object that was passed to bind.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams, so the caller sets them when adding the root to a
   * container.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it. When attachToParent is true, parent must be non-null,
   * because the root is added to it by hand.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets LayoutInflater build LayoutParams that
    // fit parent while still returning the inflated root itself. With true it would return parent
    // instead, and bind would then search from parent and cast parent to RelativeLayout.
    View root = inflater.inflate(AppResources.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Added after inflation and before binding. The root goes in with the LayoutParams produced
      // by the inflate call above.
      parent.addView(root);
    }
    // bind runs the same checks whether or not the root was attached. If it throws, the root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one a fragment inflated itself. The root must be a
   * RelativeLayout containing every required id, or the call throws.
   */
  public static FragmentHomeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block replaces a chain of nested ifs: break missingId jumps past the return to
    // the error code below. The local id is declared outside the block, so it is still in scope
    // there and holds the id of the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, so when a lookup fails it already holds that
      // lookup's id. Moving the assignment after the check would make the error name the view
      // looked up before it.
      id = AppResources.id.add_button;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing has the id. The cast runs before the
      // null check and casting null succeeds, so a missing view reaches the check, while a view of
      // the wrong class throws ClassCastException here.
      ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      // Null means the id is absent from this hierarchy. break skips every remaining lookup, so a
      // layout lacking both add_button and toolbar reports only add_button.
      if (addButton == null) {
        break missingId;
      }

      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.battery_progress;
      CircularBatteryProgressBar batteryProgress = (CircularBatteryProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = AppResources.id.body_index_content;
      RelativeLayout bodyIndexContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyIndexContent == null) {
        break missingId;
      }

      id = AppResources.id.bottom_switch;
      ImageButton bottomSwitch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitch == null) {
        break missingId;
      }

      id = AppResources.id.edit_card;
      CardView editCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = AppResources.id.emotion_card;
      CardView emotionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (emotionCard == null) {
        break missingId;
      }

      id = AppResources.id.health_cards_content;
      RelativeLayout healthCardsContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthCardsContent == null) {
        break missingId;
      }

      id = AppResources.id.health_content;
      RelativeLayout healthContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthContent == null) {
        break missingId;
      }

      id = AppResources.id.health_score_card;
      LinearLayout healthScoreCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (healthScoreCard == null) {
        break missingId;
      }

      id = AppResources.id.health_score_progress;
      HealthScoreProgressView healthScoreProgress = (HealthScoreProgressView) ViewBindings.findChildViewById(rootView, id);
      if (healthScoreProgress == null) {
        break missingId;
      }

      id = AppResources.id.health_tip_card;
      CardView healthTipCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (healthTipCard == null) {
        break missingId;
      }

      id = AppResources.id.health_tip_text;
      TextView healthTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthTipText == null) {
        break missingId;
      }

      id = AppResources.id.home_sleep_chart_view;
      HomeSleepChartView homeSleepChartView = (HomeSleepChartView) ViewBindings.findChildViewById(rootView, id);
      if (homeSleepChartView == null) {
        break missingId;
      }

      id = AppResources.id.icon_period_forecasts_center;
      ImageView iconPeriodForecastsCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPeriodForecastsCenter == null) {
        break missingId;
      }

      id = AppResources.id.image_emotion;
      ImageView imageEmotion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEmotion == null) {
        break missingId;
      }

      id = AppResources.id.image_emotion_type;
      ImageView imageEmotionType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEmotionType == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_emotion;
      ImageView imageEnterEmotion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterEmotion == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_period_forecasts;
      ImageView imageEnterPeriodForecasts = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterPeriodForecasts == null) {
        break missingId;
      }

      id = AppResources.id.image_enter_sleep;
      ImageView imageEnterSleep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEnterSleep == null) {
        break missingId;
      }

      id = AppResources.id.image_heart;
      ImageView imageHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = AppResources.id.image_heart_rate;
      ImageView imageHeartRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.image_no_data_sleep;
      ImageView imageNoDataSleep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoDataSleep == null) {
        break missingId;
      }

      id = AppResources.id.image_no_forecasts_data;
      ImageView imageNoForecastsData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNoForecastsData == null) {
        break missingId;
      }

      id = AppResources.id.image_period_forecasts;
      ImageView imagePeriodForecasts = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePeriodForecasts == null) {
        break missingId;
      }

      id = AppResources.id.image_sleep;
      ImageView imageSleep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSleep == null) {
        break missingId;
      }

      id = AppResources.id.iv_health_score_bg;
      ImageView ivHealthScoreBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHealthScoreBg == null) {
        break missingId;
      }

      id = AppResources.id.last_seven_days_card;
      CardView lastSevenDaysCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysCard == null) {
        break missingId;
      }

      id = AppResources.id.last_seven_days_title;
      TextView lastSevenDaysTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysTitle == null) {
        break missingId;
      }

      id = AppResources.id.line_chart_view;
      // HealthScoreChartView and HealthScoreProgressView come from the ui.widget package, while
      // the other custom views come from ui.view. Each cast uses the imported class, so moving one
      // of these classes to another package means updating its import here.
      HealthScoreChartView lineChartView = (HealthScoreChartView) ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = AppResources.id.line_emotion;
      LinearLayout lineEmotion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineEmotion == null) {
        break missingId;
      }

      id = AppResources.id.line_period_forecasts;
      LinearLayout linePeriodForecasts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linePeriodForecasts == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep;
      LinearLayout lineSleep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineSleep == null) {
        break missingId;
      }

      id = AppResources.id.period_cycle_view;
      // Lookups ignore nesting: periodCycleView and periodCycleViewContainer are each searched
      // from rootView. Moving one view into another container still binds, as long as both stay
      // below the root.
      MenstrualCycleViewSmall periodCycleView = (MenstrualCycleViewSmall) ViewBindings.findChildViewById(rootView, id);
      if (periodCycleView == null) {
        break missingId;
      }

      id = AppResources.id.period_cycle_view_container;
      FrameLayout periodCycleViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (periodCycleViewContainer == null) {
        break missingId;
      }

      id = AppResources.id.period_forecasts_card;
      CardView periodForecastsCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (periodForecastsCard == null) {
        break missingId;
      }

      id = AppResources.id.rel_edit;
      RelativeLayout relEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relEdit == null) {
        break missingId;
      }

      id = AppResources.id.rel_emotion;
      RelativeLayout relEmotion = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relEmotion == null) {
        break missingId;
      }

      id = AppResources.id.rel_emotion2;
      // If two views under the root share an id, only one is bound, the first one the search
      // reaches. The other is never checked or cast.
      RelativeLayout relEmotion2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relEmotion2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_emotion3;
      LinearLayout relEmotion3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relEmotion3 == null) {
        break missingId;
      }

      id = AppResources.id.rel_health_score;
      RelativeLayout relHealthScore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relHealthScore == null) {
        break missingId;
      }

      id = AppResources.id.rel_measurement_progress;
      RelativeLayout relMeasurementProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relMeasurementProgress == null) {
        break missingId;
      }

      id = AppResources.id.rel_period_forecast;
      RelativeLayout relPeriodForecast = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relPeriodForecast == null) {
        break missingId;
      }

      id = AppResources.id.rel_period_forecasts;
      RelativeLayout relPeriodForecasts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relPeriodForecasts == null) {
        break missingId;
      }

      id = AppResources.id.rel_period_forecasts2;
      LinearLayout relPeriodForecasts2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relPeriodForecasts2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_sleep;
      RelativeLayout relSleep = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relSleep == null) {
        break missingId;
      }

      id = AppResources.id.rel_sleep_bed;
      LinearLayout relSleepBed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (relSleepBed == null) {
        break missingId;
      }

      id = AppResources.id.rel_sleep_card;
      RelativeLayout relSleepCard = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relSleepCard == null) {
        break missingId;
      }

      id = AppResources.id.sleep_card;
      CardView sleepCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (sleepCard == null) {
        break missingId;
      }

      id = AppResources.id.split_screen_button;
      ImageButton splitScreenButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (splitScreenButton == null) {
        break missingId;
      }

      id = AppResources.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      // bind only finds and casts the toolbar; it does not install it as an action bar.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_average_heart_rate;
      TextView tvAverageHeartRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_emotion_time_between;
      TextView tvEmotionTimeBetween = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTimeBetween == null) {
        break missingId;
      }

      id = AppResources.id.tv_emotion_tips;
      TextView tvEmotionTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_emotion_type;
      TextView tvEmotionType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionType == null) {
        break missingId;
      }

      id = AppResources.id.tv_health_score;
      TextView tvHealthScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHealthScore == null) {
        break missingId;
      }

      id = AppResources.id.tv_health_score_label;
      TextView tvHealthScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHealthScoreLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_emotion_data;
      TextView tvNoEmotionData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoEmotionData == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_forecasts_data;
      TextView tvNoForecastsData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoForecastsData == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_seven_days_data;
      TextView tvNoSevenDaysData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSevenDaysData == null) {
        break missingId;
      }

      id = AppResources.id.tv_period_forecasts_date;
      TextView tvPeriodForecastsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodForecastsDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_period_forecasts_day;
      TextView tvPeriodForecastsDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodForecastsDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_period_forecasts_tips;
      TextView tvPeriodForecastsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodForecastsTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_period_forecasts_tips2;
      TextView tvPeriodForecastsTips2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodForecastsTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_begins;
      TextView tvSleepBegins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSleepBegins == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_score_number;
      TextView tvSleepScoreNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_sleep_time;
      TextView tvSleepTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_types;
      TextView tvTypes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypes == null) {
        break missingId;
      }

      id = AppResources.id.view_switcher;
      // Last of the 71 lookups. Getting past this check means every reference the constructor
      // needs is non-null.
      ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast here, after all the lookups, so a root
      // that is not a RelativeLayout fails with ClassCastException only once every child has been
      // found. Argument order must match the constructor's parameter order: many neighbouring
      // parameters share a type, so a swap would still compile and bind the wrong views.
      return new FragmentHomeBinding((RelativeLayout) rootView, addButton, backgroundImage,
          batteryProgress, bodyIndexContent, bottomSwitch, editCard, emotionCard,
          healthCardsContent, healthContent, healthScoreCard, healthScoreProgress, healthTipCard,
          healthTipText, homeSleepChartView, iconPeriodForecastsCenter, imageEmotion,
          imageEmotionType, imageEnterEmotion, imageEnterPeriodForecasts, imageEnterSleep, imageHeart,
          imageHeartRate, imageNoDataSleep, imageNoForecastsData, imagePeriodForecasts, imageSleep,
          ivHealthScoreBg, lastSevenDaysCard, lastSevenDaysTitle, lineChartView, lineEmotion,
          linePeriodForecasts, lineSleep, periodCycleView, periodCycleViewContainer, periodForecastsCard,
          relEdit, relEmotion, relEmotion2, relEmotion3, relHealthScore, relMeasurementProgress,
          relPeriodForecast, relPeriodForecasts, relPeriodForecasts2, relSleep, relSleepBed, relSleepCard,
          sleepCard, splitScreenButton, titleText, toolbar, tvAverageHeartRate, tvEmotionTimeBetween,
          tvEmotionTips, tvEmotionType, tvHealthScore, tvHealthScoreLabel, tvNoData, tvNoEmotionData,
          tvNoForecastsData, tvNoSevenDaysData, tvPeriodForecastsDate, tvPeriodForecastsDay,
          tvPeriodForecastsTips, tvPeriodForecastsTips2, tvSleepBegins, tvSleepScoreNumber, tvSleepTime,
          tvTypes, viewSwitcher);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into a full name of the form package:type/entry, ending in :id/add_button when the first
    // lookup fails. It throws Resources.NotFoundException instead if the id is not among the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding. The
    // message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
