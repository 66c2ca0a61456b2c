/*
 * Draws a sleep-stage strip. Each bean becomes a rounded rectangle whose width is its share of the
 * total time times the drawable width, and whose row, one of four, is chosen by its level.
 * Rectangles are laid left to right in list order, each starting where the previous one ended.
 * onSizeChanged computes the drawable width and row height that onDraw uses. setData and
 * setTotalTime store their values and request a redraw.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.calveza.wearsense.app.AppResources;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HomeSleepChartView extends View {

    private List<SleepChartValueBean> mDataList = new ArrayList();
    /**
     * Denominator of each bean's width share; the strip fills mViewWidth exactly only when the
     * bean durations add up to this total.
     */
    private float mTotalTime = 100.0f;

    private int width = 0;
    private int height = 0;
    private int mViewWidth = 0;
    private int mViewHeight = 0;

    private int leftPadding = 0;
    private int rightPadding = 0;
    private int topPadding = 0;
    private int bottomPadding = 0;
    private int elementHeight = 0;

    private Paint mMainPaint = new Paint();

    /**
     * Indices 0 to 3 hold the wake, REM, light and deep colors; a bean's level picks both the
     * color and the row.
     */
    private int[] LAYER_COLORS;
    int roundRectR = ConvertUtils.dp2px(2);

    public HomeSleepChartView(Context context) {
        this(context, null);
    }

    public HomeSleepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSleepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        mMainPaint.setStyle(Paint.Style.FILL);
        mMainPaint.setAntiAlias(true);
        LAYER_COLORS = new int[]{ContextCompat.getColor(context, AppResources.color.wake_color),
                ContextCompat.getColor(context, AppResources.color.rem_color),
                ContextCompat.getColor(context, AppResources.color.light_color),
                ContextCompat.getColor(context, AppResources.color.deep_color)};
    }

    /**
     * Horizontal drawing cursor; onDraw resets it to leftPadding at the start of every pass.
     */
    private float currDrawLeftPoint = leftPadding;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        currDrawLeftPoint = leftPadding;

        if (mDataList == null || mDataList.isEmpty()) {
            canvas.restore();
            return;
        }

        for (int i = 0; i < mDataList.size(); i++) {
            SleepChartValueBean bean = mDataList.get(i);
            // Example: timeLong 25 with total 100 and mViewWidth 400 gives a 100 px wide
            // rectangle.
            double percent = bean.getTimeLong() * 1.0 / mTotalTime;
            float width = (float) (mViewWidth * percent);

            int level = bean.getElementLevel();
            // Any level outside 0 to 3 is drawn in the first row with the first color.
            if (level < 0 || level > 3) {
                level = 0;
            }
            int color = LAYER_COLORS[level];

            // Rows stack downward by level; for example, level 2 with elementHeight 20 starts 40
            // px below topPadding.
            float top = topPadding + level * elementHeight;

            RectF rHalfBottom = new RectF(currDrawLeftPoint, top, currDrawLeftPoint + width,
                    top + elementHeight);
            Path path = new Path();
            path.addRoundRect(rHalfBottom, roundRectR, roundRectR, Path.Direction.CCW);

            mMainPaint.setColor(color);
            canvas.drawPath(path, mMainPaint);

            currDrawLeftPoint += width;

        }
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        mViewWidth = width - leftPadding - rightPadding;
        mViewHeight = height - topPadding - bottomPadding;
        // Integer division drops the remainder; for example, 82 px of height gives 20 px rows,
        // leaving 2 px unused.
        elementHeight = mViewHeight / 4; //四层
    }

    public void setData(List<SleepChartValueBean> data) {
        if (data == null) {
            this.mDataList = new ArrayList<>();
        } else {
            // The caller's list is kept by reference, so later changes to it show up on the next
            // draw.
            this.mDataList = data;
        }
        // postInvalidate may be called from a non-UI thread, while setTotalTime uses invalidate,
        // which must run on the UI thread.
        postInvalidate();

    }

    public void setTotalTime(int totalTime) {
        this.mTotalTime = totalTime;
        invalidate();
    }

}
