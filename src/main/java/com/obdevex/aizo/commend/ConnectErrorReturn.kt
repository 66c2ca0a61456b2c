/*
 * Wraps another IAwait so that a throwable it raises is logged rather than rethrown. The
 * connection is then marked failed, error code 3 is reported, the owner is closed, and Unit is
 * returned in place of a result.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.util.IAwait

internal class ConnectErrorReturn(private val newAwait: IAwait<Any>, private val owner: AizoBtCommend) :
    IAwait<Any> {
    override suspend fun await(): Any {
        return try {
            newAwait.await()
        } catch (e: Throwable) {
            alog(e)
            owner.setConnectState(false)
            alogB("rowan auth failed")
            owner.errorBack(e, 3)//连接失败
            owner.close()
            Unit
        }
    }

}
