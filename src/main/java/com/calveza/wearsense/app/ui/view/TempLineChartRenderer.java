/*
 * Splits the drawing between two overrides: drawLinear joins entries of each data set, and
 * drawExtras, which the chart calls on its own, adds a bar per entry. Both first scan a set for
 * its first and last entry carrying Spo2IntervalData and skip the set when there is none. Both
 * then map chart values to pixels through the transformer of the set's axis dependency. Both cast
 * data sets to DataSet and BaseDataSet, and drawLinear also to LineDataSet, so the chart's sets
 * must be of those classes.
 */
package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Draws only entries whose data is Spo2IntervalData. Each gets a vertical range bar with a rounded
 * marker from yMin to yMax, and consecutive such entries are joined by line segments.
 */
public class TempLineChartRenderer extends com.github.mikephil.charting.renderer.LineChartRenderer {

    private final float maxHeight;
    private final float markerWidth;
    private final float markerHeight;
    private final GradientDrawable markerDrawable;

    /**
     * The marker drawable is built once and reused for every bar with only its bounds changed. Its
     * fill is the fixed color passed in, and its 8px corner radius is in pixels, not dp.
     */
    public TempLineChartRenderer(LineChart chart,
                                 ChartAnimator animator,
                                 ViewPortHandler viewPortHandler,
                                 int temperatureCircleColor,
                                 float maxHeight,
                                 float markerWidth,
                                 float markerHeight) {
        super(chart, animator, viewPortHandler);
        this.maxHeight = maxHeight;
        this.markerWidth = markerWidth;
        this.markerHeight = markerHeight;

        markerDrawable = new GradientDrawable();
        markerDrawable.setCornerRadius(8);
        markerDrawable.setColor(temperatureCircleColor);
    }

  /**
   * Walks every index of each visible set rather than only the visible range, so entries outside
   * the viewport are transformed and drawn as well.
   */
  @Override
  public void drawExtras(Canvas c) {
    var lineData = mChart.getLineData();
    if (lineData == null) return;

    for (int i = 0; i < lineData.getDataSetCount(); i++) {
      var iSet = lineData.getDataSetByIndex(i);
      if (iSet == null) continue;
      var dataSet = (BaseDataSet) iSet;
      if (!dataSet.isVisible()) continue;

      var entrySet = (DataSet) iSet;
      var originalEntryCount = entrySet.getEntryCount();
      int firstIndexWithData = -1;
      int lastIndexWithData = -1;
      // Finds the first and last index carrying Spo2IntervalData; a set with none is skipped.
      for (int j = 0; j < originalEntryCount; j++) {
        var entry = entrySet.getEntryForIndex(j);
        if (entry == null) continue;

        if (entry.getData() instanceof Spo2IntervalData) {
          if (firstIndexWithData == -1) firstIndexWithData = j;
          lastIndexWithData = j;
        }
      }

      if (firstIndexWithData == -1) continue;

      // Between the first and last qualifying index, entries without interval data are skipped one
      // by one.
      for (int k = firstIndexWithData; k <= lastIndexWithData; k++) {
        var entry = entrySet.getEntryForIndex(k);
        if (entry == null) continue;

        var data = entry.getData();
        if (!(data instanceof Spo2IntervalData)) continue;
        var x = entry.getX();
        var y = entry.getY();
        var intarvalData = (Spo2IntervalData) data;
        var intervalMin = intarvalData.yMin;
        var intervalMax = intarvalData.yMax;
        var color = intarvalData.color;

        // 轉換點1（原始數據點）
        float[] src = new float[2];
        src[0] = x;
        src[1] = y;
        // Only the x pixel of this conversion is used; the bar takes its y pixels from the
        // interval bounds.
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(src);
        float pixelX = src[0];

        // 轉換Min/Max點
        float[] range = new float[4];
        range[0] = x;
        range[1] = intervalMin;
        range[2] = x;
        range[3] = intervalMax;
        // Both points share x, so one call maps the pair. Screen y grows downward, so when yMax is
        // above yMin, maxPixelY is the smaller value. For example, yMin mapping to 300 and yMax to
        // 200 gives a bar from 200 down to 300.
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(range);
        float minPixelY = range[1];
        float maxPixelY = range[3];

        // 繪製射線
        Paint paint = new Paint();
        // A new Paint per entry carries that entry's own color; the 2f width is in pixels.
        paint.setColor(color);
        paint.setStrokeWidth(2f);
        c.drawLine(pixelX, minPixelY, pixelX, maxPixelY, paint);

        // 繪製其他元素
        markerDrawable.setBounds(
            (int) (pixelX - markerWidth / 2),
            (int) (maxPixelY),
            (int) (pixelX + markerWidth / 2),
            (int) (minPixelY)
        );
        // The bounds above center the marker on pixelX, truncated to int. Pixel x 100 with
        // markerWidth 12 gives left 94 and right 106. Vertically it runs from maxPixelY at the top
        // to minPixelY at the bottom, and it is drawn over the line just drawn.
        markerDrawable.draw(c);

      }
    }
  }

    /**
     * Replaces the base straight-line drawing for each set, so this method strokes only segments
     * between interval entries and nothing for other entries.
     */
    @Override
    public void drawLinear(Canvas c, ILineDataSet trans) {
        DataSet dataSet = (DataSet) trans;
        int entryCount = dataSet.getEntryCount();

        if (entryCount < 1) return;

      var entries = dataSet.getEntryCount();
      var firstIndexWithData = -1;
      var lastIndexWithData = -1;
      for (int j = 0; j < entries; j++) {
        BaseEntry currentEntry = dataSet.getEntryForIndex(j);
        if (currentEntry == null) {
          continue;
        }
        var data = currentEntry.getData();
        if (data instanceof Spo2IntervalData) {
          if (firstIndexWithData == -1) {
            firstIndexWithData = j;
          }
          lastIndexWithData = j;
        }
      }

      // A set with no interval data gets no line at all.
      if (firstIndexWithData == -1) return;
      BaseDataSet baseSet = (BaseDataSet) trans;
      // Stroke color and width come from the set, so all of its segments share one style, unlike
      // the per-entry colors of the range bars.
      Paint paint = new Paint();
        paint.setColor(baseSet.getColor());
        paint.setStrokeWidth(((LineDataSet) trans).getLineWidth());
        paint.setStyle(Paint.Style.STROKE);
        Entry prev = null;
        for (int i = firstIndexWithData; i <= lastIndexWithData; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            // A missing entry or one without interval data breaks the line
            if (e == null || !(e.getData() instanceof Spo2IntervalData)) {
                prev = null;
                continue;
            }
            // A segment needs two qualifying entries in a row. For example, with Spo2IntervalData at
            // 2, 3 and 5 but not 4, only 2–3 is joined.
            if (prev != null) {
                float[] src = new float[2];
                src[0] = prev.getX();
                src[1] = prev.getY();
                float[] dst = new float[2];
                dst[0] = e.getX();
                dst[1] = e.getY();
                mChart.getTransformer(baseSet.getAxisDependency()).pointValuesToPixel(src);
                mChart.getTransformer(baseSet.getAxisDependency()).pointValuesToPixel(dst);
                c.drawLine(src[0], src[1], dst[0], dst[1], paint);
            }
            prev = e;
        }
    }
}
