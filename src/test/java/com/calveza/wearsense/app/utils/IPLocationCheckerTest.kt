/*
 * Runs IPLocationChecker.runChinaRegionCheck against GeoIpServer, which answers with the country
 * mapped to the caller's address 127.0.0.1. check folds both callbacks into one string. It reads
 * outcome right after the call, so the callbacks run before runChinaRegionCheck returns. The
 * second test points the "ringsdk.server" property at a port with nothing listening and restores
 * the property afterwards.
 */
package com.calveza.wearsense.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.GeoIpServer
import java.net.ServerSocket

/** The region check the SDK start depends on: a caller in China or elsewhere, and a geo-IP server that is down. */
@RunWith(RobolectricTestRunner::class)
class IPLocationCheckerTest {
    /** The check's outcome: "china", "elsewhere" or the error it reports. */
    private fun check(): String {
        var outcome = ""
        IPLocationChecker.runChinaRegionCheck(object : IPLocationChecker.LocationCheckCallback {
            override fun onResult(isChinaRegion: Boolean) { outcome = if (isChinaRegion) "china" else "elsewhere" }
            override fun onError(errorMessage: String) { outcome = errorMessage }
        })
        return outcome
    }

    @Test
    fun theCallersCountryDecidesTheRegion() {
        GeoIpServer.start()
        // Lower-case "hk" still counts as the China region, while "DE" does not.
        GeoIpServer.countries["127.0.0.1"] = "hk"
        assertEquals("china", check())
        GeoIpServer.countries["127.0.0.1"] = "DE"
        assertEquals("elsewhere", check())
    }

    @Test
    fun aServerThatIsDownEndsInTheError() {
        GeoIpServer.start()
        val setting = System.getProperty("ringsdk.server")
        // Port 0 makes the system pick a free port; closing the socket at once leaves that port
        // with nothing listening.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("ringsdk.server", "127.0.0.1:$closedPort")
        try {
            assertEquals("All IP location APIs failed", check())
        } finally {
            // Restored so that later tests reach the running server again.
            System.setProperty("ringsdk.server", setting)
        }
    }
}
