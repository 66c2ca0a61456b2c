/*
 * Shows a marker with one day's sleep details when a bar on the monthly sleep chart is tapped. A
 * bar with missing or all-zero stacked values, or a deselect, makes the marker INVISIBLE and
 * brings back the score-time and tips views. Otherwise it reads the DaySleepDataEntity stored
 * under the bar's x index and fills the duration, weekday and date, and start-end time. It then
 * posts a SleepAnimationRunnable with the bar's pixel x to the first marker container, and
 * layoutMarker later places the marker and hides the tips.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;

import java.util.Calendar;
import java.util.Map;

class SleepActivity$8 implements OnChartValueSelectedListener {
    final SleepActivity activity;
    /**
     * Raw map read with the int x index, autoboxed to Integer; a miss leaves the views unchanged.
     */
    final Map daySleepMap;

    public SleepActivity$8(SleepActivity activity, Map map) {
        this.activity = activity;
        daySleepMap = map;
    }

    // Called from the posted runnable once the marker container can be measured.
    public static void callLayoutMarker(SleepActivity$8 listener, float pixelX) {
        listener.layoutMarker(pixelX);
    }

    @Override
    public void onNothingSelected() {
        // INVISIBLE keeps the marker's layout space, unlike the GONE used by the weekly sleep
        // listener.
        SleepActivity.getMarkerMonthlySleep(activity).setVisibility(View.INVISIBLE);
        SleepActivity.getTvMonthlyScoreTime(activity).setVisibility(View.VISIBLE);
        SleepActivity.getLineMonthlySleepScoreTips(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        int xIndex = (int) entry.getX();
        BarEntry entryForXValue = (BarEntry) ((DataSet) SleepActivity.getMonthSleepLineChart(activity).getBarData().getDataSetByIndex(highlight.getDataSetIndex())).getEntryForXValue(highlight.getX(), Float.NaN);
        // Empty means no entry, no stacked values, or isAllZero returning true for them.
        if (entryForXValue == null || entryForXValue.getYVals() == null || activity.isAllZero(entryForXValue.getYVals())) {
            SleepActivity.getMarkerMonthlySleep(activity).setVisibility(View.INVISIBLE);
            SleepActivity.getTvMonthlyScoreTime(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineMonthlySleepScoreTips(activity).setVisibility(View.VISIBLE);
            return;
        }
        // Unlike the weekly listener, the index here is only a map key, so it is not limited to
        // 0..6.
        DaySleepDataEntity daySleepDataEntity = (DaySleepDataEntity) daySleepMap.get(xIndex);
        if (daySleepDataEntity != null) {
            TextView durationText = (TextView) SleepActivity.getMarkerMonthlySleep(activity).findViewById(AppResources.id.tv_unit);
            TextView dateText = (TextView) SleepActivity.getMarkerMonthlySleep(activity).findViewById(AppResources.id.tv_time_range);
            TextView timeRangeText = (TextView) SleepActivity.getMarkerMonthlySleep(activity).findViewById(AppResources.id.tv_time_range2);
            int totalDuration = daySleepDataEntity.getTotalDuration();
            // Splits the total by 60, e.g. 95 gives "1h 35m".
            durationText.setText((totalDuration / 60) + "h " + (totalDuration % 60) + "m");
            Calendar calendarInstance = Calendar.getInstance();
            // getData is read as milliseconds; with the shift below, Sunday gives (1 + 5) % 7 = 6,
            // "Sun", and Saturday gives (7 + 5) % 7 = 5, "Sat".
            calendarInstance.setTimeInMillis(daySleepDataEntity.getData());
            // DAY_OF_WEEK runs Sunday=1..Saturday=7; shift so Monday maps to index 0.
            dateText.setText(new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}[(calendarInstance.get(Calendar.DAY_OF_WEEK) + 5) % 7] + "," + String.valueOf(calendarInstance.get(Calendar.MONTH) + 1) + "/" + String.valueOf(calendarInstance.get(Calendar.DAY_OF_MONTH)));
            long startTime = daySleepDataEntity.getStartTime();
            long endTime = daySleepDataEntity.getEndTime();
            Calendar calendarInstance2 = Calendar.getInstance();
            Calendar calendarInstance3 = Calendar.getInstance();
            calendarInstance2.setTimeInMillis(startTime);
            calendarInstance3.setTimeInMillis(endTime);
            // Two-digit hours and minutes in the default time zone, e.g. 22:30 to 7:05 gives
            // "22:30-07:05".
            timeRangeText.setText(String.format("%02d", Integer.valueOf(calendarInstance2.get(Calendar.HOUR_OF_DAY))) + ":" + String.format("%02d", Integer.valueOf(calendarInstance2.get(Calendar.MINUTE))) + "-" + String.format("%02d", Integer.valueOf(calendarInstance3.get(Calendar.HOUR_OF_DAY))) + ":" + String.format("%02d", Integer.valueOf(calendarInstance3.get(Calendar.MINUTE))));
            // Passes 3 as the runnable's last argument and posts to the first container, which the
            // weekly sleep marker also uses.
            SleepActivity.getMarkerContainer(activity).post(new SleepAnimationRunnable(this, (float) SleepActivity.getMonthSleepLineChart(activity).getTransformer(AxisDependency.RIGHT).getPixelForValues(highlight.getX(), 0.0f).x, 3));
        }
    }

    /**
     * Centres the marker on pixelX and clamps it within the container width.
     */
    private void layoutMarker(float pixelX) {
        // Unconstrained measure gives the marker's own width before clamping.
        SleepActivity.getMarkerMonthlySleep(activity).measure(0, 0);
        int width = SleepActivity.getMarkerContainer(activity).getWidth();
        // Capping at the container width keeps width - min non-negative, so the right-edge clamp
        // cannot push left below 0.
        int min = Math.min(SleepActivity.getMarkerMonthlySleep(activity).getMeasuredWidth(), width);
        int left = (int) (pixelX - (min / 2));
        if (left < 0) {
            left = 0;
        }
        if (left + min > width) {
            left = width - min;
        }
        int clampedLeft = left < 0 ? 0 : left;
        // The cast requires the marker's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SleepActivity.getMarkerMonthlySleep(activity).getLayoutParams();
        layoutParams.leftMargin = clampedLeft;
        SleepActivity.getMarkerMonthlySleep(activity).setLayoutParams(layoutParams);
        SleepActivity.getMarkerMonthlySleep(activity).setVisibility(View.VISIBLE);
        // The tips become INVISIBLE only once the marker is placed and visible.
        SleepActivity.getTvMonthlyScoreTime(activity).setVisibility(View.INVISIBLE);
        SleepActivity.getLineMonthlySleepScoreTips(activity).setVisibility(View.INVISIBLE);
    }
}
