/*
 * Sends a JSON request to the blood-glucose socket service and returns the parsed UserUpdate,
 * retrying failed attempts. invoke runs up to three attempts on Ktx.runIo, each bounded by
 * SocketClient.TIMEOUT. socketRequest opens one connection, writes the request framed by
 * writeRequest, and reads replies until a non-empty one arrives. If the server reports an expired
 * token, it requests a new token on the same connection, stores it in LocalSave, and resends the
 * original request with that token before parsing the final reply.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.UserUpdate
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume

class RetryQuest(private val helper: BloodGluHelper, private val dataMap: Map<String, Any?>) {

    /**
     * Returns the first non-null UserUpdate, or null once attempts run out. For example, two
     * timeouts followed by a success returns on the third attempt, with currentRetry at 2.
     */
    internal suspend operator fun invoke(): UserUpdate? {
        val maxRetry = 3
        val request = dataMap.toJsonString()
        var result: UserUpdate? = null
        var currentRetry = 0

        // After every failed attempt, currentRetry is raised after a one-second pause. Once it
        // reaches 3, the else branch exits, so at most three requests are sent.
        while (true) {
            if (currentRetry < maxRetry) {
                try {
                    result =
                        Ktx.runIo {
                            val serviceUrl = BleBloodGluDataUtil.gluModel.serviceUrl
                            val servicePort = BleBloodGluDataUtil.gluModel.servicePort.toInt()
                            // A null from withTimeoutOrNull means the exchange took longer than
                            // SocketClient.TIMEOUT. It is turned into an IOException so it is
                            // caught and retried like any other failure.
                            withTimeoutOrNull(SocketClient.TIMEOUT) { socketRequest(SocketClient, serviceUrl, servicePort, request) }
                                ?: throw IOException("Socket request timeout")
                        }.await()
                } catch (exception: Exception) {

                    logBx("request error $exception  maxRetry$maxRetry  currentRetry$currentRetry")
                    exception.printStackTrace()

                    // Server errors other than token expiry are raised as IllegalArgumentException
                    // in socketRequest. When one reaches here, retrying stops and the result stays
                    // null.
                    if (exception is IllegalArgumentException) {
                        break
                    }
                }

                if (null != result) {
                    logBx("response $result  retry$currentRetry")
                    break
                }
            } else {
                break
            }

            delay(1000)
            currentRetry++
        }

        return result

    }

    /**
     * Frames a message as a four-byte big-endian byte count followed by the UTF-8 bytes. A 10-byte
     * request therefore goes out as 14 bytes.
     */
    private fun writeRequest(dos: DataOutputStream, request: String) {
        dos.writeInt(request.toByteArray(Charsets.UTF_8).size)
        dos.write(request.toByteArray(Charsets.UTF_8))
        dos.flush()
    }

    /**
     * The whole exchange runs synchronously inside the suspend block, so the calling thread is
     * blocked until the block resumes or cancels the continuation.
     */
    private suspend fun socketRequest(client: SocketClient, server: String?, port: Int, request: String): UserUpdate? =
        suspendCancellableCoroutine { cont ->
            var requestJson = request
            var refreshTokenFlag = false
            var socket: Socket? = null
            // On cancellation, for example by the timeout in invoke, closing the socket makes a
            // blocked connect or read throw, which ends the block.
            cont.invokeOnCancellation { socket?.close() }
            try {
                socket = Socket()
                socket.connect(InetSocketAddress(server, port), SocketClient.TIMEOUT.toInt())
                // The same TIMEOUT value bounds both the connect and each single read.
                socket.soTimeout = SocketClient.TIMEOUT.toInt()
                socket.keepAlive = true
                logBx("socket connect success")

                socket.use {
                    // 发送请求，收取回调
                    DataOutputStream(socket.getOutputStream()).use { dos ->
                        DataInputStream(socket.getInputStream()).use { dis ->
                            writeRequest(dos, requestJson)

                            logBx("向服务器写完了数据")

                            while (true) {
                                logBx("read data")
                                // readUTF expects a two-byte length prefix followed by modified
                                // UTF-8. This differs from the four-byte prefix that writeRequest
                                // uses for outgoing messages.
                                val respStr = dis.readUTF()
                                logBx("response length ${respStr.length}")

                                // An empty reply is skipped, and the loop blocks on the next read.
                                if (0 < respStr.length) {
                                    val responseElement = JsonParser().parse(respStr)

                                    //优先校验token是否有效
                                    if (responseElement.isJsonObject) {

                                        // getAsJsonObject throws when "status" exists but is not
                                        // an object. That case, like a missing status, is treated
                                        // as having no status.
                                        val statusObject = try {
                                            responseElement.asJsonObject.getAsJsonObject("status")
                                        } catch (e: Exception) {
                                            null
                                        }
                                        val refreshToken = responseElement.asJsonObject.get("token")?.asString

                                        logBx("statusObject $statusObject   refreshToken ${if (refreshToken != null) "***" else null}")

                                        if (statusObject?.get("error_code") != null) {
                                            val errorCode = statusObject.get("error_code").asString
                                            val message = statusObject.get("message").asString

                                            // AUTH_0011 is the only error code that leads to a
                                            // token refresh. Every other code aborts the exchange
                                            // with the server's message.
                                            if (errorCode != "AUTH_0011") {
                                                throw IllegalArgumentException(message ?: errorCode)
                                            } else {
                                                refreshTokenFlag = true
                                                logBx("token过期 ->>>>>>>>>>>")
                                                // The refresh command is written on the still-open
                                                // stream. refreshTokenFlag marks that the next reply
                                                // should carry the new token.
                                                val paramsJson = mutableMapOf<String, Any?>(
                                                    "cmd" to "actxgetRefreshUserToken",
                                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                    "userID" to LocalSave.gluUserId

                                                ).toJsonString()
                                                writeRequest(dos, paramsJson)
                                                continue
                                            }
                                        } else {
                                            // A token is accepted only as the answer to a refresh
                                            // this exchange requested. A token in any other reply
                                            // falls through and is parsed as a UserUpdate.
                                            if (null != refreshToken && refreshTokenFlag) {

                                                logBx(">>>>>>>>>>>refreshToken")
                                                LocalSave.gluToken = refreshToken

                                                refreshTokenFlag = false
                                                //用新的token 重新请求并且取消标志
                                                val requestJsonElement = JsonParser().parse(requestJson)
                                                // requestJson is replaced, so the resent request
                                                // carries the new jwtusertoken.
                                                if (requestJsonElement.isJsonObject) {
                                                    requestJsonElement.asJsonObject.remove("jwtusertoken")
                                                    requestJsonElement.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                                    requestJson = requestJsonElement.asJsonObject.toJsonString()
                                                    logBx("刷新token重新请求")
                                                    writeRequest(dos, requestJson)
                                                }
                                                continue
                                            }
                                        }


                                    }

                                    if (responseElement.isJsonObject) {
                                        val result = Gson().fromJson<UserUpdate>(respStr, object : TypeToken<UserUpdate>() {}.type)
                                        cont.resume(result)
                                    } else {
                                        val result = Gson().fromJson<UserUpdate>(respStr, object : TypeToken<UserUpdate>() {}.type)
                                        cont.resume(result)
                                    }

                                    // Only the first non-empty reply that is not part of the token
                                    // exchange resumes the continuation.
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                logBx("socket error $e")
                // Any failure, including the IllegalArgumentException raised for server errors,
                // cancels the continuation with that exception as its cause.
                cont.cancel(e)
            } finally {
                logBx("close socket")
                // The socket is closed here even when socket.use has already closed it. This also
                // covers a failed connect, which happens before use is entered.
                socket?.close()
            }
        }
}
