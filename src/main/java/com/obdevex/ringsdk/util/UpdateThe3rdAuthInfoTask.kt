/*
 * Passes the function name unchanged to The3rdAuthUtil.updateThe3rdAuthInfo.
 */
package com.obdevex.ringsdk.util

suspend fun updateThe3rdAuthInfoTask(function: String) {
    The3rdAuthUtil.updateThe3rdAuthInfo(function)
}
