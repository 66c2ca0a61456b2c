package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.PPGdata
import com.obdevex.ringsdk.util.TimeUtil

/**
 * Appends to the caller's list; a trailing partial chunk of the shared PPG buffer is dropped.
 */
internal fun bloodGluProcessChunks(startTime: Long, ppgDataList: MutableList<PPGdata>) {
    val chunks = BleBloodGluDataUtil.ppg.chunked(50)
    chunks.forEachIndexed { index, chunk ->
        if (chunk.size == 50) {// Only complete chunks of 50 samples are kept; stop at the first short one
            // Each chunk advances time by 1000, so chunk 2 gets startTime + 2000.
            val time = index * 1000 + startTime
            val timeStr = TimeUtil.getTimeStr16(time)
            ppgDataList.add(PPGdata(chunk, timeStr))
        } else {
            return
        }
    }
}
