/*
 * Sends one JSON request over a TCP socket and suspends the caller until a final JSON reply
 * arrives. Writes are framed with a 4-byte length followed by UTF-8 bytes, while replies are read
 * with readUTF. The request string and a refresh flag are passed as mutable refs. On AUTH_0011 the
 * function asks for a new user token on the same connection, stores it, rewrites jwtusertoken in
 * the request and sends the request again. Any other error_code becomes IllegalArgumentException.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.io.use
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends the request over a socket and reads replies until a final one arrives.
 * An expired token (AUTH_0011) is refreshed and the request is sent again.
 */
internal suspend fun socketRequest(server: String, port: Int, requestJsonString: Ref.ObjectRef<String>, refreshTokenFlag: Ref.BooleanRef): GetActxaJWTToken {
    // The socket work runs synchronously inside this block, so the calling thread stays busy until
    // a final reply or an error.
    return suspendCancellableCoroutine { continuation ->
        var client: Socket? = null
        // If the coroutine is cancelled, this handler closes the socket, so a blocked read ends
        // with an exception.
        continuation.invokeOnCancellation { client?.close() }
        try {
            // client is captured before use so that both the cancellation handler and finally can
            // close it.
            Socket().apply { client = this }.use { socket ->
                socket.connect(InetSocketAddress(server, port), SocketClient.TIMEOUT.toInt())
                // The same timeout bounds both the connect and each blocking read.
                socket.soTimeout = SocketClient.TIMEOUT.toInt()
                socket.keepAlive = true
                logBx("socket connect success")
                DataOutputStream(socket.getOutputStream()).use { dos ->
                    DataInputStream(socket.getInputStream()).use { dis ->
                        fun writeRequest(json: String) {
                            // writeInt sends a 4-byte big-endian length. For example, a 120-byte
                            // request goes out as 00 00 00 78 followed by the 120 bytes.
                            val bytes = json.toByteArray(Charsets.UTF_8)
                            dos.writeInt(bytes.size)
                            dos.write(bytes)
                            dos.flush()
                        }
                        writeRequest(requestJsonString.element!!)
                        logBx("向服务器写完了数据")
                        while (true) {
                            logBx("read data")
                            // readUTF expects a 2-byte length prefix and modified UTF-8, unlike
                            // the 4-byte prefix used for writes.
                            val response = dis.readUTF()
                            logBx("response length ${response.length}")
                            // An empty reply is skipped, and the loop reads again.
                            if (response.length > 0) {
                                val element: JsonElement = JsonParser().parse(response)
                                if (element.isJsonObject) {
                                    // A missing status gives null, so the reply is handled as a
                                    // normal result. A non-object status also gives null, through
                                    // the catch.
                                    val statusObject: JsonObject? = try {
                                        element.asJsonObject.getAsJsonObject("status")
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val refreshToken = element.asJsonObject["token"]?.asString
                                    logBx("statusObject $statusObject   refreshToken ${if (refreshToken != null) "***" else null}")
                                    if (statusObject?.get("error_code") != null) {
                                        val errorCode = statusObject["error_code"].asString
                                        val message = statusObject["message"].asString
                                        // The flag is set and a refresh request is written on the
                                        // same connection. The loop then waits for the answer to
                                        // it.
                                        if (errorCode == "AUTH_0011") {
                                            refreshTokenFlag.element = true
                                            logBx("token过期 ->>>>>>>>>>>")
                                            writeRequest(mutableMapOf(
                                                    "cmd" to "actxgetRefreshUserToken",
                                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                    "userID" to LocalSave.gluUserId,
                                            ).toJsonString())
                                        } else {
                                            // The retry helpers treat this exception as final.
                                            throw IllegalArgumentException(message ?: errorCode)
                                        }
                                    } else {
                                        // A token that arrives while the flag is set is the
                                        // refresh answer. Otherwise the reply is final, even if it
                                        // carries a token.
                                        if (refreshToken != null && refreshTokenFlag.element) {
                                            logBx(">>>>>>>>>>>refreshToken")
                                            LocalSave.gluToken = refreshToken
                                            refreshTokenFlag.element = false
                                            // The stored request is parsed again and its
                                            // jwtusertoken replaced, and the ref keeps the updated
                                            // JSON. A request that is not a JSON object is not
                                            // resent, and reading continues.
                                            val requestJsonObject: JsonElement = JsonParser().parse(requestJsonString.element!!)
                                            if (requestJsonObject.isJsonObject) {
                                                requestJsonObject.asJsonObject.remove("jwtusertoken")
                                                requestJsonObject.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                                requestJsonString.element = requestJsonObject.asJsonObject.toJsonString()
                                                logBx("刷新token重新请求")
                                                writeRequest(requestJsonString.element!!)
                                            }
                                        } else {
                                            // The reply is parsed into GetActxaJWTToken whatever
                                            // command was sent.
                                            continuation.resume(Gson().fromJson<GetActxaJWTToken>(response, object : TypeToken<GetActxaJWTToken>() {}.type))
                                            break
                                        }
                                    }
                                } else {
                                    continuation.resume(Gson().fromJson<GetActxaJWTToken>(response, object : TypeToken<GetActxaJWTToken>() {}.type))
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logBx("socket error $e")
            // The suspended caller receives this exception, which is how IllegalArgumentException
            // reaches the retry helpers.
            continuation.cancel(e)
        } finally {
            logBx("close socket")
            // finally closes the socket on every exit path, including after an error.
            client?.close()
        }
    }
}
