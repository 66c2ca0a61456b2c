/*
 * Inflates its title layout into itself and wires the left arrow to a click dispatcher of kind 0.
 */
package com.brinobex.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brinobex.product.databinding.AppTitleViewLayBinding

/** A screen's title bar: a centred title and a left arrow that closes the screen. */
class AppTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot true makes the layout's views direct children of this FrameLayout.
     */
    val binding = AppTitleViewLayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * init reads this field, so the lazy value is built during construction.
     */
    private val onLeftViewClickBackListener by lazy { ViewClickDispatcher(0, context) }

    init {
        binding.arrowLeft.setOnClickListener(onLeftViewClickBackListener)
    }
}
