/*
 * Drives the emotion and stress screens over three readings stored before each test, at 01:00,
 * 02:00 and 03:00 of today. Their numbers give every expected text: stress 20, 50 and 80 averages
 * 50, valence -2, 2 and 3 averages 1.0, and rpe 3, 4 and 5 averages 4.0. Each test builds a screen
 * with Robolectric and polls with waitFor until the asynchronous queries have reached the views,
 * then reads TextViews or the chart's data. The earlier-year tests store one more reading two
 * years back and pick its day through a calendar listener, in the "yyyy-MM-dd" form the listener
 * takes. The sync test also runs the ring SDK and Home.
 */
package com.calveza.wearsense.app.ui.emotion;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.calveza.wearsense.app.MainActivity;
import com.calveza.wearsense.app.R;
import com.calveza.wearsense.app.dao.base.EmotionMeasureDataEntity;
import com.calveza.wearsense.app.ui.activity.EmotionActivity;
import com.calveza.wearsense.app.ui.activity.EmotionDateMonthListener;
import com.calveza.wearsense.app.ui.activity.StressActivity;
import com.calveza.wearsense.app.ui.activity.StressDateMonthListener;
import com.calveza.wearsense.app.ui.health.HealthTestBase;
import com.calveza.wearsense.app.utils.DeviceConnectHelper;
import com.calveza.wearsense.app.utils.EmotionLevelHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.obdevex.ringsdk.RingSdkTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.ring.PpiMeasurement;

/** The emotion and stress screens on three readings of today: the day, the week and the month, a mood the user records, and readings Home syncs from the ring. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmotionTest extends HealthTestBase {
    private static final long HOUR = 3_600_000L;
    private long today;

    @Before
    public void storeToday() throws Exception {
        // Midnight of today is the day key every reading is stored under, and the base the hour
        // offsets are added to.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTimeInMillis();
        // stress 20, 50, 80 (one reading in each of three bands); valence -2, 2, 3; the ring's mood at 03:00 is happy (10)
        int[] stress = {20, 50, 80};
        float[] valence = {-2f, 2f, 3f};
        offMain(() -> {
            for (int i = 0; i < 3; i++) {
                EmotionMeasureDataEntity e = new EmotionMeasureDataEntity();
                e.setDevice("ring");
                e.setDate(today);
                e.setDatetime(today + (i + 1) * HOUR);
                e.setStress(stress[i]);
                e.setValence(valence[i]);
                // This gives emotion levels 2, 6 and 10; the 03:00 reading, the latest one,
                // carries 10, the level the day screen names.
                e.setEmotionLevel(2 + 4 * i);
                e.setRpe(3f + i);
                db.emotionMeasureDataDao().insert(e);
            }
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void showMode(FragmentActivity a, int button) {
        a.findViewById(button).performClick();
    }

    @Test
    public void dayShowsMoodStressAndFatigueAndARecordedMoodIsKept() throws Exception {
        EmotionActivity a = Robolectric.buildActivity(EmotionActivity.class).setup().get();
        // Waiting on the average, (20 + 50 + 80) / 3 = 50, shows the day's rows have arrived
        // before the other texts are read.
        waitFor(() -> "50".equals(text(a, R.id.text_average_stress)));
        assertEquals("20-80", text(a, R.id.text_stress_range));
        // One of the three readings, stress 20, lies in the relax band: 1 / 3 shows as 33%. The
        // rpe values 3, 4 and 5 give (3 + 4 + 5) / 3 = 4.0 and the range 3.0-5.0.
        assertEquals("33%", text(a, R.id.tv_relax_percent));
        assertEquals("4.0", text(a, R.id.tv_fatigue_average));
        assertEquals("3.0-5.0", text(a, R.id.tv_fatigue_range));
        assertEquals(a.getString(EmotionLevelHelper.getEmotionStringResId(10)), text(a, R.id.text_no_data));
        // the valence of the day, and one mood icon on the day's axis for each hour with a reading
        assertEquals("1.0", text(a, R.id.text_ai_emotion_score));
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.emotion_chart).findViewById(10001)).getChildCount());

        letSheetsShow();
        a.findViewById(R.id.image_edit).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("mood_dialog") != null);
        Dialog sheet = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("mood_dialog")).getDialog();
        // The calm icon stands for level 7. The label then shows it, and the 03:00 row, the latest
        // reading, keeps it as its personal level.
        sheet.findViewById(R.id.image_calm).performClick();
        sheet.findViewById(R.id.btn_record_current_mood).performClick();

        waitFor(() -> a.getString(EmotionLevelHelper.getEmotionStringResId(7)).equals(text(a, R.id.text_no_data)));
        int[] kept = new int[1];
        // Read off the main thread through the same DAO, at 03:00, the datetime of the reading the
        // mood was recorded for.
        offMain(() -> kept[0] = db.emotionMeasureDataDao().getByDatetime(today + 3 * HOUR).getPersonalEmotionLevel());
        assertEquals(7, kept[0]);
    }

    @Test
    public void aDayWithoutReadingsShowsNoDataAndOffersNoMoodToEdit() {
        EmotionActivity a = Robolectric.buildActivity(EmotionActivity.class).setup().get();
        waitFor(() -> "50".equals(text(a, R.id.text_average_stress)));
        ViewPager2 days = a.findViewById(R.id.viewPagerDate);
        // One page before the last one of the day pager, a day with no stored reading.
        days.setCurrentItem(days.getAdapter().getItemCount() - 2, false);
        waitFor(() -> a.getString(R.string.no_data).equals(text(a, R.id.text_no_data)));
        assertEquals(View.GONE, a.findViewById(R.id.image_edit).getVisibility());
        assertEquals(a.getString(R.string.no_data_), text(a, R.id.text_average_stress));
    }

    @Test
    public void weekAndMonthShowTheShareOfEachEmotion() {
        EmotionActivity a = Robolectric.buildActivity(EmotionActivity.class).setup().get();
        waitFor(() -> "50".equals(text(a, R.id.text_average_stress)));
        showMode(a, R.id.btn_weekly);
        // Valence 2 and 3 are positive and -2 is negative, so 2 / 3 shows as 67%, 1 / 3 as 33% and
        // none is neutral. The week's valence is the average, 1.0. The null check covers the time
        // before the weekly views exist.
        waitFor(() -> a.findViewById(R.id.tv_weekly_positive_percent) != null && "67%".equals(text(a, R.id.tv_weekly_positive_percent)));
        assertEquals("0%", text(a, R.id.tv_weekly_neutral_percent));
        assertEquals("33%", text(a, R.id.tv_weekly_negative_percent));
        assertEquals("1.0", text(a, R.id.tv_weekly_emotion));

        // The same three rows fall in the month, so the month shows the same shares.
        showMode(a, R.id.btn_monthly);
        waitFor(() -> a.findViewById(R.id.tv_monthly_positive_percent) != null && "67%".equals(text(a, R.id.tv_monthly_positive_percent)));
        assertEquals("33%", text(a, R.id.tv_monthly_negative_percent));
    }

    /**
     * Gives 60 pairs, 120 intervals in all, switching between a and b.
     */
    private static List<Integer> alternating(int a, int b) {
        List<Integer> intervals = new ArrayList<>();
        for (int i = 0; i < 60; i++) intervals.addAll(Arrays.asList(a, b));
        return intervals;
    }

    @Test
    public void theRingsReadingsSyncedByHomeCountAsPositiveAndNegative() {
        RingSdkTestBase ring = new RingSdkTestBase() {};
        ring.startSdk();
        try {
            // a varied rhythm (valence 5) and a steady one (valence -2.5) join the three stored readings
            ring.getData().getPpi().add(new PpiMeasurement(today + 5 * HOUR, alternating(900, 1000)));
            ring.getData().getPpi().add(new PpiMeasurement(today + 6 * HOUR, alternating(600, 620)));
            View home = Robolectric.buildActivity(MainActivity.class).setup().get()
                    .getSupportFragmentManager().findFragmentByTag("home").requireView();
            // Connecting the ring lets Home sync its PPI measurements into the readings the
            // emotion screen reads.
            DeviceConnectHelper.connectDevice(app, ring.getRing().getMac());
            // the ring reports mood monitoring: Home shows the emotion card
            ring.waitFor(20, () -> home.findViewById(R.id.emotion_card).getVisibility() == View.VISIBLE);
            EmotionActivity a = Robolectric.buildActivity(EmotionActivity.class).setup().get();
            showMode(a, R.id.btn_weekly);
            // Five readings now: the positive 2, 3 and 5 give 3 / 5 = 60%, and the negative -2 and
            // -2.5 give 2 / 5 = 40%. The wait is longer than Home's, so the sync has time to
            // arrive.
            ring.waitFor(30, () -> a.findViewById(R.id.tv_weekly_positive_percent) != null && "60%".equals(text(a, R.id.tv_weekly_positive_percent)));
            assertEquals("0%", text(a, R.id.tv_weekly_neutral_percent));
            assertEquals("40%", text(a, R.id.tv_weekly_negative_percent));
        } finally {
            // The SDK is stopped in finally, so a failing check does not leave it running into
            // later tests.
            ring.stopSdk();
        }
    }

    @Test
    public void anEmotionDayOfAnEarlierYearIsPicked() throws Exception {
        String day = storeAReadingOfAnEarlierYear();
        EmotionActivity a = Robolectric.buildActivity(EmotionActivity.class).setup().get();
        waitFor(() -> "50".equals(text(a, R.id.text_average_stress)));
        // EmotionActivityViewModel reads an "MM/dd" date in the year of the picked day, so the row
        // two years back is found and its stress 20 becomes the day's average.
        new EmotionDateMonthListener(a).onDateSelected(day);
        waitFor(() -> "20".equals(text(a, R.id.text_average_stress)));
        // the Daily tab shows today again
        showMode(a, R.id.btn_daily);
        // In the view model a mode change clears pickedDay, so "MM/dd" dates are read near today
        // again and the average returns to 50.
        waitFor(() -> "50".equals(text(a, R.id.text_average_stress)));
    }

    @Test
    public void stressIsShownByDayWeekAndMonth() {
        StressActivity a = Robolectric.buildActivity(StressActivity.class).setup().get();
        LineChart chart = a.findViewById(R.id.lineChart);
        // The 33% relax share is the stress 20 reading; the 50 reading does not count as medium on
        // this screen, so medium shows 0%.
        waitFor(() -> "33%".equals(text(a, R.id.tv_relax_percent)));
        assertEquals("0%", text(a, R.id.tv_medium_percent));
        ILineDataSet hours = chart.getData().getDataSetByIndex(0);
        // The day chart has one entry per hour, 24 in all; index 3 holds the 03:00 reading, stress
        // 80.
        assertEquals(24, hours.getEntryCount());
        assertEquals(80f, hours.getEntryForIndex(3).getY(), 0.01f);
        // the marker of a chosen hour: its stress and band
        chart.highlightValue(3f, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fixed_marker).getVisibility());
        assertEquals("80", text(a, R.id.range_number));
        assertEquals(a.getString(R.string.Higher2), text(a, R.id.tv_unit));

        Calendar now = Calendar.getInstance();
        showMode(a, R.id.btn_weekly);
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 1);
        // The week has one entry, the day's average 50, at x = DAY_OF_WEEK - 1: on a Wednesday (4)
        // it is x 3.
        assertEquals(now.get(Calendar.DAY_OF_WEEK) - 1, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX(), 0.01f);
        assertEquals(50f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);

        showMode(a, R.id.btn_monthly);
        // The month's single entry sits at x = day of month - 1, so the 15th is x 14; the x check
        // also waits out the week's entry that is still showing.
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 1
                && chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getX() == now.get(Calendar.DAY_OF_MONTH) - 1);
        // One of the three readings, stress 80, is in the higher band: 33%.
        assertEquals("33%", text(a, R.id.tv_higher_percent));
    }

    @Test
    public void aStressDayOfAnEarlierYearIsPicked() throws Exception {
        String day = storeAReadingOfAnEarlierYear();
        StressActivity a = Robolectric.buildActivity(StressActivity.class).setup().get();
        waitFor(() -> "33%".equals(text(a, R.id.tv_relax_percent)));
        new StressDateMonthListener(a).onDateSelected(day);
        // The earlier-year day holds one reading, stress 20, so all of it is relax: 100%.
        waitFor(() -> "100%".equals(text(a, R.id.tv_relax_percent)));
    }

    /** Stores a reading of stress 20 and emotion level 2 an hour into tomorrow's date two years ago, and returns that day as the calendar hands it over ("yyyy-MM-dd"). */
    private String storeAReadingOfAnEarlierYear() throws Exception {
        Calendar day = aDayOfAnEarlierYear();
        EmotionMeasureDataEntity e = new EmotionMeasureDataEntity();
        e.setDevice("ring");
        e.setDate(day.getTimeInMillis());
        // An hour past the stored day's midnight, so the reading falls inside that day.
        e.setDatetime(day.getTimeInMillis() + HOUR);
        e.setStress(20);
        e.setEmotionLevel(2);
        offMain(() -> db.emotionMeasureDataDao().insert(e));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
    }
}
