/*
 * Suspending wrapper that only calls The3rdAuthUtil.updateEcgAuthInfo.
 */
package com.obdevex.ringsdk.util

suspend fun updateEcgAuthInfoTask() {
    The3rdAuthUtil.updateEcgAuthInfo()
}
