/*
 * Returns VibrateManager.query for type; type is passed on without any check here.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.vibrate.VibrateManager

suspend inline fun vibrateToggleResult(type:Int) = VibrateManager.query(type)
