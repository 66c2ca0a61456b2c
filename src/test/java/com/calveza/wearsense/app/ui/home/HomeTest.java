/*
 * Drives the Home tab through Robolectric. Each test clears the Room database off the main thread,
 * seeds rows or preferences, then builds MainActivity and reads views from the fragment tagged
 * "home". Seeding is awaited with get(), so the rows exist before the activity starts loading.
 * Updates that arrive later are polled with waitFor, which advances the paused main looper. Card
 * taps are checked against the intents the shadow activity records. The card choice travels
 * through SharedPreferencesUtil keys that EditHealthCardActivity writes and Home reads. The last
 * test drives the running app through AppHost by tapping visible labels.
 */
package com.calveza.wearsense.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calveza.wearsense.app.AppHost;
import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.DayReadinessScoreEntity;
import com.calveza.wearsense.app.dao.base.HealthDataEntity;
import com.calveza.wearsense.app.db.AppDatabase;
import com.calveza.wearsense.app.ui.activity.AddDeviceActivity;
import com.calveza.wearsense.app.ui.activity.BodyRecoveryReportActivity;
import com.calveza.wearsense.app.ui.activity.EditHealthCardActivity;
import com.calveza.wearsense.app.ui.activity.EmotionActivity;
import com.calveza.wearsense.app.ui.activity.HeartRateActivity;
import com.calveza.wearsense.app.ui.activity.HrvActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualMainActivity;
import com.calveza.wearsense.app.ui.activity.MenstrualWelcomeActivity;
import com.calveza.wearsense.app.ui.activity.SleepActivity;
import com.calveza.wearsense.app.ui.activity.Spo2Activity;
import com.calveza.wearsense.app.ui.activity.StressActivity;
import com.calveza.wearsense.app.ui.activity.TemperatureActivity;
import com.calveza.wearsense.app.ui.activity.WeightActivity;
import com.calveza.wearsense.app.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The Home tab, as the app opens it: stored data on the cards, each card opening its screen, the kept card choice. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both fields are reassigned in setUp before every test.
     */
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The instance comes from a static getter and is shared by the whole process, so its
        // tables are emptied below to keep tests independent of each other.
        db = AppDatabase.getInstance(app);
        // Room rejects database work on the main thread by default, so the clear runs on a worker
        // thread; get() blocks until it finishes and rethrows any failure.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
    }

    /**
     * Polls the condition for up to 10 s of real time. Each round advances the main looper by 10
     * ms of virtual time, so posted and delayed UI work runs, then sleeps 10 ms so background
     * database threads can progress. The condition is checked once more at the end, so a success
     * in the last round still passes, and a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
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

    /**
     * Local midnight of the current day in the default time zone. For example, 14:35:10.250
     * becomes 00:00:00.000 of the same date, which is the day value the seeded rows and the home
     * queries share.
     */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * setup() runs create, start, resume and visible. requireView() throws unless MainActivity has
     * added a fragment tagged "home" with its view created by then.
     */
    private View home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main.getSupportFragmentManager().findFragmentByTag("home").requireView();
    }

    @Test
    public void homeShowsTheStoredHeartRateAndHealthScore() throws Exception {
        // The reading is stamped one minute before now, so it falls within today.
        long now = System.currentTimeMillis();
        Executors.newSingleThreadExecutor().submit(() -> {
            // The assertions below expect this one row to supply both the heart rate (72) and the
            // SpO2 (97) shown on the cards.
            db.healthDataDao().insertAll(Collections.singletonList(
                    new HealthDataEntity(now - 60_000, 97, 0, today(), "ring", 0, 0f, 72, 45, 0, 0, 30, 36.5f)));
            // The readiness score of 88 for today is the value expected on the health score card.
            db.dayReadinessScoreDao().insertAll(Collections.singletonList(new DayReadinessScoreEntity(null, "ring", today(), 88, 0, 0, 0, 0, 0)));
        }).get();
        View home = home();
        TextView heartRate = home.findViewById(R.id.tv_heart_rate_number);
        TextView score = home.findViewById(R.id.tv_health_score);
        // The two values may arrive through separate loads, so both are waited for together; SpO2
        // comes from the same row and is checked only after they appear.
        waitFor(() -> "72".equals(heartRate.getText().toString()) && "88".equals(score.getText().toString()));
        assertEquals("97", ((TextView) home.findViewById(R.id.tv_spo2_number)).getText().toString());
    }

    @Test
    public void eachCardOpensItsScreen() {
        View home = home();
        // The fragment's view context is its hosting activity, whose shadow records the intents
        // that the cards start.
        Activity main = (Activity) home.getContext();
        // Each entry pairs a clickable view id with the activity that tapping it must start.
        Object[][] cards = {
                {R.id.health_score_card, BodyRecoveryReportActivity.class}, {R.id.heart_rate_card, HeartRateActivity.class},
                {R.id.spo2_card, Spo2Activity.class}, {R.id.hrv_card, HrvActivity.class}, {R.id.temperature_card, TemperatureActivity.class},
                {R.id.weight_card, WeightActivity.class}, {R.id.stress_card, StressActivity.class}, {R.id.sleep_card, SleepActivity.class},
                {R.id.emotion_card, EmotionActivity.class}, {R.id.period_forecasts_card, MenstrualWelcomeActivity.class},
                {R.id.edit_card, EditHealthCardActivity.class}, {R.id.add_button, AddDeviceActivity.class}};
        // getNextStartedActivity removes the intent it returns, so each round sees only its own
        // card's intent; a card that starts nothing yields null and fails with an exception.
        for (Object[] card : cards) {
            home.findViewById((int) card[0]).performClick();
            // Runs the work the click posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aCardChoiceIsKeptAndHomeShowsIt() {
        // With a female profile, the health list holds the period forecast card after the sleep
        // card, as the comment below relies on.
        SharedPreferencesUtil.putString(app, "user_gender", "Female");
        EditHealthCardActivity edit = Robolectric.buildActivity(EditHealthCardActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView health = edit.findViewById(R.id.recycler_health);
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls getChildAt(0) returns null.
        health.measure(0, 0);
        health.layout(0, 0, 1080, 2000);
        // the health cards are sleep, period forecast (a woman's profile), in that order; the sleep card is unchecked
        health.getChildAt(0).findViewById(R.id.checkbox).performClick();
        edit.findViewById(R.id.btn_exercise_save).performClick();
        assertTrue(edit.isFinishing());
        // With sleep unchecked, the saved selection holds only the period forecast.
        assertEquals("period_forecast", SharedPreferencesUtil.getString(app, "health_selection", ""));

        // Home is built only after the save, so it reads the new selection when it starts.
        View home = home();
        assertEquals(View.GONE, home.findViewById(R.id.sleep_card).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.period_forecasts_card).getVisibility());
    }

    @Test
    public void fewerThanFourBodyIndexCardsAreNotKept() {
        // Four body index cards are stored first, so unchecking any one of them leaves three.
        SharedPreferencesUtil.putString(app, "body_index_selection", "heart_rate,spo2,hrv,temperature");
        EditHealthCardActivity edit = Robolectric.buildActivity(EditHealthCardActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView body = edit.findViewById(R.id.recycler);
        body.measure(0, 0);
        body.layout(0, 0, 1080, 2000);
        body.getChildAt(0).findViewById(R.id.checkbox).performClick();
        // Dropping below four shows a dialog and disables save, as the next two asserts check.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!edit.findViewById(R.id.btn_exercise_save).isEnabled());
        edit.findViewById(R.id.btn_exercise_save).performClick();
        assertTrue(!edit.isFinishing());
        // The stored selection is still the original four.
        assertEquals("heart_rate,spo2,hrv,temperature", SharedPreferencesUtil.getString(app, "body_index_selection", ""));
    }

    @Test
    public void afterThePeriodOnboardingBackOnHomeThePeriodCardShowsTheForecast() {
        SharedPreferencesUtil.putString(app, "user_gender", "Female");
        AppHost host = new AppHost();
        // Unlike the other tests, this one runs the app through AppHost and finds buttons by their
        // visible text rather than by view id.
        host.start(new Intent(app, MainActivity.class));
        host.run(300);
        host.tap("Period Forecasts");
        for (String step : new String[] {"Agree", "Continue", "Continue", "Continue", "Submit"}) host.tap(step);
        assertTrue(host.until(() -> host.top() instanceof MenstrualMainActivity));
        // Back through the onboarding's screens (the first step's cancelled result keeps the welcome page) to Home
        for (int i = 0; i < 6 && !(host.top() instanceof MainActivity); i++) host.back();
        TextView days = host.top().findViewById(R.id.tv_period_forecasts_day);
        // The onboarding keeps its defaults: a cycle starting today, which the menstrual test
        // shows is a 28-day cycle. The next period is therefore 28 days away, and the card must be
        // shown with that count.
        assertTrue(host.until(() -> days.isShown() && "28".contentEquals(days.getText())));
    }
}
