/*
 * Callback that receives a list of smart touch event models.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SmartTouchEventModel

interface SmartTouchEventCallback {
    fun onSmartTouchEvent(values: MutableList<SmartTouchEventModel>)
}
