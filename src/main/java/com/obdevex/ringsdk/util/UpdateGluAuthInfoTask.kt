/*
 * Suspending wrapper that only calls The3rdAuthUtil.updateGluAuthInfo.
 */
package com.obdevex.ringsdk.util

suspend fun updateGluAuthInfoTask() {
    The3rdAuthUtil.updateGluAuthInfo()
}
