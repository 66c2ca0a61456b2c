/*
 * Turns a plain View into a shape-drawing view whose background comes from a ShapeBean, built when
 * the view is constructed and held for its lifetime. The view's public accessors each forward to
 * one bean property, leaving the bean as the sole holder of colors, radii, gradient and stroke
 * values. The view applies the bean's background when it is attached to a window and after every
 * size change. The setters here do not trigger that step themselves.
 */
package com.brinobex.product.view.shape

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brinobex.product.R

open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0): View(context, attrs, defStyleAttr)
{
    /**
     * The bean is chosen by attrs. A view inflated from layout XML has attrs and reads the
     * ShapeView styleable, whereas ShapeView(context) created in code passes null and gets the
     * attribute-free bean. Both context and attrs are constructor parameters captured by the lazy
     * lambda.
     */
    private val mShapeBean by lazy {
        if (attrs != null && (attrs !is List<*> || attrs.isNotEmpty()))
            ShapeBean(this, context, attrs, R.styleable.ShapeView)
        else
            ShapeBean(this, context)
    }
    /**
     * Accessors through setUseLevel read or write one bean property each, with no range checks in
     * this class.
     */
    fun getAngle(): Int = mShapeBean.angle

    fun getCenterColor(): Int = mShapeBean.centerColor

    fun getCenterX(): Float = mShapeBean.centerX

    fun getCenterY(): Float = mShapeBean.centerY

    fun getEndColor(): Int = mShapeBean.endColor

    fun getGradientRadius(): Int = mShapeBean.gradientRadius

    fun getGradientType(): Int = mShapeBean.gradientType

    fun getLeftBottomRadius(): Int = mShapeBean.leftBottomRadius

    fun getLeftTopRadius(): Int = mShapeBean.leftTopRadius

    fun getRadius(): Int = mShapeBean.radius

    fun getRightBottomRadius(): Int = mShapeBean.rightBottomRadius

    fun getRightTopRadius(): Int = mShapeBean.rightTopRadius

    fun getShapeBackgroundColor(): Int = mShapeBean.shapeBackgroundColor

    fun getShapeType(): Int = mShapeBean.shapeType

    fun getStartColor(): Int = mShapeBean.startColor

    fun getStrokeColor(): Int = mShapeBean.strokeColor

    fun getStrokeDashGap(): Int = mShapeBean.strokeDashGap

    fun getStrokeDashWidth(): Int = mShapeBean.strokeDashWidth

    fun getStrokeWidth(): Int = mShapeBean.strokeWidth

    fun isUseLevel(): Boolean = mShapeBean.isUseLevel

    fun setAngle(angle: Int) {
        mShapeBean.angle = angle
    }

    fun setCenterColor(centerColor: Int) {
        mShapeBean.centerColor = centerColor
    }

    fun setCenterX(centerX: Float) {
        mShapeBean.centerX = centerX
    }

    fun setCenterY(centerY: Float) {
        mShapeBean.centerY = centerY
    }

    fun setEndColor(endColor: Int) {
        mShapeBean.endColor = endColor
    }

    fun setGradientRadius(gradientRadius: Int) {
        mShapeBean.gradientRadius = gradientRadius
    }

    fun setGradientType(gradientType: Int) {
        mShapeBean.gradientType = gradientType
    }

    fun setLeftBottomRadius(leftBottomRadius: Int) {
        mShapeBean.leftBottomRadius = leftBottomRadius
    }

    fun setLeftTopRadius(leftTopRadius: Int) {
        mShapeBean.leftTopRadius = leftTopRadius
    }

    fun setRadius(radius: Int) {
        mShapeBean.radius = radius
    }

    fun setRightBottomRadius(rightBottomRadius: Int) {
        mShapeBean.rightBottomRadius = rightBottomRadius
    }

    fun setRightTopRadius(rightTopRadius: Int) {
        mShapeBean.rightTopRadius = rightTopRadius
    }

    fun setShapeBackgroundColor(backgroundColor: Int) {
        mShapeBean.shapeBackgroundColor = backgroundColor
    }

    fun setShapeType(shapeType: Int) {
        mShapeBean.shapeType = shapeType
    }

    fun setStartColor(startColor: Int) {
        mShapeBean.startColor = startColor
    }

    fun setStrokeColor(strokeColor: Int) {
        mShapeBean.strokeColor = strokeColor
    }

    fun setStrokeDashGap(strokeDashGap: Int) {
        mShapeBean.strokeDashGap = strokeDashGap
    }

    fun setStrokeDashWidth(strokeDashWidth: Int) {
        mShapeBean.strokeDashWidth = strokeDashWidth
    }

    fun setStrokeWidth(strokeWidth: Int) {
        mShapeBean.strokeWidth = strokeWidth
    }

    fun setUseLevel(useLevel: Boolean) {
        mShapeBean.isUseLevel = useLevel
    }

    /**
     * Evaluating the lazy bean here ensures it exists once construction ends, before any accessor
     * or lifecycle callback runs.
     */
    init {
        mShapeBean
    }

    /**
     * Applies the bean's background after the superclass has attached the view, covering any
     * values set before attachment.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundDrawable()
    }

    /**
     * Called after each resize once super has run, so the background is applied again. This
     * includes the first pass from 0x0 at initial layout.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBackgroundDrawable()
    }

    /**
     * Shared private helper for both overrides. External code has no direct way to re-apply the
     * background and relies on an attach or a size change.
     */
    private fun setBackgroundDrawable() = mShapeBean.setBackgroundDrawable()
}
