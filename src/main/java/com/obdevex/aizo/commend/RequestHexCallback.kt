/*
 * Adapts Bluetooth request results to an optional OnBleRequrestHexListener. Errors are logged and
 * forwarded, except on the ECG write characteristic, where the pending request is posted again.
 * Successful packages are checked for hex content before their bytes reach the listener. Failures
 * from sendPackage and onSuccess all reach the listener's onError with fixed state codes.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.bean.BlePkgByte
import com.obdevex.aizo.bean.BluetoothCharaHelp
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import com.obdevex.aizo.commend.callback.OnBleRequrestHexListener

class RequestHexCallback(
    private val listener: OnBleRequrestHexListener?,
    private val commend: AizoBtCommend,
    private val uuid: String
) :
    OnBleRequrestCallback {
    override fun onError(state: Int, throwable: Throwable?, uuid: String) {
        val listenerValue: Any? = listener
        // listenerEmpty feeds only the log message below.
        val listenerEmpty = listenerValue == null || (listenerValue is List<*> && listenerValue.isEmpty())
        "[writeHex]:写入蓝牙Characteristic核心函数 RequrestCallback回调失败,状态码:$state,listener是否为空:${listenerEmpty},uuid:${uuid}".alogB()
        // A failure on the ECG write characteristic is retried through its BluetoothCharaHelp and
        // never reaches the listener; if no helper exists for that uuid, the error is dropped.
        if (uuid == commend.HEX_WRITE_ECG.toString()) {
            val bluetoothCharaHelp: BluetoothCharaHelp? = commend.getCharaHelp(uuid)
            if (bluetoothCharaHelp != null) {
                "-->uuid:${uuid} 写入失败。再次重新发送数据--->".alogB()
                bluetoothCharaHelp.postRequest()
            }
        } else {
            this.listener?.onError(state, throwable)
        }
    }

    override fun sendPackage(isSuccess: Boolean) {
        if (!isSuccess) {
            // A package that failed to send is reported with state 7 and no throwable.
            this.listener?.onError(7, null)
        }
    }

    override fun onSuccess(blePkgByte: BlePkgByte) {
        "[requestHex]:OnBleRequrestCallback:onSuccess".alogB()
        val pkg: Any = blePkgByte
        // A non-hex package goes through onError with state 5 and this callback's own uuid field.
        if ((pkg is List<*> && pkg.isEmpty()) || !blePkgByte.isHex()) {
            onError(5, null, uuid)
            return
        }
        listener?.let {
            val bytes = blePkgByte.bytes
            // Null bytes are also reported as state 5; with no listener, nothing happens at all.
            if (bytes == null)
                onError(5, null, uuid)
            else
                it.onSuccess(bytes)
        }
    }
}
