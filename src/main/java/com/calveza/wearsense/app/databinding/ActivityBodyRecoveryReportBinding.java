/*
 * Binds the views of one inflated layout, whose top element is a ScrollView, to typed final
 * fields, so callers reach each child through a field instead of a lookup by id. inflate builds
 * the hierarchy with a LayoutInflater and can add it to a parent. bind then searches that
 * hierarchy for each AppResources.id constant in a fixed order and passes every view it finds to
 * the private constructor. If any view is missing, bind throws a NullPointerException that names
 * the first absent id, so an instance exists only when every listed view was found. The object
 * holds nothing but these references, and getRoot returns the top ScrollView for the caller to
 * place or attach.
 */
package com.calveza.wearsense.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.widget.SemiCircleProgressView;

/**
 * Implements ViewBinding, whose getRoot contract is met by the ScrollView kept in rootView. The
 * class is final and its constructor private, so the static inflate and bind methods are the only
 * ways to get an instance, and both end in bind's full set of null checks.
 */
public final class ActivityBodyRecoveryReportBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and reached only through getRoot. bind fills it by casting
   * the view it was given, so it is the very object passed to bind rather than a copy of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like each public field after it, this holds a reference to the view found under the
   * AppResources.id constant whose name it mirrors, here activity_card. It is final and assigned
   * once in the constructor, so it never changes for the life of the binding. Nothing in this
   * class sets content or listeners on it or on any other field.
   */
  @NonNull
  public final CardView activityCard;

  /**
   * ImageView found under back_button. Callers read it directly as a public final field. The
   * binding only stores it, so any behaviour attached to it comes from code outside this class.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Its id constant, backgroundImage, is already written in camel case, unlike most ids here, and
   * the field takes the same spelling. Field names follow the constant names, joining
   * underscore-separated parts in camel case and leaving a camel-case name as it is.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * ImageView found under calendar. Like the other fields, it keeps whatever state the inflated
   * layout gave it until outside code changes it.
   */
  @NonNull
  public final ImageView calendar;

  /**
   * Found under frame_view_pager_date. viewPagerDate is looked up separately under its own id, so
   * the binding records nothing about whether one sits inside the other, and each is checked on
   * its own.
   */
  @NonNull
  public final FrameLayout frameViewPagerDate;

  /**
   * RelativeLayout found under health_content. Holding the container does not hold its children:
   * every child the binding needs has its own field and its own lookup.
   */
  @NonNull
  public final RelativeLayout healthContent;

  /**
   * Typed as the app's own SemiCircleProgressView from ui.widget. The lookup in bind returns it
   * through a generic method, so a view under health_report_progress_view of another class fails
   * with ClassCastException at that assignment rather than yielding null.
   */
  @NonNull
  public final SemiCircleProgressView healthReportProgressView;

  /**
   * Declared as LinearLayout, although several other fields ending in Card are CardView. The
   * declared type must match the class the hierarchy holds under health_score_card, or bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LinearLayout healthScoreCard;

  /**
   * CardView found under health_tip_card. healthTipText is bound separately, so code can change
   * the text without touching the card, and the reverse.
   */
  @NonNull
  public final CardView healthTipCard;

  @NonNull
  public final TextView healthTipText;

  /**
   * CardView found under hrv_card. The card fields are independent references, and hiding or
   * showing one through its field has no effect on another.
   */
  @NonNull
  public final CardView hrvCard;

  /**
   * ImageView found under image_activity, first of the image fields. Each image field is looked up
   * on its own, so a layout lacking any one of them fails bind as a whole.
   */
  @NonNull
  public final ImageView imageActivity;

  @NonNull
  public final ImageView imageHeart;

  @NonNull
  public final ImageView imageHrv;

  @NonNull
  public final ImageView imageSleep;

  @NonNull
  public final ImageView imageSpo2;

  @NonNull
  public final ImageView imageTemp;

  /**
   * CardView found under last_seven_days_card. Its position among the fields follows alphabetical
   * order of the names, not the layout order.
   */
  @NonNull
  public final CardView lastSevenDaysCard;

  /**
   * A RelativeLayout, although most line-prefixed fields are LinearLayout. Its id constant is
   * line_activity_Normal with a capital N, and mixed-case ids are joined into camel case the same
   * way as lower-case ones.
   */
  @NonNull
  public final RelativeLayout lineActivityNormal;

  /**
   * The lineActivityScore fields run from 2 to 8 with no 1, and each is found independently. No
   * check relates one to another, so they need only exist somewhere below the root.
   */
  @NonNull
  public final LinearLayout lineActivityScore2;

  @NonNull
  public final LinearLayout lineActivityScore3;

  @NonNull
  public final LinearLayout lineActivityScore4;

  @NonNull
  public final LinearLayout lineActivityScore5;

  @NonNull
  public final LinearLayout lineActivityScore6;

  @NonNull
  public final LinearLayout lineActivityScore7;

  @NonNull
  public final LinearLayout lineActivityScore8;

  /**
   * LinearLayout found under line_activity_tips. tvActivityTips is bound under its own id, so the
   * binding does not tie the text view to this layout.
   */
  @NonNull
  public final LinearLayout lineActivityTips;

  /**
   * lineAverage, lineAverageActivity and lineAverageTemp are three separate ids. A typo between
   * them in bind would compile and bind the wrong container, because all three share the
   * LinearLayout type.
   */
  @NonNull
  public final LinearLayout lineAverage;

  @NonNull
  public final LinearLayout lineAverageActivity;

  @NonNull
  public final LinearLayout lineAverageTemp;

  /**
   * The lineHeartScore fields run from 2 to 6. Like the other numbered series, each number is its
   * own id constant and its own required view.
   */
  @NonNull
  public final LinearLayout lineHeartScore2;

  @NonNull
  public final LinearLayout lineHeartScore3;

  @NonNull
  public final LinearLayout lineHeartScore4;

  @NonNull
  public final LinearLayout lineHeartScore5;

  @NonNull
  public final LinearLayout lineHeartScore6;

  /**
   * LinearLayout found under line_hrv_average. lineHrvNormal right after it is a RelativeLayout,
   * so the two cannot be swapped in the constructor call without a compile error.
   */
  @NonNull
  public final LinearLayout lineHrvAverage;

  @NonNull
  public final RelativeLayout lineHrvNormal;

  @NonNull
  public final LinearLayout lineHrvScore2;

  @NonNull
  public final LinearLayout lineHrvScore3;

  @NonNull
  public final LinearLayout lineHrvScore4;

  /**
   * Found under line_Normal, an id with no topic prefix. It is distinct from lineActivityNormal,
   * lineHrvNormal, lineSpo2Normal and lineTempNormal, which have ids of their own.
   */
  @NonNull
  public final RelativeLayout lineNormal;

  /**
   * lineOptimal is a RelativeLayout and lineOptimalNumber a LinearLayout. They are found under
   * line_optimal and line_optimal_number respectively.
   */
  @NonNull
  public final RelativeLayout lineOptimal;

  @NonNull
  public final LinearLayout lineOptimalNumber;

  /**
   * lineSleepScore has no number, and the series then continues from 2 to 6. Each is looked up
   * under its own id constant.
   */
  @NonNull
  public final LinearLayout lineSleepScore;

  @NonNull
  public final LinearLayout lineSleepScore2;

  @NonNull
  public final LinearLayout lineSleepScore3;

  @NonNull
  public final LinearLayout lineSleepScore4;

  @NonNull
  public final LinearLayout lineSleepScore5;

  @NonNull
  public final LinearLayout lineSleepScore6;

  /**
   * The spo2 line fields, an average, a Normal RelativeLayout and scores 2 to 4, follow the same
   * pattern as the hrv group, each required by bind.
   */
  @NonNull
  public final LinearLayout lineSpo2Average;

  @NonNull
  public final RelativeLayout lineSpo2Normal;

  @NonNull
  public final LinearLayout lineSpo2Score2;

  @NonNull
  public final LinearLayout lineSpo2Score3;

  @NonNull
  public final LinearLayout lineSpo2Score4;

  /**
   * The temp line fields have a Normal RelativeLayout and scores 2 to 6. Every one is checked in
   * bind, so removing any from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout lineTempNormal;

  @NonNull
  public final LinearLayout lineTempScore2;

  @NonNull
  public final LinearLayout lineTempScore3;

  @NonNull
  public final LinearLayout lineTempScore4;

  @NonNull
  public final LinearLayout lineTempScore5;

  @NonNull
  public final LinearLayout lineTempScore6;

  @NonNull
  public final LinearLayout lineTips;

  /**
   * CardView found under night_card. Together with activityCard, hrvCard, sleepCard, spo2Card,
   * tempCard, healthTipCard and lastSevenDaysCard it completes the CardView fields.
   */
  @NonNull
  public final CardView nightCard;

  /**
   * Every rel-prefixed field is a RelativeLayout. Because they share one type, their order in the
   * constructor call must be kept exactly, since a swap would still compile.
   */
  @NonNull
  public final RelativeLayout relActivity;

  @NonNull
  public final RelativeLayout relActivityTemp;

  @NonNull
  public final RelativeLayout relHealthScore;

  @NonNull
  public final RelativeLayout relHeart;

  @NonNull
  public final RelativeLayout relHrv;

  /**
   * Found under rel_Previous_day, whose capital P is kept in the constant name. The related ids
   * rel_Previous_hrv, rel_Previous_night, rel_Previous_spo2 and rel_Previous_temp follow the same
   * spelling.
   */
  @NonNull
  public final RelativeLayout relPreviousDay;

  @NonNull
  public final RelativeLayout relPreviousHrv;

  @NonNull
  public final RelativeLayout relPreviousNight;

  @NonNull
  public final RelativeLayout relPreviousSpo2;

  @NonNull
  public final RelativeLayout relPreviousTemp;

  @NonNull
  public final RelativeLayout relSleep;

  @NonNull
  public final RelativeLayout relSpo2;

  @NonNull
  public final RelativeLayout relTemp;

  @NonNull
  public final CardView sleepCard;

  @NonNull
  public final CardView spo2Card;

  @NonNull
  public final CardView tempCard;

  /**
   * Found under the plain id title. findChildViewById returns the first match it reaches, so a
   * second view with this id deeper in the hierarchy would be ignored.
   */
  @NonNull
  public final TextView title;

  /**
   * The androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A platform Toolbar
   * under this id would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * There is no tvActivity or tvActivity2 field, only tvActivity3. Numbered names here are taken
   * from the id constants as they stand, not from a sequence the class fills in.
   */
  @NonNull
  public final TextView tvActivity3;

  @NonNull
  public final TextView tvActivityNumber;

  @NonNull
  public final TextView tvActivityNumber2;

  @NonNull
  public final TextView tvActivityNumber3;

  @NonNull
  public final TextView tvActivityTips;

  @NonNull
  public final TextView tvAverageSleepTips;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips2;

  /**
   * tvBpm, tvBpm2 and tvBpm3 are three separate TextViews, as are tvBpmNumber to tvBpmNumber3.
   * Each pair of constant and field must stay in step with its lookup in bind.
   */
  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpm2;

  @NonNull
  public final TextView tvBpm3;

  @NonNull
  public final TextView tvBpmNumber;

  @NonNull
  public final TextView tvBpmNumber2;

  @NonNull
  public final TextView tvBpmNumber3;

  /**
   * Only the numbered calorie ids tv_calorie2 and tv_calorie_number2 are bound. No unnumbered
   * calorie field exists in this binding.
   */
  @NonNull
  public final TextView tvCalorie2;

  @NonNull
  public final TextView tvCalorieNumber2;

  /**
   * Found under tv_Distance, a mixed-case id. tvDistanceNumber comes from tv_Distance_number in
   * the same way.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceNumber;

  /**
   * tvHealthScore and tvHealthScoreLabel are separate TextViews under tv_health_score and
   * tv_health_score_label. Writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvHealthScore;

  @NonNull
  public final TextView tvHealthScoreLabel;

  @NonNull
  public final TextView tvHeartTips;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHoursNumber;

  @NonNull
  public final TextView tvHrvNormalNumber;

  @NonNull
  public final TextView tvHrvTips;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMinutesNumber;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvMs2;

  @NonNull
  public final TextView tvMsNumber;

  @NonNull
  public final TextView tvMsNumber2;

  /**
   * TextView found under tv_no_data. Like every field, it is present whatever its visibility in
   * the layout, because bind checks only that the view exists.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNormalActivityNumber;

  @NonNull
  public final TextView tvNormalTempNumber;

  /**
   * Found under tv_Optimal2, capital O kept in the constant. There is no tvOptimal field.
   */
  @NonNull
  public final TextView tvOptimal2;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPercentNumber;

  /**
   * The tvPrev fields are all TextViews with ids starting tv_prev_. Their shared type means the
   * constructor relies purely on argument position to keep them apart.
   */
  @NonNull
  public final TextView tvPrevHeartRate;

  @NonNull
  public final TextView tvPrevHeartRateType;

  @NonNull
  public final TextView tvPrevHrvType;

  @NonNull
  public final TextView tvPrevSleepEfficiency;

  @NonNull
  public final TextView tvPrevSleepScore;

  @NonNull
  public final TextView tvPrevSleepTips;

  @NonNull
  public final TextView tvPrevSpo2Tips;

  @NonNull
  public final TextView tvPrevSpo2Type;

  @NonNull
  public final TextView tvSpo2;

  /**
   * The id tv_spo22 is a separate constant from tv_spo2. The two fields are different views, and
   * confusing them compiles but binds the wrong text view.
   */
  @NonNull
  public final TextView tvSpo22;

  @NonNull
  public final TextView tvSpo2Normal;

  @NonNull
  public final TextView tvSpo2Number;

  @NonNull
  public final TextView tvSpo2Number2;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsNumber;

  /**
   * tvTemp, tvTemp2 and tvTemp3 are looked up under tv_temp, tv_temp2 and tv_temp3. The same
   * numbering runs through tvTempNumber to tvTempNumber3.
   */
  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp3;

  @NonNull
  public final TextView tvTempNumber;

  @NonNull
  public final TextView tvTempNumber2;

  @NonNull
  public final TextView tvTempNumber3;

  @NonNull
  public final TextView tvTempTips;

  @NonNull
  public final TextView tvTempTips2;

  /**
   * TextView found under tv_times_number. It is one of the last lookups in bind, so it is reached
   * only if all the earlier views exist.
   */
  @NonNull
  public final TextView tvTimesNumber;

  @NonNull
  public final TextView tvWakeUpTime;

  /**
   * ViewPager2 from androidx, found under viewPagerDate. It is last both in the field list and in
   * the bind sequence, so it is checked only after every other id has passed.
   */
  @NonNull
  public final ViewPager2 viewPagerDate;

  private ActivityBodyRecoveryReportBinding(@NonNull ScrollView rootView,
      @NonNull CardView activityCard, @NonNull ImageView backButton,
      @NonNull ImageView backgroundImage, @NonNull ImageView calendar,
      @NonNull FrameLayout frameViewPagerDate, @NonNull RelativeLayout healthContent,
      @NonNull SemiCircleProgressView healthReportProgressView,
      @NonNull LinearLayout healthScoreCard, @NonNull CardView healthTipCard,
      @NonNull TextView healthTipText, @NonNull CardView hrvCard, @NonNull ImageView imageActivity,
      @NonNull ImageView imageHeart, @NonNull ImageView imageHrv, @NonNull ImageView imageSleep,
      @NonNull ImageView imageSpo2, @NonNull ImageView imageTemp,
      @NonNull CardView lastSevenDaysCard, @NonNull RelativeLayout lineActivityNormal,
      @NonNull LinearLayout lineActivityScore2, @NonNull LinearLayout lineActivityScore3,
      @NonNull LinearLayout lineActivityScore4, @NonNull LinearLayout lineActivityScore5,
      @NonNull LinearLayout lineActivityScore6, @NonNull LinearLayout lineActivityScore7,
      @NonNull LinearLayout lineActivityScore8, @NonNull LinearLayout lineActivityTips,
      @NonNull LinearLayout lineAverage, @NonNull LinearLayout lineAverageActivity,
      @NonNull LinearLayout lineAverageTemp, @NonNull LinearLayout lineHeartScore2,
      @NonNull LinearLayout lineHeartScore3, @NonNull LinearLayout lineHeartScore4,
      @NonNull LinearLayout lineHeartScore5, @NonNull LinearLayout lineHeartScore6,
      @NonNull LinearLayout lineHrvAverage, @NonNull RelativeLayout lineHrvNormal,
      @NonNull LinearLayout lineHrvScore2, @NonNull LinearLayout lineHrvScore3,
      @NonNull LinearLayout lineHrvScore4, @NonNull RelativeLayout lineNormal,
      @NonNull RelativeLayout lineOptimal, @NonNull LinearLayout lineOptimalNumber,
      @NonNull LinearLayout lineSleepScore, @NonNull LinearLayout lineSleepScore2,
      @NonNull LinearLayout lineSleepScore3, @NonNull LinearLayout lineSleepScore4,
      @NonNull LinearLayout lineSleepScore5, @NonNull LinearLayout lineSleepScore6,
      @NonNull LinearLayout lineSpo2Average, @NonNull RelativeLayout lineSpo2Normal,
      @NonNull LinearLayout lineSpo2Score2, @NonNull LinearLayout lineSpo2Score3,
      @NonNull LinearLayout lineSpo2Score4, @NonNull RelativeLayout lineTempNormal,
      @NonNull LinearLayout lineTempScore2, @NonNull LinearLayout lineTempScore3,
      @NonNull LinearLayout lineTempScore4, @NonNull LinearLayout lineTempScore5,
      @NonNull LinearLayout lineTempScore6, @NonNull LinearLayout lineTips,
      @NonNull CardView nightCard, @NonNull RelativeLayout relActivity,
      @NonNull RelativeLayout relActivityTemp, @NonNull RelativeLayout relHealthScore,
      @NonNull RelativeLayout relHeart, @NonNull RelativeLayout relHrv,
      @NonNull RelativeLayout relPreviousDay, @NonNull RelativeLayout relPreviousHrv,
      @NonNull RelativeLayout relPreviousNight, @NonNull RelativeLayout relPreviousSpo2,
      @NonNull RelativeLayout relPreviousTemp, @NonNull RelativeLayout relSleep,
      @NonNull RelativeLayout relSpo2, @NonNull RelativeLayout relTemp,
      @NonNull CardView sleepCard, @NonNull CardView spo2Card, @NonNull CardView tempCard,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvActivity3,
      @NonNull TextView tvActivityNumber, @NonNull TextView tvActivityNumber2,
      @NonNull TextView tvActivityNumber3, @NonNull TextView tvActivityTips,
      @NonNull TextView tvAverageSleepTips, @NonNull TextView tvBottomTips,
      @NonNull TextView tvBottomTips2, @NonNull TextView tvBpm, @NonNull TextView tvBpm2,
      @NonNull TextView tvBpm3, @NonNull TextView tvBpmNumber, @NonNull TextView tvBpmNumber2,
      @NonNull TextView tvBpmNumber3, @NonNull TextView tvCalorie2,
      @NonNull TextView tvCalorieNumber2, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceNumber, @NonNull TextView tvHealthScore,
      @NonNull TextView tvHealthScoreLabel, @NonNull TextView tvHeartTips,
      @NonNull TextView tvHour, @NonNull TextView tvHoursNumber,
      @NonNull TextView tvHrvNormalNumber, @NonNull TextView tvHrvTips, @NonNull TextView tvMinute,
      @NonNull TextView tvMinutesNumber, @NonNull TextView tvMs, @NonNull TextView tvMs2,
      @NonNull TextView tvMsNumber, @NonNull TextView tvMsNumber2, @NonNull TextView tvNoData,
      @NonNull TextView tvNormalActivityNumber, @NonNull TextView tvNormalTempNumber,
      @NonNull TextView tvOptimal2, @NonNull TextView tvPercent, @NonNull TextView tvPercentNumber,
      @NonNull TextView tvPrevHeartRate, @NonNull TextView tvPrevHeartRateType,
      @NonNull TextView tvPrevHrvType, @NonNull TextView tvPrevSleepEfficiency,
      @NonNull TextView tvPrevSleepScore, @NonNull TextView tvPrevSleepTips,
      @NonNull TextView tvPrevSpo2Tips, @NonNull TextView tvPrevSpo2Type, @NonNull TextView tvSpo2,
      @NonNull TextView tvSpo22, @NonNull TextView tvSpo2Normal, @NonNull TextView tvSpo2Number,
      @NonNull TextView tvSpo2Number2, @NonNull TextView tvSteps, @NonNull TextView tvStepsNumber,
      @NonNull TextView tvTemp, @NonNull TextView tvTemp2, @NonNull TextView tvTemp3,
      @NonNull TextView tvTempNumber, @NonNull TextView tvTempNumber2,
      @NonNull TextView tvTempNumber3, @NonNull TextView tvTempTips, @NonNull TextView tvTempTips2,
      @NonNull TextView tvTimesNumber, @NonNull TextView tvWakeUpTime,
      @NonNull ViewPager2 viewPagerDate) {
    // rootView is stored under its private name. Each later line copies a reference into the
    // public field of the same name, in parameter order.
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.calendar = calendar;
    this.frameViewPagerDate = frameViewPagerDate;
    this.healthContent = healthContent;
    this.healthReportProgressView = healthReportProgressView;
    this.healthScoreCard = healthScoreCard;
    this.healthTipCard = healthTipCard;
    this.healthTipText = healthTipText;
    this.hrvCard = hrvCard;
    this.imageActivity = imageActivity;
    this.imageHeart = imageHeart;
    this.imageHrv = imageHrv;
    this.imageSleep = imageSleep;
    this.imageSpo2 = imageSpo2;
    this.imageTemp = imageTemp;
    this.lastSevenDaysCard = lastSevenDaysCard;
    this.lineActivityNormal = lineActivityNormal;
    this.lineActivityScore2 = lineActivityScore2;
    this.lineActivityScore3 = lineActivityScore3;
    this.lineActivityScore4 = lineActivityScore4;
    this.lineActivityScore5 = lineActivityScore5;
    this.lineActivityScore6 = lineActivityScore6;
    this.lineActivityScore7 = lineActivityScore7;
    this.lineActivityScore8 = lineActivityScore8;
    this.lineActivityTips = lineActivityTips;
    this.lineAverage = lineAverage;
    this.lineAverageActivity = lineAverageActivity;
    this.lineAverageTemp = lineAverageTemp;
    this.lineHeartScore2 = lineHeartScore2;
    this.lineHeartScore3 = lineHeartScore3;
    this.lineHeartScore4 = lineHeartScore4;
    this.lineHeartScore5 = lineHeartScore5;
    this.lineHeartScore6 = lineHeartScore6;
    this.lineHrvAverage = lineHrvAverage;
    this.lineHrvNormal = lineHrvNormal;
    this.lineHrvScore2 = lineHrvScore2;
    this.lineHrvScore3 = lineHrvScore3;
    this.lineHrvScore4 = lineHrvScore4;
    this.lineNormal = lineNormal;
    this.lineOptimal = lineOptimal;
    this.lineOptimalNumber = lineOptimalNumber;
    this.lineSleepScore = lineSleepScore;
    this.lineSleepScore2 = lineSleepScore2;
    this.lineSleepScore3 = lineSleepScore3;
    this.lineSleepScore4 = lineSleepScore4;
    this.lineSleepScore5 = lineSleepScore5;
    this.lineSleepScore6 = lineSleepScore6;
    this.lineSpo2Average = lineSpo2Average;
    this.lineSpo2Normal = lineSpo2Normal;
    this.lineSpo2Score2 = lineSpo2Score2;
    this.lineSpo2Score3 = lineSpo2Score3;
    this.lineSpo2Score4 = lineSpo2Score4;
    this.lineTempNormal = lineTempNormal;
    this.lineTempScore2 = lineTempScore2;
    this.lineTempScore3 = lineTempScore3;
    this.lineTempScore4 = lineTempScore4;
    this.lineTempScore5 = lineTempScore5;
    this.lineTempScore6 = lineTempScore6;
    this.lineTips = lineTips;
    this.nightCard = nightCard;
    this.relActivity = relActivity;
    this.relActivityTemp = relActivityTemp;
    this.relHealthScore = relHealthScore;
    this.relHeart = relHeart;
    this.relHrv = relHrv;
    this.relPreviousDay = relPreviousDay;
    this.relPreviousHrv = relPreviousHrv;
    this.relPreviousNight = relPreviousNight;
    this.relPreviousSpo2 = relPreviousSpo2;
    this.relPreviousTemp = relPreviousTemp;
    this.relSleep = relSleep;
    this.relSpo2 = relSpo2;
    this.relTemp = relTemp;
    this.sleepCard = sleepCard;
    this.spo2Card = spo2Card;
    this.tempCard = tempCard;
    this.title = title;
    this.toolbar = toolbar;
    this.tvActivity3 = tvActivity3;
    this.tvActivityNumber = tvActivityNumber;
    this.tvActivityNumber2 = tvActivityNumber2;
    this.tvActivityNumber3 = tvActivityNumber3;
    this.tvActivityTips = tvActivityTips;
    this.tvAverageSleepTips = tvAverageSleepTips;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips2 = tvBottomTips2;
    this.tvBpm = tvBpm;
    this.tvBpm2 = tvBpm2;
    this.tvBpm3 = tvBpm3;
    this.tvBpmNumber = tvBpmNumber;
    this.tvBpmNumber2 = tvBpmNumber2;
    this.tvBpmNumber3 = tvBpmNumber3;
    this.tvCalorie2 = tvCalorie2;
    this.tvCalorieNumber2 = tvCalorieNumber2;
    this.tvDistance = tvDistance;
    this.tvDistanceNumber = tvDistanceNumber;
    this.tvHealthScore = tvHealthScore;
    this.tvHealthScoreLabel = tvHealthScoreLabel;
    this.tvHeartTips = tvHeartTips;
    this.tvHour = tvHour;
    this.tvHoursNumber = tvHoursNumber;
    this.tvHrvNormalNumber = tvHrvNormalNumber;
    this.tvHrvTips = tvHrvTips;
    this.tvMinute = tvMinute;
    this.tvMinutesNumber = tvMinutesNumber;
    this.tvMs = tvMs;
    this.tvMs2 = tvMs2;
    this.tvMsNumber = tvMsNumber;
    this.tvMsNumber2 = tvMsNumber2;
    this.tvNoData = tvNoData;
    this.tvNormalActivityNumber = tvNormalActivityNumber;
    this.tvNormalTempNumber = tvNormalTempNumber;
    this.tvOptimal2 = tvOptimal2;
    this.tvPercent = tvPercent;
    this.tvPercentNumber = tvPercentNumber;
    this.tvPrevHeartRate = tvPrevHeartRate;
    this.tvPrevHeartRateType = tvPrevHeartRateType;
    this.tvPrevHrvType = tvPrevHrvType;
    this.tvPrevSleepEfficiency = tvPrevSleepEfficiency;
    this.tvPrevSleepScore = tvPrevSleepScore;
    this.tvPrevSleepTips = tvPrevSleepTips;
    this.tvPrevSpo2Tips = tvPrevSpo2Tips;
    this.tvPrevSpo2Type = tvPrevSpo2Type;
    this.tvSpo2 = tvSpo2;
    this.tvSpo22 = tvSpo22;
    this.tvSpo2Normal = tvSpo2Normal;
    this.tvSpo2Number = tvSpo2Number;
    this.tvSpo2Number2 = tvSpo2Number2;
    this.tvSteps = tvSteps;
    this.tvStepsNumber = tvStepsNumber;
    this.tvTemp = tvTemp;
    this.tvTemp2 = tvTemp2;
    this.tvTemp3 = tvTemp3;
    this.tvTempNumber = tvTempNumber;
    this.tvTempNumber2 = tvTempNumber2;
    this.tvTempNumber3 = tvTempNumber3;
    this.tvTempTips = tvTempTips;
    this.tvTempTips2 = tvTempTips2;
    this.tvTimesNumber = tvTimesNumber;
    this.tvWakeUpTime = tvWakeUpTime;
    // Last assignment. Adding a view to this binding takes five matching edits: a field, a
    // constructor parameter, an assignment here, a lookup in bind and an argument in the call that
    // ends bind.
    this.viewPagerDate = viewPagerDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored ScrollView itself, the same object bind received. Repeated calls give the
    // same reference.
    return rootView;
  }

  /**
   * Form for callers with no parent to supply, such as when the result is set as a window's
   * content.
   */
  @NonNull
  public static ActivityBodyRecoveryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout parameters for the layout's top
    // element from a parent. With attachToParent false the addView branch is skipped, so the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, inflation succeeds and then parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityBodyRecoveryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, whatever attachToParent says, because with attachment
    // LayoutInflater returns the parent instead of the new view, and bind needs the new top view.
    // A non-null parent still supplies layout parameters for the root, which are kept on it.
    View root = inflater.inflate(AppResources.layout.activity_body_recovery_report, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout parameters the inflater gave
      // it. This happens before bind, so if bind then throws, the view stays attached to the
      // parent.
      parent.addView(root);
    }
    // Binding the fresh root straight away means a layout missing any listed id fails here, with
    // the exception bind raises, rather than at the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry every listed id, not only one produced by inflate,
   * but the view must also be a ScrollView for the final cast. For example, if activity_card and
   * back_button are present but backgroundImage is not, two lookups succeed, the third sets id to
   * AppResources.id.backgroundImage and breaks, and the exception names that id.
   */
  @NonNull
  public static ActivityBodyRecoveryReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: break missingId jumps past the return to the code after
    // the block, and the only other exit is that return. Every break follows an assignment to id
    // and the block cannot complete normally, so Java treats id as definitely assigned where the
    // error path reads it.
    missingId: {
      // id must be written before each search, not after it. The error path reads only id, so a
      // lookup that set id afterwards would report the previous view's id instead of its own.
      id = AppResources.id.activity_card;
      // findChildViewById is generic, so the CardView type comes from the declared variable. A
      // view under this id that is not a CardView throws ClassCastException on this line, while an
      // absent view gives null.
      CardView activityCard = ViewBindings.findChildViewById(rootView, id);
      // null means no view below the root carries the id. Because only the first null is reported,
      // the order of these checks decides which id appears when several are missing.
      if (activityCard == null) {
        break missingId;
      }

      id = AppResources.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = AppResources.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = AppResources.id.frame_view_pager_date;
      FrameLayout frameViewPagerDate = ViewBindings.findChildViewById(rootView, id);
      if (frameViewPagerDate == null) {
        break missingId;
      }

      id = AppResources.id.health_content;
      RelativeLayout healthContent = ViewBindings.findChildViewById(rootView, id);
      if (healthContent == null) {
        break missingId;
      }

      id = AppResources.id.health_report_progress_view;
      SemiCircleProgressView healthReportProgressView = ViewBindings.findChildViewById(rootView, id);
      if (healthReportProgressView == null) {
        break missingId;
      }

      id = AppResources.id.health_score_card;
      LinearLayout healthScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (healthScoreCard == null) {
        break missingId;
      }

      id = AppResources.id.health_tip_card;
      CardView healthTipCard = ViewBindings.findChildViewById(rootView, id);
      if (healthTipCard == null) {
        break missingId;
      }

      id = AppResources.id.health_tip_text;
      TextView healthTipText = ViewBindings.findChildViewById(rootView, id);
      if (healthTipText == null) {
        break missingId;
      }

      id = AppResources.id.hrv_card;
      CardView hrvCard = ViewBindings.findChildViewById(rootView, id);
      if (hrvCard == null) {
        break missingId;
      }

      id = AppResources.id.image_activity;
      ImageView imageActivity = ViewBindings.findChildViewById(rootView, id);
      if (imageActivity == null) {
        break missingId;
      }

      id = AppResources.id.image_heart;
      ImageView imageHeart = ViewBindings.findChildViewById(rootView, id);
      if (imageHeart == null) {
        break missingId;
      }

      id = AppResources.id.image_hrv;
      ImageView imageHrv = ViewBindings.findChildViewById(rootView, id);
      if (imageHrv == null) {
        break missingId;
      }

      id = AppResources.id.image_sleep;
      ImageView imageSleep = ViewBindings.findChildViewById(rootView, id);
      if (imageSleep == null) {
        break missingId;
      }

      id = AppResources.id.image_spo2;
      ImageView imageSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.image_temp;
      ImageView imageTemp = ViewBindings.findChildViewById(rootView, id);
      if (imageTemp == null) {
        break missingId;
      }

      id = AppResources.id.last_seven_days_card;
      CardView lastSevenDaysCard = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysCard == null) {
        break missingId;
      }

      // Mixed-case ids such as line_activity_Normal are used exactly as spelled in
      // AppResources.id. Renaming the constant without updating this line fails the build, not the
      // run.
      id = AppResources.id.line_activity_Normal;
      RelativeLayout lineActivityNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityNormal == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score2;
      LinearLayout lineActivityScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore2 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score3;
      LinearLayout lineActivityScore3 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore3 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score4;
      LinearLayout lineActivityScore4 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore4 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score5;
      LinearLayout lineActivityScore5 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore5 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score6;
      LinearLayout lineActivityScore6 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore6 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score7;
      LinearLayout lineActivityScore7 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore7 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_score8;
      LinearLayout lineActivityScore8 = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityScore8 == null) {
        break missingId;
      }

      id = AppResources.id.line_activity_tips;
      LinearLayout lineActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (lineActivityTips == null) {
        break missingId;
      }

      id = AppResources.id.line_average;
      LinearLayout lineAverage = ViewBindings.findChildViewById(rootView, id);
      if (lineAverage == null) {
        break missingId;
      }

      id = AppResources.id.line_average_activity;
      LinearLayout lineAverageActivity = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageActivity == null) {
        break missingId;
      }

      id = AppResources.id.line_average_temp;
      LinearLayout lineAverageTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineAverageTemp == null) {
        break missingId;
      }

      id = AppResources.id.line_heart_score2;
      LinearLayout lineHeartScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHeartScore2 == null) {
        break missingId;
      }

      id = AppResources.id.line_heart_score3;
      LinearLayout lineHeartScore3 = ViewBindings.findChildViewById(rootView, id);
      if (lineHeartScore3 == null) {
        break missingId;
      }

      id = AppResources.id.line_heart_score4;
      LinearLayout lineHeartScore4 = ViewBindings.findChildViewById(rootView, id);
      if (lineHeartScore4 == null) {
        break missingId;
      }

      id = AppResources.id.line_heart_score5;
      LinearLayout lineHeartScore5 = ViewBindings.findChildViewById(rootView, id);
      if (lineHeartScore5 == null) {
        break missingId;
      }

      id = AppResources.id.line_heart_score6;
      LinearLayout lineHeartScore6 = ViewBindings.findChildViewById(rootView, id);
      if (lineHeartScore6 == null) {
        break missingId;
      }

      id = AppResources.id.line_hrv_average;
      LinearLayout lineHrvAverage = ViewBindings.findChildViewById(rootView, id);
      if (lineHrvAverage == null) {
        break missingId;
      }

      id = AppResources.id.line_hrv_Normal;
      RelativeLayout lineHrvNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineHrvNormal == null) {
        break missingId;
      }

      id = AppResources.id.line_hrv_score2;
      LinearLayout lineHrvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lineHrvScore2 == null) {
        break missingId;
      }

      id = AppResources.id.line_hrv_score3;
      LinearLayout lineHrvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (lineHrvScore3 == null) {
        break missingId;
      }

      id = AppResources.id.line_hrv_score4;
      LinearLayout lineHrvScore4 = ViewBindings.findChildViewById(rootView, id);
      if (lineHrvScore4 == null) {
        break missingId;
      }

      // line_Normal and line_optimal sit next to each other in the sequence, but they have
      // different types, RelativeLayout in both cases here, so it is the id constants that keep
      // them apart.
      id = AppResources.id.line_Normal;
      RelativeLayout lineNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineNormal == null) {
        break missingId;
      }

      id = AppResources.id.line_optimal;
      RelativeLayout lineOptimal = ViewBindings.findChildViewById(rootView, id);
      if (lineOptimal == null) {
        break missingId;
      }

      id = AppResources.id.line_optimal_number;
      LinearLayout lineOptimalNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineOptimalNumber == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score;
      LinearLayout lineSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score2;
      LinearLayout lineSleepScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore2 == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score3;
      LinearLayout lineSleepScore3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore3 == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score4;
      LinearLayout lineSleepScore4 = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore4 == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score5;
      LinearLayout lineSleepScore5 = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore5 == null) {
        break missingId;
      }

      id = AppResources.id.line_sleep_score6;
      LinearLayout lineSleepScore6 = ViewBindings.findChildViewById(rootView, id);
      if (lineSleepScore6 == null) {
        break missingId;
      }

      id = AppResources.id.line_spo2_average;
      LinearLayout lineSpo2Average = ViewBindings.findChildViewById(rootView, id);
      if (lineSpo2Average == null) {
        break missingId;
      }

      id = AppResources.id.line_spo2_Normal;
      RelativeLayout lineSpo2Normal = ViewBindings.findChildViewById(rootView, id);
      if (lineSpo2Normal == null) {
        break missingId;
      }

      id = AppResources.id.line_spo2_score2;
      LinearLayout lineSpo2Score2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpo2Score2 == null) {
        break missingId;
      }

      id = AppResources.id.line_spo2_score3;
      LinearLayout lineSpo2Score3 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpo2Score3 == null) {
        break missingId;
      }

      id = AppResources.id.line_spo2_score4;
      LinearLayout lineSpo2Score4 = ViewBindings.findChildViewById(rootView, id);
      if (lineSpo2Score4 == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_Normal;
      RelativeLayout lineTempNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineTempNormal == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_score2;
      LinearLayout lineTempScore2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTempScore2 == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_score3;
      LinearLayout lineTempScore3 = ViewBindings.findChildViewById(rootView, id);
      if (lineTempScore3 == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_score4;
      LinearLayout lineTempScore4 = ViewBindings.findChildViewById(rootView, id);
      if (lineTempScore4 == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_score5;
      LinearLayout lineTempScore5 = ViewBindings.findChildViewById(rootView, id);
      if (lineTempScore5 == null) {
        break missingId;
      }

      id = AppResources.id.line_temp_score6;
      LinearLayout lineTempScore6 = ViewBindings.findChildViewById(rootView, id);
      if (lineTempScore6 == null) {
        break missingId;
      }

      id = AppResources.id.line_tips;
      LinearLayout lineTips = ViewBindings.findChildViewById(rootView, id);
      if (lineTips == null) {
        break missingId;
      }

      id = AppResources.id.night_card;
      CardView nightCard = ViewBindings.findChildViewById(rootView, id);
      if (nightCard == null) {
        break missingId;
      }

      id = AppResources.id.rel_activity;
      RelativeLayout relActivity = ViewBindings.findChildViewById(rootView, id);
      if (relActivity == null) {
        break missingId;
      }

      id = AppResources.id.rel_activity_temp;
      RelativeLayout relActivityTemp = ViewBindings.findChildViewById(rootView, id);
      if (relActivityTemp == null) {
        break missingId;
      }

      id = AppResources.id.rel_health_score;
      RelativeLayout relHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (relHealthScore == null) {
        break missingId;
      }

      id = AppResources.id.rel_heart;
      RelativeLayout relHeart = ViewBindings.findChildViewById(rootView, id);
      if (relHeart == null) {
        break missingId;
      }

      id = AppResources.id.rel_hrv;
      RelativeLayout relHrv = ViewBindings.findChildViewById(rootView, id);
      if (relHrv == null) {
        break missingId;
      }

      // rel_Previous_day and the other rel_Previous ids must match the capitalisation in
      // AppResources.id. A constant with different casing is a different name to the compiler.
      id = AppResources.id.rel_Previous_day;
      RelativeLayout relPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousDay == null) {
        break missingId;
      }

      id = AppResources.id.rel_Previous_hrv;
      RelativeLayout relPreviousHrv = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousHrv == null) {
        break missingId;
      }

      id = AppResources.id.rel_Previous_night;
      RelativeLayout relPreviousNight = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousNight == null) {
        break missingId;
      }

      id = AppResources.id.rel_Previous_spo2;
      RelativeLayout relPreviousSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_Previous_temp;
      RelativeLayout relPreviousTemp = ViewBindings.findChildViewById(rootView, id);
      if (relPreviousTemp == null) {
        break missingId;
      }

      id = AppResources.id.rel_sleep;
      RelativeLayout relSleep = ViewBindings.findChildViewById(rootView, id);
      if (relSleep == null) {
        break missingId;
      }

      id = AppResources.id.rel_spo2;
      RelativeLayout relSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (relSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.rel_temp;
      RelativeLayout relTemp = ViewBindings.findChildViewById(rootView, id);
      if (relTemp == null) {
        break missingId;
      }

      id = AppResources.id.sleep_card;
      CardView sleepCard = ViewBindings.findChildViewById(rootView, id);
      if (sleepCard == null) {
        break missingId;
      }

      id = AppResources.id.spo2_card;
      CardView spo2Card = ViewBindings.findChildViewById(rootView, id);
      if (spo2Card == null) {
        break missingId;
      }

      id = AppResources.id.temp_card;
      CardView tempCard = ViewBindings.findChildViewById(rootView, id);
      if (tempCard == null) {
        break missingId;
      }

      // Searches for the plain id title. With duplicates in the hierarchy, the first match in
      // child order is bound and any others are never seen.
      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The declared Toolbar type is the appcompat class, so the cast inserted for the generic
      // return fails if the layout holds another Toolbar class under this id.
      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_activity3;
      TextView tvActivity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_activity_number;
      TextView tvActivityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_activity_number2;
      TextView tvActivityNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_activity_number3;
      TextView tvActivityNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_activity_tips;
      TextView tvActivityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_average_sleep_tips;
      TextView tvAverageSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSleepTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_bottom_tips2;
      TextView tvBottomTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm2;
      TextView tvBpm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm3;
      TextView tvBpm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm_number;
      TextView tvBpmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm_number2;
      TextView tvBpmNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_bpm_number3;
      TextView tvBpmNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_calorie2;
      TextView tvCalorie2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_calorie_number2;
      TextView tvCalorieNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieNumber2 == null) {
        break missingId;
      }

      // tv_Distance keeps its capital D in the constant, and the following lookup uses
      // tv_Distance_number in the same spelling.
      id = AppResources.id.tv_Distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.id.tv_Distance_number;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_health_score;
      TextView tvHealthScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthScore == null) {
        break missingId;
      }

      id = AppResources.id.tv_health_score_label;
      TextView tvHealthScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthScoreLabel == null) {
        break missingId;
      }

      id = AppResources.id.tv_heart_tips;
      TextView tvHeartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = AppResources.id.tv_hours_number;
      TextView tvHoursNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_Normal_number;
      TextView tvHrvNormalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvNormalNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_hrv_tips;
      TextView tvHrvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = AppResources.id.tv_minutes_number;
      TextView tvMinutesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = AppResources.id.tv_ms2;
      TextView tvMs2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMs2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_ms_number;
      TextView tvMsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMsNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_ms_number2;
      TextView tvMsNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = AppResources.id.tv_Normal_activity_number;
      TextView tvNormalActivityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalActivityNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_Normal_temp_number;
      TextView tvNormalTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTempNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_Optimal2;
      TextView tvOptimal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimal2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_percent_number;
      TextView tvPercentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_heart_rate;
      TextView tvPrevHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevHeartRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_heart_rate_type;
      TextView tvPrevHeartRateType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevHeartRateType == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_hrv_type;
      TextView tvPrevHrvType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevHrvType == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_sleep_efficiency;
      TextView tvPrevSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSleepEfficiency == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_sleep_score;
      TextView tvPrevSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSleepScore == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_sleep_tips;
      TextView tvPrevSleepTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSleepTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_spo2_tips;
      TextView tvPrevSpo2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSpo2Tips == null) {
        break missingId;
      }

      id = AppResources.id.tv_prev_spo2_type;
      TextView tvPrevSpo2Type = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevSpo2Type == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo22;
      TextView tvSpo22 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo22 == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_Normal;
      TextView tvSpo2Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Normal == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_number;
      TextView tvSpo2Number = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Number == null) {
        break missingId;
      }

      id = AppResources.id.tv_spo2_number2;
      TextView tvSpo2Number2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Number2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = AppResources.id.tv_steps_number;
      TextView tvStepsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_number;
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_number2;
      TextView tvTempNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_number3;
      TextView tvTempNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_tips;
      TextView tvTempTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTips == null) {
        break missingId;
      }

      id = AppResources.id.tv_temp_tips2;
      TextView tvTempTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTips2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_times_number;
      TextView tvTimesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_wake_up_time;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      // Last check in the sequence. If only this view is missing, every earlier lookup has already
      // run and the exception names viewPagerDate's id.
      id = AppResources.id.viewPagerDate;
      // A view under this id that is not an androidx ViewPager2 fails the cast here, even though
      // all earlier views matched.
      ViewPager2 viewPagerDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDate == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to ScrollView runs after all
      // lookups and throws ClassCastException if the view given to bind has another class. The
      // arguments follow the constructor's parameter order one for one.
      return new ActivityBodyRecoveryReportBinding((ScrollView) rootView, activityCard, backButton,
          backgroundImage, calendar, frameViewPagerDate, healthContent, healthReportProgressView,
          healthScoreCard, healthTipCard, healthTipText, hrvCard, imageActivity, imageHeart,
          imageHrv, imageSleep, imageSpo2, imageTemp, lastSevenDaysCard, lineActivityNormal,
          lineActivityScore2, lineActivityScore3, lineActivityScore4, lineActivityScore5,
          lineActivityScore6, lineActivityScore7, lineActivityScore8, lineActivityTips, lineAverage,
          lineAverageActivity, lineAverageTemp, lineHeartScore2, lineHeartScore3, lineHeartScore4,
          lineHeartScore5, lineHeartScore6, lineHrvAverage, lineHrvNormal, lineHrvScore2,
          lineHrvScore3, lineHrvScore4, lineNormal, lineOptimal, lineOptimalNumber, lineSleepScore,
          lineSleepScore2, lineSleepScore3, lineSleepScore4, lineSleepScore5, lineSleepScore6,
          lineSpo2Average, lineSpo2Normal, lineSpo2Score2, lineSpo2Score3, lineSpo2Score4,
          lineTempNormal, lineTempScore2, lineTempScore3, lineTempScore4, lineTempScore5,
          lineTempScore6, lineTips, nightCard, relActivity, relActivityTemp, relHealthScore,
          relHeart, relHrv, relPreviousDay, relPreviousHrv, relPreviousNight, relPreviousSpo2,
          relPreviousTemp, relSleep, relSpo2, relTemp, sleepCard, spo2Card, tempCard, title,
          toolbar, tvActivity3, tvActivityNumber, tvActivityNumber2, tvActivityNumber3,
          tvActivityTips, tvAverageSleepTips, tvBottomTips, tvBottomTips2, tvBpm, tvBpm2, tvBpm3,
          tvBpmNumber, tvBpmNumber2, tvBpmNumber3, tvCalorie2, tvCalorieNumber2, tvDistance,
          tvDistanceNumber, tvHealthScore, tvHealthScoreLabel, tvHeartTips, tvHour, tvHoursNumber,
          tvHrvNormalNumber, tvHrvTips, tvMinute, tvMinutesNumber, tvMs, tvMs2, tvMsNumber,
          tvMsNumber2, tvNoData, tvNormalActivityNumber, tvNormalTempNumber, tvOptimal2, tvPercent,
          tvPercentNumber, tvPrevHeartRate, tvPrevHeartRateType, tvPrevHrvType,
          tvPrevSleepEfficiency, tvPrevSleepScore, tvPrevSleepTips, tvPrevSpo2Tips, tvPrevSpo2Type,
          tvSpo2, tvSpo22, tvSpo2Normal, tvSpo2Number, tvSpo2Number2, tvSteps, tvStepsNumber,
          tvTemp, tvTemp2, tvTemp3, tvTempNumber, tvTempNumber2, tvTempNumber3, tvTempTips,
          tvTempTips2, tvTimesNumber, tvWakeUpTime, viewPagerDate);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns it into a readable resource name, or throws Resources.NotFoundException if rootView's
    // resources do not know the id. This local shares the label's name without clash, because Java
    // keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message is the fixed text followed by the resource
    // name. No binding is built on this path, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
