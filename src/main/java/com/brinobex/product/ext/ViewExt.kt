/*
 * The view argument goes unused; only the action runs, and then true is returned.
 */
package com.brinobex.product.ext

import android.view.View

/** A long click that runs [action] and consumes the click (ViewLongClickListener, kind 0). */
fun handleLongClick(action: () -> Unit, view: View): Boolean {
    action()
    return true
}
