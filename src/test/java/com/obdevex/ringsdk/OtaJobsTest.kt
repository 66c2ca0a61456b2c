/*
 * Tests firmware updates through the SDK against a connected ring. The first test asks the local
 * OTA server which packages fit and downloads the one it offers. It then hands that file to the
 * SDK to install. The second test sends a file straight to a ring whose platform is "AB", and the
 * third names a file that does not exist. All three share one DeviceOtaResultCallback that gathers
 * progress values and ends with outcome set to "success" or "fail <code>", and each test waits for
 * outcome to become non-empty.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import standin.server.LocalServers
import standin.server.OtaServer
import java.io.File
import java.net.URL

/** Firmware OTA: the query to the OTA server, then the update through the Realtek DFU stand-in. */
class OtaJobsTest : RingSdkTestBase() {
    /**
     * Every percentage the SDK reports, in order, so that the last one can be checked.
     */
    private val progress = mutableListOf<Int>()
    /**
     * Stays empty until onFail or onSuccess runs; an update that never ends leaves waitFor to fail
     * after its default 20 seconds.
     */
    private var outcome = ""
    private val callback = object : DeviceOtaResultCallback {
        // The qualified name is needed because the parameter shadows the field of the same name.
        override fun onProgress(progress: Int) { this@OtaJobsTest.progress += progress }
        override fun onFail(code: Int) { outcome = "fail $code" }
        override fun onSuccess() { outcome = "success" }
    }

    @Test
    fun aNewerPackageIsFoundDownloadedAndInstalled() {
        LocalServers.ota.packages.clear() // the server outlives a test class
        // The only package newer than anything else on the server: 20,000 bytes counting 0, 1, 2
        // and so on, wrapping as a byte.
        LocalServers.ota.packages += OtaServer.Package("RTL", "R1", "1.1.0", ByteArray(20_000) { it.toByte() })
        // An older version of the same platform and model; the list assertion below expects the
        // query to leave it out.
        LocalServers.ota.packages += OtaServer.Package("RTL", "R1", "0.9.0", ByteArray(10))
        connectAndBind()
        var info: DeviceOtaInfo? = null
        ServiceSdkCommandV2.getDeviceOtaInfo(ServiceSdkCommandV2.firmwareParams) { info = it }
        waitFor { info != null }
        assertEquals(1, info!!.upgradable)
        assertEquals(listOf("1.1.0"), info!!.OtaPackageList.map { it.version })
        // The SDK is given a file path, so the offered package's downurl is fetched with
        // java.net.URL and written to ring.bin in the app's cache directory.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "ring.bin").apply { writeBytes(URL(info!!.OtaPackageList[0].downurl).readBytes()) }
        ServiceSdkCommandV2.startDeviceOtaUpdate(image.path, callback)
        waitFor { outcome.isNotEmpty() }
        assertEquals("success", outcome)
        // The update must report full completion as its final progress value, not just end
        // successfully.
        assertEquals(100, progress.last())
    }

    @Test
    fun anAbRingTakesTheImageOverItsOtaLink() {
        // Set before connecting so the ring already has this platform when the SDK binds it.
        ring.platform = "AB"
        connectAndBind()
        // 3,000 bytes of a pattern (byte i is i*7), so a dropped, doubled or reordered block shows
        // up in the comparison with ring.otaImage.
        val bytes = ByteArray(3_000) { (it * 7).toByte() }
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "ab.bin").apply { writeBytes(bytes) }
        ServiceSdkCommandV2.startDeviceOtaUpdate(image.path, callback)
        waitFor { outcome.isNotEmpty() }
        assertEquals("success", outcome)
        assertEquals(bytes.toList(), ring.otaImage.toList())
    }

    @Test
    fun aMissingImageFails() {
        connectAndBind()
        // none.bin is never written, so the path names a missing file and the update must fail
        // with code 13.
        ServiceSdkCommandV2.startDeviceOtaUpdate(File(RuntimeEnvironment.getApplication().cacheDir, "none.bin").path, callback)
        waitFor { outcome.isNotEmpty() }
        assertEquals("fail 13", outcome)
    }
}
