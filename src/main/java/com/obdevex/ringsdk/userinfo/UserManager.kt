/*
 * Keeps the user's profile in LocalSave and serves it to callers, the ring and the algorithm core.
 * setUserInfo stores all four fields and then pushes them to the ring. The getters and
 * userInfoToAlgorithmCore read the same stored fields back, deriving age from the stored birth
 * month on each call.
 */
package com.obdevex.ringsdk.userinfo

import com.obdevex.be.algorithm.Algorithm
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

internal object UserManager : BaseManager() {
    fun setUserInfo(userInfo: UserInfo, callback: BCallback) {
        LocalSave.gender = userInfo.gender
        LocalSave.birth = userInfo.birth
        LocalSave.height = userInfo.height
        LocalSave.weight = userInfo.weight
        // Success is reported once the values are stored locally; the ring upload launched next
        // runs in a coroutine, so this result says nothing about delivery to the ring.
        callback.result(true)
        com.obdevex.ringsdk.userinfo.uploadRingUserInfo()
    }

    fun getUserInfo(callback: UserInfoCallback) {
        val userInfo = UserInfo(
            LocalSave.gender,
            LocalSave.birth,
            LocalSave.height,
            LocalSave.weight
        )
        callback.userInfo(userInfo)
        logIx("read gender:${LocalSave.gender}:birth:${LocalSave.birth}birthdayToAge:${birthdayToAge(LocalSave.birth)}:weight:${LocalSave.weight}:height:${LocalSave.height}")
    }

    fun getUserAge(): Int {
        return birthdayToAge(LocalSave.birth)
    }

    fun getUserHeight(): Int {
        return LocalSave.height
    }

    fun getUserWeight(): Float {
        return LocalSave.weight
    }

    /**
     * 设置用户信息到算法
     */
    fun userInfoToAlgorithmCore() {
        val age = birthdayToAge(LocalSave.birth)
        logIx("[userInfoToAlgorithmCore] LocalSave.birth:${LocalSave.birth},age:${age},height:${LocalSave.height},weight:${LocalSave.weight}")
        Algorithm.userInfoToAlgorithmCore(
            age,
            LocalSave.height,
            LocalSave.weight
        )
    }

}
