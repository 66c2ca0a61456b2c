/*
 * Opens a TCP connection, sends a length-prefixed UTF-8 JSON request and reads replies in a loop
 * until one can be returned as RefreshToken. A reply whose status has error_code AUTH_0011 makes
 * the block send a refresh command and set the shared flag. While that flag is set, the next reply
 * with a token is saved to LocalSave and patched into the shared request as jwtusertoken, and the
 * request is sent again. Any other error code, a parse failure or an I/O error cancels the
 * continuation, and the socket is closed on every path.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.RefreshToken
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RefreshTokenSocketBlock(
    private val server: String,
    private val port: Int,
    private val requestJsonString: Ref.ObjectRef<String>,
    private val refreshTokenFlag: Ref.BooleanRef
) {
    /**
     * The blocking exchange runs directly inside the suspend block on the caller's thread, and the
     * continuation is either resumed once or cancelled once.
     */
    suspend operator fun invoke() = suspendCancellableCoroutine<RefreshToken?> { cont ->
        var client: Socket? = null
        try {
            client = Socket(server, port)
            // SocketClient.TIMEOUT also serves as the read timeout in milliseconds, so a readUTF
            // that blocks that long throws and ends in the catch below.
            client.soTimeout = SocketClient.TIMEOUT.toInt()
            client.keepAlive = true
            "socket connect success".logBx()
            client.use { socket ->
                DataOutputStream(socket.getOutputStream()).use { outputStream ->
                    DataInputStream(socket.getInputStream()).use { inputStream ->
                        outputStream.writeInt(requestJsonString.element.toByteArray(Charsets.UTF_8).size)
                        // A 4-byte big-endian count goes before the payload, and it counts UTF-8
                        // bytes, not characters, so non-ASCII text is sized correctly.
                        outputStream.write(requestJsonString.element.toByteArray(Charsets.UTF_8))
                        outputStream.flush()
                        "向服务器写完了数据".logBx()
                        // Each turn reads one reply, and the loop ends only through break after a
                        // resume or through an exception.
                        while (true) {
                            "read data".logBx()
                            // readUTF expects a 2-byte length and then modified UTF-8, so replies
                            // are framed differently from requests, and it throws EOFException if
                            // the server closes first.
                            val response = inputStream.readUTF()
                            "response length ${response.length}".logBx()
                            // An empty reply is skipped and the loop reads again.
                            if (response.length <= 0) continue
                            val json = JsonParser().parse(response)
                            if (json.isJsonObject) {
                                // 返回刷新 token
                                val statusObject: JsonObject? = try {
                                    // A missing status gives null, and a status that is not an
                                    // object throws, which is also mapped to null.
                                    json.asJsonObject.getAsJsonObject("status")
                                } catch (e: Exception) {
                                    null
                                }
                                val refreshToken = json.asJsonObject["token"]?.asString
                                "statusObject $statusObject   refreshToken ${if (refreshToken != null) "***" else null}".logBx()
                                if (statusObject?.get("error_code") != null) {
                                    val errorCode = statusObject["error_code"].asString
                                    val errorMessage = statusObject["message"].asString
                                    // Only AUTH_0011 starts the refresh path, and any other code
                                    // becomes an IllegalArgumentException that is caught below.
                                    if (errorCode == "AUTH_0011") {
                                        // token 过期执行
                                        refreshTokenFlag.element = true
                                        "token过期 ->>>>>>>>>>>".logBx()
                                        // The refresh command is built from gluModel settings and
                                        // the stored user id and is sent on the same connection
                                        // with the same framing.
                                        val params = mutableMapOf("cmd" to "actxgetRefreshUserToken",
                                            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                            "applicationid" to  BleBloodGluDataUtil.gluModel.applicationId,
                                            "key" to BleBloodGluDataUtil.gluModel.authKey,
                                            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                            "userID" to LocalSave.gluUserId)
                                        val requestJson = params.toJsonString()
                                        outputStream.writeInt(requestJson.toByteArray(Charsets.UTF_8).size)
                                        outputStream.write(requestJson.toByteArray(Charsets.UTF_8))
                                        outputStream.flush()
                                        // Keep reading, because while the flag is set the next
                                        // reply with a token is treated as the refreshed one.
                                        continue
                                    } else {
                                        throw IllegalArgumentException(errorMessage ?: errorCode)
                                    }
                                } else {
                                    if (refreshToken != null) {
                                        // The flag tells a refresh reply apart from a normal reply
                                        // that also carries a token, and without a pending refresh
                                        // the reply is returned as is.
                                        if (refreshTokenFlag.element) {
                                            ">>>>>>>>>>>refreshToken".logBx()
                                            LocalSave.gluToken = refreshToken
                                            refreshTokenFlag.element = false
                                            val elements = JsonParser().parse(requestJsonString.element)
                                            if (elements.isJsonObject) {
                                                // Removing and then adding replaces the field, so
                                                // {"jwtusertoken":"a","x":1} becomes
                                                // {"x":1,"jwtusertoken":"b"}.
                                                elements.asJsonObject.remove("jwtusertoken")
                                                elements.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                                requestJsonString.element = elements.asJsonObject.toJsonString()
                                                "刷新token重新请求".logBx()
                                                //向 socket 服务器写的数据
                                                outputStream.writeInt(requestJsonString.element.toByteArray(Charsets.UTF_8).size)
                                                outputStream.write(requestJsonString.element.toByteArray(Charsets.UTF_8))
                                                outputStream.flush()
                                            }
                                            // If the stored request is not a JSON object, nothing
                                            // is resent, but the loop still goes on reading.
                                            continue
                                        }
                                    }
                                    //拿到对应的返回
                                    cont.resume(Gson().fromJson(response, object : TypeToken<RefreshToken>() {}.type))
                                    // Breaking after resume lets use close the streams and socket,
                                    // since resume does not stop this blocking code.
                                    break
                                }
                            } else {
                                //拿到对应的返回
                                cont.resume(Gson().fromJson(response, object : TypeToken<RefreshToken>() {}.type))
                                // A reply that is not an object, such as an array or a string, is
                                // still handed to Gson as a RefreshToken.
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            "socket error $e".logBx()
            // Cancels the continuation with the caught exception, so the suspended caller gets no
            // token.
            cont.cancel(e)
        } finally {
            "close socket".logBx()
            // This also closes the socket when a failure happens before use takes it over, for
            // example while setting soTimeout.
            client?.close()
        }
    }
}
