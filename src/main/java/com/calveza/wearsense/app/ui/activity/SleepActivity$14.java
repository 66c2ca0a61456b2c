/*
 * Shows a marker with the date, whole-number score and rating when a point on the weekly
 * sleep-score line chart is tapped. A missing point or a zero score, like a deselect, hides the
 * marker, restores the four weekly-average views and clears the highlight. For a real point it
 * hides the averages, builds seven "MM/dd" labels for the week and picks one by the point's x. It
 * rates the score against fixed thresholds and posts a SleepAnimationRunnable with the pixel x to
 * the second marker container. The averages are hidden here, before the marker is positioned,
 * because layoutMarker does not touch them.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

class SleepActivity$14 implements OnChartValueSelectedListener {
    final SleepActivity activity;
    /**
     * Keys are read as "month/day" strings; only the first key the iterator returns is used, so
     * which date anchors the week depends on the map's iteration order.
     */
    final Map dailySleepScores;

    public SleepActivity$14(SleepActivity activity, Map map) {
        this.activity = activity;
        dailySleepScores = map;
    }

    // Called from the posted runnable once the marker container can be measured.
    public static void callLayoutMarker(SleepActivity$14 listener, float pixelX) {
        listener.layoutMarker(pixelX);
    }

    @Override
    public void onNothingSelected() {
        SleepActivity.getMarkerWeeklyScore(activity).setVisibility(View.GONE);
        SleepActivity.getTvWeeklyAverageNumber(activity).setVisibility(View.VISIBLE);
        SleepActivity.getTvWeeklyAverageTypes(activity).setVisibility(View.VISIBLE);
        SleepActivity.getLineWeeklyAverage(activity).setVisibility(View.VISIBLE);
        SleepActivity.getLineWeeklyAverage2(activity).setVisibility(View.VISIBLE);
        // Clears the chart highlight so no point stays marked once the marker is gone.
        SleepActivity.getScoreLineChart(activity).highlightValue(null);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        // Re-reads the point at the highlight's x from the highlighted data set, with NaN meaning
        // no preference by y.
        BaseEntry entryForXValue = ((DataSet) SleepActivity.getScoreLineChart(activity).getLineData().getDataSetByIndex(highlight.getDataSetIndex())).getEntryForXValue(highlight.getX(), Float.NaN);
        // A score of exactly 0 is treated as no data, the same as a missing point.
        if (entryForXValue == null || entryForXValue.getY() == 0.0f) {
            SleepActivity.getMarkerWeeklyScore(activity).setVisibility(View.GONE);
            SleepActivity.getTvWeeklyAverageNumber(activity).setVisibility(View.VISIBLE);
            SleepActivity.getTvWeeklyAverageTypes(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineWeeklyAverage(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineWeeklyAverage2(activity).setVisibility(View.VISIBLE);
            SleepActivity.getScoreLineChart(activity).highlightValue(null);
            return;
        }
        // The marker is shown before its text is filled and before it is placed.
        SleepActivity.getMarkerWeeklyScore(activity).setVisibility(View.VISIBLE);
        SleepActivity.getTvWeeklyAverageNumber(activity).setVisibility(View.GONE);
        SleepActivity.getTvWeeklyAverageTypes(activity).setVisibility(View.GONE);
        SleepActivity.getLineWeeklyAverage(activity).setVisibility(View.GONE);
        SleepActivity.getLineWeeklyAverage2(activity).setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        // Without scores the week is anchored on the current week's Sunday; which Sunday
        // set(DAY_OF_WEEK) picks depends on the calendar's first day of week.
        if (dailySleepScores == null || dailySleepScores.isEmpty()) {
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            for (int i = 0; i < 7; i++) {
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DAY_OF_MONTH);
                // Both parts are zero-padded, so March 5 becomes "03/05".
                arrayList.add(String.format("%02d/%02d", Integer.valueOf(month), Integer.valueOf(day)));
                instance.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // Keys are "month/day"; walk back to the first day of that week.
            String[] split = ((String) dailySleepScores.keySet().iterator().next()).split("/");
            // "3/5" parses to month index 2 (MONTH is zero-based) and day 5; a non-numeric part
            // throws NumberFormatException.
            Calendar calendarWithFields = SleepActivity.inPickedYear(activity, Integer.parseInt(split[0]) - 1, Integer.parseInt(split[1]));
            // DAY_OF_WEEK runs Sunday=1..Saturday=7, so subtracting (value - 1) days lands on
            // Sunday, e.g. a Wednesday (4) moves back 3 days.
            calendarWithFields.add(Calendar.DAY_OF_MONTH, -(calendarWithFields.get(Calendar.DAY_OF_WEEK) - 1));
            for (int i = 0; i < 7; i++) {
                int month = calendarWithFields.get(Calendar.MONTH) + 1;
                int day = calendarWithFields.get(Calendar.DAY_OF_MONTH);
                arrayList.add(String.format("%02d/%02d", Integer.valueOf(month), Integer.valueOf(day)));
                calendarWithFields.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // The passed entry's x must lie in 0..6 or the list lookup throws; the label and score
        // come from this entry, not the re-read one.
        int xIndex = (int) entry.getX();
        float score = entry.getY();
        String dateLabel = (String) arrayList.get(xIndex);
        TextView scoreText = (TextView) SleepActivity.getMarkerWeeklyScore(activity).findViewById(AppResources.id.tv_sleep_score_num);
        TextView typeText = (TextView) SleepActivity.getMarkerWeeklyScore(activity).findViewById(AppResources.id.tv_sleep_type);
        ((TextView) SleepActivity.getMarkerWeeklyScore(activity).findViewById(AppResources.id.tv_score_time)).setText(dateLabel);
        // The score is truncated for display while the rating uses the float, so 84.9 shows "84"
        // but rates Normal.
        scoreText.setText(String.valueOf((int) score));
        // 85 and above is good, 70 up to below 85 is Normal, anything lower is pay_attention.
        typeText.setText(score >= 85.0f ? activity.getString(AppResources.string.good) : score >= 70.0f ? activity.getString(AppResources.string.Normal) : activity.getString(AppResources.string.pay_attention));
        // Passes 1 as the runnable's last argument and posts to the second container, which the
        // monthly score listener also uses.
        SleepActivity.getMarkerContainer2(activity).post(new SleepAnimationRunnable(this, (float) SleepActivity.getScoreLineChart(activity).getTransformer(AxisDependency.RIGHT).getPixelForValues(highlight.getX(), 0.0f).x, 1));
    }

    /**
     * Centres the marker on pixelX and keeps it inside the second container, as the other markers do.
     */
    private void layoutMarker(float pixelX) {
        SleepActivity.getMarkerWeeklyScore(activity).measure(0, 0);
        int width = SleepActivity.getMarkerContainer2(activity).getWidth();
        // Same centring and clamping as the weekly sleep marker, e.g. container 1000, marker 200
        // and pixelX 950 give left 800.
        int min = Math.min(SleepActivity.getMarkerWeeklyScore(activity).getMeasuredWidth(), width);
        int left = (int) (pixelX - (min / 2));
        if (left < 0) {
            left = 0;
        }
        if (left + min > width) {
            left = width - min;
        }
        int clampedLeft = left < 0 ? 0 : left;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SleepActivity.getMarkerWeeklyScore(activity).getLayoutParams();
        layoutParams.leftMargin = clampedLeft;
        SleepActivity.getMarkerWeeklyScore(activity).setLayoutParams(layoutParams);
        // Visibility was already set in onValueSelected; only the margin changes here.
        SleepActivity.getMarkerWeeklyScore(activity).setVisibility(View.VISIBLE);
    }
}
