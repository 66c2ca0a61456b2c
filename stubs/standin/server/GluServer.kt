// Stand-in for the glucose analysis service (raw TCP): each request is a 4-byte length and UTF-8
// JSON with a "cmd"; each answer is written with writeUTF. It creates users and tokens (refreshing and
// updating only a user it created, with its current token), takes PPG uploads and answers the day's
// risk level from the PPG it was sent.
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

/**
 * Each connection is served on its own daemon thread, which reads one length-prefixed request,
 * writes one answer and closes the socket. All answers share one state: a counter that hands out
 * user IDs from 1001, a map holding each user's current token, and the ID and comma count of the
 * last PPG upload. A later risk query reads that last upload whichever user sent it. port reads 0
 * until start binds the socket.
 */
class GluServer {
    private var socket: ServerSocket? = null
    private val users = AtomicLong(1000)
    private val tokens = mutableMapOf<Long, String>()
    private var lastMeasurement = ""
    private var lastPpg = 0

    val port: Int get() = socket?.localPort ?: 0

    fun start() {
        val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        socket = server
        thread(isDaemon = true, name = "glu-tcp") {
            while (!server.isClosed) {
                // Once the socket is closed, accept throws, runCatching turns that into null, and
                // the loop ends.
                val client = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    client.use {
                        val input = DataInputStream(it.getInputStream())
                        val bytes = ByteArray(input.readInt()).also { b -> input.readFully(b) }
                        // writeUTF sends a 2-byte length and then modified UTF-8, so it cannot
                        // send an answer of more than 65535 encoded bytes.
                        DataOutputStream(it.getOutputStream()).writeUTF(answer(JsonParser.parseString(bytes.decodeToString()).asJsonObject))
                    }
                }
            }
        }
    }

    /**
     * The per-connection threads all read and write tokens and the upload fields, and tokens is a
     * plain map, so every answer runs under this lock.
     */
    @Synchronized
    private fun answer(request: JsonObject): String = JsonObject().apply {
        val ok = JsonObject().apply { addProperty("success", true); addProperty("message", "ok") }
        when (request.get("cmd")?.asString) {
            "actxcreateActxaUser" -> users.incrementAndGet().let { user ->
                tokens[user] = UUID.randomUUID().toString()
                addProperty("status", "ok"); addProperty("userID", user); addProperty("token", tokens[user])
            }
            "actxgetRefreshUserToken" -> request.userId()?.takeIf { it in tokens }
                ?.let { user -> tokens[user] = UUID.randomUUID().toString(); addProperty("token", tokens[user]) } ?: refuse("unknown user")
            "actxupdateActxaUser" -> if (request.userId() in tokens && tokens[request.userId()] == request.get("jwtusertoken")?.asString) add("status", ok) else refuse("unknown user")
            "actxuploadUserPPG" -> {
                lastMeasurement = UUID.randomUUID().toString()
                // The PPG size is taken as the number of commas in the whole request:
                // {"cmd":"actxuploadUserPPG","ppg":[1,2,3]} gives 3, and a request holding only
                // the cmd gives 0.
                lastPpg = request.toString().count { it == ',' }
                addProperty("measurement_id", lastMeasurement); addProperty("message", "ok"); addProperty("success", true)
            }
            "actxugetCurrentDayRiskLevel" -> {
                add("measurement_data", JsonObject().apply {
                    addProperty("completed_progress", true); addProperty("measurement_id", lastMeasurement)
                    addProperty("lower_bound", 4.0f); addProperty("upper_bound", 7.8f)
                })
                // The level is 1 only when the last upload counted at least one comma, and 0
                // otherwise.
                add("risk_data", JsonObject().apply { addProperty("measurement_id", lastMeasurement); addProperty("current_level", if (lastPpg > 0) 1 else 0) })
            }
            else -> refuse("unknown cmd")
        }
    }.toString()

    /**
     * A userID that is an object, an array or JSON null gives null, which matches no entry in
     * tokens, so the command is refused.
     */
    private fun JsonObject.userId(): Long? = get("userID")?.takeIf { it.isJsonPrimitive }?.asLong

    private fun JsonObject.refuse(message: String) =
        add("status", JsonObject().apply { addProperty("error_code", "AUTH_0007"); addProperty("message", message) })
}
