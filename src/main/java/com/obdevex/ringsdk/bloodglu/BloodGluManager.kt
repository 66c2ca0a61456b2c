/*
 * Provides a single entry point that forwards glucose device authority checks, user creation and
 * update, and measurement start and stop to one shared BloodGluHelper. It also stores the glucose
 * user id and token in LocalSave. getGluUserid reports a positive id only after setGluUserid has
 * obtained a token, and removeGluUserid clears both values.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback

object BloodGluManager {
    /**
     * The helper is built on first use and then reused by every call.
     */
    private val bloodGluHelper: BloodGluHelper by lazy {
        BloodGluHelper()
    }

    fun checkDeviceAuthority(mac: String, callback: BCallback) {
        bloodGluHelper.checkDeviceGluAuthority(mac, callback)
    }

    fun createBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback
    ) {
        bloodGluHelper.createBloodGluUser(
            age,
            gender,
            height,
            weight,
            hasDiabetesFamilyHistory,
            callback
        )
    }

    fun updateBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback
    ) {
        bloodGluHelper.updateBloodGluUser(
            age,
            gender,
            height,
            weight,
            hasDiabetesFamilyHistory,
            callback
        )
    }

    fun startMeasure(isFasting: Boolean, within2HrsMeal: Boolean, callback: BloodGluMeasureCallback){
        bloodGluHelper.start(isFasting, within2HrsMeal, callback)
    }
    fun stopMeasure(callback: BCallback){
        bloodGluHelper.stop(callback)
    }

    fun getGluUserid(): Long {
        val userid = LocalSave.gluUserId
        // A missing, zero or negative stored id all return -1, so a stored 0 gives -1.
        if (userid == null || userid<=0) {
            return -1
        }
        return userid
    }
    fun removeGluUserid():Boolean{
        try {
            // Writing null makes getGluUserid report no user; any storage exception is reported as
            // false.
            LocalSave.gluUserId = null
            LocalSave.gluToken = ""
        }catch (e:Exception){
            return false
        }
        return true
    }
    suspend fun setGluUserid(userid: Long):Boolean{
        try {
            val token = bloodGluHelper.refreshToken(userid)
            // The id and token are stored together only when a token comes back. A null token
            // stores nothing and returns false.
            if (token != null) {
                LocalSave.gluUserId = userid
                LocalSave.gluToken = token
            }else{
                return false
            }
        }catch (e:Exception){
            return false
        }
        return true
    }

}
