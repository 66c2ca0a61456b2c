/*
 * Wires a click dispatcher of kind 1 to itself at construction.
 */
package com.brinobex.product.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** An on/off switch: each click flips its selected state, which its background shows. */
class SwitchButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Lazy, but init forces it at once.
     */
    private val viewClickLis by lazy { ViewClickDispatcher(1, this) }

    init {
        // setOnClickListener also makes the view clickable.
        setOnClickListener(viewClickLis)
    }
}
