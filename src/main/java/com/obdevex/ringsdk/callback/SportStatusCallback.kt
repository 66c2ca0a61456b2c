/*
 * Delivers one SportStatus per call; a lambda can implement it.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.SportStatus

fun interface SportStatusCallback {
    fun status(status: SportStatus)
}
