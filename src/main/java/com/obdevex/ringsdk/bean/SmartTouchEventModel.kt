/*
 * Pairs a touch event code with its time, and neither can change after construction.
 */
package com.obdevex.ringsdk.bean

import androidx.annotation.Keep

@Keep
data class SmartTouchEventModel(val time: Long, val event: Int)
