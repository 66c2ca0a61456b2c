/*
 * Draws heart-rate entries that carry Spo2IntervalData as vertical min-to-max bars with a rounded
 * marker, and joins those entries with a line. drawLinear links each interval entry to the
 * previous one with a solid stroke in the set's color and width, or with a dashed stroke when
 * entries without interval data lie between them. drawExtras maps each interval entry's yMin and
 * yMax to pixels, widens bars that are too short, then paints the bar and the shared marker. It
 * adds a white dot on highlighted entries when enabled. Both methods first find the first and last
 * interval entries in a set and draw nothing for that set if there are none.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.highlight.Highlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * 心率曲线图渲染
 */
public class HeartRateLineChartRenderer extends LineChartRenderer {

    /**
     * One drawable is reused for every marker in every set; its bounds are reset right before each
     * draw, so no per-entry size carries over between bars.
     */
    private final GradientDrawable markerDrawable;
    private final float markerWidth;
    private final float markerHeight;

    private final float maxHeight;

    /**
     * When false, highlighted entries get no white dot, but the highlight search still stops at
     * the first match.
     */
    private final boolean showSelectedDot;

    /**
     * Keeps the white dot on highlighted entries.
     */
    public HeartRateLineChartRenderer(LineChart chart, ChartAnimator animator,
                                      ViewPortHandler viewPortHandler, int lineColor, float maxHeight, float markerWidth, float markerHeight  ) {
        this(chart, animator, viewPortHandler, lineColor, maxHeight, markerWidth, markerHeight, true);

    }

    public HeartRateLineChartRenderer(LineChart chart, ChartAnimator animator,
                                      ViewPortHandler viewPortHandler, int lineColor, float maxHeight, float markerWidth, float markerHeight,
                                      boolean showSelectedDot) {
        super(chart, animator, viewPortHandler);
     this.maxHeight=maxHeight;
        this.markerWidth = markerWidth;
        this.markerHeight = markerHeight;
        this.showSelectedDot = showSelectedDot;
        // The marker is filled with lineColor and has an 8 px corner radius, while each bar uses
        // the color stored in its own interval data.
        markerDrawable = new GradientDrawable();
        markerDrawable.setCornerRadius(8);
        markerDrawable.setColor(lineColor);
    }

    @Override
    public void drawExtras(Canvas c) {
        // Without line data there is no set count to read, so nothing extra is drawn.
        if (mChart.getLineData() == null) {
            return;
        }
        int dataSetCount = mChart.getLineData().getDataSetCount();
        // Highlights are read once per frame and shared by all sets; if the array is null or
        // empty, no dot is drawn.
        Highlight[] highlights = ((LineChart) mChart).getHighlighted();
        boolean hasHighlight = highlights != null && highlights.length > 0;
        for (int dataIndex = 0; dataIndex < dataSetCount; dataIndex++) {
            ILineDataSet set = mChart.getLineData().getDataSetByIndex(dataIndex);
            if (set == null) {
                continue;
            }
            // The same set must also be a BaseDataSet and an DataSet, otherwise these
            // casts throw.
            BaseDataSet colorBarDataSet = (BaseDataSet) set;
            // Hidden sets get neither bars nor markers.
            if (!colorBarDataSet.isVisible()) {
                continue;
            }
            DataSet entryLineDataSet = (DataSet) set;
            int count = entryLineDataSet.getEntryCount();
            // Finds the first and last entries that carry Spo2IntervalData. A set with none is skipped
            // entirely.
            int firstIntervalEntryIndex = -1;
            int lastIntervalEntryIndex = -1;
            for (int j = 0; j < count; j++) {
                BaseEntry entry = entryLineDataSet.getEntryForIndex(j);
                if (entry != null && entry.getData() instanceof Spo2IntervalData) {
                    if (firstIntervalEntryIndex == -1)
                        firstIntervalEntryIndex = j;
                    lastIntervalEntryIndex = j;
                }
            }
            if (firstIntervalEntryIndex == -1)
                continue;
            // Entries inside this range without Spo2IntervalData draw no bar but are still walked
            // over.
            for (int j = firstIntervalEntryIndex; j <= lastIntervalEntryIndex; j++) {
                Entry entry = entryLineDataSet.getEntryForIndex(j);
                if (entry == null || !(entry.getData() instanceof Spo2IntervalData)) {
                    continue;
                }
                float entryX = entry.getX();
                float entryY = entry.getY();
                Spo2IntervalData intervalData = (Spo2IntervalData) entry.getData();
                float[] pixelPoint = new float[]{entryX, entryY};
                // pointValuesToPixel converts the array in place; only the x pixel is used
                // afterwards.
                mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(pixelPoint);
                float pixelX = pixelPoint[0];
                float entryMinY = intervalData.yMin;
                float entryMaxY = intervalData.yMax;
                int color = intervalData.color;
                // Both ends share entryX, so only slots 1 and 3, the pixel y of yMin and yMax, are
                // read back.
                float[] pixelMinMaxPoints = new float[]{entryX, entryMinY, entryX, entryMaxY};
                mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(pixelMinMaxPoints);
                float pixelMinY = pixelMinMaxPoints[1];
                float pixelMaxY = pixelMinMaxPoints[3];
                // 如果标识的上下边线太近，就分开一点显示
                if (Math.abs(pixelMaxY - pixelMinY) < 36.0F) {
                    float middle = (pixelMaxY + pixelMinY) / 2;
                    pixelMinY = middle + 18.0F;
                    pixelMaxY = middle - 18.0F;
                }
                // A fresh 2 px paint is made per bar, so each bar can take its own color.
                Paint paint = new Paint();
                paint.setColor(color);
                paint.setStrokeWidth(2);
                c.drawLine(pixelX, pixelMinY, pixelX, pixelMaxY, paint);

                // The marker is markerWidth wide, centred on the bar's x pixel, and spans the same
                // vertical range as the possibly widened bar; edges are truncated to int.
                markerDrawable.setBounds((int) (pixelX - markerWidth / 2), (int) pixelMaxY, (int) (pixelX + markerWidth / 2), (int) pixelMinY);
                markerDrawable.draw(c);
                markerDrawable.invalidateSelf();

                if (hasHighlight) {
                    for (Highlight highlight : highlights) {
                        if (highlight.getDataSetIndex() == dataIndex) {
                            // A highlight matches only if it belongs to this set index and its x
                            // is within 0.01 of the entry's x, which allows for float rounding.
                            if (Math.abs(highlight.getX() - entryX) < 0.01F) {
                                if (showSelectedDot) {
                                    int color1 = Color.WHITE;
                                    Paint paint1 = new Paint();
                                    paint1.setColor(color1);
                                    paint1.setStyle(Paint.Style.FILL);
                                    paint1.setAntiAlias(true);
                                    paint1.setStrokeWidth(1);
                                    c.save();
                                    // The dot sits midway between the bar ends; its 10.5 px radius
                                    // fits inside the 36 px minimum bar height.
                                    float centerY = (pixelMaxY + pixelMinY) / 2;
                                    float radius = 10.5F;
                                    c.drawCircle(pixelX, centerY, radius, paint1);
                                    c.restore();
                                }
                                // Stopping at the first matching highlight draws at most one dot
                                // per entry.
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Replaces the library's straight-line drawing. Only interval entries are joined, and entries
     * before the first or after the last interval entry get no segment; a set with no entries
     * returns at once.
     */
    @Override
    public void drawLinear(Canvas c, ILineDataSet dataSet) {
        DataSet entryLineDataSet = (DataSet) dataSet;
        int count = entryLineDataSet.getEntryCount();
        if (count < 1) {
            return;
        }

        int firstIntervalEntryIndex = -1;
        int lastIntervalEntryIndex = -1;
        for (int j = 0; j < count; j++) {
            BaseEntry entry = entryLineDataSet.getEntryForIndex(j);
            if (entry != null && entry.getData() instanceof Spo2IntervalData) {
                if (firstIntervalEntryIndex == -1)
                    firstIntervalEntryIndex = j;
                lastIntervalEntryIndex = j;
            }
        }
        if (firstIntervalEntryIndex == -1)
            return;

        // The solid stroke takes the set's color and line width; this requires the set to be a
        // LineDataSet.
        Paint paint = new Paint();
        BaseDataSet colorBarDataSet = (BaseDataSet) dataSet;
        paint.setColor(colorBarDataSet.getColor());
        paint.setStrokeWidth(((LineDataSet) dataSet).getLineWidth());
        paint.setStyle(Paint.Style.STROKE);

        Paint paint2 = new Paint(paint);
        // paint2 copies the solid stroke and adds a dash of 10 px on and 10 px off.
        paint2.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        // -1 means no interval entry has been seen yet, so the first one only records its index
        // and draws nothing.
        int preDataIndex = -1;
        // These two arrays are reused for every segment; they are refilled with data values before
        // each in-place pixel conversion.
        float[] preEndPoints = new float[]{0, 0};
        float[] endPoints = new float[]{0, 0};
        for(int j = firstIntervalEntryIndex; j <= lastIntervalEntryIndex; j++) {
            Entry entry = entryLineDataSet.getEntryForIndex(j);
            if (entry == null || !(entry.getData() instanceof Spo2IntervalData))
                continue;
            if(preDataIndex != -1) {
                // A jump of more than one index means entries without Spo2IntervalData lie between the
                // two, so the gap is shown dashed. Neighbouring interval entries are joined with a
                // solid line.
                if(j - preDataIndex > 1) {
                    // 用虚线连起来 显示不连续的数据
                    Entry preEntry = entryLineDataSet.getEntryForIndex(preDataIndex);
                    preEndPoints[0] = preEntry.getX();
                    preEndPoints[1] = preEntry.getY();
                    endPoints[0] = entry.getX();
                    endPoints[1] = entry.getY();
                    mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(preEndPoints);
                    mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(endPoints);
                    c.drawLine(preEndPoints[0], preEndPoints[1], endPoints[0], endPoints[1], paint2);

                } else {
                    // 用实线连起来 显示连续的数据
                    Entry preEntry = entryLineDataSet.getEntryForIndex(preDataIndex);
                    preEndPoints[0] = preEntry.getX();
                    preEndPoints[1] = preEntry.getY();
                    endPoints[0] = entry.getX();
                    endPoints[1] = entry.getY();
                    mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(preEndPoints);
                    mChart.getTransformer(colorBarDataSet.getAxisDependency()).pointValuesToPixel(endPoints);
                    c.drawLine(preEndPoints[0], preEndPoints[1], endPoints[0], endPoints[1], paint);
                }
            }
            // Reached only for interval entries, because other entries hit the continue above.
            // Example: interval entries at indices 2, 3 and 6 give a solid 2→3 segment and a
            // dashed 3→6 segment.
            preDataIndex = j;
        }
    }
}
