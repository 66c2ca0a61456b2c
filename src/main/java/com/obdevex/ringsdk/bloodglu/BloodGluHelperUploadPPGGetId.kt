/*
 * Sends one length-prefixed JSON request over a plain TCP socket and suspends until a reply can be
 * parsed into UploadPPG. The reply loop also handles token refresh on the same connection. An
 * AUTH_0011 status sets refreshTokenFlag and sends a refresh command. A later reply carrying a
 * token while the flag is set saves it, rewrites jwtusertoken in the request and sends the request
 * again. Both Ref parameters belong to the caller, so the rewritten request and the flag outlive
 * this call. The socket work is blocking and runs on whatever thread calls this.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.UploadPPG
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

suspend fun uploadPPGRequest(server: String, port: Int, requestJsonString: Ref.ObjectRef<String>, refreshTokenFlag: Ref.BooleanRef): UploadPPG = suspendCancellableCoroutine { continuation ->
    var socket: Socket? = null
    try {
        socket = Socket(server, port)
        // A read that waits longer than SocketClient.TIMEOUT throws, which ends up cancelling the
        // continuation.
        socket.soTimeout = SocketClient.TIMEOUT.toInt()
        socket.keepAlive = true
        "socket connect success".logBx()

        socket.use { connectedSocket ->
            DataOutputStream(connectedSocket.getOutputStream()).use {
                DataInputStream(connectedSocket.getInputStream()).use { dataInputStream ->
                    it.writeInt(requestJsonString.element.toByteArray().size)
                    it.write(requestJsonString.element.toByteArray())
                    it.flush()
                    "向服务器写完了数据".logBx()

                    while (true) {
                        "read data".logBx()
                        // readUTF expects a 2-byte length prefix, unlike the 4-byte prefix used
                        // for writing.
                        val readString = dataInputStream.readUTF()
                        "response length ${readString.length}".logBx()
                        if (readString.isEmpty()) continue
                        val jsonParser = JsonParser()

                        val elementResponseJson = jsonParser.parse(readString)
                        if (elementResponseJson.isJsonObject) {
                            // A status field that is not a JSON object throws here and is treated
                            // as no status.
                            val jsonObject: JsonObject? = try {
                                elementResponseJson.asJsonObject.getAsJsonObject("status")
                            } catch (e: Exception) {
                                null
                            }

                            val refreshTokenString: String? = elementResponseJson.asJsonObject.get("token")?.asString

                            "statusObject $jsonObject   refreshToken ${if (refreshTokenString != null) "***" else null}".logBx()

                            val errorCodeElement = jsonObject?.get("error_code")
                            if (jsonObject!=null && errorCodeElement != null) {

                                val errorCode = errorCodeElement.asString
                                val errorMsg = jsonObject["message"].asString
                                // Any other error code becomes an IllegalArgumentException, which
                                // cancels the continuation.
                                if (errorCode == "AUTH_0011") {
                                    refreshTokenFlag.element = true
                                    "token过期 ->>>>>>>>>>>".logBx()
                                    val map:MutableMap<String, Any?> = mutableMapOf("cmd" to "actxgetRefreshUserToken",
                                            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                            "key" to BleBloodGluDataUtil.gluModel.authKey,
                                            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                            "userID" to LocalSave.gluUserId
                                    )

                                    // The refresh command is sent on the same socket, and the loop
                                    // goes back to wait for its reply.
                                    val jsonString = toJsonString(map)
                                    it.writeInt(jsonString.toByteArray().size)
                                    it.write(jsonString.toByteArray())
                                    it.flush()
                                    continue
                                } else {
                                    throw IllegalArgumentException(errorMsg ?: errorCode)
                                }
                            } else {
                                // A token is accepted only while a refresh is pending. A reply
                                // with a token and no pending refresh falls through and is parsed
                                // as UploadPPG.
                                if (refreshTokenString != null && refreshTokenFlag.element) {

                                    ">>>>>>>>>>>refreshToken".logBx()

                                    //本地保存刷新的Token
                                    LocalSave.gluToken = refreshTokenString

                                    // Clearing the flag stops any later token from being taken as
                                    // another refresh.
                                    refreshTokenFlag.element = false

                                    //把新刷新的Token 添加入请求中
                                    val requestElement = jsonParser.parse(requestJsonString.element)
                                    if (requestElement.isJsonObject) {
                                        // Removing the property before adding it leaves exactly
                                        // one jwtusertoken in the request.
                                        requestElement.asJsonObject.remove("jwtusertoken")
                                        requestElement.asJsonObject.addProperty("jwtusertoken", refreshTokenString)

                                        // Writing back into the shared Ref lets the caller see the
                                        // request with the new token.
                                        requestJsonString.element = toJsonString(requestElement.asJsonObject)

                                        "刷新token重新请求".logBx()
                                        it.writeInt(requestJsonString.element.toByteArray().size)
                                        it.write(requestJsonString.element.toByteArray())
                                        it.flush()
                                    }
                                    continue
                                }
                            }
                        }

                        // A reply reaches this point when it has no error status and is not a
                        // pending refresh, and that includes JSON that is not an object. If Gson
                        // cannot parse it, the exception cancels the call.
                        val gson = Gson()
                        val type = object : TypeToken<UploadPPG>() {}.type

                        continuation.resume(gson.fromJson<UploadPPG>(readString, type))
                        // Break leaves the loop after the single resume, so the continuation is
                        // never resumed twice.
                        break
                    }
                }
            }
        }
    } catch (e: Exception) {
        "socket error $e".logBx()
        // This ends the suspension exceptionally with e as its cause.
        continuation.cancel(e)
    } finally {
        "close socket".logBx()
        socket?.close()
    }
}
