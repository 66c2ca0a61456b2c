/*
 * Singleton that runs a firmware update on the connected device and reports it to one SDK callback
 * through runMain. startOta picks an implementation from the device's terminal platform, stores
 * the callback, then starts the update with the shared listener. The listener forwards progress,
 * and on error or success passes on the result and then calls release, which frees the
 * implementation, clears the callback and resets BtHelper.userIntercept.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.DeviceOtaInfoBlock
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.DeviceOtaQueryCallback
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ota.ab_model.ABOtaManager
import com.obdevex.ringsdk.ota.realtel_model.RealTelOtaManager

object OtaManager:BaseManager() {
    private var otaManager:IOtaManager?=null;
    private var mSdkCallback: DeviceOtaResultCallback? = null
    private val otaListener=object : OtaListener{
        override fun otaStart() {

        }

        // Progress reads mSdkCallback when the block runs rather than capturing it first.
        override fun onProgress(progress: Int, msg: String?) {
            runMain {
                mSdkCallback?.onProgress(progress);
            }
        }

        override fun onError(errorInt: Int) {
            // The callback is captured before posting so the posted block still reaches it even if
            // release, called right after, has already set mSdkCallback to null.
            val callback = mSdkCallback
            runMain {
                callback?.onFail(errorInt);
            }
            release();

        }

        override fun otaSuccess() {
            val callback = mSdkCallback
            runMain {
                callback?.onSuccess()
            }
            release();

        }

        override fun connectStatus(connect: Int) {


        }
    }

    // Picks the OTA implementation from the device's terminal platform; defaults to RTL
   private fun initManager() {

        // A missing or empty platform, or one starting with neither RTL nor AB (case ignored),
        // gets RealTelOtaManager; for example "ab123" gets ABOtaManager.
        otaManager = if (DeviceManager.watchAbout?.terminalPlatform.isNullOrEmpty()) {
            RealTelOtaManager()
        } else {
            if (DeviceManager.watchAbout?.terminalPlatform?.startsWith("RTL", true)!!) {
                RealTelOtaManager()
            } else if (DeviceManager.watchAbout?.terminalPlatform?.startsWith("AB", true)!!) {
                ABOtaManager();
            } else {
                RealTelOtaManager()
            }
        }

    }

    fun release() {
        otaManager?.otaRelease()
        otaManager = null
        mSdkCallback = null
        BtHelper.userIntercept = false
    }

    /** Asks the OTA server for the packages for this ring's firmware. */
    fun getDeviceOtaInfo(deviceInfo: FirmwareParams, callback: DeviceOtaQueryCallback) =
        aLifeScope.launch(DeviceOtaInfoBlock(callback, deviceInfo))

    fun startOta(path: String, callback: DeviceOtaResultCallback) {
        logBx("升级的文件 $path")
        initManager()
        mSdkCallback = callback;
        otaManager?.startOta(path, 1, otaListener);

    }
}
