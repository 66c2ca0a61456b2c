/*
 * Draws a circular score ring: a full background circle, a blurred inner glow arc and a gradient
 * progress arc. Both arcs start at twelve o'clock and sweep clockwise in proportion to a 0-100
 * score. setScore stores the target in score and either jumps there or starts a linear
 * ValueAnimator whose updates write animatedScore and redraw. onDraw sizes the arcs from
 * animatedScore but picks the gradient colors from score. Detaching from the window cancels and
 * drops any animator.
 */
package com.calveza.wearsense.app.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class HealthScoreProgressView extends View {

    // 画笔
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 尺寸参数
    private final float progressStrokeWidth = dp2px(4);    // 渐变线宽度: 4dp
    private final float glowStrokeWidth = dp2px(14);        // 光晕宽度
    private final float glowBlurRadius = dp2px(6);         // 模糊、扩散半径
    private final float progressRadius = dp2px(80);        // 进度圆弧半径: 80dp

    // 当前分数和最大分数
    private int score = 0;
    private final int maxScore = 100;

    // 动画控制
    private ValueAnimator scoreAnimator;
    private float animatedScore = 0;

    public HealthScoreProgressView(Context context) {
        this(context, null);
    }

    public HealthScoreProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthScoreProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.TRANSPARENT);
        // A software layer is used because BlurMaskFilter is not applied under hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // 初始化内侧光晕画笔，设置发光效果
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setStrokeWidth(glowStrokeWidth);
        innerGlowPaint.setColor(Color.parseColor("#1AE6FF99"));
        // 添加模糊效果
        innerGlowPaint.setMaskFilter(new BlurMaskFilter(glowBlurRadius, BlurMaskFilter.Blur.NORMAL));
        innerGlowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Multiplies by the display density; for example, 4dp at density 3 gives 12px.
     */
    private float dp2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * 设置目标分数，带动画效果（默认2000ms）
     */
    public void setScore(int targetScore) {
        setScore(targetScore, 2000);
    }

    /**
     * 设置目标分数，可指定动画时长（毫秒）
     * @param duration 动画时长，传入0则直接显示不播放动画
     */
    public void setScore(int targetScore, long duration) {
        // 取消正在运行的动画
        if (scoreAnimator != null && scoreAnimator.isRunning()) {
            scoreAnimator.cancel();
        }

        // 无动画：直接显示结果
        if (duration == 0) {
            // A zero duration sets both values, so the next animated call starts from this point.
            score = targetScore;
            animatedScore = targetScore;
            invalidate();
            return;
        }

        // 相同分数不重复播放动画
        if (targetScore == score && Math.abs(animatedScore - targetScore) < 0.1f) {
            return;
        }

        // 启动动画
        int startScore = (int) animatedScore;  // 从当前动画位置开始，而不是从上次的score
        // score holds the target at once, so getScore returns it while the animation is still
        // running.
        score = targetScore;

        scoreAnimator = ValueAnimator.ofFloat(startScore, targetScore);
        scoreAnimator.setDuration(duration);
        scoreAnimator.setInterpolator(new LinearInterpolator());
        scoreAnimator.addUpdateListener(HealthScoreProgressView.this::onScoreAnimationUpdate);
        scoreAnimator.start();
    }

    private void onScoreAnimationUpdate(ValueAnimator animation) {
        animatedScore = (float) animation.getAnimatedValue();
        invalidate();
    }

    public int getScore() {
        return score;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 视图移除时停止动画
        if (scoreAnimator != null) {
            scoreAnimator.cancel();
            scoreAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF oval, glowOval;

        // 计算圆心坐标
        float centerX = getWidth() / 2f;        // 水平居中
        float centerY = getHeight() / 2f;       // 垂直居中

        // 计算圆弧绘制区域，用于画进度主线
        oval = new RectF(
                centerX - progressRadius, centerY - progressRadius, centerX + progressRadius, centerY + progressRadius
        );

        // 计算内侧光晕的绘制区域，扣除线宽和光晕宽度
        float glowExtendSize = (progressStrokeWidth / 2) + (glowStrokeWidth / 2);
        glowOval = new RectF(centerX - (progressRadius - glowExtendSize), centerY - (progressRadius - glowExtendSize), centerX + (progressRadius - glowExtendSize), centerY + (progressRadius - glowExtendSize));

        // 使用动画值计算进度角度
        float progressAngle = animatedScore / maxScore * 360.0f;

        // 1. 绘制底部背景
        bgPaint.setColor(Color.parseColor("#3A5829"));
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(progressStrokeWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(centerX, centerY, progressRadius, bgPaint);

        // 2. 绘制内侧光晕
        if (animatedScore > 0) {
            innerGlowPaint.setShader(null);
            canvas.drawArc(glowOval, -90, progressAngle, false, innerGlowPaint);
        }

        // 3. 渐变主线
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setShader(null);

        int[] sweepColors;
        // The colors follow the target score, not the animated value, so an animation to a target
        // above 50 uses the two-color gradient from its first frame.
        if (score <= 50) {
            // 前50分，单一颜色
            sweepColors = new int[]{
                    Color.parseColor("#EFFFBF"), Color.parseColor("#EFFFBF")
            };
        } else {
            // 超过50分，从#EFFFBF渐变到#E5FF98
            sweepColors = new int[]{
                    Color.parseColor("#EFFFBF"), Color.parseColor("#E5FF98")
            };
        }

        // 颜色位置：从0到当前进度
        float[] sweepPositions = new float[sweepColors.length];
        // 使用动画值计算渐变位置
        float progressRatio = animatedScore / 100f;
        for (int i = 0; i < sweepPositions.length - 1; i++) {
            sweepPositions[i] = 0f;
        }
        // With two colors the stops are 0 and the progress ratio, for example 0 and 0.75 at a
        // value of 75, so the gradient spans exactly the drawn arc.
        sweepPositions[sweepPositions.length - 1] = progressRatio;

        Shader sweepShader = new SweepGradient(centerX, centerY, sweepColors, sweepPositions);
        Matrix matrix = new Matrix();
        // SweepGradient begins at the three o'clock angle; rotating it by -90 about the centre
        // lines its start up with the arcs' -90 start.
        matrix.setRotate(-90, centerX, centerY);
        sweepShader.setLocalMatrix(matrix);

        progressPaint.setShader(sweepShader);

        // 画主线
        canvas.drawArc(oval, -90, progressAngle, false, progressPaint);
    }
}
