/*
 * A single-method callback handed a UserInfo; as a fun interface, a Kotlin lambda can implement
 * it.
 */
package com.obdevex.ringsdk.userinfo

fun interface UserInfoCallback {
    fun userInfo(info: UserInfo)
}
