/*
 * Drives the period-tracking screens end to end under Robolectric against the app's database, for
 * user -1. Each test starts from empty tables, and most first keep a cycle through
 * MenstrualInputViewModel as onboarding would, then open MenstrualMainActivity and act through its
 * views. A screen that starts another is followed with next(), which builds the started screen
 * from its intent; results between separately built screens are handed back with receiveResult.
 * Outcomes are read from the phase and record tables through the DAOs and from
 * MenstrualCycleView's private dayNumber and phaseName fields. Loading and saving run on other
 * threads, so each step that depends on data polls with waitFor, and the bottom sheet's static
 * last-show time is cleared before a sheet opens.
 */
package com.calveza.wearsense.app.ui.menstrual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.MenstrualPhaseEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRecordEntity;
import com.calveza.wearsense.app.dao.base.MenstrualRuleEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.MenstrualCycleLengthActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualCycleSelectActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualMainActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualPeriodLengthActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualPeriodStartActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualSettingActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualWelcomeActivity;
import com.calveza.wearsense.app.ui.dialog.TipsDialog;
import com.calveza.wearsense.app.ui.view.MenstrualCalendarDayAdapter;
import com.calveza.wearsense.app.ui.view.MenstrualCycleView;
import com.calveza.wearsense.app.ui.viewmodel.MenstrualInputViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The period screens: onboarding from Home's period card to the main screen, a logged period start, a refused duplicate, the settings. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualTest {
    /**
     * Every row written and every query uses this user id.
     */
    private static final Long USER = -1L;
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        // clearAllTables runs off the main thread; the lambda returns null so that it is a
        // Callable.
        offMain(() -> { db.clearAllTables(); return null; });
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        // A new one-thread executor for each call; get() blocks until the work ends and wraps its
        // exception in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 30 seconds, running the paused main looper in 10 ms steps so that results posted
        // from database threads reach the views.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static Calendar dayCal(int offset) {
        Calendar c = Calendar.getInstance();
        // Keeps the current time of day; only the date moves, by offset days, across month and
        // year ends as needed.
        c.add(Calendar.DATE, offset);
        return c;
    }

    private static String day(int offset) {
        // The yyyy-MM-dd text that phase and record rows are looked up by.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dayCal(offset).getTime());
    }

    private MenstrualPhaseEntity phase(String date) throws Exception {
        // May return null when no phase is kept for the date, which the later null-or checks allow
        // for.
        return offMain(() -> db.menstrualPhaseDao().getPhaseByDateWithPriority(USER, date));
    }

    /** The screen the last one started, built from the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the intent so that its extras reach the new screen, then taken through its
        // full start-up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A kept cycle as onboarding leaves it: the last period began 60 days ago, 28-day cycles of 5-day periods. */
    private void keptCycle() throws Exception {
        keptCycle(-60, 28);
    }

    private void keptCycle(int startOffset, int cycleLength) throws Exception {
        MenstrualInputViewModel input = new MenstrualInputViewModel(app);
        Calendar start = dayCal(startOffset);
        input.startYear = start.get(Calendar.YEAR);
        // Calendar months start at 0, so the stored month is one more.
        input.startMonth = start.get(Calendar.MONTH) + 1;
        input.startDay = start.get(Calendar.DAY_OF_MONTH);
        input.cycleLength = cycleLength;
        input.periodLength = 5;
        // The save writes to the database, so it runs off the main thread.
        offMain(() -> { input.saveRuleAndGenerateRecords(USER); return null; });
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static boolean ringShows(MenstrualCycleView ring, String day, String phase) {
        try {
            // Both fields are compared as text, so the day number is a string such as "5".
            return day.equals(field(ring, "dayNumber")) && phase.equals(field(ring, "phaseName"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** BaseBottomSheetFragment ignores a show() within half a second of the last one, in any test (a static time): clear it. */
    private static void allowNextSheet() throws Exception {
        java.lang.reflect.Field lastShow = com.calveza.wearsense.app.ui.fragment.BaseBottomSheetFragment.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        lastShow.setLong(null, 0L);
    }

    /** Opens the calendar sheet from the main screen and taps the day offset days from today. */
    private View openSheetAndTap(MenstrualMainActivity main, int offset) throws Exception {
        allowNextSheet();
        main.findViewById(R.id.calendar).performClick();
        // Runs the show() transaction now so that the sheet's dialog exists for the lookup below.
        main.getSupportFragmentManager().executePendingTransactions();
        View sheet = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("menstrual_calendar")).getDialog().getWindow().getDecorView();
        // The month list is the first RecyclerView under the calendar view.
        RecyclerView months = firstRecycler(sheet.findViewById(R.id.calendarView));
        Calendar target = dayCal(offset), now = Calendar.getInstance();
        // The current month sits at position 12, and each month away shifts the position by one;
        // for today in January and a target in the previous December, 12 + (-1)·12 + 11 - 0 = 11.
        int position = 12 + (target.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + target.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        String dayText = String.valueOf(target.get(Calendar.DAY_OF_MONTH));
        View[] cell = new View[1];
        waitFor(() -> {
            // Scrolling on every poll lets the layout bind the month; until then
            // findViewHolderForAdapterPosition returns null.
            months.scrollToPosition(position);
            RecyclerView.ViewHolder holder = months.findViewHolderForAdapterPosition(position);
            if (holder == null) return false;
            ViewGroup grid = ((MenstrualCalendarDayAdapter.MonthViewHolder) holder).grid;
            for (int i = 0; i < grid.getChildCount(); i++) {
                ViewGroup container = (ViewGroup) grid.getChildAt(i);
                // The day number is the third child of the cell's FrameLayout.
                TextView text = (TextView) ((FrameLayout) container.getChildAt(0)).getChildAt(2);
                // Only visible cells count, so hidden filler cells are skipped; there is no break,
                // so the last matching cell is kept.
                if (container.getVisibility() == View.VISIBLE && dayText.contentEquals(text.getText())) cell[0] = container;
            }
            return cell[0] != null;
        });
        cell[0].performClick();
        return sheet;
    }

    private static RecyclerView firstRecycler(View view) {
        // Depth-first, returning the first RecyclerView in child order, or null.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void onboardingFromHomesPeriodCardOpensTheMainScreenWithPredictedPhases() throws Exception {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is reached through MainActivity's fragment tagged "home".
        shell.getSupportFragmentManager().findFragmentByTag("home").requireView().findViewById(R.id.period_forecasts_card).performClick();
        MenstrualWelcomeActivity welcome = next(shell, MenstrualWelcomeActivity.class); // no cycle kept yet
        welcome.findViewById(R.id.btn_agree).performClick();
        MenstrualCycleLengthActivity cycle = next(welcome, MenstrualCycleLengthActivity.class);
        cycle.findViewById(R.id.btn_continue).performClick(); // 28 days, as the picker opens
        MenstrualPeriodLengthActivity period = next(cycle, MenstrualPeriodLengthActivity.class);
        period.findViewById(R.id.btn_continue).performClick(); // 7 days
        MenstrualPeriodStartActivity start = next(period, MenstrualPeriodStartActivity.class);
        start.findViewById(R.id.btn_continue).performClick(); // today, as the calendar opens
        MenstrualCycleSelectActivity select = next(start, MenstrualCycleSelectActivity.class);
        select.findViewById(R.id.line_regular).performClick();
        select.findViewById(R.id.btn_Submit).performClick();

        // The submit reaches the next screen only after a delay, so the test polls; peek leaves
        // the intent queued for next() below.
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        MenstrualRuleEntity rule = offMain(() -> db.menstrualRuleDao().getLatestRule());
        assertEquals(28, rule.cycleLength);
        assertEquals(7, rule.periodLength);
        assertEquals(1, rule.regularity);
        assertEquals(day(0), rule.startDate);
        // With today as the start and a 28-day cycle, day(28) begins the next period (phaseType
        // 0); days 14 and 27 lie in later phases of this first cycle.
        assertEquals(0, phase(day(28)).phaseType);
        assertEquals(2, phase(day(14)).phaseType);
        assertEquals(3, phase(day(27)).phaseType);

        MenstrualMainActivity main = next(select, MenstrualMainActivity.class);
        MenstrualCycleView ring = main.findViewById(R.id.cycleView);
        // Today is the cycle's first day, so the ring shows "1" in the menstrual phase.
        waitFor(() -> ringShows(ring, "1", app.getString(R.string.Menstrual_Phase)));
    }

    @Test
    public void aLoggedPeriodStartMovesThePrediction() throws Exception {
        // With 28-day cycles from day -60, the kept periods start at -60, -32 and -4.
        keptCycle();
        assertEquals(0, phase(day(-4)).phaseType); // the predicted period
        MenstrualMainActivity main = Robolectric.buildActivity(MenstrualMainActivity.class).setup().get();
        // day(-18) falls 14 days into the cycle that began at -32.
        View sheet = openSheetAndTap(main, -18);
        Button action = sheet.findViewById(R.id.btn_period_select);
        // The action button shows Period Begins only once the tapped day's state has loaded.
        waitFor(() -> action.getVisibility() == View.VISIBLE && app.getString(R.string.Period_Begins).contentEquals(action.getText()));
        action.performClick();

        // Once kept, the day's action becomes Period Clear.
        waitFor(() -> "Period Clear".contentEquals(action.getText()));
        assertEquals(1, phase(day(-18)).isPredicted); // entered
        assertEquals(0, phase(day(10)).phaseType); // the next period, 28 days on
        // The newly generated next period carries isPredicted 0, the opposite of the logged day
        // above.
        assertEquals(0, phase(day(10)).isPredicted);
        MenstrualPhaseEntity before = phase(day(-4));
        // day(-4) is no longer a period day, or holds no phase at all.
        assertTrue(before == null || before.phaseType != 0);
        MenstrualRecordEntity logged = offMain(() -> db.menstrualRecordDao().getCycleByStartDate(USER, day(-18)));
        // Five days, -18 to -14 inclusive, from the kept period length of 5.
        assertEquals(day(-14), logged.endDate);
        // The ring follows: 18 days into the logged cycle.
        MenstrualCycleView ring = main.findViewById(R.id.cycleView);
        waitFor(() -> {
            try {
                // dayNumber counts from 1 at day(-18), so today, 18 days later, is "19".
                return "19".equals(field(ring, "dayNumber"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void aPeriodLoggedBeforeTheOnboardingsStartLeavesThatStart() throws Exception {
        keptCycle(-10, 30); // began 10 days ago, 30-day cycles
        MenstrualMainActivity main = Robolectric.buildActivity(MenstrualMainActivity.class).setup().get();
        MenstrualCycleView ring = main.findViewById(R.id.cycleView);
        // Ten days after a start at day(-10) gives day "11".
        waitFor(() -> ringShows(ring, "11", app.getString(R.string.Follicular_Phase)));
        // day(-47) is 37 days before the onboarding's start.
        Button action = openSheetAndTap(main, -47).findViewById(R.id.btn_period_select);
        waitFor(() -> action.getVisibility() == View.VISIBLE && app.getString(R.string.Period_Begins).contentEquals(action.getText()));
        action.performClick();

        waitFor(() -> "Period Clear".contentEquals(action.getText()));
        // The onboarding's start at day(-10) keeps its record, marked isPredicted 1 like a logged
        // start.
        assertEquals(1, offMain(() -> db.menstrualRecordDao().getCycleByStartDate(USER, day(-10))).isPredicted);
        assertEquals(0, phase(day(-10)).phaseType);
        assertEquals(1, phase(day(-10)).isPredicted);

        // Cleared again: the ring counts from the onboarding's start as before.
        action.performClick();
        // Clearing asks for confirmation in a dialog, which is confirmed here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The button returns to Period Begins once the logged start is removed.
        waitFor(() -> app.getString(R.string.Period_Begins).contentEquals(action.getText()));
        waitFor(() -> ringShows(ring, "11", app.getString(R.string.Follicular_Phase)));
    }

    @Test
    public void aSecondPeriodStartWithinACycleIsRefused() throws Exception {
        keptCycle();
        // A logged period from day(-18) to day(-14), written straight to the tables with
        // isPredicted 1, as a logged start is kept in the earlier test.
        offMain(() -> {
            for (int d = -18; d <= -14; d++) {
                MenstrualPhaseEntity p = new MenstrualPhaseEntity();
                p.userId = USER;
                p.date = day(d);
                p.isPredicted = 1;
                db.menstrualPhaseDao().insert(p);
            }
            MenstrualRecordEntity r = new MenstrualRecordEntity();
            r.userId = USER;
            r.startDate = day(-18);
            r.endDate = day(-14);
            r.isPredicted = 1;
            db.menstrualRecordDao().insert(r);
            return null;
        });
        MenstrualMainActivity main = Robolectric.buildActivity(MenstrualMainActivity.class).setup().get();
        // day(-35) lies 17 days before that logged start, less than the 28-day cycle.
        View sheet = openSheetAndTap(main, -35);
        Button action = sheet.findViewById(R.id.btn_period_select);
        waitFor(() -> action.getVisibility() == View.VISIBLE && app.getString(R.string.Period_Begins).contentEquals(action.getText()));
        action.performClick();

        // The refusal is shown in a TipsDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog && ShadowDialog.getLatestDialog().isShowing());
        MenstrualPhaseEntity refused = phase(day(-35));
        // The tapped day keeps its generated phase, type 3 with isPredicted 0, unchanged by the
        // refused start.
        assertEquals(3, refused.phaseType);
        assertEquals(0, refused.isPredicted);
        // No record starts at day(-35).
        assertNull(offMain(() -> db.menstrualRecordDao().getCycleByStartDate(USER, day(-35))));
    }

    @Test
    public void aRegularityChangeIsSavedOrDiscarded() throws Exception {
        keptCycle();
        MenstrualMainActivity main = Robolectric.buildActivity(MenstrualMainActivity.class).setup().get();
        main.findViewById(R.id.settings).performClick();
        MenstrualSettingActivity settings = next(main, MenstrualSettingActivity.class);
        TextView types = settings.findViewById(R.id.tv_cycle_types);
        View save = settings.findViewById(R.id.tv_save);
        // Once loaded, the kept rule's regularity shows as the select_text1 text.
        waitFor(() -> app.getString(R.string.select_text1).contentEquals(types.getText()));

        // Discarded: back, confirmed, keeps the kept rule.
        settings.findViewById(R.id.rel_cycle_regularity).performClick();
        chooseIrregular(settings);
        // The choice shows on the settings screen and enables save.
        waitFor(() -> app.getString(R.string.select_text7).contentEquals(types.getText()) && save.isEnabled());
        settings.findViewById(R.id.image_back).performClick();
        // Going back with an unsaved change asks in a TipsDialog whether to discard it.
        TipsDialog discard = (TipsDialog) ShadowDialog.getLatestDialog();
        discard.findViewById(R.id.btn_confirm).performClick();
        assertTrue(settings.isFinishing());
        // The rule in the table still has regularity 0.
        assertEquals(0, offMain(() -> db.menstrualRuleDao().getLatestRule()).regularity);

        // Saved.
        settings = Robolectric.buildActivity(MenstrualSettingActivity.class).setup().get();
        settings.findViewById(R.id.rel_cycle_regularity).performClick();
        chooseIrregular(settings);
        View saveAgain = settings.findViewById(R.id.tv_save);
        waitFor(saveAgain::isEnabled);
        saveAgain.performClick();
        AppCompatActivity saved = settings;
        waitFor(saved::isFinishing);
        // Saving writes regularity 3 for the irregular choice.
        assertEquals(3, offMain(() -> db.menstrualRuleDao().getLatestRule()).regularity);
    }

    @Test
    public void aShorterCycleSavedInTheSettingsMovesTheNextPeriod() throws Exception {
        keptCycle(); // periods from 60, 32 and 4 days ago, the next in 24 days
        MenstrualMainActivity main = Robolectric.buildActivity(MenstrualMainActivity.class).setup().get();
        MenstrualCycleView ring = main.findViewById(R.id.cycleView);
        // Four days after the period that began at day(-4), so day "5".
        waitFor(() -> ringShows(ring, "5", app.getString(R.string.Menstrual_Phase)));
        main.findViewById(R.id.settings).performClick();
        // The main screen opens the settings for a result; its intent is kept to deliver the
        // settings' result back.
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        MenstrualSettingActivity settings = Robolectric.buildActivity(MenstrualSettingActivity.class, opened).setup().get();
        settings.findViewById(R.id.line_cycle_length).performClick();
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        MenstrualCycleLengthActivity cycle = Robolectric.buildActivity(MenstrualCycleLengthActivity.class, asked).setup().get();
        View wheel = ((ViewGroup) cycle.findViewById(R.id.datePickerView)).getChildAt(0);
        // The height is zero until layout, and the tap point below depends on it.
        waitFor(() -> wheel.getHeight() > 0);
        // The wheel shows five rows with the chosen one in the middle; for a 500 px wheel, 250 -
        // 200 = 50 lands in the top row, two rows above 28.
        float y = wheel.getHeight() / 2f - 2 * wheel.getHeight() / 5f; // two rows up: 26 days
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        cycle.findViewById(R.id.btn_continue).performClick();
        // The screens were built separately, so the cycle length's result is handed to the
        // settings by hand.
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, shadowOf(cycle).getResultIntent());
        View save = settings.findViewById(R.id.tv_save);
        waitFor(save::isEnabled);
        save.performClick();
        waitFor(settings::isFinishing);
        // The settings' result goes back to the main screen, which then reloads the ring.
        shadowOf(main).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        // Again from the start 60 days ago: periods 34 and 8 days ago, the next in 18 days.
        waitFor(() -> ringShows(ring, "9", app.getString(R.string.Ovulation_Phase)));
        // 26-day cycles from day(-60) give starts at -34, -8 and 18.
        assertEquals(0, phase(day(18)).phaseType);
        assertEquals(0, phase(day(18)).isPredicted);
        MenstrualPhaseEntity old = phase(day(24));
        // The old prediction at day(24) is no longer a period day.
        assertTrue(old == null || old.phaseType != 0);
    }

    @Test
    public void theInfoSheetComesBackWithItsTitleWhenTheScreenIsRecreated() throws Exception {
        // Another sheet may have been shown within half a second, in this test or an earlier one.
        allowNextSheet();
        org.robolectric.android.controller.ActivityController<MenstrualMainActivity> controller = Robolectric.buildActivity(MenstrualMainActivity.class).setup();
        controller.get().findViewById(R.id.rel_understand).performClick();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // Recreating destroys and rebuilds the activity, and the fragment manager restores the
        // sheet under the same tag.
        controller.recreate();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("understand");
        // The title has to be set on the restored sheet too, not only when the sheet is first
        // opened.
        assertEquals(app.getString(R.string.menstrual_understand_title), ((TextView) sheet.requireDialog().findViewById(R.id.tv_title_understand)).getText().toString());
    }

    /** The regularity screen opened from the settings: irregular, submitted, handed back. */
    private static void chooseIrregular(MenstrualSettingActivity settings) {
        // The settings started the regularity screen for a result; that intent is taken and the
        // screen is built from it.
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        MenstrualCycleSelectActivity select = Robolectric.buildActivity(MenstrualCycleSelectActivity.class, intent).setup().get();
        select.findViewById(R.id.line_irregular).performClick();
        select.findViewById(R.id.btn_Submit).performClick();
        // The select screen's result intent is fed back to the settings, as the framework would on
        // return.
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }
}
