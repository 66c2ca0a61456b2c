/*
 * Gives a RecyclerView the same configurable shape background, kept in one ShapeBean that is built
 * from the view, its context and, when attributes are present, the ShapeRecyclerView styleable.
 * All public properties read and write through to that bean and store nothing here. This class
 * asks the bean to apply its background only on attach to a window and on each size change. The
 * bean is forced into existence during construction by the init block.
 */
package com.brinobex.product.view.shape

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.brinobex.product.R

class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private val mShapeBean: ShapeBean by lazy {
        // Lazy, yet built by the init block below. A null attribute set selects the two-argument
        // ShapeBean constructor; any other set is passed with the ShapeRecyclerView styleable
        // array so values declared in XML reach the bean.
        if (attrs == null || (attrs is List<*> && attrs.isEmpty())) ShapeBean(this, context) else ShapeBean(this, context, attrs, R.styleable.ShapeRecyclerView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the background when the list is attached, which picks up any values set before
        // then.
        setBackgroundDrawable()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs after the superclass has stored the new size, so each change, e.g. from 1080x0 to
        // 1080x1920 as the list is laid out, asks the bean for a fresh background.
        setBackgroundDrawable()
    }

    private fun setBackgroundDrawable() {
        mShapeBean.setBackgroundDrawable()
    }

    /**
     * Setters below only hand the value to the bean; this class calls setBackgroundDrawable again
     * only on the next attach or size change, not when a property is set.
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
        // Reading the value runs the lazy block during construction, so the bean exists before any
        // property or callback touches it.
        mShapeBean
    }

}
