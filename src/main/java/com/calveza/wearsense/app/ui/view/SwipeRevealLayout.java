/*
 * Lets the user drag the main view (child 1) left to uncover the view behind it (child 0). A
 * ViewDragHelper receives intercepted and direct touch events, keeps the main view between minus
 * the revealed view's width and zero, and settles it open or closed on release. The drag callback
 * stores the position in mainViewOffset, which onLayout reuses so a relayout keeps the main view
 * where it was. The callback also moves the revealed view so it stays 8dp right of the main view.
 * Settling animations advance frame by frame through computeScroll.
 */
package com.calveza.wearsense.app.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.calveza.wearsense.app.R;

public class SwipeRevealLayout extends FrameLayout {

    public static final int MODE_SAME_LEVEL = 1;
    public static final int MODE_NORMAL = 2;
    public static final int DRAG_EDGE_RIGHT = 1;
    public static final int DRAG_EDGE_LEFT = 2;

    private int dragEdge = DRAG_EDGE_RIGHT;
    private ViewDragHelper dragHelper;
    private View mainView;
    private View secondaryView;
    private boolean isOpen = false;
    private int mode = MODE_SAME_LEVEL;
    private int mainViewOffset = 0;
    private boolean isDragging = false;

    public SwipeRevealLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read only when inflated from XML, and the TypedArray is recycled after
     * reading. Sensitivity 1f leaves the helper's touch slop unscaled.
     */
    private void init(Context context, AttributeSet set) {
        if (set != null) {
            TypedArray a = context.obtainStyledAttributes(set, R.styleable.SwipeRevealLayout);
            dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT);
            mode = a.getInt(R.styleable.SwipeRevealLayout_mode, MODE_SAME_LEVEL);
            a.recycle();
        }

        dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
    }

    /**
     * Acts only when open and both children exist, so calling it while closed does nothing. The
     * invalidate leads to computeScroll, which carries the slide to 0.
     */
    public void close() {
        if (isOpen && mainView != null) {
            isOpen = false;
            mainViewOffset = 0;
            dragHelper.smoothSlideViewTo(mainView, 0, 0);
            invalidate();
        }
    }

    /**
     * Drives settling started by close() or onViewReleased: continueSettling moves the view one
     * step and returns true while motion remains, so each invalidate requests the next frame.
     */
    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Child order matters. With fewer than two children both fields stay null, layout falls back
     * to FrameLayout and no drag can capture a view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * The main view is placed at mainViewOffset rather than 0 so a relayout while open keeps its
     * position. At density 2 the spacing is 16px, so a 300px main view puts the revealed view's
     * left edge at 316.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mainView != null && secondaryView != null) {
            float density = getResources().getDisplayMetrics().density;
            int spacingPx = (int) (8 * density); // 8dp

            secondaryView.layout(mainView.getMeasuredWidth() + spacingPx, 0,
                    mainView.getMeasuredWidth() + spacingPx + secondaryView.getMeasuredWidth(),
                    secondaryView.getMeasuredHeight());

            mainView.layout(mainViewOffset, 0,
                    mainViewOffset + mainView.getMeasuredWidth(),
                    mainView.getMeasuredHeight());
        } else {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * Returning true keeps the rest of the gesture's events coming here so the helper can track
     * the whole drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    public class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView;
        }

        /**
         * Limits the left edge to the range from minus the revealed width to 0, so the view only
         * moves left. With a 200px revealed view, -250 becomes -200 and 30 becomes 0.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            isDragging = true;
            return Math.max(-secondaryView.getWidth(), Math.min(left, 0));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryView == null ? 0 : secondaryView.getWidth();
        }

        /**
         * Runs for finger moves and for settling steps, so mainViewOffset follows the real
         * position used by onLayout and onViewReleased.
         */
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainViewOffset = left;

            float density = getResources().getDisplayMetrics().density;
            int spacingPx = (int) (8 * density); // 8dp

            if (secondaryView != null) {
                secondaryView.layout(mainView.getMeasuredWidth() + left + spacingPx, 0,
                        mainView.getMeasuredWidth() + left + spacingPx + secondaryView.getMeasuredWidth(),
                        secondaryView.getMeasuredHeight());
            }

            invalidate();
        }

        /**
         * Opens when dragged past half the revealed width or flung left faster than 1000 px/s.
         * With a 200px revealed view, an offset of -120 settles open at -200, while -80 with
         * velocity -500 settles back to 0.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            isDragging = false;
            int settleLeft = 0;

            if (Math.abs(mainViewOffset) > secondaryView.getWidth() / 2 || xvel < -1000) {
                settleLeft = -secondaryView.getWidth();
                isOpen = true;
            } else {
                isOpen = false;
            }

            dragHelper.settleCapturedViewAt(settleLeft, 0);
            invalidate();
        }
    }
}
