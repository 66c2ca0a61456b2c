/*
 * Returns the interval straight from EmotionIntervalHelper.getInterval, with no caching or change.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.emotion.EmotionIntervalHelper

/**
 * @ClassName:      EmotionIntervalQuery
 *
 */
internal class EmotionIntervalQuery : suspend () -> Int {
    override suspend fun invoke(): Int {
        return EmotionIntervalHelper.getInterval()
    }
}
