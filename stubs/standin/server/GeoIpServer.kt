// Stand-in for the geo-IP service IPLocationChecker asks (https://api.ip.sb/geoip): on the local HTTPS server
// of LocalServers, it answers the caller's address with the country code a run or a test set for it.
package standin.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

object GeoIpServer {
    /** Country codes by caller address; any other address gets [defaultCountry]. */
    val countries: MutableMap<String, String> = ConcurrentHashMap()
    @Volatile var defaultCountry = "US"
    private var started = false

    @Synchronized
    fun start(): GeoIpServer {
        LocalServers.start()
        if (!started) {
            LocalServers.route("/geoip") { exchange ->
                val ip = exchange.remoteAddress.address.hostAddress
                LocalServers.reply(exchange, JsonObject().apply {
                    addProperty("ip", ip)
                    addProperty("country_code", countries[ip] ?: defaultCountry)
                }.toString())
            }
            started = true
        }
        return this
    }
}
