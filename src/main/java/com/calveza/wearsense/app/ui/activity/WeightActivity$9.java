/*
 * Pages the half-year weight chart back through history one day per step. Each translate event
 * that leaves the lowest visible x at 0 or below asks the view model, starting from chartStart,
 * whether older weights exist. The answer returns through WeightSwitchConsumer into
 * onSwitchResult. That method either moves both of the activity's shared bounds, chartStart and
 * chartEnd, back a day and queries again, or pins the view at x 0.
 */
package com.calveza.wearsense.app.ui.activity;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Listens for drags on the half-year weight chart. Only a drag that reaches the left edge does
 * anything: it asks whether older weights exist, through WeightSwitchConsumer.
 */
class WeightActivity$9 implements OnChartGestureListener {
    final WeightActivity activity;

    WeightActivity$9(WeightActivity activity) {
        this.activity = activity;
    }

    /**
     * WeightSwitchConsumer calls this static entry point with the answer. Each answer of true
     * moves the window by exactly one day, so each translate event that reaches the edge can page
     * back one more day.
     */
    static void onSwitchResult(WeightActivity$9 listener, Boolean hasMore) {
        WeightActivity activity = listener.activity;
        if (!hasMore) {
            // With no older data, the view snaps back to the left edge.
            activity.binding.lineChart2.moveViewToX(0f);
        } else {
            // Both bounds move back by one day (86,400,000 ms), so the window stays 180 days
            // wide, and then the range is queried again.
            activity.chartStart = activity.chartStart - 86400000L;
            activity.chartEnd = activity.chartEnd - 86400000L;
            activity.viewModel.queryWeightsByRange(activity.chartStart, activity.chartEnd);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Gesture start
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Gesture end
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        // Long press
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        // Double-click
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // Single-click - do nothing as we only want sliding
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // Fling
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        // Scale (prevented)
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        // Reaching the left edge of the window is what triggers the history check. Drags
        // that stay inside the window do nothing here.
        float currentLowestX = activity.binding.lineChart2.getLowestVisibleX();
        // onChartTranslate fires again and again during a single drag. Every event at or past the
        // edge starts its own asynchronous check, so one long drag can shift the window several
        // times.
        if (currentLowestX <= 0f) {
            // At the left edge: shift the range back one day if older data exists
            activity.viewModel.hasMoreHistoryAsync(activity.chartStart, new WeightSwitchConsumer(this));
        }
    }
}
