/*
 * Shows a scrolling line chart of single float samples on top of LineChart, with its own renderer
 * installed in init(). initialize() must run first: it scrolls to the origin, clears any old
 * points and, through initChartBasicAttr(), sets up the axes and attaches a fresh single data set.
 * After that, each setData() call appends one sample at the next x index, refreshes the chart and
 * scrolls toward the newest point.
 */
package com.obdevex.ringsdk.ecg.ui

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet

import com.github.mikephil.charting.charts.LineChart

import java.util.ArrayList

class ECGLineChartX : LineChart {
    private var mLineData: LineData? = null
    private var sRender: ECGLineChartRender? = null
    private var dataSets: ArrayList<ILineDataSet> = arrayListOf()

    /**
     * The one data set that setData appends to; it is also data set 0 of mLineData, so both refer
     * to the same entries. It stays null until initialize() runs.
     */
    private var lineDataSet: LineDataSet? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun onFinish() {
    }

    /**
     * Builds an empty set with no label, drawn as a smoothed 1.4 px line with no point circles and
     * no fill.
     */
    private fun createSet(): LineDataSet {
        val lineData = LineDataSet(ArrayList(), "")
        lineData.color = Color.parseColor("#4285F4")
        lineData.lineWidth = 1.4f
        lineData.setDrawCircles(false)
        lineData.setDrawCircleHole(false)
        lineData.setDrawFilled(false)
        lineData.mode = LineDataSet.Mode.CUBIC_BEZIER
        return lineData
    }

    // 绘制心电图
    fun setData(yValue: Float) {
        // The count is read before the new entry is added, so it equals the x given to that entry;
        // e.g. with 3 points stored, the new point gets x=3 and the view moves to x=3.
        val set = if (mLineData != null) mLineData!!.getDataSetByIndex(0) else null
        val count = set?.entryCount
        // Before initialize() this is null and the sample is dropped.
        if (lineDataSet != null) {
            val entryCount = lineDataSet!!.entryCount
            lineDataSet!!.addEntry(Entry(entryCount.toFloat(), yValue))
        }
        // The data and the chart both recompute their bounds before the redraw, so the new point
        // is included in the axis range.
        data?.notifyDataChanged()
        notifyDataSetChanged()
        invalidate()
        // Keeps between 25 and 2000 x units visible at once.
        setVisibleXRange(25f, 2000f)
        // Skipped for the first point, when count is 0.
        if (count != null && count > 0) {
            moveViewTo(
                count.toFloat(),
                yValue,
                YAxis.AxisDependency.LEFT
            )
        }
    }

    private val drawBitmap: Bitmap
        get() = sRender!!.drawBitmap

    private fun initChartBasicAttr() {
        description.isEnabled = false // 设置描述
        isDragEnabled = false // 是否可以拖动
        setScaleEnabled(false) // 是否可以缩放
        setDrawGridBackground(false)
        setPinchZoom(false)
        legend.isEnabled = false //底部Y的说明
        setHardwareAccelerationEnabled(true)
        xAxis.isEnabled = true
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)

        xAxis.axisMinimum = 0f //该轴的最小值。

        //设置X轴的刻度数量
        xAxis.setLabelCount(20, true)

        //x轴刻度是否显示
        xAxis.setDrawLabels(false)

        //x轴刻度字体的颜色设置
        xAxis.textColor = Color.parseColor("#666666")
        xAxis.position = XAxis.XAxisPosition.BOTTOM // X轴显示位置

        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 4f), 0f))


        // y轴左侧
        val axisLeft = axisLeft
        axisLeft.isEnabled = true
        // Both Y axes use the fixed range -2 to 2, so the vertical scale does not follow the data.
        axisLeft.axisMinimum = -2f
        axisLeft.axisMaximum = 2f
        //y的左侧最小间隔量 一格
        axisLeft.granularity = 1f

        // 20 forced labels across the 4-unit range give evenly spaced grid lines, although the
        // labels themselves are not drawn.
        axisLeft.setLabelCount(20, true)
        axisLeft.setDrawLabels(false) // 不绘制标签
        //y左侧字体设置
        axisLeft.textColor = Color.parseColor("#666666")
        axisLeft.setDrawAxisLine(true)
        axisLeft.setDrawGridLines(true)
        axisLeft.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 4f), 0f))

        //y轴的右侧线
        val axisRight = axisRight
        axisRight.isEnabled = true
        axisRight.setLabelCount(20, true)
        axisRight.axisMinimum = -2f
        axisRight.axisMaximum = 2f
        axisRight.setDrawLabels(false)
        axisRight.granularity = 1f
        axisRight.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 4f), 0f))


        // A new set replaces any earlier one, so after initialize() the x numbering in setData
        // restarts at 0.
        lineDataSet = createSet()
        lineDataSet?.let {
            mLineData = LineData(it)
        }
        data = mLineData
    }

    /**
     * Called from the base chart constructors; it replaces the default renderer with
     * ECGLineChartRender.
     */
    override fun init() {
        super.init()
        sRender = ECGLineChartRender(this, mAnimator, mViewPortHandler)
        mRenderer = sRender
    }

    // 移到零点，数据清零，绘制初始化
    fun initialize() {
        //设置在原点
        moveViewTo(0f, 0f, YAxis.AxisDependency.LEFT)
        // Clears the old entries through both references and then empties the data's set list,
        // before initChartBasicAttr attaches a new set.
        mLineData?.getDataSetByIndex(0)?.let {
            (it as DataSet<*>).clear()
        }
        lineDataSet?.let {
            it.clear()
        }
        val data2: LineData? = data
        data2?.dataSets?.let {
            it.clear()
        }
        initChartBasicAttr()
    }
}
