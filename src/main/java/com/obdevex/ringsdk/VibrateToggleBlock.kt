/*
 * Runs vibrateToggleResult for type inside runIo, awaits it, then passes the result to
 * callback.onVibrateToggle.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.brinobex.product.util.runIo

suspend fun vibrateToggleBlock(callback: VibrateToggleCallback,type:Int) = callback.onVibrateToggle(runIo { vibrateToggleResult(type) }.await())
