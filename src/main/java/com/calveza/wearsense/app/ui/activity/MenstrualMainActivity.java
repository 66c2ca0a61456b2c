/*
 * Draws the period screen from MenstrualCalendarViewModel's data. A day chosen on the week strip
 * is stored in selectedDate. updateCycleView then reads the rule, the period records and the
 * phases on the view model's database executor, and posts the ring values back to the UI thread.
 * LiveData observers feed the strip's four phase date sets and redraw it when the phase data
 * changes. Each reload of the available dates, each return from settings with a changed rule, and
 * each resume redraws the ring for selectedDate.
 */
package com.calveza.wearsense.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.databinding.ActivityMenstrualMainBinding;
import com.calveza.wearsense.app.ui.fragment.MenstrualCalendarBottomSheetFragment;
import com.calveza.wearsense.app.ui.fragment.UnderstandBottomSheetFragment;
import com.calveza.wearsense.app.ui.view.HorizontalWeekCalendarView;
import com.calveza.wearsense.app.ui.view.MenstrualCycleView;
import com.calveza.wearsense.app.ui.viewmodel.CalendarCallerType;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualCalendarViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import statusbar.StatusBarHelper;

/**
 * The period screen: the cycle ring for the selected day (its day of the cycle and phase, the
 * cycle's phases as arcs filled up to that day), the week strip marking period and ovulation
 * days, the period calendar sheet (where a period start is logged), the settings and the
 * explanation sheet. The phases come from MenstrualCalendarViewModel, shared with the sheet.
 */
public class MenstrualMainActivity extends AppCompatActivity {
    /**
     * The index is the phase type, 0 to 3. updateCycleView skips any type outside that range, so
     * this lookup stays in bounds.
     */
    private static final int[] PHASE_NAMES = {R.string.Menstrual_Phase, R.string.Follicular_Phase,
            R.string.Ovulation_Phase, R.string.Luteal_Phase};

    /** The settings answer RESULT_OK once they saved a changed rule. */
    private static final int REQ_SETTINGS = 1;

    private ActivityMenstrualMainBinding binding;
    private MenstrualCalendarViewModel viewModel;
    /**
     * Zero-padded yyyy-MM-dd, so the string comparisons in updateCycleView follow date order.
     */
    private String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime());

    // Entry points of MenstrualMainClickListener, MenstrualMainRunnable, MenstrualMainObserver,
    // MultiCallbackListener, ActivityActionRunnable (19, 20) and picker.SwitchRunnable (4).
    static void onBackClicked(MenstrualMainActivity a, View v) { a.onBackPressed(); }
    static void onCalendarClicked(MenstrualMainActivity a, View v) {
        MenstrualCalendarBottomSheetFragment.newInstance(CalendarCallerType.Daily).show(a.getSupportFragmentManager(), "menstrual_calendar");
    }
    static void makeStatusBarTransparent(MenstrualMainActivity a) { a.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void makeStatusBarTransparentDelayed(MenstrualMainActivity a) { a.getWindow().setStatusBarColor(Color.TRANSPARENT); }
    static void bindMenstrualDates(HorizontalWeekCalendarView view, Set<String> dates) { view.setMenstrualDates(dates); }
    static void bindFollicularDates(HorizontalWeekCalendarView view, Set<String> dates) { view.setFollicularDates(dates); }
    static void bindOvulationDates(HorizontalWeekCalendarView view, Set<String> dates) { view.setOvulationDates(dates); }
    static void bindLutealDates(HorizontalWeekCalendarView view, Set<String> dates) { view.setLutealDates(dates); }
    /**
     * The date and value in the update are not used. Any change just redraws the whole strip.
     */
    static void notifyPhaseDataChanged(HorizontalWeekCalendarView view, Pair<String, Integer> dateUpdate) { view.notifyDataChanged(); }

    /** A day picked on the week strip (the strip also reports today once it is laid out). */
    static void onDateSelected(MenstrualMainActivity a, String date, Calendar calendar) {
        a.selectedDate = date;
        // selectedDate is set first, so later reloads redraw the same day. The DAO reads run on
        // the view model's executor, not on the UI thread.
        a.viewModel.dbExecutor.execute(() -> updateCycleView(a, date, a.binding.cycleView));
    }

    /** No cycle kept for the day: the ring shows no day and no phase. */
    static void resetCycleView(MenstrualMainActivity a, MenstrualCycleView cycleView) {
        cycleView.setDayNumber("--");
        cycleView.setPhaseName("--");
        cycleView.setFillProportions(new float[4]);
    }

    /** The strip and the ring again, from the kept phases (on return to the screen). */
    static void showTodayInCalendar(MenstrualMainActivity a, HorizontalWeekCalendarView weekView) {
        weekView.notifyDataChanged();
        // The null Calendar is fine because onDateSelected ignores that argument.
        onDateSelected(a, a.selectedDate, null);
    }

    /**
     * Runs on the view model's database thread: the cycle holding the date is the latest period
     * starting on or before it, up to the next one (or the kept cycle length); the ring's arcs are
     * the shares of its days in each phase, filled up to the date.
     */
    static void updateCycleView(MenstrualMainActivity a, String date, MenstrualCycleView cycleView) {
        MenstrualCalendarViewModel vm = a.viewModel;
        // Runs on a background thread, so the DAO calls here are allowed.
        long userId = vm.getCurrentUserId();
        MenstrualRuleEntity rule = vm.menstrualRuleDao.getLatestRuleByUserId(userId);
        MenstrualRecordEntity cycle = null;
        String nextStart = null;
        // Newest first: the first start not after the date opens its cycle, the one before it closes it.
        for (MenstrualRecordEntity record : vm.menstrualRecordDao.getRecordsByUserId(userId)) {
            // Example, newest first with starts on the 40th and 12th day of a year and the date on
            // the 20th: 40 is after 20, so nextStart becomes 40. 12 is not after 20, so the cycle
            // starts on the 12th.
            if (record.startDate.compareTo(date) <= 0) {
                cycle = record;
                break;
            }
            nextStart = record.startDate;
        }
        // With no rule, or no period starting on or before the date, ActivityActionRunnable 19
        // resets the ring on the UI thread.
        if (rule == null || cycle == null) {
            a.runOnUiThread(new ActivityActionRunnable(19, a, cycleView));
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar end = Calendar.getInstance();
        int day;
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(format.parse(cycle.startDate));
            // The start date counts as day 1. For a start on the 12th and a date on the 20th, 8
            // days apart, this gives day 9.
            day = daysBetween(start.getTimeInMillis(), format.parse(date).getTime()) + 1;
            if (nextStart != null) {
                end.setTime(format.parse(nextStart));
            } else {
                end.setTimeInMillis(start.getTimeInMillis());
                // For the newest cycle there is no next start, so the cycle length from the rule
                // sets the end. For example, 12 plus 28 gives 40.
                end.add(Calendar.DATE, rule.cycleLength);
            }
        } catch (java.text.ParseException e) {
            a.runOnUiThread(new ActivityActionRunnable(19, a, cycleView));
            return;
        }
        // Moves the end back to the cycle's last day, so the range passed to the DAO stops before
        // the next start. In the example, 40 becomes 39.
        end.add(Calendar.DATE, -1);
        List<MenstrualPhaseEntity> phases = vm.menstrualPhaseDao.getPhasesByDateRange(userId, cycle.startDate, format.format(end.getTime()));
        float[] counts = new float[4];
        float[] passed = new float[4];
        int phaseType = -1;
        for (MenstrualPhaseEntity phase : phases) {
            if (phase.phaseType < 0 || phase.phaseType > 3) continue;
            counts[phase.phaseType]++;
            // A day counts as passed when it falls on or before the date, so the selected day's
            // own phase is already filled.
            if (phase.date.compareTo(date) <= 0) passed[phase.phaseType]++;
            if (phase.date.equals(date)) phaseType = phase.phaseType;
        }
        float[] proportions = new float[4];
        float[] fill = new float[4];
        for (int i = 0; i < 4; i++) {
            // With no phases stored, each arc gets a quarter. Otherwise the arc is the share of
            // that phase's days: 5 period days out of 28 give about 0.18. The fill is the passed
            // share within the phase: 3 of 9 follicular days give about 0.33, and a phase with no
            // days gets 0.
            proportions[i] = phases.isEmpty() ? 0.25f : counts[i] / phases.size();
            fill[i] = counts[i] == 0 ? 0f : passed[i] / counts[i];
        }
        String dayText = String.valueOf(day);
        // phaseType stays -1 when no phase row matches the date, and the ring then shows "--".
        String phaseName = phaseType < 0 ? "--" : a.getString(PHASE_NAMES[phaseType]);
        // The lambda captures only values finished above, and the views are touched only on the UI
        // thread.
        a.runOnUiThread(() -> {
            cycleView.setDayNumber(dayText);
            cycleView.setPhaseName(phaseName);
            cycleView.setProportions(proportions);
            cycleView.setFillProportions(fill);
        });
    }

    private static int daysBetween(long from, long to) {
        // Rounded, so a daylight-saving hour does not lose a day.
        return Math.round((to - from) / (float) TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMenstrualMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StatusBarHelper.applyFullscreenLayout(getWindow());
            // In both branches the transparent status bar is set after a post to the decor view,
            // which follows the layout flags.
            getWindow().getDecorView().post(new MenstrualMainRunnable(this, 0));
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().getDecorView().post(new MenstrualMainRunnable(this, 1));
        }

        // Shared with the calendar sheet, which takes it from this activity.
        viewModel = new ViewModelProvider(this).get(MenstrualCalendarViewModel.class);
        HorizontalWeekCalendarView week = binding.horizontalWeekCalendar;
        // The strip asks the view model for each date's phase when it draws.
        week.setMenstrualPhaseProvider(viewModel::getMenstrualPhaseForDate);
        week.setOnDateSelectedListener(new MultiCallbackListener(this));
        // Observers 0 to 3 fill the strip's period, follicular, ovulation and luteal date sets.
        // Observer 4 only triggers a redraw.
        viewModel.getMenstrualDates().observe(this, new MenstrualMainObserver(week, 0));
        viewModel.getFollicularDates().observe(this, new MenstrualMainObserver(week, 1));
        viewModel.getOvulationDates().observe(this, new MenstrualMainObserver(week, 2));
        viewModel.getLutealDates().observe(this, new MenstrualMainObserver(week, 3));
        viewModel.getPhaseDataChanged().observe(this, new MenstrualMainObserver(week, 4));
        // Each reload (after onboarding's save, a logged or cleared period) redraws the ring.
        viewModel.getAvailableDates().observe(this, dates -> onDateSelected(this, selectedDate, null));

        binding.backButton.setOnClickListener(new MenstrualMainClickListener(this, 0));
        binding.calendar.setOnClickListener(new MenstrualMainClickListener(this, 1));
        // Started for a result, so onActivityResult can tell a saved rule change apart from a
        // plain back.
        binding.settings.setOnClickListener(v -> startActivityForResult(new Intent(this, MenstrualSettingActivity.class), REQ_SETTINGS));
        binding.relUnderstand.setOnClickListener(v -> {
            UnderstandBottomSheetFragment sheet = new UnderstandBottomSheetFragment(R.layout.fragment_menstrual_understand);
            sheet.setTitleText(R.string.menstrual_understand_title);
            // The explanation sheet takes half the screen height.
            sheet.setHeight(ScreenUtils.getScreenHeight() / 2);
            sheet.show(getSupportFragmentManager(), "understand");
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload that follows redraws the strip, the ring and the calendar.
        if (requestCode == REQ_SETTINGS && resultCode == RESULT_OK) viewModel.regeneratePredictionsFromLastStart();
    }

    @Override
    public void onResume() {
        // Posting to the strip runs ActivityActionRunnable 20 after the strip is laid out, which
        // redraws the strip and the ring for selectedDate.
        super.onResume();
        // Back from the settings the kept rule may differ.
        binding.horizontalWeekCalendar.post(new ActivityActionRunnable(20, this, binding.horizontalWeekCalendar));
    }
}
