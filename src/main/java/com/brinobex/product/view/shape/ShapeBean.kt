/*
 * Reads a view's shape attributes once into mutable fields and turns them into a GradientDrawable
 * background on request. The styleable constructor fills the fields, and callers may change any
 * field afterwards. setBackgroundDrawable must run again for a change to show. The primary
 * constructor leaves every field at its default.
 */
package com.brinobex.product.view.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.brinobex.product.R

/**
 * The shape settings of one Shape* view and the background they make. Every Shape* styleable
 * holds the same attributes, so the ShapeView indexes read any of them.
 */
class ShapeBean(private val view: View, context: Context) {
    var shapeType = GradientDrawable.RECTANGLE
    var shapeBackgroundColor = 0
    /**
     * Used only when all four corner radii are 0. One non-zero corner makes the other corners
     * square unless they are set too.
     */
    var radius = 0
    var leftTopRadius = 0
    var rightTopRadius = 0
    var leftBottomRadius = 0
    var rightBottomRadius = 0
    /**
     * No stroke is drawn unless this is positive; a dash width of 0 draws a solid line.
     */
    var strokeWidth = 0
    var strokeColor = 0
    var strokeDashWidth = 0
    var strokeDashGap = 0
    // A start or end colour other than 0 makes the fill a gradient; a centre colour of 0 is left out.
    var startColor = 0
    var centerColor = 0
    var endColor = 0
    /**
     * Rounded down to a multiple of 45 degrees when applied, so 100 acts as 90.
     */
    var angle = 0
    var gradientType = GradientDrawable.LINEAR_GRADIENT
    /**
     * Used by radial gradients only.
     */
    var gradientRadius = 0
    /**
     * Fractions of the bounds; 0.5, 0.5 is the middle.
     */
    var centerX = 0.5f
    var centerY = 0.5f
    var isUseLevel = false

    /**
     * Reads from whichever styleable the view passes in; obtainStyledAttributes also resolves
     * values from themes and styles.
     */
    constructor(view: View, context: Context, attrs: AttributeSet, styleable: IntArray) : this(view, context) {
        val a = context.obtainStyledAttributes(attrs, styleable)
        // A missing attribute falls back to the current default or to 0.
        shapeType = a.getInt(R.styleable.ShapeView_shape_type, shapeType)
        shapeBackgroundColor = a.getColor(R.styleable.ShapeView_shape_backgroundColor, 0)
        radius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_radius, 0)
        leftTopRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_leftTopRadius, 0)
        rightTopRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_rightTopRadius, 0)
        leftBottomRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_leftBottomRadius, 0)
        rightBottomRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_rightBottomRadius, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0)
        strokeDashWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeDashWidth, 0)
        strokeDashGap = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeDashGap, 0)
        startColor = a.getColor(R.styleable.ShapeView_shape_startColor, 0)
        centerColor = a.getColor(R.styleable.ShapeView_shape_centerColor, 0)
        endColor = a.getColor(R.styleable.ShapeView_shape_endColor, 0)
        angle = a.getInt(R.styleable.ShapeView_shape_angle, 0)
        gradientType = a.getInt(R.styleable.ShapeView_shape_gradientType, gradientType)
        gradientRadius = a.getDimensionPixelSize(R.styleable.ShapeView_shape_gradientRadius, 0)
        centerX = a.getFloat(R.styleable.ShapeView_shape_centerX, centerX)
        centerY = a.getFloat(R.styleable.ShapeView_shape_centerY, centerY)
        isUseLevel = a.getBoolean(R.styleable.ShapeView_shape_useLevel, false)
        // The TypedArray is pooled, so it must be recycled and never read afterwards.
        a.recycle()
    }

    /** Builds a GradientDrawable from the settings and makes it the view's background. */
    fun setBackgroundDrawable() {
        val drawable = GradientDrawable()
        drawable.shape = shapeType
        // In the gradient branch shapeBackgroundColor is ignored; only the start or end colour
        // decides which branch runs.
        if (startColor != 0 || endColor != 0) {
            // Example: start red, centre 0 and end blue give two colours, red to blue; a non-zero
            // centre gives three.
            drawable.colors = if (centerColor != 0) intArrayOf(startColor, centerColor, endColor) else intArrayOf(startColor, endColor)
            drawable.gradientType = gradientType
            drawable.gradientRadius = gradientRadius.toFloat()
            drawable.setGradientCenter(centerX, centerY)
            drawable.useLevel = isUseLevel
            // floorMod keeps negative angles in range: -45 becomes 315, index 7, TL_BR, and 90
            // gives index 2, BOTTOM_TOP.
            drawable.orientation = orientations[Math.floorMod(angle, 360) / 45]
        } else {
            drawable.setColor(shapeBackgroundColor)
        }
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth.toFloat(), strokeDashGap.toFloat())
        if (leftTopRadius != 0 || rightTopRadius != 0 || leftBottomRadius != 0 || rightBottomRadius != 0) {
            val lt = leftTopRadius.toFloat(); val rt = rightTopRadius.toFloat()
            val rb = rightBottomRadius.toFloat(); val lb = leftBottomRadius.toFloat()
            // Eight values, an x and a y radius for each corner, clockwise from the top left.
            drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        } else {
            drawable.cornerRadius = radius.toFloat()
        }
        // Each call builds a new drawable and replaces the whole background.
        view.background = drawable
    }

    private companion object {
        // The angle in steps of 45 degrees, as in a drawable's XML gradient: 0 runs left to right.
        val orientations = arrayOf(
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR
        )
    }
}
