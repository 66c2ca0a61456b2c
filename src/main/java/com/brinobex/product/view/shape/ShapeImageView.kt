/*
 * Gives an AppCompatImageView a configurable shape background by handing every shape setting to
 * one ShapeBean, built from the view, its context and, when an attribute set is given, the
 * ShapeImageView styleable. Each public property reads and writes straight through to that bean
 * and holds no value of its own. The view's own code asks the bean to apply its background only
 * when the view is attached to a window and when its size changes. The init block forces the bean
 * to be built during construction, so the properties can be used as soon as the constructor
 * returns.
 */
package com.brinobex.product.view.shape

import android.content.Context
import android.util.AttributeSet
import com.brinobex.product.R
import androidx.appcompat.widget.AppCompatImageView

class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Lazy, but forced by the init block below. With a null attribute set the two-argument
     * ShapeBean constructor is used and no styleable is passed; otherwise attrs go in together
     * with the ShapeImageView styleable array.
     */
    private val mShapeBean: ShapeBean by lazy {
        if (attrs == null || (attrs is List<*> && attrs.isEmpty())) ShapeBean(this, context) else ShapeBean(this, context, attrs, R.styleable.ShapeImageView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the bean's background once the view is attached, so settings made in XML or in
        // code before attaching are used at that point.
        setBackgroundDrawable()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called after the superclass has taken the new size, so the bean is asked again for each
        // new width and height, e.g. on first layout going from 0x0 to 200x100.
        setBackgroundDrawable()
    }

    private fun setBackgroundDrawable() {
        mShapeBean.setBackgroundDrawable()
    }

    /**
     * The properties from here on only pass values to the bean; this class does not itself
     * re-apply the background when one is set, it does so only at the next attach or size change.
     */
    var radius: Int
        get() = mShapeBean.radius
        set(value) {
            mShapeBean.radius = value
        }

    var strokeWidth: Int
        get() = mShapeBean.strokeWidth
        set(value) {
            mShapeBean.strokeWidth = value
        }

    var strokeColor: Int
        get() = mShapeBean.strokeColor
        set(value) {
            mShapeBean.strokeColor = value
        }

    var startColor: Int
        get() = mShapeBean.startColor
        set(value) {
            mShapeBean.startColor = value
        }

    var centerColor: Int
        get() = mShapeBean.centerColor
        set(value) {
            mShapeBean.centerColor = value
        }

    var endColor: Int
        get() = mShapeBean.endColor
        set(value) {
            mShapeBean.endColor = value
        }

    var leftTopRadius: Int
        get() = mShapeBean.leftTopRadius
        set(value) {
            mShapeBean.leftTopRadius = value
        }

    var rightTopRadius: Int
        get() = mShapeBean.rightTopRadius
        set(value) {
            mShapeBean.rightTopRadius = value
        }

    var leftBottomRadius: Int
        get() = mShapeBean.leftBottomRadius
        set(value) {
            mShapeBean.leftBottomRadius = value
        }

    var rightBottomRadius: Int
        get() = mShapeBean.rightBottomRadius
        set(value) {
            mShapeBean.rightBottomRadius = value
        }

    var gradientRadius: Int
        get() = mShapeBean.gradientRadius
        set(value) {
            mShapeBean.gradientRadius = value
        }

    var gradientType: Int
        get() = mShapeBean.gradientType
        set(value) {
            mShapeBean.gradientType = value
        }

    var angle: Int
        get() = mShapeBean.angle
        set(value) {
            mShapeBean.angle = value
        }

    var shapeType: Int
        get() = mShapeBean.shapeType
        set(value) {
            mShapeBean.shapeType = value
        }

    var centerX: Float
        get() = mShapeBean.centerX
        set(value) {
            mShapeBean.centerX = value
        }

    var centerY: Float
        get() = mShapeBean.centerY
        set(value) {
            mShapeBean.centerY = value
        }

    var strokeDashWidth: Int
        get() = mShapeBean.strokeDashWidth
        set(value) {
            mShapeBean.strokeDashWidth = value
        }

    var strokeDashGap: Int
        get() = mShapeBean.strokeDashGap
        set(value) {
            mShapeBean.strokeDashGap = value
        }

    var isUseLevel: Boolean
        get() = mShapeBean.isUseLevel
        set(value) {
            mShapeBean.isUseLevel = value
        }

    var shapeBackgroundColor: Int
        get() = mShapeBean.shapeBackgroundColor
        set(value) {
            mShapeBean.shapeBackgroundColor = value
        }

    init {
        // Reading the lazy value builds the bean here rather than on first property access; the
        // delegate is declared above this block, so it already exists when the block runs.
        mShapeBean
    }

}
