/*
 * Suspending wrapper that only calls The3rdAuthUtil.updateMoodAuthInfo.
 */
package com.obdevex.ringsdk.util

suspend fun updateMoodAuthInfoTask() {
    The3rdAuthUtil.updateMoodAuthInfo()
}
