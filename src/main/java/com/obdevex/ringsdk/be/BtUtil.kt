/*
 * Runs a Bluetooth LE scan for devices advertising any of the service UUIDs in
 * Constant.uuidFindList and passes named, optionally name-filtered results to one
 * OnBluetoothSearchListener. init must supply the Application before any adapter access. searchBe
 * resets the previous search, then starts the scanner. The shared selectScanCallback filters
 * results through searchMap, keepOnce and beNameFilterList. stopSearch runs on timeout, on
 * activity destroy, when no scanner is available, or when a result arrives with no listener, and
 * it resets that shared state.
 */
package com.obdevex.ringsdk.be

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.ExBluetoothDevice
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.ext.AndroidScope
import com.obdevex.ringsdk.ext.scopeLife
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("MissingPermission")
object BtUtil {
    internal lateinit var application: Application

    internal var beSearchLis: OnBluetoothSearchListener? = null
    private var searchJob: AndroidScope? = null

    private var isInit: Boolean = false
    internal var keepOnce: Boolean = true

    //已搜到的设备，keepOnce 时同一MAC地址的只会收一次
    internal val searchMap by lazy { ConcurrentHashMap<String, BluetoothDevice>() }

    //只收名字相同的设备
    var beNameFilterList: MutableList<String> = arrayListOf()

    /**
     * Lazy, so the first access needs application to be set through init, otherwise the lateinit
     * property throws.
     */
    internal val mBluetoothAdapter by lazy { (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter }
    private val mBeLeScanner get() = mBluetoothAdapter.bluetoothLeScanner

    /**
     * Only the first call stores the Application, and later calls are ignored.
     */
    fun init(app: Application) {
        if (isInit) {
            return
        } else {
            isInit = true
        }
        BtUtil.application = app
    }

    //判断蓝牙开关是否打开
    val isBluetoothOpen get() = mBluetoothAdapter.isEnabled

    /**
     * A timeout is given in seconds and only applies when context is non-null. An empty
     * filterNameList accepts every named device.
     */
    fun searchBe(
        context: AppCompatActivity?, timeout: Int?,
        filterNameList: List<String>, keepOnce: Boolean = true,
        lis: OnBluetoothSearchListener
    ) {
// 在搜索开始前先停先上次搜索
        stopSearch()
// 新建搜索
        beSearchLis = lis
        // Set after stopSearch, because stopSearch resets keepOnce to true and clears the
        // listener.
        beNameFilterList = filterNameList.toMutableList()
        BtUtil.keepOnce = keepOnce
        if (context != null) {
            if (timeout != null) {
                // 超时（秒）后在主线程停止搜索
                searchJob = context.scopeLife {
                    // For example, timeout 10 waits 10000 ms, and the job is bound to the
                    // activity's lifecycle scope.
                    Ktx.runMain { stopSearch() }.startDelay(timeout * 1000L).await()
                }
            }
            context.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    if (Lifecycle.Event.ON_DESTROY == event) {
                        BtUtil.stopSearch()
                    }
                }
            })
        }
        //自行配置搜索规则：
        val filters = ArrayList<ScanFilter>()
        //配置扫描参数
        val settings = ScanSettings.Builder().apply {
            setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
        }
        // Builds one ScanFilter per UUID, and a result passes if it matches any of them.
        repeat(Constant.uuidFindList.size) {
            val builder = ScanFilter.Builder()
            //配置要过滤的uuid
            builder.setServiceUuid(ParcelUuid(Constant.uuidFindList[it]))
            val filter = builder.build()
            filters.add(filter)
        }
        beSearchLis?.start()
        // If no scanner is available, start() has already fired, so stopSearch delivers the
        // matching end().
        mBeLeScanner?.startScan(filters, settings.build(), selectScanCallback) ?: stopSearch()
    }

    fun stopSearch() {
        // stopScan is only attempted while Bluetooth is enabled, and runCatching swallows any
        // exception it throws.
        if (isBluetoothOpen)
            runCatching { mBeLeScanner.stopScan(selectScanCallback) }
        BtUtil.keepOnce = true
        searchMap.clear()
        beSearchLis?.end()
        beSearchLis = null
        searchJob?.cancel()
        searchJob = null
    }

    private val selectScanCallback by lazy {
        object : ScanCallback() {
            override fun onScanResult(
                callbackType: Int,
                result: ScanResult
            ) {
                super.onScanResult(callbackType, result)
                // A result with no listener means the search has already ended, so scanning is
                // stopped.
                beSearchLis ?: let {
                    stopSearch()
                    return
                }
                val device = result.device ?: return
                val name = device.name
                val address = device.address
                if (keepOnce) {
                    if (searchMap.containsKey(address)) return
                }
                // Unnamed devices are skipped before being recorded, so they can be reported later
                // once a name appears.
                if (name == null || name.isBlank()) {
                    return
                }
                // The address is recorded even when the name filter below rejects it, so with
                // keepOnce that device is ignored afterwards.
                searchMap.put(address, device)
                if (beNameFilterList.isNotEmpty()) {
                    for (nameFilter in beNameFilterList) {
                        // Case-insensitive, so the filter "Ring" matches "RING".
                        if (nameFilter.equals(name, ignoreCase = true)) {
                            beSearchLis?.search(ExBluetoothDevice(name, address, device, result))
                            return
                        }
                    }
                } else {
                    beSearchLis?.search(ExBluetoothDevice(name, address, device, result))
                }
            }

        }
    }

}
