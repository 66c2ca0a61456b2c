/*
 * Shows an image through a Matrix owned by the view, fitting the drawable once the view has a
 * size, then supporting pinch zoom, double-tap zoom and dragging. currentScale mirrors the scale
 * in the matrix; each change posts the ratio of new to old scale around a focus point. checkBorder
 * then shifts the image so it covers the view on an axis where it is large enough, or centres it
 * there. Setting a new image clears isMatrixInitialized and posts a refit.
 */
package com.calveza.wearsense.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private final Matrix matrix = new Matrix();
    /**
     * Absolute scale of the drawable, including the fit scale from initMatrix; checkBorder derives
     * image size from it, so it must stay in step with the matrix.
     */
    private float currentScale = 1f;
    /**
     * Lower clamp for pinching and the scale double-tap returns to; initMatrix also raises the fit
     * scale to at least this.
     */
    private float minScale = 1f;
    private float maxScale = 3f;
    private float doubleTapScale = 2f;
    private boolean enableDrag = true;
    private final PointF lastPointer = new PointF();
    private boolean isDragging = false;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Set by initMatrix; while false, the next non-zero onSizeChanged performs the fit.
     */
    private boolean isMatrixInitialized = false;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls super so ImageView draws with the image matrix rather than a fit scale type; the
        // matrix starts as identity.
        super.setScaleType(ScaleType.MATRIX);
        matrix.reset();
        setImageMatrix(matrix);

        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(this);
    }

    /**
     * Posted from setImageDrawable; if the view still has no size here, isMatrixInitialized stays
     * false and onSizeChanged does the fit instead.
     */
    private void afterDrawableSet() {
        if (getWidth() > 0 && getHeight() > 0 && getDrawable() != null) {
            initMatrix();
        }
    }
    private void afterResourceSet() {
        if (getWidth() > 0 && getHeight() > 0 && getDrawable() != null) {
            initMatrix();
        }
    }

    /**
     * Each frame posts the ratio of the animated value to currentScale, so the matrix ends exactly
     * at end after 300 ms. For example, going from 1 to 2 with frames at 1.5 and 2 posts 1.5, then
     * 1.333.
     */
    private void animateScale(float start, float end, float px, float py) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            float scaleBy = scale / currentScale;
            matrix.postScale(scaleBy, scaleBy, px, py);
            currentScale = scale;
            checkBorder();
            setImageMatrix(matrix);
        });
        animator.start();
    }

    /**
     * Dragging is allowed when zoomed past minScale, or at minScale if the scaled image still
     * overflows the view on either axis. With no drawable or size it is off.
     */
    private boolean canDrag() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0)
            return false;
        if (currentScale > minScale) return true;

        float imgWidth = getDrawable().getIntrinsicWidth() * currentScale;
        float imgHeight = getDrawable().getIntrinsicHeight() * currentScale;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        return imgWidth > viewWidth || imgHeight > viewHeight;
    }

    /**
     * On an axis where the scaled image is at least the view size, a gap at either edge is closed.
     * Where it is smaller, the image is centred. Example: view width 1000, image width 800, transX
     * 50 gives deltaX = 100 - 50 = 50.
     */
    private void checkBorder() {
        if (getDrawable() == null) return;

        float imgWidth = getDrawable().getIntrinsicWidth() * currentScale;
        float imgHeight = getDrawable().getIntrinsicHeight() * currentScale;
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        float[] values = new float[9];
        matrix.getValues(values);
        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];

        float deltaX = 0, deltaY = 0;

        // Horizontal
        if (imgWidth >= viewWidth) {
            if (transX > 0) deltaX = -transX;
            if (transX + imgWidth < viewWidth) deltaX = viewWidth - (transX + imgWidth);
        } else {
            deltaX = (viewWidth - imgWidth) / 2 - transX;
        }

        // Vertical
        if (imgHeight >= viewHeight) {
            if (transY > 0) deltaY = -transY;
            if (transY + imgHeight < viewHeight) deltaY = viewHeight - (transY + imgHeight);
        } else {
            deltaY = (viewHeight - imgHeight) / 2 - transY;
        }

        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Fits the drawable inside the view with its aspect ratio kept, and centres it. Example: a
     * 500x1000 drawable in a 1000x1000 view gives scale min(2, 1) = 1, dx 250 and dy 0.
     */
    private void initMatrix() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0)
            return;

        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float viewWidth = getWidth();
        float viewHeight = getHeight();

        // 防止除零错误
        if (drawableWidth <= 0 || drawableHeight <= 0)
            return;

        float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
        if (scale < minScale) scale = minScale;

        currentScale = scale;

        float dx = 0;
        float dy = 0;

        float scaledDrawableWidth = drawableWidth * scale;
        // An overflowing width is pinned to the left edge. The height is always centred, so dy
        // turns negative when it overflows.
        if (scaledDrawableWidth > viewWidth) {
            dx = 0;
        } else {
            dx = (viewWidth - scaledDrawableWidth) / 2;
        }

        float scaledDrawableHeight = drawableHeight * scale;
        dy = (viewHeight - scaledDrawableHeight) / 2;

        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
        isMatrixInitialized = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits only once, so later size changes keep the user's zoom and pan.
        if (!isMatrixInitialized && getDrawable() != null && w > 0 && h > 0) {
            initMatrix();
        }
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Below doubleTapScale, zooms to it around the tap; otherwise returns to minScale. From
        // 2.5 with the defaults, it goes to 1.
        float targetScale = currentScale < doubleTapScale ? doubleTapScale : minScale;
        animateScale(currentScale, targetScale, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float prevScale = currentScale;
        // Clamps the new absolute scale to the range minScale to maxScale, then posts only the
        // ratio actually applied. At maxScale, further pinching posts 1.
        currentScale = Math.max(minScale, Math.min(currentScale * scaleFactor, maxScale));
        float scale = currentScale / prevScale;
        matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
        checkBorder();
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event before the drag handling, so pinches and double taps
        // still work when dragging is off.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        if (enableDrag && canDrag()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastPointer.set(event.getX(), event.getY());
                    isDragging = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isDragging && event.getPointerCount() == 1) {
                        float dx = event.getX() - lastPointer.x;
                        float dy = event.getY() - lastPointer.y;
                        matrix.postTranslate(dx, dy);
                        checkBorder();
                        setImageMatrix(matrix);
                        lastPointer.set(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When a finger lifts, the other of the first two pointers becomes the drag
                    // reference, so the next MOVE does not jump. remaining is 1 if pointer 0
                    // lifted, else 0.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastPointer.set(event.getX(remaining), event.getY(remaining));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isDragging = false;
                    break;
            }
        }
        // Returning true on every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override public boolean onDown(MotionEvent e) { return true; }
    @Override public boolean onSingleTapUp(MotionEvent e) { return false; }
    @Override public void onShowPress(MotionEvent e) {}
    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
    @Override public void onLongPress(MotionEvent e) {}
    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }
    @Override public boolean onSingleTapConfirmed(MotionEvent e) { return false; }
    @Override public boolean onDoubleTapEvent(MotionEvent e) { return false; }
    @Override public boolean onScaleBegin(ScaleGestureDetector detector) { return true; }
    @Override public void onScaleEnd(ScaleGestureDetector detector) {}

    // Setters
    public void setCurrentScale(float currentScale) {
        // Scales around the view centre by the ratio to the current scale; unlike onScale, the
        // value is not clamped to minScale or maxScale.
        float scaleBy = currentScale / this.currentScale;
        matrix.postScale(scaleBy, scaleBy, getWidth() / 2f, getHeight() / 2f);
        this.currentScale = currentScale;
        checkBorder();
        setImageMatrix(matrix);
    }
    /**
     * Changing a limit does not rescale the current image; it only affects later gestures and
     * fits.
     */
    public void setMinScale(float minScale) { this.minScale = minScale; }
    public void setMaxScale(float maxScale) { this.maxScale = maxScale; }
    public void setDoubleTapScale(float doubleTapScale) { this.doubleTapScale = doubleTapScale; }
    public void setEnableDrag(boolean enableDrag) { this.enableDrag = enableDrag; }

    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
    }

    // Getters
    public float getCurrentScale() { return currentScale; }
    public float getMinScale() { return minScale; }
    public float getMaxScale() { return maxScale; }
    public float getDoubleTapScale() { return doubleTapScale; }
    public boolean isEnableDrag() { return enableDrag; }
    @Override public void setImageResource(int resId) {
        super.setImageResource(resId);
        isMatrixInitialized = false;
        // Clears the flag and posts the refit so it runs after the current message; if the view
        // has no size by then, onSizeChanged does the fit.
        post(this::afterResourceSet);
    }
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        isMatrixInitialized = false;
        post(this::afterDrawableSet);
    }
}
