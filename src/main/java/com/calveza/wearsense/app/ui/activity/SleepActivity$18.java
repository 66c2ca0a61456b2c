/*
 * Shows a marker with the date, whole-number score and rating when a point on the monthly
 * sleep-score line chart is tapped. A missing point or a zero score, like a deselect, hides the
 * marker, restores the four monthly-average views and clears the highlight. For a real point it
 * builds one "MM/dd" label per day, starting at the 1st of the month in monthStartTimestamp, and
 * picks one by the point's x. It rates the score and posts a SleepAnimationRunnable with the pixel
 * x to the second marker container, where layoutMarker places the marker.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;

import java.util.ArrayList;
import java.util.Calendar;

class SleepActivity$18 implements OnChartValueSelectedListener {
    final SleepActivity activity;
    /**
     * Any instant in the month works, since only its month and year survive the reset to day 1.
     */
    final long monthStartTimestamp;
    /**
     * Number of day labels built; the selected x must be below it.
     */
    final int maxDay;

    public SleepActivity$18(SleepActivity activity, long monthStartTimestamp, int maxDay) {
        this.activity = activity;
        this.monthStartTimestamp = monthStartTimestamp;
        this.maxDay = maxDay;
    }

    // Called from the posted runnable once the marker container can be measured.
    public static void callLayoutMarker(SleepActivity$18 listener, float pixelX) {
        listener.layoutMarker(pixelX);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Log.d("SleepActivity", "onValueSelected: e=" + entry);
        int xIndex = (int) entry.getX();
        float score = entry.getY();
        // Re-reads the point at the highlight's x from the highlighted data set; NaN means no
        // preference by y.
        BaseEntry entryForXValue = ((DataSet) SleepActivity.getMonthScoreLineChart(activity).getLineData().getDataSetByIndex(highlight.getDataSetIndex())).getEntryForXValue(highlight.getX(), Float.NaN);
        boolean isEmpty = entryForXValue == null || entryForXValue.getY() == 0.0f;
        Log.d("SleepActivity", "onValueSelected: isEmpty=" + entryForXValue);
        // A score of exactly 0 counts as empty, the same as a missing point.
        if (isEmpty) {
            SleepActivity.getMarkerMonthlyScoreSleep(activity).setVisibility(View.GONE);
            SleepActivity.getTvMonthlyAverageNumber(activity).setVisibility(View.VISIBLE);
            SleepActivity.getTvMonthlyAverageTypes(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineMonthlyAverage(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineMonthlyAverage2(activity).setVisibility(View.VISIBLE);
            SleepActivity.getMonthScoreLineChart(activity).highlightValue(null);
            return;
        }
        // The averages are hidden now because layoutMarker only moves and shows the marker.
        SleepActivity.getMarkerMonthlyScoreSleep(activity).setVisibility(View.VISIBLE);
        SleepActivity.getTvMonthlyAverageNumber(activity).setVisibility(View.GONE);
        SleepActivity.getTvMonthlyAverageTypes(activity).setVisibility(View.GONE);
        SleepActivity.getLineMonthlyAverage(activity).setVisibility(View.GONE);
        SleepActivity.getLineMonthlyAverage2(activity).setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(monthStartTimestamp);
        // Resetting to day 1 makes label index 0 the first of the month.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.add rolls into the next month, so maxDay 31 for April ends with "05/01".
        for (int i = 0; i < maxDay; i++) {
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            arrayList.add(String.format("%02d/%02d", Integer.valueOf(month), Integer.valueOf(day)));
            instance.add(Calendar.DAY_OF_MONTH, 1);
        }
        // x is a zero-based day offset, e.g. x 4 is the 5th; x at or past maxDay throws.
        String dateLabel = (String) arrayList.get(xIndex);
        TextView scoreText = (TextView) SleepActivity.getMarkerMonthlyScoreSleep(activity).findViewById(AppResources.id.tv_sleep_score_num);
        TextView typeText = (TextView) SleepActivity.getMarkerMonthlyScoreSleep(activity).findViewById(AppResources.id.tv_sleep_type);
        ((TextView) SleepActivity.getMarkerMonthlyScoreSleep(activity).findViewById(AppResources.id.tv_score_time)).setText(dateLabel);
        // Truncated for display, while the rating below compares the unrounded float.
        scoreText.setText(String.valueOf((int) score));
        // 85 and above is good, 70 up to below 85 is Normal, anything lower is pay_attention.
        typeText.setText(score >= 85.0f ? activity.getString(AppResources.string.good) : score >= 70.0f ? activity.getString(AppResources.string.Normal) : activity.getString(AppResources.string.pay_attention));
        // Passes 2 as the runnable's last argument; the second container is shared with the weekly
        // score marker.
        SleepActivity.getMarkerContainer2(activity).post(new SleepAnimationRunnable(this, (float) SleepActivity.getMonthScoreLineChart(activity).getTransformer(AxisDependency.RIGHT).getPixelForValues(highlight.getX(), 0.0f).x, 2));
    }

    @Override
    public void onNothingSelected() {
        // Mirrors the empty-point branch above, including clearing the highlight.
        SleepActivity.getMarkerMonthlyScoreSleep(activity).setVisibility(View.GONE);
        SleepActivity.getTvMonthlyAverageNumber(activity).setVisibility(View.VISIBLE);
        SleepActivity.getTvMonthlyAverageTypes(activity).setVisibility(View.VISIBLE);
        SleepActivity.getLineMonthlyAverage(activity).setVisibility(View.VISIBLE);
        SleepActivity.getLineMonthlyAverage2(activity).setVisibility(View.VISIBLE);
        SleepActivity.getMonthScoreLineChart(activity).highlightValue(null);
    }

    /**
     * Centres the marker on pixelX and clamps it inside the container. With marker width 200 and
     * pixelX 30, left would be -70 and is raised to 0.
     */
    private void layoutMarker(float pixelX) {
        SleepActivity.getMarkerMonthlyScoreSleep(activity).measure(0, 0);
        // A container not yet laid out reports 0, which caps the marker width at 0 and puts left
        // at 0.
        int width = SleepActivity.getMarkerContainer2(activity).getWidth();
        int min = Math.min(SleepActivity.getMarkerMonthlyScoreSleep(activity).getMeasuredWidth(), width);
        // Integer halving of the marker width, e.g. width 200 and pixelX 500 give left 400.
        int left = (int) (pixelX - (min / 2));
        if (left < 0) {
            left = 0;
        }
        if (left + min > width) {
            left = width - min;
        }
        int clampedLeft = left < 0 ? 0 : left;
        // The cast requires the marker's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SleepActivity.getMarkerMonthlyScoreSleep(activity).getLayoutParams();
        layoutParams.leftMargin = clampedLeft;
        SleepActivity.getMarkerMonthlyScoreSleep(activity).setLayoutParams(layoutParams);
        SleepActivity.getMarkerMonthlyScoreSleep(activity).setVisibility(View.VISIBLE);
    }
}
