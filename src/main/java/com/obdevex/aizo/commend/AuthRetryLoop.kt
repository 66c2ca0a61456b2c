/*
 * Runs the bind handshake up to AUTH_RETRY_MAX + 1 times. Each pass sends a bind request built
 * from the company id and the current time, then waits up to 60 seconds for a 0x70 0x70 reply.
 * With no reply, the owner's authRetryCnt goes up, and once it reaches the maximum it is reset and
 * a reconnect is requested. Status 1 sets the shared isAuth flag and may send a 0x70 0x71
 * confirmation; any other status disconnects and throws.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.authBean
import com.obdevex.aizo.sdk.exce.AizoDeviceException
import com.obdevex.aizo.util.AizoComUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class AuthRetryLoop(
    private val owner: AizoBtCommend,
    private val isAuth: Ref.BooleanRef,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // A negative maximum returns at once, because the loop counter starts at 0 and only rises,
        // so the exit test could not be met.
        if (owner.AUTH_RETRY_MAX < 0) {
            alogB("循环鉴权函数结束")
            return
        }
        var retryCnt = 0
        do {
            alogB("开始循环鉴权..第${retryCnt}次")
            owner.onBtAuthListener?.authStart()
            delay(500)
            val timeByte = AizoComUtil.getTimeByte()
            val requestParam = AizoComHelp.getBindRequest(owner.compId, timeByte)
            alogB("连接开始请求3030 requestParam是否为空:${requestParam == null},requestParam数据大小为:${requestParam.size}")
            val r = owner.requestHex(requestParam, byteArrayOf(0x70, 0x70), 60000L).authBean()
            alogB("已发送3030，等待70 70返回结果是否为空: ${r == null}")
            if (null == r) {
                //未鉴权不跳出鉴权
                alogB("开始重连第" + owner.authRetryCnt + "次")
                if (owner.authRetryCnt < owner.AUTH_RETRY_MAX) {
                    owner.authRetryCnt += 1
                } else {
                    alogB("鉴权重试超出最大值..准备开始重连...")
                    owner.authRetryCnt = 0
                    owner.bleDe.toReconnect()
                }
                continue
            } else if (r.authStatus == 1) {
                alogB("收到70 70 鉴权成功，准备往下 70 71")
                isAuth.element = true
                owner.authRetryCnt = 0
                owner.onBtAuthListener?.authResult(1)
                if (AizoComUtil.isNeedEncryption(owner.compId)) {
                    // Only device types 0 to 3 get the 0x70 0x71 confirmation; other types end the
                    // loop without sending it.
                    if (r.deviceType >= 0 && r.deviceType < 4) {
                        // 1 when the device echoes the encoded time, otherwise 0
                        val matched = if (AizoComUtil.encodeTime(timeByte) == r.password) Success(1) else OtherWise
                        val num = when (matched) {
                            is Success -> matched.data
                            OtherWise -> 0
                        }
                        alogB("鉴权成功！发送70 71")
                        owner.requestHex(byteArrayOf(0x70, 0x71, num.toByte()))
                    }
                }
                break
            } else {
                owner.onBtAuthListener?.authResult(r.authStatus)
                owner.deviceDisconnect()
                throw AizoDeviceException("手表绑定失败，原因：请求失败、拒绝绑定、手表已绑定其他设备、绑定超时、匹配错误")
            }
        } while (retryCnt++ != owner.AUTH_RETRY_MAX)
        alogB("循环鉴权函数结束")
    }
}
