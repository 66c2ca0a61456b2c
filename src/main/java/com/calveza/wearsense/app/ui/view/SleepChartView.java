/*
 * Draws sleep stages as a horizontal chart: each SleepChartValueBean becomes a rounded bar whose
 * width is its share of mTotalTime and whose row (0 at the top to 3 at the bottom) is its element
 * level, with gradient connectors wherever the level changes. onSizeChanged must run before
 * drawing means anything, because it sets the drawable width and row height that onDraw uses. A
 * touch picks a bar by walking the list and summing durations into x positions. The pick sets
 * selectedIndex and selectedX, fills the marker view supplied through setRelatedViews, moves the
 * marker over the bar and tells the listener. clearSelection undoes all of this.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.calveza.wearsense.app.AppResources;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 睡眠图表视图，用于显示睡眠分期数据的条形图
 */
public class SleepChartView extends View {
    // 日志标签常量
    private static final String TAG = "SleepChartView";
    // 更新间隔时间常量
    private static final long UPDATE_INTERVAL = 50; // 50ms的节流时间

    // 数据相关
    private List<SleepChartValueBean> mDataList; // 存储睡眠数据的列表
    /**
     * Screen width in pixels, read in the constructor; onMeasure uses it as the width when the
     * parent does not give an exact size.
     */
    private float mWidthPixels = 0; // 屏幕宽度
    private float mHeightPixels = 0; // 屏幕高度
    /**
     * Length of the whole chart in the same units as each bean's time length, which the marker
     * labels as minutes. Every x position is a duration times a width divided by this value, so it
     * must stay above zero for bars to be hit-tested.
     */
    private float mTotalTime = 100; // 总时间范围
    private boolean showDashLines = true; // 是否显示虚线网格
    private int width = 0; // 视图宽度
    private int height = 0; // 视图高度
    /**
     * Width left after leftPadding and rightPadding; onDraw scales bar widths to it. Stays 0 until
     * the first onSizeChanged.
     */
    private int mViewWidth = 0; // 图表区域宽度
    private int mViewHeight = 0; // 图表区域高度

    // 边距相关
    private int leftPadding = 5; // 左边距
    private int rightPadding = 10; // 右边距
    private int topPadding = 30; // 上边距
    private int bottomPadding = 15; // 下边距

    // 绘制相关
    private int elementHeight = 20; // 每个睡眠分期元素的高度
    private int elementLineHeight = 30; // 分期线条高度
    private Paint mMainPaint = new Paint(); // 主画笔，用于绘制条形块
    private Paint mLinePaint = new Paint(); // 线条画笔，用于绘制分期轮廓
    private Paint mVerticalLinePaint = new Paint(); // 垂直线画笔
    private Paint mDashPathEffectLinePaint = new Paint(); // 虚线画笔

    /**
     * Corner radius in pixels for each bar, also used as the size of the small triangle filled at
     * a bar's corner where the level changes.
     */
    int roundRectR = ConvertUtils.dp2px(2); // 圆角矩形半径
    private Paint mLayerDashPaint = new Paint(); // 虚线画笔

    /**
     * Running left edge while onDraw lays bars end to end; it is reset to leftPadding at the start
     * of every draw so bars do not drift across redraws.
     */
    private float currDrawLeftPoint = leftPadding; // 当前绘制点X坐标
    
    // 选中相关
    private float selectedX = -1; // 选中线的X坐标
    /**
     * Index into mDataList of the selected bar, or -1 for no selection; updateMarkerInfo reads the
     * bean at this index.
     */
    private int selectedIndex = -1; // 选中条形块的索引
    private Paint selectedLinePaint; // 选中线画笔
    /**
     * Clock time, parsed as HH:mm, of the first bar's left edge; calculateTimeString adds bar
     * durations to it to label the marker.
     */
    private String startTimeString = "22:30"; // 起始时间字符串
    private boolean isSelectedLineVisible = true; // 选中线是否可见
    private boolean isDragging = false; // 是否正在拖动
    private boolean touchEnabled = true; // 触摸是否启用
    private float touchSlop = 10; // 触摸容差值
    /**
     * Time of the last drag step that changed the selection; ACTION_MOVE ignores moves within
     * UPDATE_INTERVAL of it.
     */
    private long lastUpdateTime = 0; // 上次更新时间，用于节流

    // 选中回调接口
    private OnSleepBarSelectedListener selectedListener;

    // 弹出框相关
    private View markerView; // 选中时显示的弹出框
    private TextView markerTimeRange; // 时间范围文本
    private TextView markerUnit; // 单位文本
    private TextView markerRangeNumber; // 数值文本
    private View lineNumberView; // 原始线编号视图
    private TextView tvSleepTips; // 睡眠提示文本


    // 睡眠分期颜色资源
    private final int[] LAYER_COLORS = {
            ContextCompat.getColor(getContext(), AppResources.color.wake_color),      // 清醒
            ContextCompat.getColor(getContext(), AppResources.color.rem_color),       // REM睡眠
            ContextCompat.getColor(getContext(), AppResources.color.light_color),     // 浅睡
            ContextCompat.getColor(getContext(), AppResources.color.deep_color),      // 深睡
    };


    /**
     * Chains to the three-argument constructor, so every construction path sets up the same
     * paints, including the selection-line paint.
     */
    public SleepChartView(Context context) {
        this(context, null);
    }

    /**
     * 根据触摸的X坐标计算对应的条形块索引
     * @param touchX 触摸点X坐标
     * @return 条形块索引，-1表示未找到
     */
    private int calculateBarIndexFromPosition(float touchX) {
        // With no data there is no bar to pick, and a non-positive total gives no usable scale, so
        // -1 is returned.
        if (mDataList == null || mDataList.isEmpty() || mTotalTime <= 0) {
            return -1;
        }

        float viewWidth = getWidth();
        // A view that has not been laid out yet has width 0, which would collapse every bar to x =
        // 0.
        if (viewWidth <= 0) {
            return -1;
        }

        // Bars are placed from x = 0 at width / mTotalTime pixels per unit. With width 300,
        // mTotalTime 100 and durations 30, 50, 20, bar 1 spans 90 to 240 px.
        float scaleX = viewWidth / mTotalTime;
        int startTime = 0;

        for (int i = 0; i < mDataList.size(); i++) {
            SleepChartValueBean bean = mDataList.get(i);
            float left = startTime * scaleX;
            float right = (startTime + bean.getTimeLong()) * scaleX;

            // 检查触摸点是否在当前条形块范围内
            if (touchX >= left && touchX <= right) {
                // Both edges are inclusive, so a touch exactly on a shared boundary picks the
                // earlier bar.
                return i;
            }

            startTime += bean.getTimeLong();
        }

        // 如果没找到，找到最近的条形块（处理边界情况）
        return findNearestBarIndex(touchX);
    }

    /**
     * 计算指定索引对应的时间字符串
     * @param index 条形块索引
     * @return 格式为"HH:mm"的时间字符串
     */
    private String calculateTimeString(int index) {
        // Sums the durations of the bars before index, so index gives a bar's start time and index
        // + 1 gives its end; the cap at the list size lets the last bar's end be computed. With
        // start 22:30 and durations 30 and 60, index 2 gives 90 minutes and the result 00:00.
        int totalMinutes = 0;
        for (int i = 0; i < Math.min(index, mDataList.size()); i++) {
            totalMinutes += mDataList.get(i).getTimeLong();
        }

        // Only hours and minutes are parsed and printed, so times past midnight wrap on the clock.
        // An unparsable startTimeString lands in the catch and yields the --:-- placeholder.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date startTime = sdf.parse(startTimeString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            calendar.add(Calendar.MINUTE, totalMinutes);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            return "--:--";
        }
    }

    /**
     * 找到距离触摸点最近的条形块索引
     * @param touchX 触摸点X坐标
     * @return 最近条形块的索引
     */
    private int findNearestBarIndex(float touchX) {
        if (mDataList == null || mDataList.isEmpty() || mTotalTime <= 0) {
            return -1;
        }

        // The strict less-than below keeps the first of two equally near bars.
        int nearestIndex = -1;
        float minDistance = Float.MAX_VALUE;

        float viewWidth = getWidth();
        float scaleX = viewWidth / mTotalTime;
        int startTime = 0;

        for (int i = 0; i < mDataList.size(); i++) {
            SleepChartValueBean bean = mDataList.get(i);
            // Distance is measured to each bar's centre. With width 300, total 100 and durations
            // 30, 50, 20 the centres are 45, 165 and 270, so a touch at 320 is 50 px from the last
            // one and picks index 2.
            float centerX = (startTime + bean.getTimeLong() / 2.0f) * scaleX;
            float distance = Math.abs(touchX - centerX);

            if (distance < minDistance) {
                minDistance = distance;
                nearestIndex = i;
            }

            startTime += bean.getTimeLong();
        }

        return nearestIndex;
    }

    // 获取条形块中心X坐标
    private float getBarCenterX(int index) {
        // Gives the x of the bar's midpoint on the same full-width scale as the hit tests. The
        // selection line and marker snap here rather than to the finger. index must be a valid
        // position in mDataList.
        float scaleX = getWidth() / mTotalTime;
        float startTime = 0;

        for (int i = 0; i < index; i++) {
            startTime += mDataList.get(i).getTimeLong();
        }

        float barCenter = startTime + mDataList.get(index).getTimeLong() / 2.0f;
        return barCenter * scaleX;
    }

    // 根据X坐标计算点击的条形块索引
    private int getTouchedBarIndex(float touchX) {
        // Walks the same spans as calculateBarIndexFromPosition but has no nearest-bar fallback,
        // so a tap beyond the bars returns -1 and ACTION_DOWN clears the selection.
        if (mDataList == null || mDataList.isEmpty() || mTotalTime <= 0) {
            return -1;
        }

        float viewWidth = getWidth();
        float scaleX = viewWidth / mTotalTime;
        int startTime = 0;

        for (int i = 0; i < mDataList.size(); i++) {
            SleepChartValueBean bean = mDataList.get(i);
            float left = startTime * scaleX;
            float right = (startTime + bean.getTimeLong()) * scaleX;

            // 检查点击点是否在当前条形块范围内
            if (touchX >= left && touchX <= right) {
                return i;
            }

            startTime += bean.getTimeLong();
        }

        return -1;
    }

    // 初始化选中线画笔
    private void initSelectedLinePaint() {
        // onDraw strokes the vertical selection line with this paint whenever selectedX is
        // positive, so it has to exist before the first draw.
        selectedLinePaint = new Paint();
        selectedLinePaint.setColor(ContextCompat.getColor(getContext(), AppResources.color.sleep_line_color));
        selectedLinePaint.setStrokeWidth(2);
        selectedLinePaint.setStyle(Paint.Style.STROKE);
    }

    // 更新标记信息
    private void updateMarkerInfo() {
        // Needs a selection, data and a marker view. Without a marker view it returns before the
        // listener is reached, so selection callbacks fire only after setRelatedViews has supplied
        // one.
        if (selectedIndex < 0 || mDataList == null || mDataList.isEmpty() || markerView == null) {
            return;
        }

        SleepChartValueBean bean = mDataList.get(selectedIndex);

        // 获取状态描述
        String statusText;
        // Status codes 0 to 3 map to the Awake, REM, Light and Deep strings, and any other code
        // shows Unknown. The text comes from getStatus, while onDraw takes row and colour from
        // getElementLevel.
        int status = bean.getStatus();
        switch (status) {
            case 0: // 清醒
                statusText = getResources().getString(AppResources.string.Awake);
                break;
            case 1: // REM睡眠
                statusText = getResources().getString(AppResources.string.REM);
                break;
            case 2: // 浅睡
                statusText = getResources().getString(AppResources.string.Light);
                break;
            case 3: // 深睡
                statusText = getResources().getString(AppResources.string.Deep);
                break;
            default:
                statusText = "Unknown";
                break;
        }

        // 设置单位
        markerUnit.setText(statusText);

        // 设置范围数值
        String rangeText = bean.getTimeLong() + "mins";
        // Shows the raw time length followed by mins.
        markerRangeNumber.setText(rangeText);

        // 设置时间范围
        String timeRange;
        // 计算该条形在原始数据中的时间位置
        String startTime = calculateTimeString(selectedIndex);
        // The end time is the start of the next bar, that is, the durations summed through the
        // selected one.
        String endTime = calculateTimeString(selectedIndex + 1);
        timeRange = startTime + "-" + endTime;
        markerTimeRange.setText(timeRange);

        // 隐藏line编号和睡眠提示
        if (lineNumberView != null) {
            // While the marker is shown it takes the place of the line-number view and the sleep
            // tips; clearSelection makes them visible again.
            lineNumberView.setVisibility(GONE);
        }

        if (tvSleepTips != null) {
            tvSleepTips.setVisibility(GONE);
        }

        // 显示标记视图
        markerView.setVisibility(VISIBLE);

        // 调整标记位置
        updateMarkerPosition();

        // 通知监听器
        if (selectedListener != null) {
            // Called on every selection change, including each throttled drag step that lands on a
            // new bar.
            selectedListener.onSleepBarSelected(selectedIndex, bean);
        }
    }

    // 更新标记的位置
    private void updateMarkerPosition() {
        // Centres the marker on selectedX and clamps it inside the chart width. Before the marker
        // is measured a fixed width of 129 is used. For example, a 129 px marker at x 40 gives
        // leftMargin -24, which is clamped to 0.
        if (markerView == null || selectedX < 0) {
            return;
        }

        // 获取标记视图宽度
        int markerWidth = markerView.getMeasuredWidth();
        if (markerWidth == 0) {
            markerWidth = 129;
        }

        // 将x坐标映射到屏幕范围内
        int leftMargin = (int) selectedX - (markerWidth / 2);

        // 确保不超出屏幕边界
        if (leftMargin < 0) {
            leftMargin = 0;
        } else if (leftMargin + markerWidth > getWidth()) {
            leftMargin = getWidth() - markerWidth;
        }

        // 更新布局参数
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) markerView.getLayoutParams();
        // The cast requires the marker's parent to supply MarginLayoutParams.
        params.leftMargin = leftMargin;
        markerView.setLayoutParams(params);
    }

    // 清除选中状态
    public void clearSelection() {
        // Sets index and x back to -1, which onDraw and updateMarkerPosition read as no selection.
        // onSleepBarUnselected fires on every call, even when nothing was selected.
        Log.d(TAG, "clearSelection");
        selectedIndex = -1;
        selectedX = -1;

        // 隐藏标记视图
        if (markerView != null) {
            markerView.setVisibility(GONE);
        }

        // 重置原始视图可见性
        if (lineNumberView != null) {
            lineNumberView.setVisibility(View.VISIBLE);
        }

        if (tvSleepTips != null) {
            tvSleepTips.setVisibility(View.VISIBLE);
        }

        // 刷新视图
        invalidate();

        // 通知监听器
        if (selectedListener != null) {
            selectedListener.onSleepBarUnselected();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One Path is shared by the grid lines and the bar shapes and is reset before each use.
        Path path = new Path();
        canvas.save();

        currDrawLeftPoint = leftPadding;
        // Five dashed lines at topPadding + elementHeight * i mark the borders of the four level
        // rows; with showDashLines false none are drawn.
        for (int i = 0; i <= 4; i++) {
            if (!showDashLines) {
                break;
            }
            // 第i条虚线的Y坐标
            float yPoint = topPadding + elementHeight * i;
            path.reset();
            // 设置起点
            path.moveTo(leftPadding, yPoint);
            // 设置终点
            path.lineTo(width - rightPadding, yPoint);
            canvas.drawPath(path, mLayerDashPaint); // 绘制虚线
            Log.d(TAG, "onDraw: 绘制第" + i + "条虚线");
        }
        // 防止出现空指针
        if (mDataList == null || mDataList.isEmpty()) {
            // With no data only the selection line can appear, and selectedX > 0 stands for an
            // existing selection.
            if (selectedX > 0 && isSelectedLineVisible) {
                canvas.drawLine(selectedX, 0, selectedX, getHeight(), selectedLinePaint);
            }
            canvas.restore();
            return;
        }
        float offsetBarWidth;
        for (int i = 0; i < mDataList.size(); i++) {
            SleepChartValueBean bean = mDataList.get(i);
            // Bar width is the bean's share of mTotalTime times mViewWidth. With mViewWidth 300
            // and mTotalTime 100, a bean of 25 is 75 px wide. Bars fill the drawable width exactly
            // when the durations sum to mTotalTime.
            double preProportion = bean.getTimeLong() * 1.0 / mTotalTime; // 每个点占总时间的比例
            offsetBarWidth = (float) (mViewWidth * preProportion);
            // The level picks both the row and the colour in LAYER_COLORS, so it must be 0 to 3.
            int currLevel = bean.getElementLevel(); // 当前层级

            // 绘制条形块 从上到下排列4层，最上面是第0层，每层高度elementHeight
            mMainPaint.setShader(null);
            // Shaders are cleared on each pass so the previous connector's gradient cannot tint
            // this bar.
            mLinePaint.setShader(null);
            int mainColor = LAYER_COLORS[currLevel]; // 主体颜色

            // 绘制条形块时减小高度
            float barHeight = elementHeight / 2f; // 将高度减小一半
            // Each bar is half a row tall and centred in its row. With elementHeight 40 and level
            // 2, yTop = 30 + 80 + 10 = 120 and yBottom = 140.
            float yTop = topPadding + elementHeight * currLevel + (elementHeight - barHeight) / 2f; // 调整 Y 坐标以居中
            float yBottom = yTop + barHeight;

            // 绘制条
            RectF rect = new RectF(currDrawLeftPoint, yTop, currDrawLeftPoint + offsetBarWidth, yBottom);
            // 绘制条形块
            path.reset();
            path.addRoundRect(rect, roundRectR, roundRectR, Path.Direction.CCW);
            mMainPaint.setColor(mainColor);
            canvas.drawPath(path, mMainPaint);

            // 绘制两块之间的线、转角
            if (i < mDataList.size() - 1) {
                // Every bar except the last gets a connector at its right edge reaching to the
                // next bar's row.
                int nextLevel = mDataList.get(i + 1).getElementLevel(); // 后一块的等级
                int nextColor = LAYER_COLORS[nextLevel]; // 下一色块颜色
                float lineStartX = currDrawLeftPoint + offsetBarWidth;
                Path partLinePath = new Path();
                Path circleLinePath = new Path();

                // 计算条形块的上下边界，考虑减小后的高度
                float nextYTop = topPadding + elementHeight * nextLevel + (elementHeight - barHeight) / 2f;
                float nextYBottom = nextYTop + barHeight;

                if (nextLevel != currLevel) {
                    // 确定渐变的起始和结束Y坐标
                    float gradientStartY = nextLevel > currLevel ? yBottom : yTop;
                    float gradientEndY = nextLevel > currLevel ? nextYTop : nextYBottom;

                    // 设置从当前块颜色到下一块颜色的渐变
                    Shader lineShader = new LinearGradient(
                            lineStartX, gradientStartY,
                            lineStartX, gradientEndY,
                            mainColor, nextColor, Shader.TileMode.CLAMP);
                    mLinePaint.setShader(lineShader); // 创建块与块之间的连接线

                    // Both branches start the vertical line roundRectR in from this bar's edge and
                    // build a small triangle that fills the bar's rounded corner where the line
                    // leaves it.
                    if (nextLevel < currLevel) {
                        // 向上的转角（上升）
                        circleLinePath.moveTo(lineStartX - roundRectR, yTop);
                        circleLinePath.lineTo(lineStartX, yTop);
                        circleLinePath.lineTo(lineStartX, yTop + roundRectR);

                        partLinePath.moveTo(lineStartX, yTop + roundRectR);
                        partLinePath.lineTo(lineStartX, nextYBottom - roundRectR);
                    } else {
                        circleLinePath.moveTo(lineStartX - roundRectR, yBottom);
                        circleLinePath.lineTo(lineStartX, yBottom - roundRectR);
                        circleLinePath.lineTo(lineStartX, yBottom);

                        partLinePath.moveTo(lineStartX, yBottom - roundRectR);
                        partLinePath.lineTo(lineStartX, nextYTop + roundRectR);
                    }
                    // 关闭路径
                    circleLinePath.close();
                    canvas.drawPath(partLinePath, mLinePaint); // 绘制块间连线
                    // 填充转折区域
                    if (offsetBarWidth > roundRectR * 2) {
                        // The corner fill is drawn only when the bar is wider than two radii, so
                        // the triangle does not stick out past a narrow bar.
                        mMainPaint.setColor(mainColor);
                        canvas.drawPath(circleLinePath, mMainPaint);
                    }
                }
            }
            // The next bar starts exactly where this one ends, so bars touch with no gap.
            currDrawLeftPoint += offsetBarWidth;
        }
        // 绘制选中线
        if (selectedX > 0 && isSelectedLineVisible) {
            canvas.drawLine(selectedX, 0, selectedX, getHeight(), selectedLinePaint);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec is used as given. For any other mode the view asks for the full screen
        // width and a third of the screen height plus 40 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : (int) mWidthPixels,
                heightMode == MeasureSpec.EXACTLY ? heightSize : (int) (mHeightPixels / 3) + 40);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Row height is a quarter of the height left after top and bottom padding; with integer
        // division, a 205 px view gives (205 - 30 - 15) / 4 = 40.
        width = w;
        height = h;
        mViewWidth = width - leftPadding - rightPadding; // View可绘制宽度
        mViewHeight = height - topPadding - bottomPadding; // View可绘制高度
        elementHeight = (h - topPadding - bottomPadding) / 4;// 每个元素所占高度
        elementLineHeight = 0;// 分期线条高度
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is disabled the event is not consumed and goes on to the parent.
        if (!touchEnabled) {
            return false;
        }

        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true; // 开始拖动状态
                // 检查是否点击了条形块
                int touchedIndex = getTouchedBarIndex(x);
                // A tap on a bar selects it and snaps the line to the bar's centre, and a tap
                // outside every bar clears the selection. Both cases consume the event so that
                // MOVE and UP follow.
                if (touchedIndex >= 0 && touchedIndex < mDataList.size()) {
                    selectedIndex = touchedIndex;
                    selectedX = getBarCenterX(selectedIndex);

                    // 更新标记信息
                    updateMarkerInfo();

                    // 刷新视图
                    invalidate();
                    return true;
                } else {
                    // 点击空白区域，清除选中状态
                    clearSelection();
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                // 优化拖动处理，添加节流机制
                if (isDragging && mDataList != null && !mDataList.isEmpty()) {
                    // Drag steps are throttled to one selection change per UPDATE_INTERVAL ms.
                    // lastUpdateTime only advances when the bar actually changes, so hovering over
                    // the same bar only repeats the index lookup.
                    long currentTime = System.currentTimeMillis();
                    // 只有当距离上次更新已经过了一定时间，才执行更新
                    if (currentTime - lastUpdateTime > UPDATE_INTERVAL) {
                        // Uses the nearest-bar fallback, so dragging past either end keeps the
                        // first or the last bar selected.
                        int currentIndex = calculateBarIndexFromPosition(x);
                        if (currentIndex >= 0 && currentIndex < mDataList.size() && currentIndex != selectedIndex) {
                            selectedIndex = currentIndex;
                            selectedX = getBarCenterX(selectedIndex);
                            updateMarkerInfo();
                            invalidate();
                            // 更新最后更新时间
                            lastUpdateTime = currentTime;
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture stops drag updates but leaves the selection and marker in
                // place.
                isDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepChartView(Context context, AttributeSet attrs, int defStyle) {
        // Instance field initializers, including LAYER_COLORS with its getContext calls, run after
        // this super call returns, so the context is already available to them.
        super(context, attrs, defStyle);
        setBackgroundColor(Color.TRANSPARENT);
        mWidthPixels = getResources().getDisplayMetrics().widthPixels;
        mHeightPixels = getResources().getDisplayMetrics().heightPixels;
        mLayerDashPaint.setStyle(Paint.Style.STROKE);
        mLayerDashPaint.setStrokeWidth(ConvertUtils.dp2px(1));
        mLayerDashPaint.setAntiAlias(true);
        mLayerDashPaint.setColor(ContextCompat.getColor(getContext(), AppResources.color.sleep_line));
        PathEffect layerDashPathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        // The dash pattern is 12 px drawn then 10 px skipped.
        mLayerDashPaint.setPathEffect(layerDashPathEffect);

        // FILL_AND_STROKE with a 5 px stroke makes each bar reach a little past its rect on every
        // side.
        mMainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMainPaint.setStrokeWidth(5);
        mMainPaint.setAntiAlias(true);

        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5); // 设置线的粗细
        mLinePaint.setAntiAlias(true);

        // 初始化 mVerticalLinePaint
        mVerticalLinePaint.setStyle(Paint.Style.STROKE);
        mVerticalLinePaint.setStrokeWidth(ConvertUtils.dp2px(2)); // 设置线的粗细
        mVerticalLinePaint.setAntiAlias(true);

        // 初始化虚线
        mDashPathEffectLinePaint.setStyle(Paint.Style.STROKE);
        mDashPathEffectLinePaint.setStrokeWidth(ConvertUtils.dp2px(2)); // 设置线的粗细
        mDashPathEffectLinePaint.setAntiAlias(true);
        PathEffect dashPathEffect = new DashPathEffect(new float[]{12, 10}, 0);
        mDashPathEffectLinePaint.setPathEffect(dashPathEffect);
        
        // 获取触摸容差值
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Here, so that every constructor leaves the selection line with its paint.
        initSelectedLinePaint();
    }

    public void setShowDashLines(boolean showDashLines) {
        this.showDashLines = showDashLines;
        invalidate();
    }

    /**
     * The value must be positive, since bar widths divide by it and the touch methods return -1
     * otherwise.
     */
    public void setTotalTime(int mTotalTime) {
        this.mTotalTime = mTotalTime;
        invalidate(); // 更新UI
    }

    /**
     * A null list becomes an empty one, so draws and touches see no bars. A non-null list is kept
     * by reference, so later changes to it show on the next redraw. postInvalidate allows the call
     * from a background thread. The current selection is left as it was.
     */
    public void setData(List<SleepChartValueBean> dataList) {
        if (dataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList = dataList;
        }
        postInvalidate();
    }

    public void setSelectedLineVisible(boolean visible) {
        this.isSelectedLineVisible = visible;
        // Hiding the line also clears the selection, which hides the marker and notifies the
        // listener.
        if (!visible) {
            clearSelection(); // 隐藏选中线时也清除状态
        }
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setStartTime(String startTime) {
        // The value is not checked here; an unparsable string makes every marker time read --:--.
        // It takes effect at the next marker update.
        this.startTimeString = startTime;
    }

    // 设置选中回调
    public void setOnSleepBarSelectedListener(OnSleepBarSelectedListener listener) {
        this.selectedListener = listener;
    }

    // 设置标记视图和原始视图引用
    public void setRelatedViews(View markerView, View lineNumberView, TextView tvSleepTips) {
        // The marker view is expected to contain the unit, range-number and time-range text views,
        // because updateMarkerInfo writes to all three once a bar is selected.
        this.markerView = markerView;
        this.lineNumberView = lineNumberView;
        this.tvSleepTips = tvSleepTips;

        // 如果设置了标记视图，获取其子视图引用
        if (markerView != null) {
            markerUnit = markerView.findViewById(AppResources.id.tv_unit);
            markerRangeNumber = markerView.findViewById(AppResources.id.range_number);
            markerTimeRange = markerView.findViewById(AppResources.id.tv_time_range);

            // 初始状态隐藏标记视图
            markerView.setVisibility(GONE);
        }
    }

    /**
     * 睡眠条形块选中监听接口
     */
    public interface OnSleepBarSelectedListener {
        /**
         * 当选中条形块时调用
         *
         * @param index 条形块索引
         * @param bean  睡眠数据Bean
         */
        void onSleepBarSelected(int index, SleepChartValueBean bean);

        /**
         * 当取消选中条形块时调用
         */
        void onSleepBarUnselected();
    }

}
