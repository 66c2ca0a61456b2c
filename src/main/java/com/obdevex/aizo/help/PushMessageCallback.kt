/*
 * Callback for sending push message info whose two outcomes are only logged; no result reaches a
 * caller.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alogB
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.base.BaseError

private class PushMessageCallback : OnWatchOpCallback<Boolean?> {
    override fun onSuccess(value: Boolean?) {
        "pushMessageInfo send onSuccess".alogB()
    }

    override fun onFailed(error: BaseError?) {
        "pushMessageInfo send onFailed".alogB()
    }
}
