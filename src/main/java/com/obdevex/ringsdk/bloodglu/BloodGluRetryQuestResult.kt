/*
 * Sends one JSON request over a fresh TCP connection to the configured blood-glucose service and
 * decodes the reply into the caller's type T. Requests go out as a 4-byte length followed by UTF-8
 * bytes, while replies are read with readUTF, so each reply carries a 2-byte length plus modified
 * UTF-8. If the server reports an expired token, the same connection is used to request a new
 * token, store it, patch it into the original request and resend it, and only the final reply
 * resumes the caller. Errors cancel the continuation, and running past SocketClient.TIMEOUT
 * surfaces as IOException.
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
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 通过 socket 发送请求，token 过期时刷新 token 后重新请求，超时抛出 IOException
 */
suspend inline fun <reified T> bloodGluRetryQuestResult(request: String): T = withTimeoutOrNull(SocketClient.TIMEOUT) {
    withContext(Dispatchers.IO) {
    suspendCancellableCoroutine<T> { cont ->
        var requestJsonString = request
        // Set after an AUTH_0011 reply so that the next reply with a "token" field is treated as
        // the refresh answer rather than as the result.
        var refreshTokenFlag = false
        val server = BleBloodGluDataUtil.gluModel.serviceUrl
        val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()
        var socket: Socket? = null
        // Closing the socket from the cancellation handler breaks a blocking read, so the outer
        // timeout can stop this thread without waiting for soTimeout.
        cont.invokeOnCancellation { socket?.close() }
        try {

            socket = Socket()
            // The same TIMEOUT bounds the connect, each single read and the whole call, so one
            // stalled read can use up the entire budget.
            socket.connect(InetSocketAddress(server, port), SocketClient.TIMEOUT.toInt())
            socket.soTimeout = SocketClient.TIMEOUT.toInt()
            socket.keepAlive = true
            "socket connect success".logBx()
            socket.use {
                val writer = DataOutputStream(socket.getOutputStream())
                val inputStream = DataInputStream(socket.getInputStream())
                writer.use {
                    inputStream.use {
                        // The length prefix is the UTF-8 byte count, not the string length; for
                        // example "血" is 1 character but 3 bytes.
                        writer.writeInt(requestJsonString.toByteArray(Charsets.UTF_8).size)
                        writer.write(requestJsonString.toByteArray(Charsets.UTF_8))
                        writer.flush()
                        "向服务器写完了数据".logBx()
                        do {
                            "read data".logBx()
                            // readUTF expects a 2-byte unsigned length, which limits each reply to
                            // 65535 encoded bytes; an empty reply is skipped and the loop reads
                            // again.
                            val response = inputStream.readUTF() // 读取服务器响应的数据
                            "response length ${response.length}".logBx()
                            if (response.isNotEmpty()) {
                                val element = JsonParser().parse(response)
                                if (element.isJsonObject) {
                                    var statusObject: JsonObject? = null
                                    try {
                                        // A "status" member that is not an object throws here and
                                        // the exception is swallowed, so the reply is handled as
                                        // if it had no status.
                                        statusObject = element.asJsonObject.getAsJsonObject("status")
                                    } catch (e: Exception) {
                                        //ignore
                                    }
                                    val refreshToken = element.asJsonObject.get("token")?.asString
                                    "statusObject $statusObject   refreshToken ${if (refreshToken != null) "***" else null}".logBx()
                                    if (statusObject?.get("error_code") != null) {
                                        val errorCode = statusObject["error_code"].asString
                                        val message = statusObject["message"].asString
                                        when (errorCode) {
                                            "AUTH_0011" -> {
                                                // Asks for a new token on the still-open connection;
                                                // the loop reads that reply on its next pass.
                                                refreshTokenFlag = true
                                                "token过期 ->>>>>>>>>>>".logBx()
                                                val refreshUserTokenMap = mutableMapOf(
                                                    "cmd" to "actxgetRefreshUserToken",
                                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                    "userID" to LocalSave.gluUserId
                                                )
                                                writer.writeInt(refreshUserTokenMap.toJsonString().toByteArray(Charsets.UTF_8).size)
                                                writer.write(refreshUserTokenMap.toJsonString().toByteArray(Charsets.UTF_8))
                                                writer.flush()
                                            }
                                            else -> {
                                                // Any other error code aborts the request; the catch
                                                // below turns it into a cancellation that carries
                                                // this exception.
                                                throw IllegalArgumentException(message ?: errorCode)
                                            }
                                        }
                                    } else {
                                        // 可能返回token了
                                        if (refreshToken != null && refreshTokenFlag) {
                                            ">>>>>>>>>>>refreshToken".logBx()
                                            // The new token is saved before the resend, so later
                                            // requests built from LocalSave use it too.
                                            LocalSave.gluToken = refreshToken
                                            refreshTokenFlag = false
                                            //新token获取到了，从新请求结果
                                            val requestElement = JsonParser().parse(requestJsonString)
                                            if (requestElement.isJsonObject) {
                                                // Replacing only "jwtusertoken" keeps every other
                                                // request field as first sent; if the original
                                                // request is not a JSON object, nothing is resent
                                                // and the loop waits for another reply.
                                                requestElement.asJsonObject.remove("jwtusertoken")
                                                requestElement.asJsonObject.addProperty(
                                                    "jwtusertoken",
                                                    refreshToken
                                                )
                                                // requestJsonString is kept up to date so that a
                                                // second expiry would resend the already patched
                                                // request.
                                                requestJsonString = requestElement.asJsonObject.toJsonString()
                                                "刷新token重新请求".logBx()
                                                writer.writeInt(requestJsonString.toByteArray(Charsets.UTF_8).size)
                                                writer.write(requestJsonString.toByteArray(Charsets.UTF_8))
                                                writer.flush()
                                            }
                                        } else {
                                            // 返回结果
                                            val createResultType = object : TypeToken<T>() {}
                                            // Because T is reified, the anonymous TypeToken keeps
                                            // its full generic arguments, so a T such as
                                            // List<Item> is decoded with its element type.
                                            cont.resume(Gson().fromJson(response, createResultType.type))
                                            break
                                        }
                                    }
                                } else {
                                    val createResultType =
                                        object : TypeToken<T>() {}
                                    // A reply that is valid JSON but not an object, such as an
                                    // array, is decoded straight into T with no status or token
                                    // checks.
                                    cont.resume(Gson().fromJson(response, createResultType.type))
                                    break
                                }
                            }
                        } while (true)
                    }
                }
            }
        } catch (e: Exception) {
            "socket error $e".logBx()
            // Any I/O, parse or server error ends here; cancelling with the exception as cause
            // makes the caller receive it instead of a value.
            cont.cancel(e)
        } finally {
            "close socket".logBx()
            // This also covers a failed connect, where the use block was never entered.
            socket?.close()
        }
    }
    }
} ?: throw IOException("Socket request timeout")
