/*
 * Sends a risk-level request over a raw TCP socket and waits for the final answer, refreshing the
 * user token along the way if the server asks. socketRiskLevelRequest bridges the blocking
 * exchange into a coroutine: blockingSocketRequest resumes the continuation with the parsed
 * RiskLevel, and any exception it throws cancels the continuation instead. The exchange can take
 * up to three round trips: the request, then a token-refresh command after error AUTH_0011, then
 * the request again carrying the new token. LocalSave.gluToken is updated as a side effect when a
 * refreshed token arrives.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toJsonString
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun socketRiskLevelRequest(server: String, port: Int, requestJson: String): RiskLevel? {
    // The blocking call runs on the calling thread inside this block, so the coroutine's thread is
    // held until the socket exchange ends.
    return suspendCancellableCoroutine { continuation ->
        try {
            blockingSocketRequest(server, port, requestJson, continuation)
        } catch (e: Exception) {
            logBx("socket error $e")
            // Errors such as connection failures, read timeouts or server error codes reach the
            // caller as this cancellation cause.
            continuation.cancel(e)
        } finally {
            logBx("close socket")
        }

    }
}

private fun blockingSocketRequest(
    server: String,
    port: Int,
    requestJson: String,
    continuation: CancellableContinuation<RiskLevel?>
) {
    // Mutable because a refreshed token is written into the request, and that rewritten JSON is
    // what gets resent.
    var json: String = requestJson
    // Set after a refresh command is sent, so the next response carrying a token is taken as the
    // refresh reply rather than the final result.
    var refreshToken: Boolean = false
    Socket(server, port).use { socket ->
        socket.soTimeout = SocketClient.TIMEOUT.toInt()
        socket.keepAlive = true
        logBx("socket connect success")
        DataOutputStream(socket.getOutputStream()).use { out ->
            DataInputStream(socket.getInputStream()).use { input ->
                out.writeInt(json.toByteArray(Charsets.UTF_8).size)
                out.write(json.toByteArray(Charsets.UTF_8))
                out.flush()
                logBx("向服务器写完了数据")
                // 收到最终结果后结束读取
                var reading = true
                while (reading) {
                    logBx("read data")
                    // Responses are read with readUTF, so each one arrives as a 2-byte length
                    // prefix plus modified UTF-8.
                    val response: String = input.readUTF()
                    logBx("response length ${response.length}")
                    // An empty response is skipped and the loop reads again.
                    if (response.length > 0) {
                        val parser = JsonParser().parse(response)
                        if (parser.isJsonObject) {
                            // A "status" member that is not a JSON object throws here, and the
                            // response is then treated as having no status.
                            val statusObject: JsonObject? = try {
                                parser.asJsonObject.getAsJsonObject("status")
                            } catch (e: Exception) {
                                null
                            }
                            val refreshToken_: String? =
                                parser.asJsonObject.get("token")?.asString
                            logBx("statusObject $statusObject   refreshToken ${refreshToken_ != null}")
                            val errorElement: JsonElement? = statusObject?.get("error_code")
                            // A status object without error_code is not an error and falls through
                            // to the token check or to result parsing.
                            if (statusObject != null && errorElement != null) {
                                val error_code = statusObject.get("error_code").asString
                                val message = statusObject.get("message").asString
                                // Only this code leads to a token refresh; any other error code
                                // ends the exchange by throwing with the server's message, or with
                                // the code when there is none.
                                if (error_code == "AUTH_0011") {
                                    refreshToken = true
                                    logBx("token过期 ->>>>>>>>>>>")
                                    val refreshTokenMap: Map<String, Any?> = mutableMapOf(
                                        "cmd" to "actxgetRefreshUserToken",
                                        "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                        "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                        "key" to BleBloodGluDataUtil.gluModel.authKey,
                                        "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                        "userID" to LocalSave.gluUserId,
                                    )
                                    // Framed the same way as the first request, with credentials
                                    // from gluModel and the stored user ID.
                                    out.writeInt(refreshTokenMap.toJsonString().toByteArray(Charsets.UTF_8).size)
                                    out.write(
                                        refreshTokenMap.toJsonString().toByteArray(Charsets.UTF_8)
                                    )
                                    out.flush()
                                    continue
                                } else throw IllegalArgumentException(message ?: error_code)
                            } else
                                if (refreshToken_ != null && refreshToken) {
                                    // Reached only when the previous step sent a refresh command;
                                    // a token in any other response is ignored and that response
                                    // is parsed as the result.
                                    logBx(">>>>>>>>>>>refreshToken")
                                    LocalSave.gluToken = refreshToken_
                                    refreshToken = false
                                    val obj = JsonParser().parse(json)
                                    if (obj.isJsonObject) {
                                        // The old token is removed before the new one is added, so
                                        // the resent request carries exactly one jwtusertoken.
                                        obj.asJsonObject.remove("jwtusertoken")
                                        obj.asJsonObject.addProperty("jwtusertoken", refreshToken_)
                                        json = obj.asJsonObject.toJsonString()
                                        logBx("刷新token重新请求")
                                        out.writeInt(json.toByteArray(Charsets.UTF_8).size)
                                        out.write(json.toByteArray(Charsets.UTF_8))
                                        out.flush()
                                    }
                                    // If the saved request is not a JSON object, nothing is resent
                                    // and the loop still waits for another response.
                                    continue
                                }

                            // Any object response that is neither an error nor a refresh reply is
                            // taken as the final result.
                            reading = false
                            continuation.resume(
                                Gson().fromJson<RiskLevel>(response, object : TypeToken<RiskLevel>() {}.type)
                            )
                        } else {
                            // A response that is not a JSON object, such as an array or a bare
                            // value, is handed straight to Gson as the result.
                            reading = false
                            continuation.resume(
                                Gson().fromJson<RiskLevel>(response, object : TypeToken<RiskLevel>() {}.type)
                            )
                        }
                    }
                }
            }
        }
    }
}
