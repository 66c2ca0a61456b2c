// Stand-in for the "oms" server: the third-party service information (a plain sign-in stand-in:
// each answer carries a fresh token), activation uploads, and the glucose device authority, which
// it always refuses.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class OmsServer {
    /** The glucose authority checks received, as sent. */
    val authorityChecks: MutableList<JsonObject> = CopyOnWriteArrayList()

    fun answer(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject
        return when (val cmd = request.get("cmd")?.asString) {
            "get3rdauthinfo" -> ok(authInfo(request.get("function")?.takeIf { !it.isJsonNull }?.asString ?: "all"))
            "check_device_auth_state" -> {
                authorityChecks += request
                ok(JsonObject().apply {
                    addProperty("devicemac", request.get("devicemac")?.asString ?: "")
                    addProperty("glu_state", 0)
                })
            }
            "uploaddeviceactivation", "uploadgluactivation", "uploadecgactivation", "uploadmoodactivation" -> ok(JsonPrimitive("activated"))
            else -> JsonObject().apply { addProperty("code", 400); addProperty("message", "unknown cmd $cmd") }.toString()
        }
    }

    /** Where each service is found: the emotion calculation on the HTTPS server, the glucose service on the TCP server. */
    private fun authInfo(function: String): JsonArray = JsonArray().apply {
        val now = System.currentTimeMillis()
        listOf("ECG", "GLU", "MOOD").filter { function.equals("all", true) || it.equals(function, true) }.forEach { f ->
            add(JsonObject().apply {
                addProperty("function", f)
                addProperty("supplier_id", "standin")
                addProperty("service_url", if (f == "GLU") "127.0.0.1" else LocalServers.baseUrl)
                addProperty("service_port", (if (f == "GLU") LocalServers.glu.port else LocalServers.port).toString())
                addProperty("auth_key", UUID.randomUUID().toString())
                addProperty("auth_key_secret", UUID.randomUUID().toString())
                addProperty("expire_time", (now + 24 * 3600_000L).toString())
                addProperty("update_time", now.toString())
                addProperty("remote_service_url", LocalServers.baseUrl)
                addProperty("application_id", "standin")
                addProperty("model_no", "1")
                addProperty("model_id", "1")
                addProperty("model_name", "standin")
                addProperty("data_bits", 16)
                addProperty("data_offset", 0)
            })
        }
    }

    companion object {
        fun ok(data: JsonElement): String = JsonObject().apply {
            addProperty("code", 200)
            addProperty("message", "ok")
            add("data", data)
        }.toString()
    }
}
