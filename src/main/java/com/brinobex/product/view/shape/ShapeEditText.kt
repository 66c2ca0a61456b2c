/*
 * An AppCompatEditText whose background is drawn from a ShapeBean, configured from the
 * ShapeEditText styleable when inflated from XML. All accessors read or write fields of that one
 * shared ShapeBean, which stores the corners, gradient, stroke and fill. The background is pushed
 * to the view on window attach and again on each size change; setting a value through an accessor
 * does not by itself reapply it in this class.
 */
package com.brinobex.product.view.shape

import android.content.Context
import android.util.AttributeSet
import com.brinobex.product.R
import androidx.appcompat.widget.AppCompatEditText

open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Created lazily from the captured constructor arguments. The init block at the end of the
     * class forces creation immediately, so there is one instance for the view's lifetime.
     */
    private val mShapeBean: ShapeBean by lazy {
        // The XML-reading constructor is chosen for any non-null attrs except an empty List. With
        // attrs null, for example ShapeEditText(context), the plain two-argument ShapeBean is
        // used.
        if (attrs != null && (attrs !is List<*> || attrs.isNotEmpty())) {
            ShapeBean(this, context, attrs, R.styleable.ShapeEditText)
        } else {
            ShapeBean(this, context)
        }
    }

    /**
     * This is a no-argument method, so it coexists with View.setBackgroundDrawable(Drawable) as an
     * overload rather than an override.
     */
    private fun setBackgroundDrawable() {
        mShapeBean.setBackgroundDrawable()
    }

    fun getAngle(): Int {
        return mShapeBean.angle
    }

    /**
     * Setters here only update ShapeBean fields. The drawn background changes in this class only
     * on the next onAttachedToWindow or onSizeChanged.
     */
    fun setAngle(angle: Int) {
        mShapeBean.angle = angle
    }

    fun getCenterColor(): Int {
        return mShapeBean.centerColor
    }

    fun setCenterColor(centerColor: Int) {
        mShapeBean.centerColor = centerColor
    }

    fun getCenterX(): Float {
        return mShapeBean.centerX
    }

    fun setCenterX(centerX: Float) {
        mShapeBean.centerX = centerX
    }

    fun getCenterY(): Float {
        return mShapeBean.centerY
    }

    fun setCenterY(centerY: Float) {
        mShapeBean.centerY = centerY
    }

    fun getEndColor(): Int {
        return mShapeBean.endColor
    }

    fun setEndColor(endColor: Int) {
        mShapeBean.endColor = endColor
    }

    fun getGradientRadius(): Int {
        return mShapeBean.gradientRadius
    }

    fun setGradientRadius(gradientRadius: Int) {
        mShapeBean.gradientRadius = gradientRadius
    }

    fun getGradientType(): Int {
        return mShapeBean.gradientType
    }

    fun setGradientType(gradientType: Int) {
        mShapeBean.gradientType = gradientType
    }

    fun getLeftBottomRadius(): Int {
        return mShapeBean.leftBottomRadius
    }

    fun setLeftBottomRadius(leftBottomRadius: Int) {
        mShapeBean.leftBottomRadius = leftBottomRadius
    }

    fun getLeftTopRadius(): Int {
        return mShapeBean.leftTopRadius
    }

    fun setLeftTopRadius(leftTopRadius: Int) {
        mShapeBean.leftTopRadius = leftTopRadius
    }

    fun getRadius(): Int {
        return mShapeBean.radius
    }

    fun setRadius(radius: Int) {
        mShapeBean.radius = radius
    }

    fun getRightBottomRadius(): Int {
        return mShapeBean.rightBottomRadius
    }

    fun setRightBottomRadius(rightBottomRadius: Int) {
        mShapeBean.rightBottomRadius = rightBottomRadius
    }

    fun getRightTopRadius(): Int {
        return mShapeBean.rightTopRadius
    }

    fun setRightTopRadius(rightTopRadius: Int) {
        mShapeBean.rightTopRadius = rightTopRadius
    }

    fun getShapeBackgroundColor(): Int {
        return mShapeBean.shapeBackgroundColor
    }

    fun setShapeBackgroundColor(shapeBackgroundColor: Int) {
        mShapeBean.shapeBackgroundColor = shapeBackgroundColor
    }

    fun getShapeType(): Int {
        return mShapeBean.shapeType
    }

    fun setShapeType(shapeType: Int) {
        mShapeBean.shapeType = shapeType
    }

    fun getStartColor(): Int {
        return mShapeBean.startColor
    }

    fun setStartColor(startColor: Int) {
        mShapeBean.startColor = startColor
    }

    fun getStrokeColor(): Int {
        return mShapeBean.strokeColor
    }

    fun setStrokeColor(strokeColor: Int) {
        mShapeBean.strokeColor = strokeColor
    }

    fun getStrokeDashGap(): Int {
        return mShapeBean.strokeDashGap
    }

    fun setStrokeDashGap(strokeDashGap: Int) {
        mShapeBean.strokeDashGap = strokeDashGap
    }

    fun getStrokeDashWidth(): Int {
        return mShapeBean.strokeDashWidth
    }

    fun setStrokeDashWidth(strokeDashWidth: Int) {
        mShapeBean.strokeDashWidth = strokeDashWidth
    }

    fun getStrokeWidth(): Int {
        return mShapeBean.strokeWidth
    }

    fun setStrokeWidth(strokeWidth: Int) {
        mShapeBean.strokeWidth = strokeWidth
    }

    fun isUseLevel(): Boolean {
        return mShapeBean.isUseLevel
    }

    fun setUseLevel(useLevel: Boolean) {
        mShapeBean.isUseLevel = useLevel
    }

    /**
     * Applies the shape background after the superclass attach logic has run.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBackgroundDrawable()
    }

    /**
     * Fires on each resize, including the first measure, for example from 0x0 to 600x96. The
     * background is reapplied after super has run.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBackgroundDrawable()
    }

    /**
     * Reading the property here is valid because the lazy delegate is initialized above, in
     * declaration order.
     */
    init {
        // Create the shape bean right away so it is built during construction
        mShapeBean
    }

}
