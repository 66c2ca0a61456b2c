/*
 * Converts a "yyyy-MM" birth string into whole years of age and sends the stored profile to the
 * ring as a six-byte command. The upload reads LocalSave when its coroutine runs, so it sends
 * whatever is stored at that moment.
 */
@file:JvmName("UserManagerKt")

package com.obdevex.ringsdk.userinfo

import com.blankj.utilcode.util.TimeUtils
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logIx
import com.brinobex.product.util.runIo
import java.text.SimpleDateFormat
import java.util.Calendar

fun birthdayToAge(birthday: String): Int {
    return try {
        val calendar = Calendar.getInstance()
        var age = calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1

        val format = SimpleDateFormat("yyyy-MM")
        val millis = TimeUtils.string2Millis(birthday, format)
        calendar.timeInMillis = millis

        val b= calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH] + 1
        // Ages are compared as month counts: a birth month 285 months back gives 285 / 12 = 23.75,
        // truncated to 23, and a future month is clamped to 0.
        age = ((age - b) / 12f).coerceAtLeast(0f).toInt()

         age
    } catch (e: Throwable) {

        0
    }
}

internal fun uploadRingUserInfo() {
    ServiceSdkCommandV2.aLifeScope.launch {
        val age = birthdayToAge(LocalSave.birth)
        val await = runIo {
            BtHelper.requestHex(byteArrayOf(
                0x80.toByte(),
                0x83.toByte(),
                LocalSave.height.toByte(),
                LocalSave.weight.toInt().toByte(),
                LocalSave.gender.toByte(),
                age.toByte()
            ))
            logIx("--->发送更改过后用户信息给戒指:${LocalSave.gender}")
        }
        await.await()
        logIx("--->发送身高体重数据完毕")
    }
}
