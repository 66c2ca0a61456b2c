/*
 * A lazily created singleton that forwards watch operations to other singletons. Constructing it
 * touches WatchHelp, so that helper exists before any call. Reconnect and disconnect go to
 * JlBtConnecter. Everything else goes to WatchHelp: listener registration, message push, dial
 * listing and selection, file transfer and contacts. Results come back through the callbacks
 * passed in, or as a returned Job or Boolean.
 */
package com.obdevex.aizo.sdk

import android.content.Context
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.help.WatchHelp
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.CurrentWatchIdListener
import com.obdevex.aizo.watch.JlBtConnecter
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import kotlinx.coroutines.Job

class WatchManager private constructor() {
    companion object {
        private var instance: WatchManager? = null

        /**
         * The method is synchronized so that concurrent first calls create only one instance. The
         * !! holds because the field is set just above under the same lock.
         */
        @Synchronized
        fun getInstance(): WatchManager {
            if (instance == null) {
                instance = WatchManager()
            }
            return instance!!
        }
    }

    /**
     * Touching WatchHelp.getInstance() here creates that singleton before any forwarding method
     * runs.
     */
    init {
        WatchHelp.getInstance()
    }

    fun reConnect() {
        JlBtConnecter.reConnect()
    }

    fun addDialIdCallback(callback: CurrentWatchIdListener) {
        WatchHelp.getInstance().addDialIdCallback(callback)
    }

    fun removeDialIdCallback(callback: CurrentWatchIdListener) {
        WatchHelp.getInstance().removeDialIdCallback(callback)
    }

    fun addCallback(callback: ConnectCallback) {
        WatchHelp.getInstance().addCallback(callback)
    }

    fun removeCallback(callback: ConnectCallback) {
        WatchHelp.getInstance().removeCallback(callback)
    }

    fun disConnect() {
        JlBtConnecter.disconnect()
    }

    /**
     * This reads WatchHelp's isConnect on each call. Nothing is cached here.
     */
    fun isConnect() = WatchHelp.getInstance().isConnect

    fun pushMessageInfo(
        pkgName: String,
        title: String,
        content: String
    ) {
        WatchHelp.getInstance().pushMessageInfo(pkgName, title, content)
    }

    /**
     * list表盘列表
     */
    fun listWatchList(callback: OnWatchOpCallback<List<String>>) {
        WatchHelp.getInstance().getWatchList(callback)
    }

    /**
     * 获取默认表盘信息,dialID
     */
    fun getCurrentWatchInfo(callback: OnWatchOpCallback<String>) {
        WatchHelp.getInstance().getCurrentWatchInfo2(callback)
    }

    /**
     * 获取自定义表盘信息
     */
    fun getCustomWatchBgInfo(dialId: String?, callback: OnWatchOpCallback<String>?) {
        WatchHelp.getInstance().getCustomWatchBgInfo(dialId, callback)
    }

    /**
     * 设置默认表盘,true,成功,false不成功
     */
    fun setCurrentWatchInfo(dialId: String?, callback: OnWatchOpCallback<Boolean>) {
        WatchHelp.getInstance().setCurrentWatchInfo1(dialId, callback)
    }

    /**
     * 删除表盘 dialId,isBg是可选参数
     */
    fun deleteWatchFile(
        dialId: String?,
        isBg: Boolean = false,
        listener: OnFatFileProgressListener?
    ) {
        // isBg defaults to false, but listener comes after it. Kotlin callers must therefore name
        // listener if they want to leave isBg out.
        WatchHelp.getInstance().delWatchFile(dialId, isBg, listener)
    }


    /**
     * 设置表盘背景 localBgPath
     */
    fun setCurrentWatchBg(localBgPath: String?, callback: OnFatFileProgressListener): Job {
        // Setting the background and the preview below both call setCurrentWatchBg. The Boolean
        // selects the mode: true here and false for the preview.
        return WatchHelp.getInstance().setCurrentWatchBg(localBgPath, true, callback)
    }

    /**
     * 预览表盘
     */
    fun setCurrentWatchPreview(localBgPath: String?, callback: OnFatFileProgressListener): Job {
        return WatchHelp.getInstance().setCurrentWatchBg(localBgPath, false, callback)
    }

    /**
     * 发送表盘到手表 localPath
     */
    fun sendWatchToDevice(localPath: String?, callback: OnFatFileProgressListener): Job {
        return WatchHelp.getInstance().sendWatchToDevice(localPath, callback)
    }

    suspend fun sendContact(
        context: Context?,
        contactList: List<ContactInfo>?
    ): Boolean {
        // WatchHelp.toDeviceContacts converts the list first. This suspend call then returns
        // WatchHelp's Boolean result as it is.
        return WatchHelp.getInstance().sendContact(context, WatchHelp.getInstance().toDeviceContacts(contactList))
    }

}
