/*
 * Coroutine block that logs a banner, then calls The3rdAuthUtil.updateThe3rdAuthInfo with "all"
 * and the current epoch milliseconds.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.The3rdAuthUtil
import kotlinx.coroutines.CoroutineScope

internal class ConnectBlock : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        logIx("**********更新第三方访问和认证信息**********")
        The3rdAuthUtil.updateThe3rdAuthInfo("all",System.currentTimeMillis())
    }

}
