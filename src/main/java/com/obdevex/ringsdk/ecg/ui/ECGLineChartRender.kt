/*
 * Subclasses MPAndroidChart's LineChartRenderer and overrides only drawData, so values and extras
 * still go straight onto the chart canvas.
 */
package com.obdevex.ringsdk.ecg.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * ECGLineChartX's renderer: the ECG lines are drawn into a bitmap of the chart's size, which is
 * then drawn onto the chart; [drawBitmap] is the last picture drawn.
 */
class ECGLineChartRender(chart: LineDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    LineChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Starts as a 1x1 bitmap so the property is never null before the first draw.
     */
    var drawBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        private set

    override fun drawData(c: Canvas) {
        // Skips drawing when the canvas has no area, since Bitmap.createBitmap rejects a zero
        // width or height.
        if (c.width <= 0 || c.height <= 0) return
        if (drawBitmap.width != c.width || drawBitmap.height != c.height) {
            drawBitmap = Bitmap.createBitmap(c.width, c.height, Bitmap.Config.ARGB_8888)
        }
        // Clearing first keeps the previous frame's lines from showing through.
        drawBitmap.eraseColor(Color.TRANSPARENT)
        super.drawData(Canvas(drawBitmap))
        c.drawBitmap(drawBitmap, 0f, 0f, null)
    }
}
