/*
 * Gathers the watch's dial list: it resets the shared state, sends the 0x10 0x27 request on an IO
 * task, and polls with an Interval timer. The callback fires once allDials holds allDialSize
 * entries. The object only clears these public fields; whatever fills them does so through them
 * directly.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.util.timer.Interval
import java.util.concurrent.TimeUnit

object BtDials {
    
    /**
     * Expected dial count; 0 means not yet known, and the completion check will not pass while it
     * is 0.
     */
    var allDialSize: Int = 0
    val allDials: MutableList<CurrentDials> = mutableListOf()
    
    fun clear() {
        allDialSize = 0
        allDials.clear()
    }
    
    
    /**
     * 获取手表表盘列表
     */
    fun getWatchDials(aizoBtCommend: AizoBtCommend) {
        // Clearing first keeps entries from an earlier sync from meeting the count check.
        clear()
        aizoBtCommend.requestHex(byteArrayOf(0x10, 0x27))
    }
    
    
    /**
     * 同步手表表盘列表
     * @param timeout Long
     * @param timeoutAction 超时回调
     * @param allBean 表盘列表回调
     */
    fun synchronizeWatchDials(
        aLifeScope: ALifeScope,
        aizoBtCommend: AizoBtCommend,
        timeout: Long = 10000L,
        timeoutAction: () -> Unit = {},
        allBean: (MutableList<CurrentDials>) -> Unit
    ) {
        clear()
        var isRun = false
        val interval = Interval(timeout, 2L, TimeUnit.MILLISECONDS, 0L, 0L)
        interval.subscribe {
                // isRun makes sure allBean runs at most once, even if further ticks see the same
                // full list.
                if (allDialSize != 0 && allDialSize == allDials.size && !isRun) {
                    isRun = true
                    interval.stop(false)
                    allBean(allDials)
                }
            }.finish {
                // timeoutAction is registered as the Interval's finish handler.
                timeoutAction()
            }.start()
        aLifeScope.launch {
            // The request is sent only after the timer has started, so a fast reply is still seen
            // by the poll.
            Ktx.runIo { getWatchDials(aizoBtCommend) }.tryAwait()
        }
    }


}
