/*
 * Shows a marker with one day's sleep details when a bar on the weekly sleep chart is tapped. A
 * bar whose stacked values are missing or all zero hides the marker and brings back the score-time
 * and tips views. Otherwise the listener fills the marker with duration, weekday and date, and
 * start-end time from the DaySleepDataEntity stored under the bar's x index. It then posts a
 * SleepAnimationRunnable, carrying the bar's pixel x, to the marker container. Positioning and the
 * swap from the tips views to the marker happen later in layoutMarker, not in the selection
 * callback.
 */
package com.calveza.wearsense.app.ui.activity;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calveza.wearsense.app.AppResources;
import com.calveza.wearsense.app.dao.base.DaySleepDataEntity;

import java.util.Calendar;
import java.util.Map;

class SleepActivity$12 implements OnChartValueSelectedListener {
    final SleepActivity activity;
    /**
     * Raw map read with the bar's int x index, which autoboxes to Integer, so only Integer keys
     * can match; a miss leaves every view as it was.
     */
    final Map daySleepMap;

    public SleepActivity$12(SleepActivity activity, Map map) {
        this.activity = activity;
        daySleepMap = map;
    }

    // Called from the posted runnable once the marker container can be measured.
    public static void callLayoutMarker(SleepActivity$12 listener, float pixelX) {
        listener.layoutMarker(pixelX);
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Log.d("SleepActivity", "Selected entry: " + entry);
        // The x value is truncated to an index that also picks the weekday name below, so it must
        // lie in 0..6 (0 = Mon) or the array lookup throws.
        int dayIndex = (int) entry.getX();
        IBarDataSet dataSet = SleepActivity.getWeekSleepLineChart(activity).getBarData().getDataSetByIndex(highlight.getDataSetIndex());
        float x = highlight.getX();
        // Re-reads the entry at the highlight's x from the data set the highlight names, rather
        // than trusting the passed entry; NaN as the y hint means no preference by y. The cast
        // requires that data set to hold BarEntry objects.
        BarEntry entryForXValue = (BarEntry) ((DataSet) dataSet).getEntryForXValue(x, Float.NaN);
        boolean isEmpty = true;
        // A bar has data only when the entry and its stacked y values exist and isAllZero returns
        // false; a null entry or null values count as empty.
        if (entryForXValue != null && entryForXValue.getYVals() != null && !activity.isAllZero(entryForXValue.getYVals())) {
            isEmpty = false;
        }
        Log.d("SleepActivity", "Is entry empty? " + isEmpty);
        if (isEmpty) {
            SleepActivity.getMarkerWeeklySleep(activity).setVisibility(View.GONE);
            SleepActivity.getTvSleepScoreTime(activity).setVisibility(View.VISIBLE);
            SleepActivity.getLineSleepScoreTips(activity).setVisibility(View.VISIBLE);
            return;
        }
        // A missing entity for this index skips the whole update, so the marker keeps whatever it
        // showed before.
        DaySleepDataEntity daySleepDataEntity = (DaySleepDataEntity) daySleepMap.get(dayIndex);
        if (daySleepDataEntity != null) {
            TextView durationText = (TextView) SleepActivity.getMarkerWeeklySleep(activity).findViewById(AppResources.id.tv_unit);
            TextView dateText = (TextView) SleepActivity.getMarkerWeeklySleep(activity).findViewById(AppResources.id.tv_time_range);
            TextView timeRangeText = (TextView) SleepActivity.getMarkerWeeklySleep(activity).findViewById(AppResources.id.tv_time_range2);
            int totalDuration = daySleepDataEntity.getTotalDuration();
            // Splits the total by 60, e.g. 450 gives "7h 30m".
            durationText.setText((totalDuration / 60) + "h " + (totalDuration % 60) + "m");
            Calendar calendarInstance = Calendar.getInstance();
            calendarInstance.setTimeInMillis(daySleepDataEntity.getData());
            // The weekday comes from dayIndex, not from the stored date; MONTH is zero-based,
            // hence +1, and neither part is padded, e.g. index 1 on 5 March gives "Tue,3/5".
            dateText.setText(new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"}[dayIndex] + "," + String.valueOf(calendarInstance.get(Calendar.MONTH) + 1) + "/" + String.valueOf(calendarInstance.get(Calendar.DAY_OF_MONTH)));
            long startTime = daySleepDataEntity.getStartTime();
            long endTime = daySleepDataEntity.getEndTime();
            Calendar calendarInstance2 = Calendar.getInstance();
            Calendar calendarInstance3 = Calendar.getInstance();
            calendarInstance2.setTimeInMillis(startTime);
            calendarInstance3.setTimeInMillis(endTime);
            // Each field is zero-padded to two digits in the default time zone, e.g. 23:05 to 6:40
            // gives "23:05-06:40".
            timeRangeText.setText(String.format("%02d", Integer.valueOf(calendarInstance2.get(Calendar.HOUR_OF_DAY))) + ":" + String.format("%02d", Integer.valueOf(calendarInstance2.get(Calendar.MINUTE))) + "-" + String.format("%02d", Integer.valueOf(calendarInstance3.get(Calendar.HOUR_OF_DAY))) + ":" + String.format("%02d", Integer.valueOf(calendarInstance3.get(Calendar.MINUTE))));
            // Converts the highlighted x value to a screen pixel through the right axis
            // transformer; the y of 0 is irrelevant because only .x is kept.
            float pixelX = (float) SleepActivity.getWeekSleepLineChart(activity).getTransformer(AxisDependency.RIGHT).getPixelForValues(highlight.getX(), 0.0f).x;
            Log.d("SleepActivity", "Marker markerContainer: " + SleepActivity.getMarkerWeeklySleep(activity));
            // Posting defers the work to the UI queue; this listener passes 0 where the other
            // listeners pass 1 to 3.
            SleepActivity.getMarkerContainer(activity).post(new SleepAnimationRunnable(this, pixelX, 0));
        }
    }

    /**
     * Left empty, so deselecting keeps the current marker, unlike the monthly sleep listener,
     * which hides it.
     */
    @Override
    public void onNothingSelected() {
    }

    /**
     * Centres the marker on pixelX and keeps it inside the container. With width 1000, marker 200
     * and pixelX 950, left is 850 and is pulled back to 800.
     */
    private void layoutMarker(float pixelX) {
        // Passing 0 for both specs measures unconstrained (UNSPECIFIED), so getMeasuredWidth is
        // the marker's own preferred width.
        SleepActivity.getMarkerWeeklySleep(activity).measure(0, 0);
        int width = SleepActivity.getMarkerContainer(activity).getWidth();
        Log.d("SleepActivity", "markerWeeklySleep.getMeasuredWidth() = " + SleepActivity.getMarkerWeeklySleep(activity).getMeasuredWidth());
        Log.d("SleepActivity", "markerContainer.getWidth() = " + width);
        // Capping the marker width at the container width means width - min is never negative. If
        // the container is still 0 wide, min is 0 and any positive pixelX ends with left = 0.
        int min = Math.min(SleepActivity.getMarkerWeeklySleep(activity).getMeasuredWidth(), width);
        int left = (int) (pixelX - (min / 2));
        if (left < 0) {
            left = 0;
        }
        if (left + min > width) {
            left = width - min;
        }
        int clampedLeft = left < 0 ? 0 : left;
        // The cast requires the marker's parent to be a RelativeLayout; setting the params back
        // triggers a new layout with the margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SleepActivity.getMarkerWeeklySleep(activity).getLayoutParams();
        layoutParams.leftMargin = clampedLeft;
        SleepActivity.getMarkerWeeklySleep(activity).setLayoutParams(layoutParams);
        // The marker becomes visible only after it is placed, and the tips turn INVISIBLE, keeping
        // their space, rather than GONE.
        SleepActivity.getMarkerWeeklySleep(activity).setVisibility(View.VISIBLE);
        SleepActivity.getTvSleepScoreTime(activity).setVisibility(View.INVISIBLE);
        SleepActivity.getLineSleepScoreTips(activity).setVisibility(View.INVISIBLE);
    }
}
