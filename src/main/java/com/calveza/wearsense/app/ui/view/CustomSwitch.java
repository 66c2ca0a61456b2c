/*
 * Draws a pill-shaped on/off switch on top of CompoundButton's checked state, with no button
 * drawable or background of its own. setChecked drives two animators: one moves thumbPosition from
 * its current value to 0 or 1, the other runs rippleProgress from 0 to 1. Their listeners pass
 * each frame to the static update methods, which store the value and invalidate. onDraw renders
 * only from these two floats plus isChecked and isEnabled.
 */
package com.calveza.wearsense.app.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.calveza.wearsense.app.AppResources;

/**
 * 自定义开关：圆角轨道 + 圆形滑块，切换时滑块滑动并从滑块处扩散一圈涟漪。
 * 监听与状态沿用 CompoundButton（setChecked / isChecked / setOnCheckedChangeListener）。
 */
public class CustomSwitch extends CompoundButton {
    private static final long ANIMATION_DURATION = 200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private ValueAnimator thumbAnimator;
    private ValueAnimator rippleAnimator;
    private float thumbPosition;   // 0 = 关（左），1 = 开（右）
    private float rippleProgress;  // 0..1，1 表示没有涟漪

    public CustomSwitch(Context context) { this(context, null); }
    public CustomSwitch(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public CustomSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setButtonDrawable(null);
        setBackground(null);
        setClickable(true);
        // Set here because the superclass constructor's setChecked call returned early. A switch
        // inflated as checked therefore starts with its thumb on the right.
        thumbPosition = isChecked() ? 1f : 0f;
        rippleProgress = 1f;
    }

    public static void updateThumbFromAnimator(CustomSwitch customSwitch, ValueAnimator valueAnimator) {
        customSwitch.thumbPosition = (float) valueAnimator.getAnimatedValue();
        customSwitch.invalidate();
    }

    public static void updateRippleFromAnimator(CustomSwitch customSwitch, ValueAnimator valueAnimator) {
        customSwitch.rippleProgress = (float) valueAnimator.getAnimatedValue();
        customSwitch.invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked updates isChecked. Setting the same value again neither
        // animates nor ripples.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton 的构造函数也会调用这里，此时字段尚未初始化
        if (paint == null || !changed) {
            return;
        }
        float target = checked ? 1f : 0f;
        // Cancelling first keeps an older animation from writing thumbPosition at the same time as
        // the new one.
        if (thumbAnimator != null) {
            thumbAnimator.cancel();
        }
        // Before the first layout the thumb jumps straight to its end state, and no ripple starts.
        if (!isLaidOut()) {
            thumbPosition = target;
            invalidate();
            return;
        }
        // Starts from the current thumbPosition, so toggling mid-animation reverses smoothly from
        // wherever the thumb is.
        thumbAnimator = ValueAnimator.ofFloat(thumbPosition, target);
        thumbAnimator.setDuration(ANIMATION_DURATION);
        thumbAnimator.addUpdateListener(new SwitchAnimatorListener(this, 0));
        thumbAnimator.start();
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        // The ripple lasts twice as long as the slide: 400 ms against 200 ms.
        rippleAnimator.setDuration(ANIMATION_DURATION * 2);
        rippleAnimator.addUpdateListener(new SwitchAnimatorListener(this, 1));
        rippleAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 48 x 28 dp, for example 96 x 56 px at density 2, but resolveSize lets exact or
        // tighter parent limits win.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        float inset = height / 10f;
        Context context = getContext();
        int onColor = ContextCompat.getColor(context, AppResources.color.switch_track_on);
        int offColor = ContextCompat.getColor(context, AppResources.color.switch_track_off);

        trackRect.set(0f, 0f, width, height);
        // The track colour flips when the thumb passes the midpoint, not at the moment the state
        // changes.
        paint.setColor(thumbPosition >= 0.5f ? onColor : offColor);
        // setColor also replaces the alpha, so the alpha has to be set after it.
        paint.setAlpha(isEnabled() ? 255 : 120);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        float thumbRadius = radius - inset;
        // The thumb centre runs from radius (off) to width minus radius (on). Example: width 96
        // and height 56 give radius 28, so cx goes from 28 to 68, and thumbRadius is 28 - 5.6 =
        // 22.4.
        float cx = radius + (width - 2f * radius) * thumbPosition;
        if (rippleProgress < 1f) {
            paint.setColor(isChecked() ? onColor : offColor);
            paint.setAlpha((int) (90 * (1f - rippleProgress)));
            // The ring grows from the thumb's edge to four insets beyond it while fading from
            // alpha 90 to 0, drawn in the colour of the new state.
            canvas.drawCircle(cx, radius, thumbRadius + inset * 4f * rippleProgress, paint);
        }
        paint.setColor(ContextCompat.getColor(context, AppResources.color.switch_thumb));
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
