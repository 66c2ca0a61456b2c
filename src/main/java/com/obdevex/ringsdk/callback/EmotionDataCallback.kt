/*
 * Emotion measurements arrive as a list of EmotionModel in one call.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.EmotionModel

fun interface EmotionDataCallback {
    fun onEmotions(list: List<EmotionModel>)
}
