/*
 * Checks that the blood glucose functions stop at the device authority that LocalServers.oms
 * refuses. After connectAndBind it checks the authority, then starts create, update and a
 * measurement without waiting between them. It waits for all three outcomes at once. The checks
 * then cover the callbacks, LocalSave, the count of authority requests and the frames the ring
 * received.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.bloodglu.BleConstants
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.LocalServers

/** Blood glucose stays behind its device authority: the oms server refuses it, so nothing is created, updated or measured. */
class GluJobTest : RingSdkTestBase() {

    @Test
    fun theAuthorityIsRefusedAndCreateUserAndMeasuringStopThere() {
        connectAndBind()
        // The count before the calls, so that only requests made by this test are counted below.
        val checks = LocalServers.oms.authorityChecks.size
        var authorised: Boolean? = null
        ServiceSdkCommandV2.checkDeviceGluAuthority { authorised = it }
        waitFor { authorised != null }
        var created: Boolean? = null
        ServiceSdkCommandV2.createBloodGluUser(30, 1, 175, 70f, false) { created = it }
        var updated: Boolean? = null
        ServiceSdkCommandV2.updateBloodGluUser(30, 1, 175, 70f, false) { updated = it }
        val errors = mutableListOf<Int>()
        ServiceSdkCommandV2.startBloodGluMeasure(true, false, object : BloodGluMeasureCallback {
            override fun onStartSuccess() {}
            override fun onStartFail() {}
            override fun onMeasureProgress(progress: Int) {}
            override fun onMeasureResult(code: Int, riskLevel: RiskLevel?) {}
            override fun onProcessData() {}
            override fun onProcessSuccess(riskLevel: RiskLevel) {}
            override fun onProcessFail(e: Exception) {}
            override fun onError(code: Int) { errors += code }
        })
        // One wait covers all three outcomes, since create, update and measure were started
        // without waiting on each other.
        waitFor { created != null && updated != null && errors.isNotEmpty() }
        assertEquals(false, authorised)
        assertEquals(false, created)
        // no user yet: "please create user first"
        assertEquals(false, updated)
        // No glucose user id was saved and no MAC was added to gluMacList.
        assertNull(LocalSave.gluUserId)
        assertEquals(listOf(BleConstants.BloodGluCode.ERROR_NOT_AUTHORIZED), errors)
        // At least three more authority requests than the baseline reached the server.
        assertTrue(LocalServers.oms.authorityChecks.size >= checks + 3)
        assertTrue(LocalSave.gluMacList.isEmpty())
        // no measurement was started on the ring
        assertTrue(ring.received.none { it[0] == 0x31.toByte() && it[1] == 0x51.toByte() && it[2] == 8.toByte() })
    }
}
