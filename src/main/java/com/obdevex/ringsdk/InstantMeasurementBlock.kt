/*
 * Sends an instant-measurement request built from type and operation. It passes an empty
 * MeasureResult to the callback when the reply is rejected or when operation is 2.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.ext.BooleanExt
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.CoroutineScope

class InstantMeasurementBlock(
    private val type: Int,
    private val operation: Int,
    private val callback: MeasureResultCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = runIo {
            BtHelper.requestHex(
                byteArrayOf(0x31, 0x51, type.toByte(), operation.toByte()), BeCmd.MEASURE_REPLY, ""
            )
        }.await()
        val raw: Any? = data
        // Null or an empty list counts as empty; any other non-null value counts as not empty.
        val notEmpty = if (raw == null) false else if (raw is List<*>) raw.isNotEmpty() else true
        // the device acknowledged the request when byte 3 is 1
        val res = notEmpty && data!!.size > 3 && data[3].toInt() == 1
        val ext: BooleanExt<*> = if (res) {
            // With operation 2 the callback runs here directly, not through runMain.
            val inner: BooleanExt<*> = if (operation == 2) {
                callback.measureResult(MeasureResult())
                Success(Unit)
            } else {
                OtherWise
            }
            // Because of this nesting, only a rejected reply reaches OtherWise below; an accepted
            // reply with operation 1, for example, ends with no callback.
            Success(inner)
        } else {
            OtherWise
        }
        when (ext) {
            is Success -> ext.data
            OtherWise -> ServiceSdkCommandV2.runMain {
                callback.measureResult(MeasureResult())
            }
        }
    }
}
