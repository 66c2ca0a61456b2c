/*
 * Invoking it reports true to BCallback exactly when a token was supplied; a null token reports
 * false.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.callback.BCallback

internal class CreateUserResultCallback(private val callback: BCallback, private val result: GetActxaJWTToken?) : () -> Unit {
    override operator fun invoke() {
        callback.result(result != null)
    }
}
