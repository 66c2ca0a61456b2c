package com.calveza.wearsense.app.ui.devices

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import android.widget.Button
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.ui.activity.FirmwareUpdateActivity
import com.calveza.wearsense.app.ui.view.OtaCircularProgressView
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.server.LocalServers
import standin.server.OtaServer

/** Firmware update from the ring's information screen: query the OTA server, download, flash through the DFU stand-in. */
class FirmwareUpdateTest : DevicesTestBase() {
    @Test
    fun aNewerFirmwareIsDownloadedAndFlashedWithProgress() {
        // the app's FileProvider, which Robolectric starts only on demand
        Robolectric.buildContentProvider(FileProvider::class.java)
            .create(app.packageManager.resolveContentProvider("com.calveza.wearsense.app.fileprovider", PackageManager.GET_META_DATA)!!)
        LocalServers.ota.packages.clear() // the server outlives a test class
        // Version 1.1.0 for model R1 is newer than the 1.0.0 the ring reports; the 20,000-byte
        // payload is a counting byte pattern.
        LocalServers.ota.packages += OtaServer.Package("RTL", "R1", "1.1.0", ByteArray(20_000) { it.toByte() })
        // Returns only after the ring's firmware version is stored, so that version is known
        // before the update screen opens.
        val info = openDeviceInformation()
        info.findViewById<View>(R.id.rel_firmware_update)!!.performClick()
        val screen = follow(info, FirmwareUpdateActivity::class.java)
        val button = screen.findViewById<Button>(R.id.btn_get_started)!!
        // The test takes Update_Now as the sign that the server query finished with an update
        // available.
        waitFor { button.text == screen.getString(R.string.Update_Now) }
        button.performClick()
        // Download plus flashing gets the longest limit in these tests.
        waitFor(30) { button.text == screen.getString(R.string.update_success) }
        assertEquals(100, screen.findViewById<OtaCircularProgressView>(R.id.ota_progress_view)!!.progress)
    }
}
