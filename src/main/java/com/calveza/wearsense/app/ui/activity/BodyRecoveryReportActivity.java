/*
 * Shows a one-day body-recovery report, where the day is picked from a horizontal strip of dates
 * or from a calendar bottom sheet. onCreate fills the strip with the seven days ending today and
 * selects today. Each later swipe or calendar pick sends a "yyyy-MM-dd" string to the view model
 * through setDate. Two observers, for the readiness score and for the sleep-data state, fill the
 * score card and the detail sections. A sleep state whose date differs from currentSelectedDate is
 * dropped, so a late result for an earlier date cannot overwrite the screen. Rating helpers turn
 * raw numbers into localized labels using fixed cutoffs.
 */
package com.calveza.wearsense.app.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.databinding.ActivityBodyRecoveryReportBinding;
import com.calveza.wearsense.app.ui.adapter.DatePagerAdapter;
import com.calveza.wearsense.app.ui.fragment.CalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.CalendarConfig;
import com.calveza.wearsense.app.ui.viewmodel.BodyRecoveryReportViewModel;
import com.calveza.wearsense.app.ui.viewmodel.CalendarViewModel;

import statusbar.StatusBarHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BodyRecoveryReportActivity extends AppCompatActivity {

    private BodyRecoveryReportViewModel viewModel;
    private ActivityBodyRecoveryReportBinding binding;
    private DatePagerAdapter dateAdapter;
    private CalendarViewModel calendarViewModel;
    /**
     * Date the screen currently shows. It is written by the page callback and by
     * updateViewPagerDate, and read by updateSleepDataState to discard states for other dates. It
     * starts empty, so states that arrive before any selection are dropped.
     */
    private String currentSelectedDate = "";
    /**
     * Both observer references are kept so that updateSleepData can detach the previous instances
     * before attaching new ones, which keeps callbacks from doubling.
     */
    private Observer<BodyRecoveryReportViewModel.SleepDataState> sleepDataObserver;
    private Observer<Integer> readinessScore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBodyRecoveryReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupStatusBar();

        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes such as rotation, while the binding and views are rebuilt.
        viewModel = new ViewModelProvider(this).get(BodyRecoveryReportViewModel.class);
        calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);

        binding.viewPagerDate.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Starts with an empty list; setupDailyDates fills it once the page callback is
        // registered.
        dateAdapter = new DatePagerAdapter(new ArrayList<>());
        binding.viewPagerDate.setAdapter(dateAdapter);

        // Set ViewPager2 padding to center
        float cardWidth = getResources().getDisplayMetrics().widthPixels / 3f;
        // Each page is a third of the screen wide, and the side padding centres it. Example: with
        // a 1080 px width, cardWidth is 360 and sidePadding is (1080 - 360) / 2 = 360, so the
        // selected date sits in the middle third. Turning off clip-to-padding lets the
        // neighbouring dates draw inside the padding on both sides.
        int sidePadding = (int) ((getResources().getDisplayMetrics().widthPixels - cardWidth) / 2);
        binding.viewPagerDate.setPadding(sidePadding, 0, sidePadding, 0);
        binding.viewPagerDate.setClipToPadding(false);

        // Set ViewPager2 properties
        binding.viewPagerDate.setOffscreenPageLimit(1);

        // ViewPager2's first child is its internal RecyclerView. Touches on the surrounding frame
        // are routed to it, and handleTouch has the matching (inner view, frame, event) shape for
        // that forwarding.
        View recyclerView = binding.viewPagerDate.getChildAt(0);
        // Add touch listener to container
        binding.frameViewPagerDate.setOnTouchListener(new SmartTouchTouchListener(recyclerView, 0));

        // Runs for swipes and for programmatic setCurrentItem calls. The adapter highlight is
        // updated first, then the date at that position becomes the current date. setDate is only
        // called for a non-null date.
        binding.viewPagerDate.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                dateAdapter.setSelectedPosition(position);

                String selectedDate = dateAdapter.getDateAt(position);
                currentSelectedDate = selectedDate;
                Log.d("BodyRecoveryReportActivity", "Selected date: " + selectedDate);
                if (selectedDate != null) {
                    Log.d("BodyRecoveryReportActivity", "Selected date2: "+selectedDate);
                    viewModel.setDate(selectedDate);
                }
            }
        });

        binding.backButton.setOnClickListener(new BodyRecoveryClickListener(this, 0));

        // Must run after the adapter and the page callback are set up, because it replaces the
        // adapter's dates and moves the pager to today.
        setupDailyDates();

        binding.calendar.setOnClickListener(new BodyRecoveryClickListener(this, 1));
        // Attaches the readiness and sleep-state observers after the first setDate, so the first
        // values delivered belong to today's date.
        updateSleepData();
    }

    /**
     * On Android 11 and later the shared status-bar style is applied directly. Older versions
     * instead use layout flags, so content is laid out behind the status bar with stable insets.
     * Both branches post a follow-up runnable to the decor view, which defers it until the view's
     * message queue runs, after the current setup finishes.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+
            StatusBarHelper.applyStatusBarStyle(getWindow());
            getWindow().getDecorView().post(new BodyReportStatusBarRunnable(this, 0));
        } else {
            // For older Android versions
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().getDecorView().post(new BodyReportStatusBarRunnable(this, 1));
        }
    }

    /**
     * The calendar is configured with the "body_recovery" data type. A date picked there goes
     * through onCalendarDateSelected to applyDateSelection.
     */
    private void showCalendarDialog() {

        CalendarBottomSheetFragment bottomSheet = CalendarBottomSheetFragment.newInstance(
                new CalendarConfig.Builder()
                        .setDataType("body_recovery")
                        .build()
        );

        bottomSheet.setOnDateSelectedListener(date -> onCalendarDateSelected(this, date));

        bottomSheet.show(getSupportFragmentManager(), "calendar_bottom_sheet");
    }

    /**
     * The view model gets the date first, then the strip is rebuilt around it. updateViewPagerDate
     * also updates currentSelectedDate, which results arriving for this date must match.
     */
    private void applyDateSelection(String selectedDate) {
        viewModel.setDate(selectedDate);
        updateViewPagerDate(selectedDate);
    }

    /**
     * Static entry points that take the activity as an argument and forward to its private
     * instance methods, so code holding only an activity reference can reach them.
     */
    static void handleClick(BodyRecoveryReportActivity activity, View view) { activity.onBackPressed(); }
    static void handleAlternateClick(BodyRecoveryReportActivity activity, View view) { activity.showCalendarDialog(); }
    static void clearStatusBarColor(BodyRecoveryReportActivity activity) { activity.clearStatusBarColor(); }
    static void clearStatusBarColorDelayed(BodyRecoveryReportActivity activity) { activity.clearStatusBarColorDelayed(); }
    static void onReadinessScoreChanged(BodyRecoveryReportActivity activity, Integer score) { activity.updateReadinessScore(score); }
    static void onSleepDataChanged(BodyRecoveryReportActivity activity, BodyRecoveryReportViewModel.SleepDataState state) { activity.updateSleepDataState(state); }
    static void onCalendarDateSelected(BodyRecoveryReportActivity activity, String date) { activity.applyDateSelection(date); }

    /**
     * Hands the event to the pager's inner view and returns true, which marks it consumed. The
     * frame's own onTouchEvent therefore never sees it.
     */
    static boolean handleTouch(View recyclerView, View frame, MotionEvent event) {
        recyclerView.dispatchTouchEvent(event);
        return true;
    }

    private void clearStatusBarColor() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void clearStatusBarColorDelayed() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Returns an empty list; setupDailyDates merges today into this list only when it is
     * non-empty.
     */
    private List<String> getAvailableDates() {
        return Collections.emptyList();
    }

    /**
     * Builds seven dates, oldest first and ending today. With i running from 6 down to 0, index 0
     * is six days ago and index 6 is today. Each date is taken from a fresh clone of the same base
     * Calendar, and Calendar.add rolls correctly across month and year boundaries.
     */
    private void setupDailyDates() {
        List<String> availableDates = getAvailableDates();

        List<String> sevenDayDates = new ArrayList<>();
        // Uses the same pattern as updateViewPagerDate, so strings built on either path compare
        // equal with indexOf and equals.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String todayStr = df.format(new Date());
        Calendar calendar = Calendar.getInstance();
        for (int i = 6; i >= 0; i--) {
            Calendar tempCalendar = (Calendar) calendar.clone();
            tempCalendar.add(Calendar.DAY_OF_YEAR, -i);
            String dateStr = df.format(tempCalendar.getTime());
            sevenDayDates.add(dateStr);
        }

        if (availableDates != null && !availableDates.isEmpty()) {
            for (int i = 0; i < sevenDayDates.size(); i++) {
                String dateStr = sevenDayDates.get(i);
                if (!availableDates.contains(dateStr) && dateStr.equals(todayStr)) {
                    availableDates.add(todayStr);
                }
            }
        }

        dateAdapter.updateDates(sevenDayDates);

        // today comes from new Date() and the list from Calendar.getInstance(), two separate clock
        // reads. If they fall on different days, for example across midnight, indexOf returns -1
        // and the last (newest) entry is selected instead.
        int todayIndex = sevenDayDates.indexOf(todayStr);
        if (todayIndex < 0) {
            todayIndex = sevenDayDates.size() - 1;
        }
        // false jumps without animation. The adapter highlight and the view model date are then
        // set explicitly to the same index.
        binding.viewPagerDate.setCurrentItem(todayIndex, false);
        dateAdapter.setSelectedPosition(todayIndex);

        viewModel.setDate(sevenDayDates.get(todayIndex));
    }

    /**
     * Rebuilds the strip as the seven days ending at selectedDate, so the chosen day is normally
     * the last item. If the string cannot be parsed (or is null), the strip holds just that one
     * string.
     */
    private void updateViewPagerDate(String selectedDate) {
        List<String> dateList = new ArrayList<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date selectedDateObj = df.parse(selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDateObj);

            for (int i = 6; i >= 0; i--) {
                Calendar tempCalendar = (Calendar) calendar.clone();
                tempCalendar.add(Calendar.DAY_OF_YEAR, -i);
                String dateStr = df.format(tempCalendar.getTime());
                dateList.add(dateStr);
            }
        } catch (Exception e) {
            dateList.add(selectedDate);
        }

        dateAdapter.updateDates(dateList);

        // When the input is not found in the list, for instance because it formats back
        // differently, position 0 is used. setDate then gets the list's first entry, while
        // currentSelectedDate still stores the raw input.
        int selectedPosition = dateList.indexOf(selectedDate);
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        binding.viewPagerDate.setCurrentItem(selectedPosition, false);
        dateAdapter.setSelectedPosition(selectedPosition);

        viewModel.setDate(dateList.get(selectedPosition));

        currentSelectedDate = selectedDate;

        Log.d("BodyRecoveryReport", "ViewPager updated to date: " + selectedDate);
    }

    /**
     * Safe to call more than once: earlier observers are removed before new ones are attached.
     * Observing with the activity as owner limits the callbacks to its active lifecycle.
     */
    private void updateSleepData() {
        Log.d("SleepActivity", "Updating daily data");
        if (sleepDataObserver != null) {
            viewModel.getSleepDataState().removeObserver(sleepDataObserver);
        }
        if (readinessScore != null) {
            viewModel.getReadinessScore().removeObserver(readinessScore);
        }

        // The index-0 instance is stored as the Integer readiness observer, and the index-1
        // instance as the sleep-state observer.
        readinessScore = new BodyRecoveryObserver(this, 0);
        viewModel.getReadinessScore().observe(this, readinessScore);
        sleepDataObserver = new BodyRecoveryObserver(this, 1);
        viewModel.getSleepDataState().observe(this, sleepDataObserver);
    }

    /**
     * A positive score fills the card. The tips use the same cutoffs as getHealthRating: 85 and
     * up, 70 to 84, and below 70. Example: 78 gets the "good" label and the Good tips. Zero or
     * below shows "--", an empty progress bar, the no-data text and greyed tips.
     */
    private void updateReadinessScore(Integer score) {
        if (score > 0) {
            binding.tvHealthScore.setText(String.valueOf(score));
            binding.healthReportProgressView.setProgress(score);
            binding.tvNoData.setVisibility(View.GONE);
            binding.tvHealthScoreLabel.setVisibility(View.VISIBLE);
            binding.tvHealthScoreLabel.setText(getHealthRating(score));
            if (score >= 85) {
                binding.healthTipText.setText(getString(AppResources.string.health_Optimal_tips));
            } else if (score >= 70) {
                binding.healthTipText.setText(getString(AppResources.string.health_Good_tips));
            } else {
                binding.healthTipText.setText(getString(AppResources.string.health_Pay_attention_tips));
            }
            binding.healthTipText.setTextColor(getColor(AppResources.color.text_health));
        } else {
            binding.tvHealthScore.setText("--");
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.tvHealthScoreLabel.setVisibility(View.GONE);
            binding.healthReportProgressView.setProgress(0);
            binding.healthTipText.setText(getString(AppResources.string.no_recommendations_tips));
            binding.healthTipText.setTextColor(getColor(AppResources.color.text_disabled));
        }
    }

    /**
     * Drops a state whose date is not the one on screen. For example, if the user swipes from day
     * A to day B, a result for A that arrives afterwards is ignored. showNoDataUI also writes
     * tvHealthScore and the progress bar, so whichever of the two observers fires last decides
     * that card.
     */
    private void updateSleepDataState(BodyRecoveryReportViewModel.SleepDataState state) {
        Log.d("SleepActivity", "Updating daily data2");
        Log.d("SleepActivity", "Updating daily data3" + state.startTime);

        String requestedDate = state.date;
        if (!requestedDate.equals(currentSelectedDate)) {
            return;
        }

        if (state.hasData) {
            showDataUI(state);

            Log.d("SleepData", "Processed sleep startTime: " + state.startTime);
            Log.d("SleepData", "Processed sleep endTime: " + state.endTime);
            Log.d("SleepData", "Processed sleep sleepHours: " + state.sleepHours);
            Log.d("SleepData", "Processed sleep sleepMinutes: " + state.sleepMinutes);
            Log.d("SleepData", "Processed sleep minHeartRate: " + state.minHeartRate);
            Log.d("SleepData", "Processed sleep maxHeartRate: " + state.maxHeartRate);
            Log.d("SleepData", "Processed sleep avgHeartRate: " + state.avgHeartRate);

        } else {
            showNoDataUI();
        }
    }

    /**
     * Restores every unit label and badge that showNoDataUI hides, so switching between a day with
     * data and one without leaves no view in the wrong state. Each field written here has a
     * counterpart in showNoDataUI.
     */
    private void showDataUI(BodyRecoveryReportViewModel.SleepDataState state) {

        binding.tvMinutesNumber.setVisibility(View.VISIBLE);
        binding.tvHour.setVisibility(View.VISIBLE);
        binding.tvMinute.setVisibility(View.VISIBLE);

        binding.tvBpm.setVisibility(View.VISIBLE);
        binding.tvBpm2.setVisibility(View.VISIBLE);
        binding.tvBpm3.setVisibility(View.VISIBLE);

        binding.tvPercent.setVisibility(View.VISIBLE);

        binding.tvSpo2.setVisibility(View.VISIBLE);
        binding.tvSpo22.setVisibility(View.VISIBLE);
        binding.tvTemp.setVisibility(View.VISIBLE);
        binding.tvTemp3.setVisibility(View.VISIBLE);

        binding.tvSteps.setVisibility(View.VISIBLE);
        binding.tvCalorie2.setVisibility(View.VISIBLE);
        binding.tvDistance.setVisibility(View.VISIBLE);


        binding.tvHoursNumber.setText(String.valueOf(state.sleepHours));
        binding.tvMinutesNumber.setText(String.valueOf(state.sleepMinutes));

        binding.tvTimesNumber.setText(state.startTime);
        binding.tvWakeUpTime.setText(state.endTime);

        // The average heart rate is shown twice, in the headline and in the third min/max/avg
        // slot.
        binding.tvPrevHeartRate.setText(String.valueOf(state.avgHeartRate));
        binding.tvBpmNumber.setText(String.valueOf(state.maxHeartRate));
        binding.tvBpmNumber2.setText(String.valueOf(state.minHeartRate));
        binding.tvBpmNumber3.setText(String.valueOf(state.avgHeartRate));


        binding.tvPrevSpo2Type.setText(String.valueOf(state.avgSpo2));
        binding.tvSpo2Number.setText(String.valueOf(state.maxSpo2));
        binding.tvSpo2Number2.setText(String.valueOf(state.minSpo2));

        binding.tvNormalTempNumber.setText(String.valueOf(state.avgTemperature));
        binding.tvTempNumber.setText(String.valueOf(state.maxTemperature));
        binding.tvTempNumber2.setText(String.valueOf(state.minTemperature));

        binding.tvTempNumber3.setText(String.valueOf(state.variation));

        // The two branches cover a variation below 1 and a variation of at least 1.
        if (state.variation < 1) {
            binding.tvTempTips.setText(AppResources.string.sleep_temp_l_than_tips);
        } else if (state.variation >= 1) {
            binding.tvTempTips.setText(AppResources.string.sleep_temp_g_than_tips);
        }

        binding.tvStepsNumber.setText(String.valueOf(state.maxStep));
        binding.tvCalorieNumber2.setText(String.valueOf(state.maxCalorie));
        binding.tvDistanceNumber.setText(String.valueOf(state.maxDistance));

        // Zero or below is treated as missing, showing "--" rather than 0.
        if (state.totalSleepScore > 0) {
            binding.tvPrevSleepScore.setText(String.valueOf(state.totalSleepScore));
        } else {
            binding.tvPrevSleepScore.setText("--");
        }

        if (state.totalSleepEfficiency > 0) {
            binding.tvPercent.setVisibility(View.VISIBLE);
            binding.tvPercentNumber.setText(String.valueOf(state.totalSleepEfficiency));
        } else {
            binding.tvPercent.setVisibility(View.GONE);
            binding.tvPercentNumber.setText("--");
        }

        // Sleep tips use the same bands as getSleepRating. Example: 80 fails the 90 test, passes
        // the 75 test, and gets the Good tips. A score of 0 falls to the wear-device advice.
        if (state.totalSleepScore >= 90) {
            Log.d("BodyRecoveryReportActivity","totalSleepScore: " + state.totalSleepScore);
            binding.tvPrevSleepTips.setText(AppResources.string.sleep_Optimal_tips);
        } else if (state.totalSleepScore >= 75) {
            Log.d("BodyRecoveryReportActivity","totalSleepScore2: " + state.totalSleepScore);
            binding.tvPrevSleepTips.setText(AppResources.string.sleep_Good_tips);
        } else if (state.totalSleepScore >= 55) {
            Log.d("BodyRecoveryReportActivity","totalSleepScore3: " + state.totalSleepScore);
            binding.tvPrevSleepTips.setText(AppResources.string.sleep_Fair_tips);
        } else if (state.totalSleepScore > 0) {
            binding.tvPrevSleepTips.setText(AppResources.string.sleep_pay_attention_tips);
        } else {
            binding.tvPrevSleepTips.setText(AppResources.string.sleep_wear_tips);
        }
        binding.tvPrevSleepTips.setTextColor(getColor(AppResources.color.text_secondary));

        // A positive average picks a band: 60 to 100 inclusive, above 100, or 1 to 59. Example: 52
        // matches neither of the first two tests and gets the third text. Zero means no reading,
        // so the user is asked to wear the device.
        if (state.avgHeartRate > 0) {
            if (state.avgHeartRate >= 60 && state.avgHeartRate <= 100) {
                binding.tvHeartTips.setText(AppResources.string.sleep_heart_normal_tips);
            } else if (state.avgHeartRate > 100) {
                binding.tvHeartTips.setText(AppResources.string.sleep_heart_high_tips);
            } else {
                binding.tvHeartTips.setText(AppResources.string.sleep_heart_optimal_tips);
            }
        } else {
            binding.tvHeartTips.setText(AppResources.string.tips_wear_device);
        }
        binding.tvHeartTips.setTextColor(getColor(AppResources.color.text_secondary));

        // Example: 92 fails the 95 test and passes the 90 test, so it gets the low tips. Values
        // from 1 to 89 get the abnormal tips.
        if (state.avgSpo2 > 0) {
            if (state.avgSpo2 >= 95) {
                binding.tvPrevSpo2Tips.setText(AppResources.string.sleep_spo2_normal_tips);
            } else if (state.avgSpo2 >= 90) {
                binding.tvPrevSpo2Tips.setText(AppResources.string.sleep_spo2_low_tips);

            } else {
                binding.tvPrevSpo2Tips.setText(AppResources.string.sleep_spo2_Abnormal_tips);
            }
        } else {
            binding.tvPrevSpo2Tips.setText(AppResources.string.tips_wear_device);
        }
        binding.tvPrevSpo2Tips.setTextColor(getColor(AppResources.color.text_secondary));
        binding.tvTempTips.setTextColor(getColor(AppResources.color.text_secondary));


        binding.tvTempTips2.setVisibility(View.VISIBLE);

        binding.tvHrvNormalNumber.setText(String.valueOf(state.avgHrv));

        // The normal band is 25 to 100 inclusive, and anything positive below 25 gets the low
        // tips.
        if (state.avgHrv > 0) {
            if (state.avgHrv >= 25 && state.avgHrv <= 100) {
                binding.tvHrvTips.setText(AppResources.string.sleep_hrv_normal_tips);
            } else if (state.avgHrv < 25) {
                binding.tvHrvTips.setText(AppResources.string.sleep_hrv_low_tips);
            }
        } else {
            binding.tvHrvTips.setText(AppResources.string.tips_wear_device);
        }
        binding.tvHrvTips.setTextColor(getColor(AppResources.color.text_secondary));

        // Activity tips use the 90/75/55 cutoffs, the same ones as the sleep tips.
        if (state.ActivityScore > 0) {
            if (state.ActivityScore >= 90) {
                binding.tvActivityTips.setText(AppResources.string.activity_Optimal_tips);
            } else if (state.ActivityScore >= 75) {
                binding.tvActivityTips.setText(AppResources.string.activity_Good_tips);
            } else if (state.ActivityScore >= 55) {
                binding.tvActivityTips.setText(AppResources.string.activity_Fair_tips);
            } else {
                binding.tvActivityTips.setText(AppResources.string.activity_pay_attention_tips);
            }
        } else {
            binding.tvActivityTips.setText(AppResources.string.tips_wear_device);
        }
        binding.tvActivityTips.setTextColor(getColor(AppResources.color.text_secondary));


        binding.tvPrevHrvType.setVisibility(View.VISIBLE);
        binding.tvMs.setVisibility(View.VISIBLE);
        binding.tvMs2.setVisibility(View.VISIBLE);

        binding.tvSpo2Normal.setVisibility(View.VISIBLE);
        binding.tvPrevHeartRateType.setVisibility(View.VISIBLE);
        binding.tvTemp2.setVisibility(View.VISIBLE);

        binding.tvMsNumber.setText(String.valueOf(state.maxHrv));
        binding.tvMsNumber2.setText(String.valueOf(state.minHrv));
        // The rating badge appears only for a positive sleep score, matching the "--" shown for
        // the score itself.
        if (state.totalSleepScore > 0) {
            binding.tvPrevSleepEfficiency.setVisibility(View.VISIBLE);
            binding.tvPrevSleepEfficiency.setText(getSleepRating(state.totalSleepScore));
        } else {
            binding.tvPrevSleepEfficiency.setVisibility(View.GONE);
        }

        Log.d("BodyRecoveryReportActivity","totalSleepScore: "+ state.totalSleepScore);

        // These labels come from the rating helpers below, which use their own cutoffs, not the
        // tip thresholds above.
        binding.tvPrevHeartRateType.setText(getHeartRateRating(state.avgHeartRate));
        binding.tvPrevHrvType.setText(getHrvRating(state.avgHrv));
        binding.tvSpo2Normal.setText(getSpo2Rating(state.avgSpo2));

        // A positive activity score shows its value and a badge, using the health cutoffs (85/70).
        // Otherwise the no-data string is shown and the badge is hidden.
        if (state.ActivityScore > 0) {
            binding.tvOptimal2.setVisibility(View.VISIBLE);
            binding.tvOptimal2.setText(getHealthRating(state.ActivityScore));
            binding.tvNormalActivityNumber.setText(String.valueOf(state.ActivityScore));
        } else {
            binding.tvNormalActivityNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
            binding.tvOptimal2.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the no-data string into every numeric field, hides the unit labels and rating badges,
     * and resets the tips to wear-the-device advice in the disabled colour. It also clears the
     * readiness card that updateReadinessScore writes.
     */
    private void showNoDataUI() {

        binding.tvHealthScore.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.healthReportProgressView.setProgress(0);

        binding.tvPrevSleepEfficiency.setVisibility(View.GONE);
        binding.tvPrevSleepScore.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding .tvHoursNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvMinutesNumber.setVisibility(View.GONE);
        binding.tvHour.setVisibility(View.GONE);
        binding.tvMinute.setVisibility(View.GONE);

        binding.tvTimesNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvWakeUpTime.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvPercentNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvPercent.setVisibility(View.GONE);

        binding.tvMs.setVisibility(View.GONE);
        binding.tvMs2.setVisibility(View.GONE);
        binding.tvPercent.setVisibility(View.GONE);

        binding.tvPrevHeartRate.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvMsNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvMsNumber2.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvHrvNormalNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvPrevHeartRateType.setVisibility(View.GONE);
        binding.tvPrevHrvType.setVisibility(View.GONE);

        binding.tvBpmNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvBpm.setVisibility(View.GONE);
        binding.tvBpm2.setVisibility(View.GONE);
        binding.tvBpm3.setVisibility(View.GONE);
        binding.tvBpmNumber2.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvBpmNumber3.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvPrevSpo2Type.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvSpo2Normal.setVisibility(View.GONE);
        binding.tvSpo2Number.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvSpo2Number2.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvSpo2.setVisibility(View.GONE);
        binding.tvSpo22.setVisibility(View.GONE);

        binding.tvNormalTempNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvTempNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvTempNumber2.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvTempNumber3.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvTemp.setVisibility(View.GONE);
        binding.tvTemp2.setVisibility(View.GONE);
        binding.tvTemp3.setVisibility(View.GONE);


        binding.tvNormalActivityNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvOptimal2.setVisibility(View.GONE);
        binding.tvStepsNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvCalorieNumber2.setText(ContextCompat.getString(this, AppResources.string.no_data_));
        binding.tvDistanceNumber.setText(ContextCompat.getString(this, AppResources.string.no_data_));

        binding.tvSteps.setVisibility(View.GONE);
        binding.tvCalorie2.setVisibility(View.GONE);
        binding.tvDistance.setVisibility(View.GONE);

        binding.tvPrevSleepTips.setText(AppResources.string.sleep_wear_tips);
        binding.tvPrevSleepTips.setTextColor(getColor(AppResources.color.text_disabled));

        binding.tvHeartTips.setText(AppResources.string.tips_wear_device);
        binding.tvHeartTips.setTextColor(getColor(AppResources.color.text_disabled));

        binding.tvPrevSpo2Tips.setText(AppResources.string.tips_wear_device);
        binding.tvPrevSpo2Tips.setTextColor(getColor(AppResources.color.text_disabled));

        binding.tvTempTips.setText(AppResources.string.sleep_wear_tips);
        binding.tvTempTips.setTextColor(getColor(AppResources.color.text_disabled));

        binding.tvActivityTips.setText(AppResources.string.tips_wear_device);
        binding.tvActivityTips.setTextColor(getColor(AppResources.color.text_disabled));


        binding.tvHrvTips.setText(AppResources.string.tips_wear_device);
        binding.tvHrvTips.setTextColor(getColor(AppResources.color.text_disabled));


        binding.tvTempTips2.setVisibility(View.GONE);
    }

    /**
     * Bands: 85 to 100 is Optimal, 70 to 84 is good, and 1 to 69 is pay_attention. Example: 72
     * passes the second test and returns good. The first two cutoffs match the tip thresholds in
     * updateReadinessScore.
     */
    public String getHealthRating(int score) {
        if (score >= 85 && score <= 100) {
            return getString(AppResources.string.Optimal);
        } else if (score >= 70 && score <= 84) {
            return getString(AppResources.string.good);
        } else if (score < 70 && score > 0) {
            return getString(AppResources.string.pay_attention);
        }
        return getString(AppResources.string.Optimal);
    }

    /**
     * The checks run from the top: above 100 is High, 60 to 100 is Normal, and 1 to 59 is Low.
     * Example: 100 fails the first test and returns Normal.
     */
    public String getHeartRateRating(int heartRate) {
        if (heartRate > 100) {
            return getString(AppResources.string.High);
        } else if (heartRate >= 60) {
            return getString(AppResources.string.Normal);
        } else if (heartRate > 0) {
            return getString(AppResources.string.Low);
        }
        return getString(AppResources.string.Optimal);
    }

    /**
     * 1 to 24 returns Low, and 25 to 200 returns Normal.
     */
    public String getHrvRating(int hrv) {
        if (hrv >= 1 && hrv <= 24) {
            return getString(AppResources.string.Low);
        } else if (hrv >= 25 && hrv <= 200) {
            return getString(AppResources.string.Normal);
        }
        return getString(AppResources.string.Normal);
    }

    /**
     * Uses the same bands as the sleep tips in showDataUI: 90, 75, 55, and any positive value
     * below 55.
     */
    public String getSleepRating(int sleepScore) {
        if (sleepScore >= 90 && sleepScore <= 100) {
            return getString(AppResources.string.Optimal);
        } else if (sleepScore >= 75 && sleepScore <= 89) {
            return getString(AppResources.string.good);
        } else if (sleepScore >= 55 && sleepScore <= 74) {
            return getString(AppResources.string.Fair);
        } else if (sleepScore < 55 && sleepScore > 0) {
            return getString(AppResources.string.pay_attention);
        }
        return getString(AppResources.string.Optimal);
    }

    /**
     * 96 to 100 returns Optimal, 90 to 95 returns good, and 1 to 89 returns Abnormal. Example: 95
     * fails the first test (spo2 > 95) and returns good.
     */
    public String getSpo2Rating(int spo2) {
        if (spo2 > 95 && spo2 <= 100) {
            return getString(AppResources.string.Optimal);
        } else if (spo2 >= 90 && spo2 <= 95) {
            return getString(AppResources.string.good);
        } else if (spo2 < 90 && spo2 > 0) {
            return getString(AppResources.string.Abnormal);
        }
        return getString(AppResources.string.Optimal);
    }
}
