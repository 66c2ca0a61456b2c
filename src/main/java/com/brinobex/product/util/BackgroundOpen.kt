/*
 * Click handling is static: the caller passes in the overlay and the WindowManager that added it.
 */
package com.brinobex.product.util

import android.content.Context
import android.view.View
import android.view.WindowManager

/** A view that a WindowManager shows over the screen; a click on it takes it away and runs its action. */
class BackgroundOpen(context: Context) : View(context) {
    companion object {
        @JvmStatic
        fun handleOpenClick(action: () -> Unit, view: BackgroundOpen, windowManager: WindowManager, clicked: View) {
            // Removed first, so the overlay is gone even if the action throws.
            windowManager.removeView(view)
            action()
        }
    }
}
