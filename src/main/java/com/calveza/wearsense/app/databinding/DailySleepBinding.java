/*
 * Keeps direct references to the views of the daily_sleep layout, so callers can reach each card,
 * chart, progress bar, image and label without searching the hierarchy again. An instance comes
 * from inflate, which inflates the layout and passes its root to bind, or from bind alone when the
 * layout is already inflated. bind looks up each view by resource id in a fixed order and stops at
 * the first id that yields null, then throws a NullPointerException that names that id. Only when
 * every lookup succeeds does it call the private constructor, so each public field of a returned
 * instance refers to a real view. The view found for sleep_marker is wrapped in its own
 * MarkerSleepBinding before it is stored.
 */
package com.calveza.wearsense.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.ui.view.SleepChartView;

/**
 * Implements ViewBinding, whose one required method is getRoot. The class is final and its
 * constructor is private, so the static inflate and bind methods are the only ways to get an
 * instance, and all of them go through bind.
 */
public final class DailySleepBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, taken from the view passed to bind after a cast to
     * ConstraintLayout. Unlike the child views, it is private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from the id Catnaps_line_sleep_number. Like every public field here, it is final and
     * assigned once in the constructor. The NonNull annotation holds because bind never constructs
     * an instance while any lookup result is null. The annotation is not checked at run time.
     */
    @NonNull
    public final LinearLayout CatnapsLineSleepNumber;
    /**
     * Bound from Catnaps_rel_sleep_stages. The declared type is RelativeLayout, so the view with
     * that id must be a RelativeLayout or a subclass. If it has another class, bind fails with a
     * ClassCastException at the lookup, not with the NullPointerException it uses for an absent
     * id.
     */
    @NonNull
    public final RelativeLayout CatnapsRelSleepStages;
    /**
     * CatnapsSleepCard and the four Sleep…Card fields below are all CardView and are each found by
     * their own id. Because they share a type, the compiler cannot catch two of them being swapped
     * in the long constructor call.
     */
    @NonNull
    public final CardView CatnapsSleepCard;
    /**
     * Both chart fields are LineChart from the com.github.mikephil.charting library, bound from
     * HRV_lineChart and Heart_Rate_lineChart. As with the cards, sharing a type means a swapped
     * pair of arguments still compiles.
     */
    @NonNull
    public final LineChart HRVLineChart;
    @NonNull
    public final LineChart HeartRateLineChart;
    @NonNull
    public final CardView SleepBreathingCard;
    @NonNull
    public final CardView SleepContributorsCard;
    @NonNull
    public final CardView SleepHRVCard;
    @NonNull
    public final CardView SleepRestingHeartRateCard;
    /**
     * Field names come from ids by a fixed rule: split the id on underscores, keep the first
     * segment as written, uppercase the first letter of each later segment, then join. For
     * example, Total_duration becomes TotalDuration, and Sleep_Resting_Heart_Rate_card becomes
     * SleepRestingHeartRateCard. This field is separate from tvTotalDurationTime, which comes from
     * tv_Total_duration_time.
     */
    @NonNull
    public final TextView TotalDuration;
    /**
     * Bound from catnaps_container as a LinearLayout. The reference is the container view itself,
     * so callers can add or remove its children through it.
     */
    @NonNull
    public final LinearLayout catnapsContainer;
    /**
     * A FrameLayout bound from frame_sleepChartView. It is looked up separately from the
     * sleepChartView field, which comes from the id sleepChartView, so each of the two ids must be
     * present on its own.
     */
    @NonNull
    public final FrameLayout frameSleepChartView;
    /**
     * The image fields are all ImageView and come from ids that start with image_. Mixed casing in
     * those ids, such as image_Breathing next to image_catnaps, only changes the letters after the
     * prefix.
     */
    @NonNull
    public final ImageView imageBreathing;
    @NonNull
    public final ImageView imageCatnaps;
    @NonNull
    public final ImageView imageEnterRate;
    @NonNull
    public final ImageView imageHRV;
    @NonNull
    public final ImageView imageMoon;
    /**
     * imageMoon and imageMoon1 are two separate views, from image_moon and image_moon1. A digit at
     * the end of an id stays attached to its segment, so moon1 becomes Moon1.
     */
    @NonNull
    public final ImageView imageMoon1;
    @NonNull
    public final ImageView imageRestingHeartRate;
    @NonNull
    public final ImageView imageSleepContributors;
    @NonNull
    public final ImageView imageSleepScore;
    @NonNull
    public final ImageView imageSleepStages;
    /**
     * imageZ comes from image_z. The single-letter segment z follows the naming rule like any
     * other segment and becomes Z.
     */
    @NonNull
    public final ImageView imageZ;
    /**
     * The line-prefixed fields mix LinearLayout and RelativeLayout. The declared type follows the
     * layout, not the prefix: for example, lineAwakeProgress is a RelativeLayout and
     * lineDeepSleepProgress is a LinearLayout. Code that casts these fields or builds layout
     * params for their children must check each field's type.
     */
    @NonNull
    public final LinearLayout lineAverageHRV;
    /**
     * From line_Awake_progress. It sits alongside lineDeepProgress, lineLightProgress and
     * lineREMProgress, which are also RelativeLayout and come from ids of the same shape.
     */
    @NonNull
    public final RelativeLayout lineAwakeProgress;
    @NonNull
    public final LinearLayout lineBreathingQualityNumber;
    @NonNull
    public final LinearLayout lineBreathingQualityProgress;
    @NonNull
    public final RelativeLayout lineBreathingQualitySleep;
    /**
     * lineDeepProgress (line_Deep_progress), lineDeepSleep (line_deep_sleep) and
     * lineDeepSleepProgress (line_deep_sleep_progress) are three distinct views. Their ids differ
     * in letter case and in segments, so each needs its own entry in the layout.
     */
    @NonNull
    public final RelativeLayout lineDeepProgress;
    @NonNull
    public final RelativeLayout lineDeepSleep;
    @NonNull
    public final LinearLayout lineDeepSleepProgress;
    @NonNull
    public final LinearLayout lineHRVNumber;
    /**
     * From line_HRV_number2. The upper-case segment HRV keeps its casing, and number2 becomes
     * Number2, which gives lineHRVNumber2.
     */
    @NonNull
    public final LinearLayout lineHRVNumber2;
    @NonNull
    public final RelativeLayout lineLightProgress;
    @NonNull
    public final LinearLayout lineLowestHeartRate;
    /**
     * lineLowestHeartRate and lineLowestHeartRate2 are separate LinearLayouts from
     * line_Lowest_Heart_Rate and line_Lowest_Heart_Rate2.
     */
    @NonNull
    public final LinearLayout lineLowestHeartRate2;
    @NonNull
    public final LinearLayout lineMaxHRV;
    @NonNull
    public final RelativeLayout lineOptimal;
    /**
     * Casing from the id carries into the field name: line_REM_progress gives lineREMProgress, and
     * line_rem_sleep gives lineRemSleep. They look alike but are different views of different
     * types.
     */
    @NonNull
    public final RelativeLayout lineREMProgress;
    @NonNull
    public final LinearLayout lineREMSleepProgress;
    @NonNull
    public final RelativeLayout lineRemSleep;
    @NonNull
    public final LinearLayout lineRestfulnessProgress;
    @NonNull
    public final RelativeLayout lineRestfulnessSleep;
    @NonNull
    public final LinearLayout lineRestingHeartRateNumber;
    /**
     * lineRestingHeartRateNumber and lineRestingHeartRateNumber2 are separate LinearLayouts. The
     * second comes from the id with the trailing 2.
     */
    @NonNull
    public final LinearLayout lineRestingHeartRateNumber2;
    @NonNull
    public final LinearLayout lineSleepNumber;
    @NonNull
    public final LinearLayout lineSleepOverview;
    /**
     * lineSleepScore2 through lineSleepScore6 are the numbered ids bound here. Their numbering
     * starts at 2 because that is how the ids are named.
     */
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
    @NonNull
    public final LinearLayout lineSleepTips;
    @NonNull
    public final LinearLayout lineTotalProgress;
    /**
     * From line_Total_sleep as a RelativeLayout. It is distinct from lineTotalProgress, a
     * LinearLayout from line_total_progress.
     */
    @NonNull
    public final RelativeLayout lineTotalSleep;
    /**
     * The progress fields are all ProgressBar. progressDeep (progress_Deep) and progressDeepSleep
     * (progress_deep_sleep) are separate bars, as are progressREM and progressRemSleep. Writing a
     * value to one does not touch the other.
     */
    @NonNull
    public final ProgressBar progressAwake;
    @NonNull
    public final ProgressBar progressBreathingSleep;
    @NonNull
    public final ProgressBar progressDeep;
    @NonNull
    public final ProgressBar progressDeepSleep;
    @NonNull
    public final ProgressBar progressLight;
    @NonNull
    public final ProgressBar progressREM;
    @NonNull
    public final ProgressBar progressRemSleep;
    /**
     * From progress_restfulness_sleep. Like the other bars, it is bound as a plain ProgressBar, so
     * only ProgressBar members are available without a cast.
     */
    @NonNull
    public final ProgressBar progressRestfulnessSleep;
    @NonNull
    public final ProgressBar progressTotalSleep;
    /**
     * The rel-prefixed fields are all RelativeLayout, bound from ids that start with rel_.
     */
    @NonNull
    public final RelativeLayout relBreathing;
    @NonNull
    public final RelativeLayout relHRV;
    /**
     * From rel_Previous_night. The id mixes an upper-case and a lower-case segment, which gives
     * relPreviousNight.
     */
    @NonNull
    public final RelativeLayout relPreviousNight;
    @NonNull
    public final RelativeLayout relRestingHeartRate;
    @NonNull
    public final RelativeLayout relSleepContributors;
    @NonNull
    public final RelativeLayout relSleepStages;
    @NonNull
    public final RelativeLayout relUnderstand;
    /**
     * sleepCard and sleepScoreCard are separate CardViews, from sleep_card and sleep_score_card.
     */
    @NonNull
    public final CardView sleepCard;
    /**
     * Typed as the app's own SleepChartView. The lookup assigns to that class, so if the view with
     * the id sleepChartView is declared with another class, bind throws a ClassCastException.
     */
    @NonNull
    public final SleepChartView sleepChartView;
    /**
     * Holds a MarkerSleepBinding, not a View. bind finds the view with the id sleep_marker and
     * stores the result of MarkerSleepBinding.bind on it, so the marker's children are reached
     * through this nested binding.
     */
    @NonNull
    public final MarkerSleepBinding sleepMarker;
    @NonNull
    public final CardView sleepScoreCard;
    /**
     * The tv-prefixed fields are TextView, except tvStartEndTime. They come from ids that start
     * with tv_, with mixed casing such as tv_average_HRV.
     */
    @NonNull
    public final TextView tvAverageHRV;
    @NonNull
    public final TextView tvAverageHeartNumber;
    @NonNull
    public final TextView tvAwake;
    /**
     * tvAwakeNoData, tvDeepNoData, tvLightNoData and tvREMNoData are each separate from tvNoData,
     * which comes from tv_no_data. Showing or hiding one leaves the others as they are.
     */
    @NonNull
    public final TextView tvAwakeNoData;
    @NonNull
    public final TextView tvAwakePercent;
    @NonNull
    public final TextView tvAwakeTime;
    @NonNull
    public final TextView tvBottomTips;
    @NonNull
    public final TextView tvBpm;
    @NonNull
    public final TextView tvBreathingQuality;
    /**
     * From tv_Breathing_Quality_number. tvBreathingQuality comes from tv_Breathing_Quality, while
     * tvBreathingQualitySleep and tvBreathingQualityTimes come from ids with a lower-case quality,
     * so the casing differs between these related ids.
     */
    @NonNull
    public final TextView tvBreathingQualityNumber;
    @NonNull
    public final TextView tvBreathingQualitySleep;
    @NonNull
    public final TextView tvBreathingQualityTimes;
    @NonNull
    public final TextView tvDeep;
    @NonNull
    public final TextView tvDeepNoData;
    @NonNull
    public final TextView tvDeepPercent;
    @NonNull
    public final TextView tvDeepSleep;
    @NonNull
    public final TextView tvDeepTime;
    /**
     * tvDeepTime (tv_Deep_time) and tvDeepTimes (tv_deep_times) differ by a trailing s and by
     * casing. They are distinct views.
     */
    @NonNull
    public final TextView tvDeepTimes;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEndTimeHeartRate;
    @NonNull
    public final TextView tvEndTimeHrv;
    /**
     * tvHRVNumber, tvHRVNumber2 and tvHRVNumber3 come from three separate ids with the suffixes
     * none, 2 and 3.
     */
    @NonNull
    public final TextView tvHRVNumber;
    @NonNull
    public final TextView tvHRVNumber2;
    @NonNull
    public final TextView tvHRVNumber3;
    /**
     * tvHour (tv_hour) is separate from tvSleepHour (tv_sleep_hour). Likewise, tvMinute is
     * separate from tvSleepMinutes.
     */
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvHoursNumber;
    @NonNull
    public final TextView tvLight;
    @NonNull
    public final TextView tvLightNoData;
    @NonNull
    public final TextView tvLightPercent;
    @NonNull
    public final TextView tvLightTime;
    /**
     * From tv_Lowest_Heart_number2. The 2-suffixed id is the only lowest-heart TextView bound in
     * this class.
     */
    @NonNull
    public final TextView tvLowestHeartNumber2;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvMinutesNumber;
    /**
     * From tv_no_data, a general label kept apart from the per-stage no-data labels above.
     */
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvOptimal;
    @NonNull
    public final TextView tvPercentNumber;
    @NonNull
    public final TextView tvREM;
    @NonNull
    public final TextView tvREMNoData;
    @NonNull
    public final TextView tvREMPercent;
    @NonNull
    public final TextView tvREMTime;
    @NonNull
    public final TextView tvRemSleep;
    @NonNull
    public final TextView tvRemTimes;
    /**
     * tvRestfulnessSleep and tvRestfulnessTimes come from tv_Restfulness_sleep and
     * tv_Restfulness_times. Both are TextView.
     */
    @NonNull
    public final TextView tvRestfulnessSleep;
    @NonNull
    public final TextView tvRestfulnessTimes;
    @NonNull
    public final TextView tvRestingHeartRateNumber;
    @NonNull
    public final TextView tvRestingHeartRateNumber2;
    @NonNull
    public final TextView tvSleepHour;
    @NonNull
    public final TextView tvSleepHoursNumber;
    @NonNull
    public final TextView tvSleepMinutes;
    @NonNull
    public final TextView tvSleepMinutesNumber;
    @NonNull
    public final TextView tvSleepOptimalNumber;
    @NonNull
    public final TextView tvSleepScore;
    /**
     * tvSleepTips through tvSleepTips4 come from tv_sleep_tips, tv_sleep_tips2, tv_sleep_tips3 and
     * tv_sleep_tips4. They sit alongside the tvBottomTips label.
     */
    @NonNull
    public final TextView tvSleepTips;
    @NonNull
    public final TextView tvSleepTips2;
    @NonNull
    public final TextView tvSleepTips3;
    @NonNull
    public final TextView tvSleepTips4;
    /**
     * Declared as RelativeLayout despite the tv prefix, because its id tv_start_end_time belongs
     * to a RelativeLayout. Text methods are not available on it, and tvStartTime and tvEndTime are
     * separate TextViews.
     */
    @NonNull
    public final RelativeLayout tvStartEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvStartTimeHeartRate;
    @NonNull
    public final TextView tvStartTimeHrv;
    @NonNull
    public final TextView tvTimesNumber;
    /**
     * From tv_Total_duration_time. It is separate from the TotalDuration field and from
     * tvTotalSleepTimes.
     */
    @NonNull
    public final TextView tvTotalDurationTime;
    @NonNull
    public final TextView tvTotalSleep;
    @NonNull
    public final TextView tvTotalSleepTimes;
    @NonNull
    public final TextView tvUnderstand;
    @NonNull
    public final TextView tvWakeUpTime;

    /**
     * Stores already-found views and does no lookups or checks of its own. It is private, so bind
     * is its only caller. Many parameters share a type, so an argument out of place in bind's call
     * still compiles and binds the wrong view to a field. The parameter order must match bind's
     * argument order exactly.
     */
    private DailySleepBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout CatnapsLineSleepNumber,
            @NonNull RelativeLayout CatnapsRelSleepStages, @NonNull CardView CatnapsSleepCard,
            @NonNull LineChart HRVLineChart, @NonNull LineChart HeartRateLineChart,
            @NonNull CardView SleepBreathingCard, @NonNull CardView SleepContributorsCard,
            @NonNull CardView SleepHRVCard, @NonNull CardView SleepRestingHeartRateCard,
            @NonNull TextView TotalDuration, @NonNull LinearLayout catnapsContainer,
            @NonNull FrameLayout frameSleepChartView, @NonNull ImageView imageBreathing,
            @NonNull ImageView imageCatnaps, @NonNull ImageView imageEnterRate, @NonNull ImageView imageHRV,
            @NonNull ImageView imageMoon, @NonNull ImageView imageMoon1, @NonNull ImageView imageRestingHeartRate,
            @NonNull ImageView imageSleepContributors, @NonNull ImageView imageSleepScore,
            @NonNull ImageView imageSleepStages, @NonNull ImageView imageZ,
            @NonNull LinearLayout lineAverageHRV, @NonNull RelativeLayout lineAwakeProgress,
            @NonNull LinearLayout lineBreathingQualityNumber,
            @NonNull LinearLayout lineBreathingQualityProgress,
            @NonNull RelativeLayout lineBreathingQualitySleep,
            @NonNull RelativeLayout lineDeepProgress, @NonNull RelativeLayout lineDeepSleep,
            @NonNull LinearLayout lineDeepSleepProgress, @NonNull LinearLayout lineHRVNumber,
            @NonNull LinearLayout lineHRVNumber2, @NonNull RelativeLayout lineLightProgress,
            @NonNull LinearLayout lineLowestHeartRate, @NonNull LinearLayout lineLowestHeartRate2,
            @NonNull LinearLayout lineMaxHRV, @NonNull RelativeLayout lineOptimal,
            @NonNull RelativeLayout lineREMProgress, @NonNull LinearLayout lineREMSleepProgress,
            @NonNull RelativeLayout lineRemSleep, @NonNull LinearLayout lineRestfulnessProgress,
            @NonNull RelativeLayout lineRestfulnessSleep,
            @NonNull LinearLayout lineRestingHeartRateNumber,
            @NonNull LinearLayout lineRestingHeartRateNumber2,
            @NonNull LinearLayout lineSleepNumber, @NonNull LinearLayout lineSleepOverview,
            @NonNull LinearLayout lineSleepScore2, @NonNull LinearLayout lineSleepScore3,
            @NonNull LinearLayout lineSleepScore4, @NonNull LinearLayout lineSleepScore5,
            @NonNull LinearLayout lineSleepScore6, @NonNull LinearLayout lineSleepTips,
            @NonNull LinearLayout lineTotalProgress, @NonNull RelativeLayout lineTotalSleep,
            @NonNull ProgressBar progressAwake, @NonNull ProgressBar progressBreathingSleep,
            @NonNull ProgressBar progressDeep, @NonNull ProgressBar progressDeepSleep,
            @NonNull ProgressBar progressLight, @NonNull ProgressBar progressREM,
            @NonNull ProgressBar progressRemSleep, @NonNull ProgressBar progressRestfulnessSleep,
            @NonNull ProgressBar progressTotalSleep, @NonNull RelativeLayout relBreathing,
            @NonNull RelativeLayout relHRV, @NonNull RelativeLayout relPreviousNight,
            @NonNull RelativeLayout relRestingHeartRate, @NonNull RelativeLayout relSleepContributors,
            @NonNull RelativeLayout relSleepStages, @NonNull RelativeLayout relUnderstand,
            @NonNull CardView sleepCard, @NonNull SleepChartView sleepChartView,
            @NonNull MarkerSleepBinding sleepMarker, @NonNull CardView sleepScoreCard,
            @NonNull TextView tvAverageHRV, @NonNull TextView tvAverageHeartNumber,
            @NonNull TextView tvAwake, @NonNull TextView tvAwakeNoData,
            @NonNull TextView tvAwakePercent, @NonNull TextView tvAwakeTime,
            @NonNull TextView tvBottomTips, @NonNull TextView tvBpm,
            @NonNull TextView tvBreathingQuality, @NonNull TextView tvBreathingQualityNumber,
            @NonNull TextView tvBreathingQualitySleep, @NonNull TextView tvBreathingQualityTimes,
            @NonNull TextView tvDeep, @NonNull TextView tvDeepNoData,
            @NonNull TextView tvDeepPercent, @NonNull TextView tvDeepSleep,
            @NonNull TextView tvDeepTime, @NonNull TextView tvDeepTimes,
            @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeHeartRate,
            @NonNull TextView tvEndTimeHrv, @NonNull TextView tvHRVNumber,
            @NonNull TextView tvHRVNumber2, @NonNull TextView tvHRVNumber3,
            @NonNull TextView tvHour, @NonNull TextView tvHoursNumber,
            @NonNull TextView tvLight, @NonNull TextView tvLightNoData,
            @NonNull TextView tvLightPercent, @NonNull TextView tvLightTime,
            @NonNull TextView tvLowestHeartNumber2, @NonNull TextView tvMinute,
            @NonNull TextView tvMinutesNumber, @NonNull TextView tvNoData,
            @NonNull TextView tvOptimal, @NonNull TextView tvPercentNumber,
            @NonNull TextView tvREM, @NonNull TextView tvREMNoData,
            @NonNull TextView tvREMPercent, @NonNull TextView tvREMTime,
            @NonNull TextView tvRemSleep, @NonNull TextView tvRemTimes,
            @NonNull TextView tvRestfulnessSleep, @NonNull TextView tvRestfulnessTimes,
            @NonNull TextView tvRestingHeartRateNumber, @NonNull TextView tvRestingHeartRateNumber2,
            @NonNull TextView tvSleepHour, @NonNull TextView tvSleepHoursNumber,
            @NonNull TextView tvSleepMinutes, @NonNull TextView tvSleepMinutesNumber,
            @NonNull TextView tvSleepOptimalNumber, @NonNull TextView tvSleepScore,
            @NonNull TextView tvSleepTips, @NonNull TextView tvSleepTips2,
            @NonNull TextView tvSleepTips3, @NonNull TextView tvSleepTips4,
            @NonNull RelativeLayout tvStartEndTime, @NonNull TextView tvStartTime,
            @NonNull TextView tvStartTimeHeartRate, @NonNull TextView tvStartTimeHrv,
            @NonNull TextView tvTimesNumber, @NonNull TextView tvTotalDurationTime,
            @NonNull TextView tvTotalSleep, @NonNull TextView tvTotalSleepTimes,
            @NonNull TextView tvUnderstand, @NonNull TextView tvWakeUpTime) {
        // Each assignment copies one argument to the field of the same name. The assignments do
        // not depend on each other, so their order has no effect.
        this.rootView = rootView;
        this.CatnapsLineSleepNumber = CatnapsLineSleepNumber;
        this.CatnapsRelSleepStages = CatnapsRelSleepStages;
        this.CatnapsSleepCard = CatnapsSleepCard;
        this.HRVLineChart = HRVLineChart;
        this.HeartRateLineChart = HeartRateLineChart;
        this.SleepBreathingCard = SleepBreathingCard;
        this.SleepContributorsCard = SleepContributorsCard;
        this.SleepHRVCard = SleepHRVCard;
        this.SleepRestingHeartRateCard = SleepRestingHeartRateCard;
        this.TotalDuration = TotalDuration;
        this.catnapsContainer = catnapsContainer;
        this.frameSleepChartView = frameSleepChartView;
        this.imageBreathing = imageBreathing;
        this.imageCatnaps = imageCatnaps;
        this.imageEnterRate = imageEnterRate;
        this.imageHRV = imageHRV;
        this.imageMoon = imageMoon;
        this.imageMoon1 = imageMoon1;
        this.imageRestingHeartRate = imageRestingHeartRate;
        this.imageSleepContributors = imageSleepContributors;
        this.imageSleepScore = imageSleepScore;
        this.imageSleepStages = imageSleepStages;
        this.imageZ = imageZ;
        this.lineAverageHRV = lineAverageHRV;
        this.lineAwakeProgress = lineAwakeProgress;
        this.lineBreathingQualityNumber = lineBreathingQualityNumber;
        this.lineBreathingQualityProgress = lineBreathingQualityProgress;
        this.lineBreathingQualitySleep = lineBreathingQualitySleep;
        this.lineDeepProgress = lineDeepProgress;
        this.lineDeepSleep = lineDeepSleep;
        this.lineDeepSleepProgress = lineDeepSleepProgress;
        this.lineHRVNumber = lineHRVNumber;
        this.lineHRVNumber2 = lineHRVNumber2;
        this.lineLightProgress = lineLightProgress;
        this.lineLowestHeartRate = lineLowestHeartRate;
        this.lineLowestHeartRate2 = lineLowestHeartRate2;
        this.lineMaxHRV = lineMaxHRV;
        this.lineOptimal = lineOptimal;
        this.lineREMProgress = lineREMProgress;
        this.lineREMSleepProgress = lineREMSleepProgress;
        this.lineRemSleep = lineRemSleep;
        this.lineRestfulnessProgress = lineRestfulnessProgress;
        this.lineRestfulnessSleep = lineRestfulnessSleep;
        this.lineRestingHeartRateNumber = lineRestingHeartRateNumber;
        this.lineRestingHeartRateNumber2 = lineRestingHeartRateNumber2;
        this.lineSleepNumber = lineSleepNumber;
        this.lineSleepOverview = lineSleepOverview;
        this.lineSleepScore2 = lineSleepScore2;
        this.lineSleepScore3 = lineSleepScore3;
        this.lineSleepScore4 = lineSleepScore4;
        this.lineSleepScore5 = lineSleepScore5;
        this.lineSleepScore6 = lineSleepScore6;
        this.lineSleepTips = lineSleepTips;
        this.lineTotalProgress = lineTotalProgress;
        this.lineTotalSleep = lineTotalSleep;
        this.progressAwake = progressAwake;
        this.progressBreathingSleep = progressBreathingSleep;
        this.progressDeep = progressDeep;
        this.progressDeepSleep = progressDeepSleep;
        this.progressLight = progressLight;
        this.progressREM = progressREM;
        this.progressRemSleep = progressRemSleep;
        this.progressRestfulnessSleep = progressRestfulnessSleep;
        this.progressTotalSleep = progressTotalSleep;
        this.relBreathing = relBreathing;
        this.relHRV = relHRV;
        this.relPreviousNight = relPreviousNight;
        this.relRestingHeartRate = relRestingHeartRate;
        this.relSleepContributors = relSleepContributors;
        this.relSleepStages = relSleepStages;
        this.relUnderstand = relUnderstand;
        this.sleepCard = sleepCard;
        this.sleepChartView = sleepChartView;
        // Receives the nested MarkerSleepBinding that bind built, not the raw marker View.
        this.sleepMarker = sleepMarker;
        this.sleepScoreCard = sleepScoreCard;
        this.tvAverageHRV = tvAverageHRV;
        this.tvAverageHeartNumber = tvAverageHeartNumber;
        this.tvAwake = tvAwake;
        this.tvAwakeNoData = tvAwakeNoData;
        this.tvAwakePercent = tvAwakePercent;
        this.tvAwakeTime = tvAwakeTime;
        this.tvBottomTips = tvBottomTips;
        this.tvBpm = tvBpm;
        this.tvBreathingQuality = tvBreathingQuality;
        this.tvBreathingQualityNumber = tvBreathingQualityNumber;
        this.tvBreathingQualitySleep = tvBreathingQualitySleep;
        this.tvBreathingQualityTimes = tvBreathingQualityTimes;
        this.tvDeep = tvDeep;
        this.tvDeepNoData = tvDeepNoData;
        this.tvDeepPercent = tvDeepPercent;
        this.tvDeepSleep = tvDeepSleep;
        this.tvDeepTime = tvDeepTime;
        this.tvDeepTimes = tvDeepTimes;
        this.tvEndTime = tvEndTime;
        this.tvEndTimeHeartRate = tvEndTimeHeartRate;
        this.tvEndTimeHrv = tvEndTimeHrv;
        this.tvHRVNumber = tvHRVNumber;
        this.tvHRVNumber2 = tvHRVNumber2;
        this.tvHRVNumber3 = tvHRVNumber3;
        this.tvHour = tvHour;
        this.tvHoursNumber = tvHoursNumber;
        this.tvLight = tvLight;
        this.tvLightNoData = tvLightNoData;
        this.tvLightPercent = tvLightPercent;
        this.tvLightTime = tvLightTime;
        this.tvLowestHeartNumber2 = tvLowestHeartNumber2;
        this.tvMinute = tvMinute;
        this.tvMinutesNumber = tvMinutesNumber;
        this.tvNoData = tvNoData;
        this.tvOptimal = tvOptimal;
        this.tvPercentNumber = tvPercentNumber;
        this.tvREM = tvREM;
        this.tvREMNoData = tvREMNoData;
        this.tvREMPercent = tvREMPercent;
        this.tvREMTime = tvREMTime;
        this.tvRemSleep = tvRemSleep;
        this.tvRemTimes = tvRemTimes;
        this.tvRestfulnessSleep = tvRestfulnessSleep;
        this.tvRestfulnessTimes = tvRestfulnessTimes;
        this.tvRestingHeartRateNumber = tvRestingHeartRateNumber;
        this.tvRestingHeartRateNumber2 = tvRestingHeartRateNumber2;
        this.tvSleepHour = tvSleepHour;
        this.tvSleepHoursNumber = tvSleepHoursNumber;
        this.tvSleepMinutes = tvSleepMinutes;
        this.tvSleepMinutesNumber = tvSleepMinutesNumber;
        this.tvSleepOptimalNumber = tvSleepOptimalNumber;
        this.tvSleepScore = tvSleepScore;
        this.tvSleepTips = tvSleepTips;
        this.tvSleepTips2 = tvSleepTips2;
        this.tvSleepTips3 = tvSleepTips3;
        this.tvSleepTips4 = tvSleepTips4;
        this.tvStartEndTime = tvStartEndTime;
        this.tvStartTime = tvStartTime;
        this.tvStartTimeHeartRate = tvStartTimeHeartRate;
        this.tvStartTimeHrv = tvStartTimeHrv;
        this.tvTimesNumber = tvTimesNumber;
        this.tvTotalDurationTime = tvTotalDurationTime;
        this.tvTotalSleep = tvTotalSleep;
        this.tvTotalSleepTimes = tvTotalSleepTimes;
        this.tvUnderstand = tvUnderstand;
        // The last assignment. After the constructor returns, the fields cannot be reassigned
        // because they are final.
        this.tvWakeUpTime = tvWakeUpTime;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Because no parent is passed, LayoutInflater does
     * not create LayoutParams for the root from the layout's attributes, so a caller who attaches
     * the root later must supply suitable params.
     */
    @NonNull
    public static DailySleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, which keeps the null parent away from the addView branch
        // in the overload.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates daily_sleep, optionally attaches the result to parent, and returns the binding
     * produced by bind.
     */
    @NonNull
    public static DailySleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to LayoutInflater. When attaching, LayoutInflater returns the parent
        // argument instead of the inflated root. bind needs the layout's own root because it
        // searches beneath that view and casts it to ConstraintLayout. Passing parent still lets
        // the inflater build the root's LayoutParams from that parent's type.
        View root = inflater.inflate(AppResources.layout.daily_sleep, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // When it is false, parent may be null and is only used for LayoutParams.
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the LayoutParams built during
            // inflation.
            parent.addView(root);
        }
        // Runs after any attaching. If a required view is missing, bind throws, and by then the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding for a hierarchy that is already inflated. rootView must be a
     * ConstraintLayout with a descendant view for each required id, each of the declared type. It
     * returns a new instance on each call.
     */
    @NonNull
    public static DailySleepBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is declared outside the labelled block so the
        // code after the block can still read it after a break.
        int id;
        // Labelled block: break missingId jumps to the end of the block, skipping the remaining
        // lookups and the constructor call. The block's only normal exit is the return at its end.
        // Java keeps labels and variables in separate namespaces, so the String local with the
        // same name after the block does not clash.
        missingId: {
            // Each lookup follows the same three steps: assign id, search, break on null. The id
            // must be assigned before the search so the error names the view that failed. A new
            // lookup added without this step would report the previous id.
            id = AppResources.id.Catnaps_line_sleep_number;
            // findChildViewById is generic, and its result type comes from the local's declared
            // type, so no explicit cast appears. The search covers the views beneath rootView.
            LinearLayout CatnapsLineSleepNumber = ViewBindings.findChildViewById(rootView, id);
            if (CatnapsLineSleepNumber == null) {
                break missingId;
            }

            id = AppResources.id.Catnaps_rel_sleep_stages;
            RelativeLayout CatnapsRelSleepStages = ViewBindings.findChildViewById(rootView, id);
            if (CatnapsRelSleepStages == null) {
                break missingId;
            }

            id = AppResources.id.Catnaps_sleep_card;
            CardView CatnapsSleepCard = ViewBindings.findChildViewById(rootView, id);
            if (CatnapsSleepCard == null) {
                break missingId;
            }

            id = AppResources.id.HRV_lineChart;
            // The target type here is LineChart, so the view with HRV_lineChart must be that chart
            // class or a subclass. A plain View with the right id would fail the assignment.
            LineChart HRVLineChart = ViewBindings.findChildViewById(rootView, id);
            if (HRVLineChart == null) {
                break missingId;
            }

            id = AppResources.id.Heart_Rate_lineChart;
            LineChart HeartRateLineChart = ViewBindings.findChildViewById(rootView, id);
            if (HeartRateLineChart == null) {
                break missingId;
            }

            id = AppResources.id.Sleep_Breathing_card;
            CardView SleepBreathingCard = ViewBindings.findChildViewById(rootView, id);
            if (SleepBreathingCard == null) {
                break missingId;
            }

            id = AppResources.id.Sleep_contributors_card;
            CardView SleepContributorsCard = ViewBindings.findChildViewById(rootView, id);
            if (SleepContributorsCard == null) {
                break missingId;
            }

            id = AppResources.id.Sleep_HRV_card;
            CardView SleepHRVCard = ViewBindings.findChildViewById(rootView, id);
            if (SleepHRVCard == null) {
                break missingId;
            }

            id = AppResources.id.Sleep_Resting_Heart_Rate_card;
            CardView SleepRestingHeartRateCard = ViewBindings.findChildViewById(rootView, id);
            if (SleepRestingHeartRateCard == null) {
                break missingId;
            }

            id = AppResources.id.Total_duration;
            // A TextView with a capitalised id. Lookups run in the same order as the fields, not
            // grouped by type, so a missing view of any type stops the sequence wherever it sits.
            TextView TotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (TotalDuration == null) {
                break missingId;
            }

            id = AppResources.id.catnaps_container;
            LinearLayout catnapsContainer = ViewBindings.findChildViewById(rootView, id);
            if (catnapsContainer == null) {
                break missingId;
            }

            id = AppResources.id.frame_sleepChartView;
            // A FrameLayout lookup. Whether sleepChartView sits inside this frame has no effect on
            // binding, since each is searched from rootView on its own.
            FrameLayout frameSleepChartView = ViewBindings.findChildViewById(rootView, id);
            if (frameSleepChartView == null) {
                break missingId;
            }

            id = AppResources.id.image_Breathing;
            ImageView imageBreathing = ViewBindings.findChildViewById(rootView, id);
            if (imageBreathing == null) {
                break missingId;
            }

            id = AppResources.id.image_catnaps;
            ImageView imageCatnaps = ViewBindings.findChildViewById(rootView, id);
            if (imageCatnaps == null) {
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

            id = AppResources.id.image_moon1;
            ImageView imageMoon1 = ViewBindings.findChildViewById(rootView, id);
            if (imageMoon1 == null) {
                break missingId;
            }

            id = AppResources.id.image_Resting_Heart_Rate;
            ImageView imageRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (imageRestingHeartRate == null) {
                break missingId;
            }

            id = AppResources.id.image_sleep_contributors;
            ImageView imageSleepContributors = ViewBindings.findChildViewById(rootView, id);
            if (imageSleepContributors == null) {
                break missingId;
            }

            id = AppResources.id.image_sleep_score;
            ImageView imageSleepScore = ViewBindings.findChildViewById(rootView, id);
            if (imageSleepScore == null) {
                break missingId;
            }

            id = AppResources.id.image_sleep_stages;
            ImageView imageSleepStages = ViewBindings.findChildViewById(rootView, id);
            if (imageSleepStages == null) {
                break missingId;
            }

            id = AppResources.id.image_z;
            // Example: if the layout lacks image_z, every lookup up to image_sleep_stages
            // succeeds. Then id is set to image_z, this search returns null, and the break leads
            // to an exception naming image_z. No later lookup runs.
            ImageView imageZ = ViewBindings.findChildViewById(rootView, id);
            if (imageZ == null) {
                break missingId;
            }

            id = AppResources.id.line_average_HRV;
            LinearLayout lineAverageHRV = ViewBindings.findChildViewById(rootView, id);
            if (lineAverageHRV == null) {
                break missingId;
            }

            id = AppResources.id.line_Awake_progress;
            // From line_Awake_progress as a RelativeLayout, the first of the line-prefixed lookups
            // typed that way.
            RelativeLayout lineAwakeProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineAwakeProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_Breathing_quality_number;
            LinearLayout lineBreathingQualityNumber = ViewBindings.findChildViewById(rootView, id);
            if (lineBreathingQualityNumber == null) {
                break missingId;
            }

            id = AppResources.id.line_Breathing_quality_progress;
            LinearLayout lineBreathingQualityProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineBreathingQualityProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_Breathing_quality_sleep;
            RelativeLayout lineBreathingQualitySleep = ViewBindings.findChildViewById(rootView, id);
            if (lineBreathingQualitySleep == null) {
                break missingId;
            }

            id = AppResources.id.line_Deep_progress;
            RelativeLayout lineDeepProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineDeepProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_deep_sleep;
            RelativeLayout lineDeepSleep = ViewBindings.findChildViewById(rootView, id);
            if (lineDeepSleep == null) {
                break missingId;
            }

            id = AppResources.id.line_deep_sleep_progress;
            LinearLayout lineDeepSleepProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineDeepSleepProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_HRV_number;
            LinearLayout lineHRVNumber = ViewBindings.findChildViewById(rootView, id);
            if (lineHRVNumber == null) {
                break missingId;
            }

            id = AppResources.id.line_HRV_number2;
            // Suffixed ids like line_HRV_number2 are looked up separately from their unsuffixed
            // forms. Removing either one from the layout fails at its own step.
            LinearLayout lineHRVNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (lineHRVNumber2 == null) {
                break missingId;
            }

            id = AppResources.id.line_Light_progress;
            RelativeLayout lineLightProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineLightProgress == null) {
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

            id = AppResources.id.line_optimal;
            RelativeLayout lineOptimal = ViewBindings.findChildViewById(rootView, id);
            if (lineOptimal == null) {
                break missingId;
            }

            id = AppResources.id.line_REM_progress;
            RelativeLayout lineREMProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineREMProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_REM_sleep_progress;
            LinearLayout lineREMSleepProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineREMSleepProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_rem_sleep;
            // Lower-case rem in line_rem_sleep is a different id from REM in line_REM_progress,
            // which is looked up a few steps earlier.
            RelativeLayout lineRemSleep = ViewBindings.findChildViewById(rootView, id);
            if (lineRemSleep == null) {
                break missingId;
            }

            id = AppResources.id.line_Restfulness_progress;
            LinearLayout lineRestfulnessProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineRestfulnessProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_Restfulness_sleep;
            RelativeLayout lineRestfulnessSleep = ViewBindings.findChildViewById(rootView, id);
            if (lineRestfulnessSleep == null) {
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

            id = AppResources.id.line_sleep_number;
            LinearLayout lineSleepNumber = ViewBindings.findChildViewById(rootView, id);
            if (lineSleepNumber == null) {
                break missingId;
            }

            id = AppResources.id.line_sleep_overview;
            LinearLayout lineSleepOverview = ViewBindings.findChildViewById(rootView, id);
            if (lineSleepOverview == null) {
                break missingId;
            }

            id = AppResources.id.line_sleep_score2;
            // Start of the five numbered line_sleep_score lookups, running from 2 to 6 in order.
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

            id = AppResources.id.line_sleep_tips;
            LinearLayout lineSleepTips = ViewBindings.findChildViewById(rootView, id);
            if (lineSleepTips == null) {
                break missingId;
            }

            id = AppResources.id.line_total_progress;
            LinearLayout lineTotalProgress = ViewBindings.findChildViewById(rootView, id);
            if (lineTotalProgress == null) {
                break missingId;
            }

            id = AppResources.id.line_Total_sleep;
            RelativeLayout lineTotalSleep = ViewBindings.findChildViewById(rootView, id);
            if (lineTotalSleep == null) {
                break missingId;
            }

            id = AppResources.id.progress_Awake;
            // The first of the ProgressBar lookups. Any view class that extends ProgressBar also
            // passes the assignment.
            ProgressBar progressAwake = ViewBindings.findChildViewById(rootView, id);
            if (progressAwake == null) {
                break missingId;
            }

            id = AppResources.id.progress_breathing_sleep;
            ProgressBar progressBreathingSleep = ViewBindings.findChildViewById(rootView, id);
            if (progressBreathingSleep == null) {
                break missingId;
            }

            id = AppResources.id.progress_Deep;
            ProgressBar progressDeep = ViewBindings.findChildViewById(rootView, id);
            if (progressDeep == null) {
                break missingId;
            }

            id = AppResources.id.progress_deep_sleep;
            ProgressBar progressDeepSleep = ViewBindings.findChildViewById(rootView, id);
            if (progressDeepSleep == null) {
                break missingId;
            }

            id = AppResources.id.progress_Light;
            ProgressBar progressLight = ViewBindings.findChildViewById(rootView, id);
            if (progressLight == null) {
                break missingId;
            }

            id = AppResources.id.progress_REM;
            ProgressBar progressREM = ViewBindings.findChildViewById(rootView, id);
            if (progressREM == null) {
                break missingId;
            }

            id = AppResources.id.progress_rem_sleep;
            ProgressBar progressRemSleep = ViewBindings.findChildViewById(rootView, id);
            if (progressRemSleep == null) {
                break missingId;
            }

            id = AppResources.id.progress_restfulness_sleep;
            ProgressBar progressRestfulnessSleep = ViewBindings.findChildViewById(rootView, id);
            if (progressRestfulnessSleep == null) {
                break missingId;
            }

            id = AppResources.id.progress_total_sleep;
            ProgressBar progressTotalSleep = ViewBindings.findChildViewById(rootView, id);
            if (progressTotalSleep == null) {
                break missingId;
            }

            id = AppResources.id.rel_Breathing;
            // The rel_ lookups expect RelativeLayout. A layout change to another container type
            // shows up as a ClassCastException, not as the missing-view message.
            RelativeLayout relBreathing = ViewBindings.findChildViewById(rootView, id);
            if (relBreathing == null) {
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

            id = AppResources.id.rel_Sleep_contributors;
            RelativeLayout relSleepContributors = ViewBindings.findChildViewById(rootView, id);
            if (relSleepContributors == null) {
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

            id = AppResources.id.sleep_card;
            // Looks up the main sleep card. The id sleep_card is different from sleep_score_card,
            // which is looked up just after the marker.
            CardView sleepCard = ViewBindings.findChildViewById(rootView, id);
            if (sleepCard == null) {
                break missingId;
            }

            id = AppResources.id.sleepChartView;
            // The assignment target is the app's SleepChartView class, so the view with this id
            // must be declared with that class in the layout.
            SleepChartView sleepChartView = ViewBindings.findChildViewById(rootView, id);
            if (sleepChartView == null) {
                break missingId;
            }

            id = AppResources.id.sleep_marker;
            // The marker is looked up as a plain View because it is wrapped in a nested binding
            // instead of being stored as is. A missing sleep_marker still takes the usual break
            // path.
            View sleepMarker = ViewBindings.findChildViewById(rootView, id);
            if (sleepMarker == null) {
                break missingId;
            }
            // Wraps the marker view in its own binding. This happens before the remaining lookups,
            // so anything MarkerSleepBinding.bind throws propagates straight out of this method
            // and skips the later steps.
            MarkerSleepBinding binding_sleepMarker = MarkerSleepBinding.bind(sleepMarker);

            id = AppResources.id.sleep_score_card;
            CardView sleepScoreCard = ViewBindings.findChildViewById(rootView, id);
            // Lookups resume after the nested binding. The id still tracks only the views searched
            // in this method, never the views the nested binding searches.
            if (sleepScoreCard == null) {
                break missingId;
            }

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

            id = AppResources.id.tv_Awake;
            // tv_Awake and tv_Awake_no_data, looked up next, are separate ids. A layout that has
            // only one of them fails at the other.
            TextView tvAwake = ViewBindings.findChildViewById(rootView, id);
            if (tvAwake == null) {
                break missingId;
            }

            id = AppResources.id.tv_Awake_no_data;
            TextView tvAwakeNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvAwakeNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_Awake_percent;
            TextView tvAwakePercent = ViewBindings.findChildViewById(rootView, id);
            if (tvAwakePercent == null) {
                break missingId;
            }

            id = AppResources.id.tv_Awake_time;
            TextView tvAwakeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAwakeTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_bottom_tips;
            TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTips == null) {
                break missingId;
            }

            id = AppResources.id.tv_bpm;
            TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm == null) {
                break missingId;
            }

            id = AppResources.id.tv_Breathing_Quality;
            TextView tvBreathingQuality = ViewBindings.findChildViewById(rootView, id);
            if (tvBreathingQuality == null) {
                break missingId;
            }

            id = AppResources.id.tv_Breathing_Quality_number;
            TextView tvBreathingQualityNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBreathingQualityNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_Breathing_quality_sleep;
            TextView tvBreathingQualitySleep = ViewBindings.findChildViewById(rootView, id);
            if (tvBreathingQualitySleep == null) {
                break missingId;
            }

            id = AppResources.id.tv_Breathing_quality_times;
            TextView tvBreathingQualityTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvBreathingQualityTimes == null) {
                break missingId;
            }

            id = AppResources.id.tv_Deep;
            TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
            if (tvDeep == null) {
                break missingId;
            }

            id = AppResources.id.tv_Deep_no_data;
            // The per-stage no-data labels are each required. Leaving one out of a layout variant
            // breaks the whole bind, not just that stage.
            TextView tvDeepNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvDeepNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_Deep_percent;
            TextView tvDeepPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvDeepPercent == null) {
                break missingId;
            }

            id = AppResources.id.tv_deep_sleep;
            TextView tvDeepSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvDeepSleep == null) {
                break missingId;
            }

            id = AppResources.id.tv_Deep_time;
            TextView tvDeepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeepTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_deep_times;
            TextView tvDeepTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvDeepTimes == null) {
                break missingId;
            }

            id = AppResources.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_end_time_Heart_Rate;
            TextView tvEndTimeHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeHeartRate == null) {
                break missingId;
            }

            id = AppResources.id.tv_end_time_Hrv;
            TextView tvEndTimeHrv = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTimeHrv == null) {
                break missingId;
            }

            id = AppResources.id.tv_HRV_number;
            TextView tvHRVNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHRVNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_HRV_number2;
            // The HRV number labels run in suffix order: number, number2, number3. The first
            // missing one in that order is the one reported.
            TextView tvHRVNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHRVNumber2 == null) {
                break missingId;
            }

            id = AppResources.id.tv_HRV_number3;
            TextView tvHRVNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHRVNumber3 == null) {
                break missingId;
            }

            id = AppResources.id.tv_hour;
            // From tv_hour. tv_sleep_hour, looked up later, is a separate view, so both must
            // exist.
            TextView tvHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHour == null) {
                break missingId;
            }

            id = AppResources.id.tv_hours_number;
            TextView tvHoursNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHoursNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_Light;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            id = AppResources.id.tv_Light_no_data;
            TextView tvLightNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvLightNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_Light_percent;
            TextView tvLightPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvLightPercent == null) {
                break missingId;
            }

            id = AppResources.id.tv_Light_time;
            TextView tvLightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLightTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_Lowest_Heart_number2;
            TextView tvLowestHeartNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestHeartNumber2 == null) {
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

            id = AppResources.id.tv_no_data;
            // The general tv_no_data label, required like every other view here.
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_Optimal;
            TextView tvOptimal = ViewBindings.findChildViewById(rootView, id);
            if (tvOptimal == null) {
                break missingId;
            }

            id = AppResources.id.tv_percent_number;
            TextView tvPercentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_REM;
            TextView tvREM = ViewBindings.findChildViewById(rootView, id);
            if (tvREM == null) {
                break missingId;
            }

            id = AppResources.id.tv_REM_no_data;
            TextView tvREMNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvREMNoData == null) {
                break missingId;
            }

            id = AppResources.id.tv_REM_percent;
            TextView tvREMPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvREMPercent == null) {
                break missingId;
            }

            id = AppResources.id.tv_REM_time;
            TextView tvREMTime = ViewBindings.findChildViewById(rootView, id);
            if (tvREMTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_rem_sleep;
            // tv_rem_sleep and tv_rem_times use lower-case rem. Earlier, tv_REM, tv_REM_no_data,
            // tv_REM_percent and tv_REM_time use upper case, so each casing is a separate id.
            TextView tvRemSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvRemSleep == null) {
                break missingId;
            }

            id = AppResources.id.tv_rem_times;
            TextView tvRemTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRemTimes == null) {
                break missingId;
            }

            id = AppResources.id.tv_Restfulness_sleep;
            TextView tvRestfulnessSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvRestfulnessSleep == null) {
                break missingId;
            }

            id = AppResources.id.tv_Restfulness_times;
            TextView tvRestfulnessTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvRestfulnessTimes == null) {
                break missingId;
            }

            id = AppResources.id.tv_Resting_Heart_Rate_number;
            TextView tvRestingHeartRateNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRestingHeartRateNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_Resting_Heart_Rate_number2;
            TextView tvRestingHeartRateNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRestingHeartRateNumber2 == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_hour;
            TextView tvSleepHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHour == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_hours_number;
            TextView tvSleepHoursNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHoursNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_minutes;
            TextView tvSleepMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepMinutes == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_minutes_number;
            TextView tvSleepMinutesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepMinutesNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_Optimal_number;
            // From tv_sleep_Optimal_number. It is separate from tv_Optimal, which was bound
            // earlier.
            TextView tvSleepOptimalNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepOptimalNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_score;
            TextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepScore == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_tips;
            TextView tvSleepTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTips == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_tips2;
            TextView tvSleepTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTips2 == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_tips3;
            TextView tvSleepTips3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTips3 == null) {
                break missingId;
            }

            id = AppResources.id.tv_sleep_tips4;
            TextView tvSleepTips4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTips4 == null) {
                break missingId;
            }

            id = AppResources.id.tv_start_end_time;
            // Assigned to a RelativeLayout despite the tv_ prefix. If this id belonged to a
            // TextView, the assignment would throw a ClassCastException.
            RelativeLayout tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartEndTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_start_time_Heart_Rate;
            TextView tvStartTimeHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTimeHeartRate == null) {
                break missingId;
            }

            id = AppResources.id.tv_start_time_Hrv;
            TextView tvStartTimeHrv = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTimeHrv == null) {
                break missingId;
            }

            id = AppResources.id.tv_times_number;
            TextView tvTimesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTimesNumber == null) {
                break missingId;
            }

            id = AppResources.id.tv_Total_duration_time;
            // From tv_Total_duration_time. It differs from Total_duration, which was looked up
            // near the start.
            TextView tvTotalDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDurationTime == null) {
                break missingId;
            }

            id = AppResources.id.tv_total_sleep;
            TextView tvTotalSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSleep == null) {
                break missingId;
            }

            id = AppResources.id.tv_Total_sleep_times;
            TextView tvTotalSleepTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSleepTimes == null) {
                break missingId;
            }

            id = AppResources.id.tv_understand;
            TextView tvUnderstand = ViewBindings.findChildViewById(rootView, id);
            if (tvUnderstand == null) {
                break missingId;
            }

            id = AppResources.id.tv_wake_up_time;
            // The last lookup. Reaching the return below means every required view was found with
            // its expected type.
            TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeUpTime == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout only after every child lookup succeeds. A root of
            // another class throws a ClassCastException here even when all its children exist. The
            // arguments must follow the constructor's parameter order exactly. The marker argument
            // is binding_sleepMarker, not the raw View.
            return new DailySleepBinding((ConstraintLayout) rootView, CatnapsLineSleepNumber,
                    CatnapsRelSleepStages, CatnapsSleepCard, HRVLineChart, HeartRateLineChart,
                    SleepBreathingCard, SleepContributorsCard, SleepHRVCard,
                    SleepRestingHeartRateCard, TotalDuration, catnapsContainer, frameSleepChartView,
                    imageBreathing, imageCatnaps, imageEnterRate, imageHRV, imageMoon, imageMoon1,
                    imageRestingHeartRate, imageSleepContributors, imageSleepScore,
                    imageSleepStages, imageZ, lineAverageHRV, lineAwakeProgress,
                    lineBreathingQualityNumber, lineBreathingQualityProgress,
                    lineBreathingQualitySleep, lineDeepProgress, lineDeepSleep,
                    lineDeepSleepProgress, lineHRVNumber, lineHRVNumber2, lineLightProgress,
                    lineLowestHeartRate, lineLowestHeartRate2, lineMaxHRV, lineOptimal,
                    lineREMProgress, lineREMSleepProgress, lineRemSleep, lineRestfulnessProgress,
                    lineRestfulnessSleep, lineRestingHeartRateNumber, lineRestingHeartRateNumber2,
                    lineSleepNumber, lineSleepOverview, lineSleepScore2, lineSleepScore3,
                    lineSleepScore4, lineSleepScore5, lineSleepScore6, lineSleepTips,
                    lineTotalProgress, lineTotalSleep, progressAwake, progressBreathingSleep,
                    progressDeep, progressDeepSleep, progressLight, progressREM, progressRemSleep,
                    progressRestfulnessSleep, progressTotalSleep, relBreathing, relHRV,
                    relPreviousNight, relRestingHeartRate, relSleepContributors, relSleepStages,
                    relUnderstand, sleepCard, sleepChartView, binding_sleepMarker, sleepScoreCard,
                    tvAverageHRV, tvAverageHeartNumber, tvAwake, tvAwakeNoData, tvAwakePercent,
                    tvAwakeTime, tvBottomTips, tvBpm, tvBreathingQuality, tvBreathingQualityNumber,
                    tvBreathingQualitySleep, tvBreathingQualityTimes, tvDeep, tvDeepNoData,
                    tvDeepPercent, tvDeepSleep, tvDeepTime, tvDeepTimes, tvEndTime,
                    tvEndTimeHeartRate, tvEndTimeHrv, tvHRVNumber, tvHRVNumber2, tvHRVNumber3,
                    tvHour, tvHoursNumber, tvLight, tvLightNoData, tvLightPercent, tvLightTime,
                    tvLowestHeartNumber2, tvMinute, tvMinutesNumber, tvNoData, tvOptimal,
                    tvPercentNumber, tvREM, tvREMNoData, tvREMPercent, tvREMTime, tvRemSleep,
                    tvRemTimes, tvRestfulnessSleep, tvRestfulnessTimes, tvRestingHeartRateNumber,
                    tvRestingHeartRateNumber2, tvSleepHour, tvSleepHoursNumber, tvSleepMinutes,
                    tvSleepMinutesNumber, tvSleepOptimalNumber, tvSleepScore, tvSleepTips,
                    tvSleepTips2, tvSleepTips3, tvSleepTips4, tvStartEndTime, tvStartTime,
                    tvStartTimeHeartRate, tvStartTimeHrv, tvTimesNumber, tvTotalDurationTime,
                    tvTotalSleep, tvTotalSleepTimes, tvUnderstand, tvWakeUpTime);
        }
        // Reached only through a break, because the labelled block otherwise ends in a return.
        // getResourceName turns the last assigned id into its full resource name, in the
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view. If several are absent, restoring the named one lets
        // the next failing id show on the following call. The message is the fixed prefix followed
        // by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
