package com.obdevex.ringsdk.userinfo

import com.obdevex.be.algorithm.Algorithm
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

internal object UserManager : BaseManager() {
    fun setUserInfo(userInfo: UserInfo, callback: BCallback) {
        LocalSave.setGender(userInfo.gender)
        LocalSave.setBirth(userInfo.birth)
        LocalSave.setHeight(userInfo.height)
        LocalSave.setWeight(userInfo.weight)
        // Success is reported once the values are saved locally; the upload to the ring runs later
        // in the background, and its outcome never reaches this callback.
        callback.result(true)
        com.obdevex.ringsdk.userinfo.uploadRingUserInfo()
    }

    fun getUserInfo(callback: UserInfoCallback) {
        val userInfo = UserInfo(
            LocalSave.getGender(),
            LocalSave.getBirth(),
            LocalSave.getHeight(),
            LocalSave.getWeight()
        )
        callback.userInfo(userInfo)
        logIx("read gender:${LocalSave.getGender()}:birth:${LocalSave.getBirth()}birthdayToAge:${birthdayToAge(LocalSave.getBirth())}:weight:${LocalSave.getWeight()}:height:${LocalSave.getHeight()}")
    }

    /**
     * Age is worked out from the stored birth string on each call, not cached, so it moves forward
     * as the calendar month changes.
     */
    fun getUserAge(): Int {
        return birthdayToAge(LocalSave.getBirth())
    }

    fun getUserHeight(): Int {
        return LocalSave.getHeight()
    }

    fun getUserWeight(): Float {
        return LocalSave.getWeight()
    }

    /**
     * 设置用户信息到算法
     */
    fun userInfoToAlgorithmCore() {
        // An unparsable birth string gives age 0 here, and 0 is passed on to the algorithm.
        val age = birthdayToAge(LocalSave.getBirth())
        logIx("[userInfoToAlgorithmCore] LocalSave.birth:${LocalSave.getBirth()},age:${age},height:${LocalSave.getHeight()},weight:${LocalSave.getWeight()}")
        Algorithm.userInfoToAlgorithmCore(
            age,
            LocalSave.getHeight(),
            LocalSave.getWeight()
        )
    }

}
