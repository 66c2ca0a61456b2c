package com.calveza.wearsense.app.ui.view;

import com.github.mikephil.charting.data.BaseDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * The buffer holds four floats per segment: left, top, right, bottom. The lowest segment of each
 * bar is stretched down to value -10 and the highest up to value 110. Only the highest segment
 * gets rounded corners.
 */
public class EmotionBarChartRenderer extends BarChartRenderer {
    /**
     * Corner radius in pixels, applied to the top-left and top-right corners only.
     */
    private float radius = 16f; // Corner radius

    public EmotionBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Initialize mBarBuffers
        initBuffers();
    }

    /*
     * Determine if the current segment is the bottommost segment of the entire bar chart
     * @param buffer The buffer containing all bars
     * @param index The starting index of the current segment in the buffer
     * @return true if the current segment is the bottommost segment, false otherwise
     */
    private boolean isBottomSegment(BarBuffer buffer, int index) {
        // index is the segment's first float. index + 3 can still pass the end of the array, and
        // the catch below turns that into false.
        if (buffer == null || buffer.buffer == null || index < 0 || index >= buffer.buffer.length) {
            return false;
        }

        // Get current segment's Y coordinate (bottom)
        int currentIndex = index + 3;
        try {
            float currentY = buffer.buffer[currentIndex];

            if (Float.isNaN(currentY)) {
                return false;
            }

            // Get the start index of the current bar
            int barStartIndex = (index / 12) * 12;  // 12 values = 3 segments

            // Check all segments of the current bar
            int barEndIndex = barStartIndex + 12;  // Current bar has at most 3 segments
            // Segments are grouped three to a bar, 12 floats each. Index 16 belongs to the bar
            // covering floats 12 to 23. A bar that would run past the end of the buffer counts as
            // bottommost.
            if (barEndIndex > buffer.buffer.length) {
                // Incomplete bar data, current segment could be the bottommost
                return true;
            }

            // Compare current segment's Y value with all segments of the current bar
            for (int i = barStartIndex; i < barEndIndex; i += 4) {
                // Ensure array boundaries are not exceeded
                if (i + 3 >= buffer.buffer.length) {
                    return true;  // Insufficient data, current segment could be the bottommost
                }

                // Don't compare with self
                if (i == index) continue;

                // Pixel y grows downward, so the bottommost segment has the largest bottom value.
                // Differences under 0.1px count as equal.
                float otherY = buffer.buffer[i + 3];
                if (Float.isNaN(otherY)) continue;

                // If found segment with larger Y (valid), current segment is not the bottommost
                if (otherY > currentY + 0.1f) {  // 0.1f is to avoid floating point precision issues
                    return false;
                }
            }

            // Current segment has the largest Y, is the bottommost
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void drawData(Canvas c) {
        // Ensure mBarBuffers is initialized
        if (mBarBuffers == null) {
            // Covers the case where the constructor's initBuffers found no bar data yet. If there
            // is still none, nothing is drawn.
            initBuffers();
        }

        if (mBarBuffers == null) {
            // If initialization still fails, skip drawing
            return;
        }

        super.drawData(c);
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // index must have a buffer slot. Slots left null by initBuffers are skipped.
        if (dataSet == null || mBarBuffers == null || index >= mBarBuffers.length || mBarBuffers[index] == null)
            return;

        DataSet barSet = (DataSet) dataSet;

        if (barSet.getEntryCount() == 0) {
            return;
        }

        // The data set must be both an DataSet and a BaseDataSet. Otherwise this cast
        // throws outside the try block.
        BaseDataSet coloredSet = (BaseDataSet) dataSet;

        // Get the transformer for the data set's axis
        Transformer trans = mChart.getTransformer(coloredSet.getAxisDependency());

        if (trans == null) {
            return;
        }

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        BarBuffer buffer = mBarBuffers[index];

        if (buffer == null) {
            return;
        }

        try {
            // Get buffer data
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(coloredSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            // feed fills the buffer in value space, and the next line converts it in place to
            // pixels.
            buffer.feed(dataSet);

            trans.pointValuesToPixel(buffer.buffer);

            if (buffer.buffer == null || buffer.buffer.length == 0) {
                return;
            }

            // Only use fixed coordinate values
            float[] bottomPoints = new float[]{0f, -10f};
            // Pixel y of values -10 and 110 on this axis. The x slots are not used.
            float[] topPoints = new float[]{0f, 110f};

            trans.pointValuesToPixel(bottomPoints);
            trans.pointValuesToPixel(topPoints);

            float bottomY = bottomPoints[1];  // Pixel Y of value -10
            float topY = topPoints[1];        // Pixel Y of value 110

            for (int i = 0; i < buffer.size(); i += 4) {
                // Ensure array boundaries are not exceeded
                if (i + 3 < buffer.buffer.length) {
                    // Check if within visible area, skip drawing
                    if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) continue;
                    // Segments wholly left of the viewport are skipped. The loop stops at the
                    // first segment whose left edge is past the right edge.
                    if (!mViewPortHandler.isInBoundsRight(buffer.buffer[i])) break;

                    // Get entry coordinates
                    float left = buffer.buffer[i];
                    float top = buffer.buffer[i + 1];
                    float right = buffer.buffer[i + 2];
                    float bottom = buffer.buffer[i + 3];

                    // Skip zero-height bars
                    if (Math.abs(top - bottom) < 0.1f) continue;

                    // Check if this is a top or bottom segment, use fixed Y coordinates for top or bottom
                    if (isBottomSegment(buffer, i)) {
                        // Stretching comes after the zero-height check, so an empty segment is
                        // never stretched. isBottomSegment and isTopSegment read the unstretched
                        // buffer values.
                        bottom = bottomY;
                    }

                    if (isTopSegment(buffer, i)) {
                        top = topY;
                    }

                    // Ensure coordinate values are valid
                    if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                        continue;
                    }

                    // Use the entry's color when it is set
                    if (coloredSet.getColor(i / 4) != 0x00000000) {
                        // i / 4 is the segment number. A colour of 0 leaves mRenderPaint with
                        // whatever colour was set last.
                        mRenderPaint.setColor(coloredSet.getColor(i / 4));
                    }

                    if (isTopSegment(buffer, i)) {
                        // Top segment gets rounded top corners
                        float[] radii = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
                        // Radii are x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so only the top two corners are rounded.
                        Path path = new Path();
                        RectF rect = new RectF(left, top, right, bottom);
                        path.addRoundRect(rect, radii, Path.Direction.CW);
                        c.drawPath(path, mRenderPaint);
                    }  else {
                        c.drawRect(left, top, right, bottom,
                                mRenderPaint);
                    }
                } else {
                    // Array index out of bounds, exit loop
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawValues(Canvas c) {
        // Ensure mBarBuffers is initialized
        if (mBarBuffers == null) {
            initBuffers();
        }

        if (mBarBuffers == null) {
            // If initialization still fails, skip drawing values
            return;
        }

        super.drawValues(c);
    }

    @Override
    public void initBuffers() {
        try {
            BarData barData = mChart.getBarData();
            if (barData == null) {
                return;
            }

            int dataSetCount = barData.getDataSetCount();
            if (dataSetCount <= 0) {
                return;
            }

            // Re-initialize mBarBuffers array
            if (mBarBuffers == null || mBarBuffers.length != dataSetCount) {
                // The array is replaced only when the data set count changes. The buffers in it
                // are rebuilt on every call.
                mBarBuffers = new BarBuffer[dataSetCount];
            }

            for (int i = 0; i < dataSetCount; i++) {
                // First get dataSet, then get barSet
                IBarDataSet dataset = barData.getDataSetByIndex(i);

                // Skip missing data sets
                if (dataset != null) {
                    BarDataSet barSet = (BarDataSet) dataset;
                    // Four floats per rectangle and one rectangle per stack value. 7 entries
                    // stacked 3 high need 84 floats.
                    int bufferSize = ((DataSet) dataset).getEntryCount() * 4 * (barSet.isStacked() ? barSet.getStackSize() : 1);
                    mBarBuffers[i] = new BarBuffer(bufferSize, barData.getDataSetCount(), barSet.isStacked());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Determine if the current segment is the topmost segment of the entire bar chart
     * @param buffer The buffer containing all bars
     * @param index The starting index of the current segment in the buffer
     * @return true if the current segment is the topmost segment, false otherwise
     */
    public boolean isTopSegment(BarBuffer buffer, int index) {
        if (buffer == null || buffer.buffer == null || index < 0 || index >= buffer.buffer.length) {
            return false;
        }

        // Get current segment's Y coordinate (top)
        int currentIndex = index + 1;
        try {
            float currentY = buffer.buffer[currentIndex];

            if (Float.isNaN(currentY)) {
                return false;
            }

            // Get the start index of the current bar
            int barStartIndex = (index / 12) * 12;  // 12 values = 3 segments

            // Check all segments of the current bar
            int barEndIndex = barStartIndex + 12;  // Current bar has at most 3 segments
            // Same three-segment grouping as isBottomSegment. A bar running past the end counts as
            // topmost.
            if (barEndIndex > buffer.buffer.length) {
                // Incomplete bar data, current segment could be the topmost
                return true;
            }

            // Compare current segment's Y value with all segments of the current bar
            for (int i = barStartIndex; i < barEndIndex; i += 4) {
                // Ensure array boundaries are not exceeded
                if (i + 1 >= buffer.buffer.length) {
                    return true;  // Insufficient data, current segment could be the topmost
                }

                // Don't compare with self
                if (i == index) continue;

                // The topmost segment has the smallest top value in pixels. Differences under
                // 0.1px count as equal.
                float otherY = buffer.buffer[i + 1];
                if (Float.isNaN(otherY)) continue;

                // If found segment with smaller Y (higher position), current segment is not the topmost
                if (otherY < currentY - 0.1f) {  // 0.1f is to avoid floating point precision issues
                    return false;
                }
            }

            // Current segment has the smallest Y, is the topmost
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
