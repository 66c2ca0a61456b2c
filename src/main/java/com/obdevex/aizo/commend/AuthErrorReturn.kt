/*
 * Wraps another IAwait so that a throwable it raises is absorbed rather than rethrown: the owner's
 * device info is reset, error code 1001 is reported, and the shared auth flag is set to false.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.util.IAwait
import kotlin.jvm.internal.Ref

internal class AuthErrorReturn(
    private val newAwait: IAwait<Unit>,
    private val owner: AizoBtCommend,
    private val isAuth: Ref.BooleanRef,
) : IAwait<Unit> {
    override suspend fun await() {
        try {
            newAwait.await()
        } catch (e: Throwable) {
            owner.resetDeviceInfo()
            owner.errorBack(e, 1001)
            alogB("鉴权发生错误...exception:$e")
            isAuth.element = false
        }
    }
}
