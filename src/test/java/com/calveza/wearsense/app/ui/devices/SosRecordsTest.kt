/*
 * Seeds two SOS readings as health data and opens the records screen from the SOS screen. It
 * checks the record count, then deletes everything through edit mode. Database work runs through
 * onDatabase on a worker thread. The final check reads the SOS records DAO, which hides rows
 * flagged deleted.
 */
package com.calveza.wearsense.app.ui.devices

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calveza.wearsense.app.R
import com.calveza.wearsense.app.dao.base.HealthDataEntity
import com.calveza.wearsense.app.db.AppDatabase
import com.calveza.wearsense.app.ui.activity.SOSActivity
import com.calveza.wearsense.app.ui.activity.SOSRecordsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

/** The SOS records: the ring's SOS events listed, then all of them deleted. */
class SosRecordsTest : DevicesTestBase() {
    /**
     * Runs the block on a new single-thread executor and blocks on get(), so an exception in the
     * block fails the test wrapped in ExecutionException.
     */
    private fun onDatabase(block: (AppDatabase) -> Unit) =
        Executors.newSingleThreadExecutor().submit { block(AppDatabase.getInstance(app)) }.get()

    @Test
    fun sosEventsAreListedAndDeleted() {
        onDatabase { db ->
            db.clearAllTables()
            // Two readings 600,000 ms (ten minutes) apart, each flagged sos, are expected to be
            // listed as two SOS records.
            db.healthDataDao().insertAll(listOf(1_700_000_000_000L, 1_700_000_600_000L).map { t ->
                HealthDataEntity().apply { time = t; date = t; sos = 1 }
            })
        }
        val sos = open(SOSActivity::class.java)
        sos.findViewById<View>(R.id.rel_SOS_record)!!.performClick()
        val screen = follow(sos, SOSRecordsActivity::class.java)
        val total = screen.findViewById<TextView>(R.id.tv_total_records)!!
        waitFor { total.text == screen.getString(R.string.total_records_format, 2) }

        screen.findViewById<View>(R.id.tv_edit)!!.performClick()
        screen.findViewById<View>(R.id.cb_select_all)!!.performClick()
        screen.findViewById<View>(R.id.tv_delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor { screen.findViewById<View>(R.id.line_no_data)!!.visibility == View.VISIBLE }
        // The deleted records are only flagged, and the DAO listing hides them, so it is expected
        // to be empty.
        onDatabase { db -> assertEquals(0, db.sosRecordsDao().getAllSOSRecords().size) }
    }
}
