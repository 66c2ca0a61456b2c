/*
 * The type, anchor and clicked view are ignored; only the handler runs.
 */
package com.brinobex.product.util

import android.view.View

object ProductViewUtil {
    /** The click that a ProductClickListener forwards: it runs the handler. */
    @JvmStatic
    fun handleClick(type: Int, handler: () -> Unit, anchor: View, clicked: View) {
        handler()
    }
}
