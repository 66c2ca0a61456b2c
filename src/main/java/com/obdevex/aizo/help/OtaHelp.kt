/*
 * Flashes a list of firmware files to the watch one at a time through one OTA manager. startOta
 * fills a queue and starts its head. The manager reports to an internal listener, which forwards
 * each event to the caller's listener and, on success, removes the finished file and starts the
 * next. When the queue is empty, the caller gets allSuccess and the manager is released.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.isJieli
import com.obdevex.aizo.ota.AizoOtaManager
import com.obdevex.aizo.ota.IOtaManager
import com.obdevex.aizo.sdk.bean.OtaFileBean
import com.obdevex.aizo.sdk.listener.OtaListener
import java.util.concurrent.ConcurrentLinkedQueue

class OtaHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

    private val aizoOtaManager by lazy { AizoOtaManager(aizoBtCommend) }
    /**
     * Wraps the caller's listener so that a per-file success moves the queue on; an error is only
     * forwarded, so the failing file stays at the head and nothing further starts.
     */
    private val aizoOtaListener by lazy {
        object : OtaListener {
            override fun error(otaFileBean: OtaFileBean, errorCode: Int) {
                otaListener?.error(otaFileBean, errorCode)
            }

            override fun otaProgress(otaFileBean: OtaFileBean, progress: Float) {
                otaListener?.otaProgress(otaFileBean, progress)
            }

            override fun success(otaFileBean: OtaFileBean) {
                otaListener?.success(otaFileBean)
                // The finished file is removed only here, because doOtaTask peeks rather than
                // polls; with files A and B the head goes A, then B, then empty, and the empty
                // queue triggers allSuccess.
                otaQueue.poll()
                doOtaTask()
            }

            override fun allSuccess(){}
        }
    }
    private var otaListener: OtaListener? = null
    internal val otaQueue = ConcurrentLinkedQueue<OtaFileBean>()

    private var otaFiles: List<OtaFileBean> = ArrayList()

    /**
     * Starts the next queued file, or reports completion once the queue is empty.
     */
    private fun doOtaTask() {
        val otaFile = otaQueue.peek()
       if (otaFile!=null){
           getOtaManager().startOta(otaFile)
       }else{
           otaListener?.allSuccess()
           getOtaManager().release()
       }
    }


    /**
     * Returns the same lazily created manager on every call, so the callback set in startOta stays
     * attached to it.
     */
    private fun getOtaManager(): IOtaManager {
        aizoBtCommend.watchAbout.isJieli()
        return aizoOtaManager
    }

    override fun destory() {
        super.destory()
    }

    fun otaRelease() {
        // Detaches the callback before releasing; any exception is logged with alog, not thrown.
        runCatching {
            getOtaManager().run {
                setOtaCallBack(null)
                release()
            }
        }.onFailure {
            alog(it)
        }
    }

    fun startOta(otaFiles: List<OtaFileBean>, otaListener: OtaListener) {
        this.otaListener = otaListener
        this.otaFiles = otaFiles
        getOtaManager().setOtaCallBack(aizoOtaListener)

        if (otaFiles.isEmpty()) {
            otaListener.allSuccess()
            return
        }
        // Clearing first discards files left from an earlier run, such as one that stopped on an
        // error.
        otaQueue.clear()
        for (item in otaFiles) {
            otaQueue.add(item)
        }
        doOtaTask()
    }


}
