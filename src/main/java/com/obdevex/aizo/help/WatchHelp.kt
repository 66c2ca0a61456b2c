/*
 * Wraps the JieLi watch operation layer as one shared instance, turning its callback-based file
 * and dial operations into suspend functions and Job-returning helpers. A link counts as usable
 * only when JlBtConnecter reports a connection and the watch system init callback has returned
 * code 0. Registered ConnectCallbacks get connect() only at that point, and
 * CurrentWatchIdListeners receive a dial ID whenever the watch reports a new current dial. Dial
 * and background transfers run as ALifeScope jobs that query the watch over IO, then send, delete
 * or switch files. They report through OnFatFileProgressListener.onStop and raise DialThrowable
 * codes. Raw outgoing data is routed through JlBtConnecter.
 */
package com.obdevex.aizo.help

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.callback.ConnectCallback
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.subStringByByte
import com.obdevex.aizo.sdk.bean.ContactInfo
import com.obdevex.aizo.sdk.callback.CurrentWatchIdListener
import com.obdevex.aizo.util.DialUtil
import com.obdevex.aizo.watch.JlBtConnecter
import com.obdevex.aizo.watch.NotificationHelper
import com.jieli.bmp_convert.BmpConvert
import com.jieli.bmp_convert.OnConvertListener
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_fatfs.utils.FatUtil
import com.jieli.jl_rcsp.impl.WatchOpImpl
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback
import com.jieli.jl_rcsp.model.NotificationMsg
import com.jieli.jl_rcsp.model.base.BaseError
import com.jieli.jl_rcsp.task.TaskListener
import com.jieli.jl_rcsp.task.contacts.DeviceContacts
import com.jieli.jl_rcsp.task.contacts.UpdateContactsTask
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *
 * <p>
 * JieLi 手表的帮助类
 * 包括接口的连接
 * 对外提供简便的方法使用
 * </p>
 *
 */
class WatchHelp private constructor(func: Int) :
    WatchOpImpl(func) {
    /**
     * Holds the single instance. release() clears it, so the next getInstance() builds a fresh
     * one, and that new one runs the init block again.
     */
    companion object {
        private var instance: WatchHelp? = null

        /**
         * Synchronized, so concurrent first calls cannot construct two instances and register two
         * sets of watch callbacks.
         */
        @Synchronized
        fun getInstance(): WatchHelp {
            if (instance == null) {
                val help = WatchHelp(1)
                // Reports JlBtConnecter's current device to the base layer with status 0 before
                // the instance is published to other callers.
                help.notifyBtDeviceConnection(JlBtConnecter.connectDevice, 0)
                instance = help
            }
            return instance!!
        }
    }

    /**
     * 连接回调的列表
     */
    internal val callbackList = mutableListOf<ConnectCallback>()

    /**
     * 表盘回调
     */
    private val currentIdLis = mutableListOf<CurrentWatchIdListener>()

    /**
     * 手表是否连接
     */
    internal var isConnect: Boolean = false

    /**
     * 是否系统初始化成功
     * 用于判断连接是否可用
     */
    private var isSystemInit: Boolean = false

    /**
     * 手表是否连接
     */
    fun isConnect(): Boolean {
        // Needs both the Bluetooth link and a successful watch system init. A link that is up
        // while init is still pending or has failed counts as not connected.
        return JlBtConnecter.isConnect() && isSystemInit
    }

    /**
     * 连接的设备
     */
    internal var connectDevice: BluetoothDevice? = null

    /**
     * 连接监听
     */
    private val connectCallback by lazy {
        // connect() is empty because the connect event is forwarded from onWatchSystemInit
        // instead. Listeners therefore hear about a connection only once the watch is usable.
        object : ConnectCallback {
            override fun connect() {}

            override fun disconnect() {
                // Clearing the init flag on disconnect makes isConnect() false until the next init
                // returns code 0.
                setSystemInit(false)
            }
        }
    }

    /**
     * 连接设备
     */
    fun getConnectDevice(): BluetoothDevice? {
        return JlBtConnecter.connectDevice
    }

    /**
     * 连接设备
     */
    override fun getConnectedDevice(): BluetoothDevice? {
        // This base-class override means the operation layer always uses JlBtConnecter's device
        // rather than one it was handed.
        return JlBtConnecter.connectDevice
    }


    /**
     * 添加连接回调
     */
    fun addCallback(callback: ConnectCallback) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!callbackList.contains(callback)) {
            callbackList.add(callback)
        }
    }

    fun addDialIdCallback(callback: CurrentWatchIdListener) {
        // Same de-duplication as addCallback, applied to dial ID listeners.
        if (!currentIdLis.contains(callback)) {
            currentIdLis.add(callback)
        }
    }

    /**
     * 移除连接回调
     */
    fun removeCallback(callback: ConnectCallback) {
        if (callbackList.contains(callback)) {
            callbackList.remove(callback)
        }
    }

    fun removeDialIdCallback(callback: CurrentWatchIdListener) {
        if (currentIdLis.contains(callback)) {
            currentIdLis.remove(callback)
        }
    }

    /**
     * 设置手表系统是否初始化
     */
    fun setSystemInit(isSystemInit: Boolean) {
        this.isSystemInit = isSystemInit
    }

    /**
     * 手表系统是否初始化成功
     */
    fun isSystemInit(): Boolean {
        return isSystemInit
    }

    /**
     * 配置连接
     */
    fun setConnectStatus(status: Int) {
        // Pushes a connection status for JlBtConnecter's current device into the base layer's
        // connection handling.
        notifyBtDeviceConnection(JlBtConnecter.connectDevice, status)
    }

    /**
     * Runs during construction inside getInstance. Properties declared below this block, such as
     * dialBgDir and the job fields, are initialized after it, so these callbacks must not depend
     * on them while the constructor runs.
     */
    init {
        registerOnWatchCallback(object : OnWatchCallback() {
            override fun onCurrentWatchInfo(device: BluetoothDevice?, path: String?) {
                super.onCurrentWatchInfo(device, path)
                // If DialUtil cannot map the reported path to an ID, no listener is called.
                DialUtil.pathorName2DialId(path)?.let { dialId ->
                    dialId.alogI("\u5207\u6362\u8868\u76d8ID")
                    for (index in currentIdLis.indices) {
                        currentIdLis[index].watchId(dialId)
                    }
                }
            }

            override fun onWatchSystemInit(code: Int) {
                super.onWatchSystemInit(code)
                code.alogB("onWatchSystemInit.code")
                // Only code 0 counts as success. Any other code makes the else branch drop the
                // Bluetooth link.
                setSystemInit(code == 0)
                if (isSystemInit()) {
                    "JSDK初始化成功".alogB()
                    for (index in callbackList.indices) {
                        // This is the only place registered ConnectCallbacks receive connect().
                        callbackList[index].connect()
                    }
                } else {
                    JlBtConnecter.disconnect()
                }
            }
        })
        // Lets a Bluetooth disconnect reset the init flag through connectCallback.
        JlBtConnecter.addCallback(connectCallback)
    }

    /**
     * Lazy, so the scope is created on first transfer and not during the init block.
     */
    private val aLifeScope by lazy { ALifeScope() }

    /**
     * 表盘背景图片的本地目录
     */
    internal val dialBgDir = AizoConfig.sdFilePath + File.separator + "jldial"

    /**
     * 设置表盘
     */
    private var sendWatchJob: Job? = null
    private var sendBgJob: Job? = null

    /**
     * Sends a dial file and makes it current. Example: the limit is 5 and the watch holds 5 IDs
     * without the new one, so the last ID is deleted, then the file is sent and set. If the ID is
     * already present but not current, it is only switched. If it is already current, onStop(0) is
     * reported with no transfer.
     */
    fun sendWatchToDevice(
        localPath: String?,
        callback: OnFatFileProgressListener
    ): Job {
        // Cancels any earlier dial job, so only the latest request keeps running through
        // sendWatchJob.
        sendWatchJob?.cancel()
        // The block passed as launch's second argument calls callback.onStop(-1).
        return aLifeScope.launch({
            if (isConnect()) {
                if (localPath.isNullOrEmpty()) {
                    // Reports code 4 to the listener before throwing, because no file name is
                    // available to resolve a dial ID.
                    callback.onStop(4)
                    throwDialThrowable(4, "RES_NO_FILE")
                }
                callback.onStart(localPath)
                // The dial ID is taken from the file name only, not from the file contents.
                val dialId = DialUtil.pathorName2DialId(File(localPath!!).name)
                // A failed list query yields an empty list, and a failed current-dial query yields
                // null. Both queries run through Ktx.runIo.
                val watchList = Ktx.runIo { listWatchList() }.await()

                val currentDial = Ktx.runIo { getCurrentWatch() }.await()
                val containInWatchList = watchList.any { it.equals(dialId, ignoreCase = true) }
                val isCurrentDial = currentDial.equals(dialId, ignoreCase = true)
                // Falls back to 0 when the connector command or its switch config is absent.
                val dialNum = JlBtConnecter.commend?.switchConfig?.getMaxDialNum() ?: 0
                // An empty list or a zero limit aborts with code 3 before anything is deleted or
                // sent.
                if (watchList.isEmpty() || dialNum == 0) {
                    throwDialThrowable(3, "Can't read watch file")
                }
                if (dialId.isNullOrEmpty()) throwDialThrowable(4, "RES_NO_FILE")
                // ID comparisons ignore case, so "A1" and "a1" count as the same dial.
                if (containInWatchList && !isCurrentDial) {
                    setCurrent(dialId!!, callback)
                } else if (isCurrentDial) {
                    callback.onStop(0)
                } else {
                    // Below the limit the file is sent directly. At or above the limit, the last
                    // listed dial is removed first to free a slot.
                    if (watchList.size < dialNum) sendAndSetWatch(localPath, dialId!!, callback) else {
                        val lastWatchId = watchList.last() // 获取要删除的watch
                        val delSuccess = Ktx.runIo { deleteWatchFile(lastWatchId) }.await()
                        if (delSuccess) sendAndSetWatch(localPath, dialId!!, callback)
                        else throwDialThrowable(4, "RES_NO_FILE")
                    }
                }
            } else {
                // Code 21 is raised when isConnect() is false.
                throwDialThrowable(21, "RES_REMOTE_NOT_CONNECT")
            }
        }, { callback.onStop(-1) }).apply { sendWatchJob = this }
    }

    /**
     * 设置当前手表背景
     */
    fun setCurrentWatchBg(
        localBgPath: String?,
        isBg: Boolean = true,
        lis: OnFatFileProgressListener
    ): Job {
        // Cancels the previous background job. onStart fires before the launch, even when the path
        // is empty.
        sendBgJob?.cancel()
        lis.onStart(localBgPath)
        return aLifeScope.launch({
            var bgPath = localBgPath
            // A null or empty path skips upload. doSendBg then removes the current dial's custom
            // background instead of enabling one.
            if (!localBgPath.isNullOrEmpty()) {
                // The output goes into dialBgDir, using the source name without its extension.
                val outPath = dialBgDir + File.separator + File(localBgPath).nameWithoutExtension
                // With isBg false the original file is uploaded unconverted. doCompressImg returns
                // an empty string when conversion fails.
                bgPath = if (isBg) doCompressImg(localBgPath, outPath) else localBgPath
                // A failed upload raises code 28 before enabling is attempted.
                if (!sendDial(bgPath, callback = lis)) throwDialThrowable(28, "RES_ERR_END")
            }
            doSendBg(bgPath, lis)
        }, { lis.onStop(-1) }).apply { sendBgJob = this }
    }

    /**
     * 压缩背景图片，返回压缩后的路径
     */
    internal suspend fun doCompressImg(inPath: String?, outPath: String?): String =
        suspendCancellableCoroutine { continuation ->
            val convert = BmpConvert()
            // Only the first onStop resumes the coroutine. The converter is released either there
            // or on cancellation.
            var isResume = false
            continuation.invokeOnCancellation { convert.release() }
            convert.bitmapConvert(2, inPath, outPath, object : OnConvertListener {
                override fun onStart(path: String?) {}

                override fun onStop(result: Boolean, output: String?) {
                    if (!isResume) {
                        isResume = true
                        convert.release()
                        // A failed conversion or a null output path resumes with an empty string.
                        continuation.resume(if (result) output ?: "" else "")
                    }
                }
            })
        }

    /**
     * 启用背景后通知结束
     */
    internal suspend fun doSendBg(localPath: String?, lis: OnFatFileProgressListener) {
        // Reports onStop(0) only after the watch confirms the background change. Otherwise it
        // raises code 28.
        val enableSuccess = enableCurrentWatch(localPath)
        if (enableSuccess) {
            lis.onStop(0)
        } else {
            throwDialThrowable(28, "RES_ERR_END")
        }
    }

    /**
     * 有背景路径时启用该背景，否则删除当前表盘的自定义背景
     */
    private suspend fun enableCurrentWatch(bgPath: String?): Boolean {
        // A non-empty path is converted to a FAT path and enabled. The watch's success or failure
        // becomes true or false.
        if (!bgPath.isNullOrEmpty()) {
            return suspendCancellableCoroutine { continuation ->
                var isResume = false
                enableCustomWatchBg(FatUtil.getFatFilePath(bgPath), object : OnWatchOpCallback<FatFile> {
                    override fun onSuccess(result: FatFile?) {
                        if (!isResume) {
                            isResume = true
                            continuation.resume(true)
                        }
                    }

                    override fun onFailed(error: BaseError?) {
                        if (!isResume) {
                            isResume = true
                            continuation.resume(false)
                        }
                    }
                })
            }
        }
        // No path given: looks up the current dial. If there is none, the result is false.
        val currentDial = getCurrentWatch()
        if (currentDial.isNullOrEmpty()) return false
        val bgInfo = getWatchBgInfo(currentDial)
        // A background path, when present, is deleted by path with isBg true. If there is no
        // background, nothing is deleted and the result is true.
        if (!bgInfo.isBlank()) return deleteWatchFile(bgInfo, true)
        return true
    }

    /**
     * 删除表盘文件
     */
    internal suspend fun deleteWatchFile(dialId: String?, isBg: Boolean = false): Boolean =
        suspendCancellableCoroutine { continuation ->
            var isResume = false
            // Only result code 0 counts as a successful delete. The isResume guard ignores any
            // later onStop.
            delWatchFile(dialId, isBg, object : OnFatFileProgressListener {
                override fun onStart(filePath: String?) {}

                override fun onProgress(progress: Float) {}

                override fun onStop(result: Int) {
                    if (!isResume) {
                        isResume = true
                        continuation.resume(result == 0)
                    }
                }
            })
        }

    /**
     * 当前表盘ID
     */
    internal suspend fun getCurrentWatch(): String? = suspendCancellableCoroutine { continuation ->
        var isResume = false
        // A failed query resumes with null rather than throwing.
        getCurrentWatchInfo2(object : OnWatchOpCallback<String> {
            override fun onSuccess(result: String?) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(result)
                }
            }

            override fun onFailed(error: BaseError?) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(null)
                }
            }
        })
    }

    /**
     * 表盘的自定义背景信息
     */
    private suspend fun getWatchBgInfo(dialId: String?): String = suspendCancellableCoroutine { continuation ->
        var isResume = false
        // An empty ID resumes with an empty string at once, without querying the watch.
        if (!dialId.isNullOrEmpty()) {
            getCustomWatchBgInfo(dialId, object : OnWatchOpCallback<String> {
                override fun onSuccess(result: String?) {
                    if (!isResume) {
                        isResume = true
                        continuation.resume(result ?: "")
                    }
                }

                override fun onFailed(error: BaseError?) {
                    if (!isResume) {
                        isResume = true
                        continuation.resume("")
                    }
                }
            })
        } else if (!isResume) {
            isResume = true
            continuation.resume("")
        }
    }

    /**
     * 手表上的表盘ID列表
     */
    internal suspend fun listWatchList(): List<String> = suspendCancellableCoroutine { continuation ->
        var isResume = false
        // Both a null result and a failure become an empty list. sendWatchToDevice treats an empty
        // list as an unreadable watch.
        getWatchList(object : OnWatchOpCallback<List<String>> {
            override fun onSuccess(result: List<String>?) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(result ?: emptyList())
                }
            }

            override fun onFailed(error: BaseError?) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(emptyList())
                }
            }
        })
    }

    /**
     * 发送表盘后设为当前表盘
     */
    private suspend fun sendAndSetWatch(
        localPath: String?,
        dialId: String,
        callback: OnFatFileProgressListener
    ) {
        // Uploads with the check enabled, on IO. A failed send raises code 3 and skips setCurrent.
        val sendSuccess = Ktx.runIo { sendDial(localPath, false, callback) }.await()
        if (!sendSuccess) {
            throwDialThrowable(3, "RES_NOT_READY")
            return
        }
        setCurrent(dialId, callback)
    }

    /**
     * 发送表盘文件
     */
    internal suspend fun sendDial(
        localPath: String?,
        noNeedCheck: Boolean = false,
        callback: OnFatFileProgressListener?
    ): Boolean = suspendCancellableCoroutine { continuation ->
        var isResume = false
        // Forwards upload progress to the caller's listener. Only code 0 from onStop counts as
        // success.
        createWatchFile(localPath, noNeedCheck, object : OnFatFileProgressListener {
            override fun onStart(filePath: String?) {}

            override fun onProgress(progress: Float) {
                callback?.onProgress(progress)
            }

            override fun onStop(result: Int) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(result == 0)
                }
            }
        })
    }

    /**
     * 设置当前表盘
     */
    private suspend fun setCurrent(dialId: String, callback: OnFatFileProgressListener) {
        // Switches the dial on IO. Success ends the flow with onStop(0), and failure raises code
        // 3.
        val setSuccess = Ktx.runIo { setCurrentWatch(dialId) }.await()
        if (setSuccess) {
            callback.onStop(0)
        } else {
            throwDialThrowable(3, "RES_NOT_READY")
        }
    }

    private suspend fun setCurrentWatch(path: String?): Boolean = suspendCancellableCoroutine { continuation ->
        var isResume = false
        setCurrentWatchInfo1(path, object : OnWatchOpCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {
                if (!isResume) {
                    isResume = true
                    // A null result is treated as false.
                    continuation.resume(result == true)
                }
            }

            override fun onFailed(error: BaseError?) {
                if (!isResume) {
                    isResume = true
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Always throws. When no cause is given, a RuntimeException with the same message is attached.
     */
    internal fun throwDialThrowable(errorCode: Int, message: String, cause: Throwable? = null) {
        throw DialThrowable(errorCode, message, cause ?: RuntimeException(message))
    }

    override fun createWatchFile(path: String?, noNeedCheck: Boolean, listener: OnFatFileProgressListener?) {
        super.createWatchFile(path, noNeedCheck, listener)
    }

    /**
     * 删除表盘，isBg 为 true 时直接按路径删除背景文件
     */
    fun delWatchFile(dialId: String?, isBg: Boolean = false, listener: OnFatFileProgressListener?) {
        // With isBg true the argument is already a file path, such as one from
        // getCustomWatchBgInfo. Otherwise the dial ID is first mapped to a path.
        if (isBg) {
            super.deleteWatchFile(dialId, listener)
        } else {
            val path = DialUtil.dialId2Path(dialId)
            if (!path.isNullOrEmpty()) {
                super.deleteWatchFile(path, listener)
            } else {
                // An unmappable ID reports code 4 without calling the base delete.
                listener?.onStop(4)
            }
        }
    }

    override fun enableCustomWatchBg(path: String?, callback: OnWatchOpCallback<FatFile>) {
        // A null path is replaced with "/null" before it reaches the base layer.
        super.enableCustomWatchBg(path ?: "/null", callback)
    }

    /**
     * 当前表盘，结果为表盘ID
     */
    fun getCurrentWatchInfo2(callback: OnWatchOpCallback<String>) {
        super.getCurrentWatchInfo(object : OnWatchOpCallback<FatFile> {
            override fun onSuccess(result: FatFile?) {
                // Converts the FatFile path to a dial ID, which may be null when the path does not
                // map.
                callback.onSuccess(DialUtil.pathorName2DialId(result?.path))
            }

            override fun onFailed(error: BaseError?) {
                callback.onFailed(error)
            }
        })
    }

    override fun getCustomWatchBgInfo(dialId: String?, callback: OnWatchOpCallback<String>?) {
        val path = DialUtil.dialId2Path(dialId)
        if (!path.isNullOrEmpty()) {
            super.getCustomWatchBgInfo(path, callback)
        } else {
            // An unmappable ID fails with code 4 instead of querying the watch.
            callback?.onFailed(BaseError(4, "Could not find the file"))
        }
    }

    /**
     * 表盘列表，结果为表盘ID
     */
    fun getWatchList(callback: OnWatchOpCallback<List<String>>) {
        listWatchList(object : OnWatchOpCallback<ArrayList<FatFile>> {
            override fun onSuccess(result: ArrayList<FatFile>?) {
                // mapNotNull drops files that DialUtil cannot map. For files [a, b, x] where x
                // does not map, two IDs are returned, and that count is compared with the dial
                // limit.
                callback.onSuccess(result?.mapNotNull { DialUtil.pathorName2DialId(it.path) } ?: emptyList())
            }

            override fun onFailed(error: BaseError?) {
                callback.onFailed(error)
            }
        })
    }

    override fun getWatchMessage(path: String?, callback: OnWatchOpCallback<String>?) {
        super.getWatchMessage(path, callback)
    }

    fun setCurrentWatchInfo1(dialId: String?, callback: OnWatchOpCallback<Boolean>) {
        val path = DialUtil.dialId2Path(dialId)
        if (!path.isNullOrEmpty()) {
            super.setCurrentWatchInfo(path, object : OnWatchOpCallback<FatFile> {
                override fun onSuccess(result: FatFile?) {
                    // Reports true on any base success, whatever FatFile is returned.
                    callback.onSuccess(true)
                }

                override fun onFailed(error: BaseError?) {
                    callback.onFailed(error)
                }
            })
        } else {
            callback.onFailed(BaseError(4, "Could not find the file"))
        }
    }

    /**
     * 推送消息
     */
    fun pushMessageInfo(pkgName: String, title: String, content: String) {
        (if (isConnect()) {
            // The app name is cut to 31 bytes and the title to 36 bytes. Content is sent whole,
            // stamped with the current time and op 0. The send result is discarded.
            pushMessageInfo(
                NotificationMsg()
                    .setAppName(pkgName.subStringByByte(maxByte = 31))
                    .setFlag(NotificationHelper.getNotificationFlag(pkgName))
                    .setContent(content)
                    .setTitle(title.subStringByByte(maxByte = 36))
                    .setTime(System.currentTimeMillis())
                    .setOp(0), object : OnWatchOpCallback<Boolean> {
                    override fun onSuccess(result: Boolean?) {}

                    override fun onFailed(error: BaseError?) {}
                }
            )
            Success(Unit)
        } else OtherWise).apply {
            when (this) {
                is Success -> this.data
                // When not connected, nothing is sent and only a log line is written.
                OtherWise -> "JILI SDK\u8fd8\u6ca1\u8fde\u63a5".alogB()
            }
        }
    }

    /**
     * 联系人传送
     */
    suspend fun sendContact(
        context: Context?,
        contactInfos: List<DeviceContacts>?
    ) = suspendCancellableCoroutine<Boolean> {
        // Passes the companion instance, not this. No connection check is made before the task
        // starts.
        val updateContactsTask = UpdateContactsTask(instance, context, contactInfos)
        // The first of onFinish, onError or onCancel resumes the coroutine. Only onFinish yields
        // true.
        var isResume = false
        updateContactsTask.setListener(object : TaskListener {
            override fun onBegin() {}
            override fun onProgress(progress: Int) {}
            override fun onFinish() {
                if (!isResume) {
                    isResume = true
                    it.resume(true)
                }
            }

            override fun onError(code: Int, msg: String?) {
                if (!isResume) {
                    isResume = true
                    it.resume(false)
                }
            }

            override fun onCancel(code: Int) {
                if (!isResume) {
                    isResume = true
                    it.resume(false)
                }
            }
        })
        // The listener is attached before start(), so the task's events are delivered to it.
        updateContactsTask.start()
    }

    /**
     * 转换为设备联系人
     */
    fun toDeviceContacts(contactInfos: List<ContactInfo>?): List<DeviceContacts> {
        val deviceContacts = mutableListOf<DeviceContacts>()
        // Each index comes from indexOf, so entries that compare equal share the earlier index.
        // toShort wraps for indices above 32767. A null list gives an empty result.
        contactInfos?.map {
            deviceContacts.add(
                DeviceContacts(
                    contactInfos.indexOf(it).toShort(),
                    it.name,
                    it.number
                )
            )
        }
        return deviceContacts
    }

    fun disConnect() {
        JlBtConnecter.disconnect()
    }

    fun reConnect() {
        JlBtConnecter.reConnect()
    }

    /*********************系统相关操作***********************/

    /**
     * 发送数据
     */
    override fun sendDataToDevice(device: BluetoothDevice?, data: ByteArray?): Boolean {
        // The device argument is ignored. JlBtConnecter sends over its own link.
        return JlBtConnecter.sendDataToDevice(data)
    }

    override fun release() {
        super.release()
        // Clearing the instance makes the next getInstance() construct and register afresh.
        // Resetting the init flag makes isConnect() false.
        instance = null
        isSystemInit = false
    }
}
