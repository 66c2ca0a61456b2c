package com.obdevex.ringsdk.score

import com.obdevex.ringsdk.userinfo.UserManager

/**
 * Distance and energy of a step count, from the user's height and weight.
 */
object SportAlgorithm {

    /** Metres walked: a stride is 0.415 of the height. */
    fun Step2Distance(steps: Int): Float = steps * UserManager.getUserHeight() * 0.415f / 100f

    /** Kilocalories: about 1.036 kcal per kilogram of weight and kilometre walked. */
    fun Step2Calorie(steps: Int): Float = Step2Distance(steps) / 1000f * UserManager.getUserWeight() * 1.036f
}
