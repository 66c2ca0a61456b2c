// Stand-in for the OTA server: answers a firmware query (platform, model, version) with the newer
// packages it holds, and serves their files.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class OtaServer {
    class Package(val platform: String, val model: String, val version: String, val bytes: ByteArray) {
        val name = "$platform-$model-$version.bin"
    }

    val packages: MutableList<Package> = CopyOnWriteArrayList()

    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/ota/files/")) {
            val file = packages.firstOrNull { "/ota/files/${it.name}" == path }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            } else {
                exchange.sendResponseHeaders(200, file.bytes.size.toLong())
                exchange.responseBody.use { it.write(file.bytes) }
            }
            return
        }
        val request = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val platform = request.get("sysplatform")?.asString ?: ""
        val model = request.get("modelname")?.asString ?: ""
        val version = request.get("version")?.asString ?: ""
        val newer = packages.filter { it.platform.equals(platform, true) && it.model == model && newer(it.version, version) }
        val packs = JsonArray().apply {
            newer.forEach { p ->
                add(JsonObject().apply {
                    addProperty("packid", p.name)
                    addProperty("packname", p.name)
                    addProperty("sysplatform", p.platform)
                    addProperty("modelname", p.model)
                    addProperty("version", p.version)
                    addProperty("desc_en", "Firmware ${p.version}")
                    addProperty("type", 1)
                    addProperty("downloadurl", "${LocalServers.baseUrl}ota/files/${p.name}")
                    addProperty("shasum", MessageDigest.getInstance("SHA-256").digest(p.bytes).joinToString("") { "%02x".format(it) })
                    addProperty("packsize", p.bytes.size.toString())
                })
            }
        }
        LocalServers.reply(exchange, OmsServer.ok(JsonObject().apply {
            addProperty("newotapacknum", newer.size)
            add("otapacks", packs)
        }))
    }

    /** Dotted versions compared number by number. */
    private fun newer(candidate: String, current: String): Boolean {
        val a = candidate.split('.').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
