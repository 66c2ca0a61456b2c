/*
 * Sends one JSON request over a new TCP socket and decodes the JSON reply into the caller's type,
 * renewing an expired token on the way. The request goes out as a 4-byte length followed by UTF-8
 * bytes, and each reply is read with readUTF inside a loop that keeps the same connection open for
 * the refresh exchange. When the server reports the expired-token code, a refresh command built
 * from the glucose model and the saved user id is sent. The next reply that carries a token is
 * stored in LocalSave, and the original request is sent again with that token. TIMEOUT bounds the
 * whole exchange.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object SocketClient {

    /**
     * Milliseconds, 10 * 1000 = 10000; used both as the coroutine deadline and as the socket read
     * timeout.
     */
    const val TIMEOUT = 10 * 1000L

    /**
     * 刷新token在服务返回的errorCode
     */
    const val TOKEN_EXPIRED = "AUTH_0011"
    const val AUTH_0007 = "AUTH_0007"

    /**
     * Inline is needed so that T can be reified, which lets TypeToken<T> capture the caller's
     * concrete type for Gson.
     */
    suspend inline fun <reified T> request(json: String, server: String, port: Int): T {
        // Mutable because a token refresh rewrites the request with the new jwtusertoken before it
        // is sent again.
        var requestJsonString: String = json
        // True while a refresh command is in flight, so the next reply that carries a token counts
        // as the refresh answer and not as the final result.
        var refreshTokenFlag = false
        // If the deadline passes, withTimeoutOrNull returns null and the elvis branch turns that
        // into an IOException.
        return withTimeoutOrNull(TIMEOUT) {
            // The block runs the blocking socket work straight away on the caller's dispatcher,
            // and it either resumes once with the decoded reply or cancels with the caught
            // exception.
            suspendCancellableCoroutine<T> {
                var socket: Socket? = null
                try {
                    socket = Socket(server, port)
                    // A read that waits longer than 10000 ms throws, and the catch turns that into
                    // cancellation.
                    socket.setSoTimeout(TIMEOUT.toInt())
                    socket.keepAlive = true
                    logBx("socket connect success")
                    socket.use { socket ->
                        DataOutputStream(socket.getOutputStream()).use { out ->
                            DataInputStream(socket.getInputStream()).use { din ->
                                val requestBytes = requestJsonString.toByteArray(Charsets.UTF_8)
                                // Frame layout: a big-endian int with the byte count, then the
                                // bytes; "{}" becomes 00 00 00 02 followed by two bytes.
                                out.writeInt(requestBytes.size)
                                out.write(requestBytes)
                                out.flush()
                                logBx("向服务器写完了数据")
                                // One connection can carry several exchanges here: the
                                // expired-token reply, then the refresh reply, then the real
                                // answer. The loop ends only through resume-and-break or an
                                // exception.
                                while (true) {
                                    logBx("read data")
                                    // readUTF expects a 2-byte unsigned length followed by
                                    // modified UTF-8, so a reply can be at most 65535 bytes.
                                    val response = din.readUTF()
                                    // The response may carry a token, so only its size is logged
                                    logBx("response length ${response.length}")
                                    // An empty reply is skipped and the loop reads again.
                                    if (response.length > 0) {
                                        val responseElement = JsonParser().parse(response)
                                        if (responseElement.isJsonObject) {
                                            // A missing or non-object "status" becomes null, which
                                            // counts as no error.
                                            val statusObj: JsonObject? = try {
                                                responseElement.asJsonObject.getAsJsonObject("status")
                                            } catch (e: Exception) {
                                                null
                                            }
                                            val refreshToken: String? =
                                                responseElement.asJsonObject.get("token")?.asString
                                            logBx("statusObject $statusObj   refreshToken ${if (refreshToken != null) "***" else null}")
                                            // Any error_code other than TOKEN_EXPIRED ends the
                                            // request with its message, or with the code when the
                                            // message is null.
                                            if (statusObj?.get("error_code") != null) {
                                                val errorCode = statusObj.get("error_code").asString
                                                val errorMsg = statusObj.get("message").asString
                                                if (errorCode == TOKEN_EXPIRED) {
                                                    refreshTokenFlag = true
                                                    logBx("token过期 ->>>>>>>>>>>")
                                                    // The refresh command carries the service URL,
                                                    // application id, key pair and saved user id from
                                                    // the glucose model and LocalSave.
                                                    val freshTokenMap = mutableMapOf<String, Any?>()
                                                    freshTokenMap["cmd"] = "actxgetRefreshUserToken"
                                                    freshTokenMap["url"] = BleBloodGluDataUtil.gluModel.remoteServiceUrl
                                                    freshTokenMap["applicationid"] =
                                                        BleBloodGluDataUtil.gluModel.applicationId
                                                    freshTokenMap["key"] = BleBloodGluDataUtil.gluModel.authKey
                                                    freshTokenMap["secret"] = BleBloodGluDataUtil.gluModel.authKeySecret

                                                    freshTokenMap["userID"] = LocalSave.gluUserId
                                                    val refreshJson = freshTokenMap.toJsonString()
                                                    out.writeInt(refreshJson.length)
                                                    out.write(refreshJson.toByteArray(Charsets.UTF_8))
                                                    out.flush()
                                                    // Nothing is resumed yet; the next reply is expected
                                                    // to carry the renewed token.
                                                    continue
                                                } else {
                                                    throw IllegalArgumentException(errorMsg ?: errorCode)
                                                }
                                            }

                                            // A token is taken as a renewal only after a refresh
                                            // was requested; without one, any reply is decoded as
                                            // the result, token or not.
                                            if (refreshToken != null && refreshTokenFlag) {
                                                logBx(">>>>>>>>>>>refreshToken")
                                                LocalSave.gluToken = refreshToken
                                                refreshTokenFlag = false
                                                // The stored request is rebuilt, so a second expiry
                                                // would resend it with the latest token. If the
                                                // request is not a JSON object, nothing is resent
                                                // and the loop keeps waiting.
                                                val jElement = JsonParser().parse(requestJsonString)
                                                if (jElement.isJsonObject) {
                                                    val requestObject = jElement.asJsonObject
                                                    requestObject.remove("jwtusertoken")
                                                    requestObject.addProperty(
                                                        "jwtusertoken",
                                                        refreshToken
                                                    )
                                                    requestJsonString = requestObject.toJsonString()
                                                    logBx("刷新token重新请求")
                                                    out.writeInt(requestJsonString.length)
                                                    out.write(requestJsonString.toByteArray(Charsets.UTF_8))
                                                    out.flush()
                                                }

                                            } else {
                                                // Gson decodes the whole reply text into T.
                                                it.resume(
                                                    Gson().fromJson(
                                                        response,
                                                        object : TypeToken<T>() {}.type
                                                    )
                                                )
                                                break
                                            }
                                        } else {
                                            // Replies that are not objects, such as arrays or
                                            // primitives, are decoded straight into T.
                                            it.resume(
                                                Gson().fromJson(
                                                    response,
                                                    object : TypeToken<T>() {}.type
                                                )
                                            )
                                            break
                                        }

                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    logBx("socket error $e")
                    // Cancelling with the caught exception makes the request fail instead of
                    // waiting for the timeout.
                    it.cancel(e)
                } finally {
                    logBx("close socket")
                    // This also closes the socket when setup throws after connecting but before
                    // use takes it over.
                    socket?.close()
                }
            }
        } ?: throw IOException("Socket request timeout")
    }
}
