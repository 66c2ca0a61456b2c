/*
 * Handler bound to the given Looper, whose handleMessage only defers to Handler's default.
 */
package com.obdevex.ringsdk.ext

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class MainHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
