/*
 * Runs one GATT connection for the AB OTA transfer. open connects, and the callback discovers
 * services, finds the write characteristic and turns on notifications. Only after that does it
 * tell the listener the link is ready. send writes one block, and the listener hears onSend only
 * after the stack confirms that the write succeeded. Every notification goes to onReceive. close
 * releases the GATT handle, and a later open builds a new one.
 */
package com.obdevex.ringsdk.ota.ab_model.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID

/**
 * The AB OTA link over GATT: blocks are written to the ring's OTA characteristic, each confirmed
 * write is reported as sent, and the ring's notifications are passed on.
 */
@SuppressLint("MissingPermission")
class BleManager(private val context: Context, private val device: BluetoothDevice) : BluetoothManager() {
    private var gatt: BluetoothGatt? = null
    private var writeChar: BluetoothGattCharacteristic? = null

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Every state other than CONNECTED, including DISCONNECTING, is reported as a
            // disconnect.
            if (newState == BluetoothProfile.STATE_CONNECTED) gatt.discoverServices() else listener?.onBluetoothDisconnect()
        }

        @Suppress("DEPRECATION")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val service = gatt.getService(SERVICE_UUID)
            writeChar = service?.getCharacteristic(WRITE_UUID)
            // Without the write characteristic no block can be carried, so the link is reported
            // lost, and send keeps returning false.
            if (writeChar == null) {
                listener?.onBluetoothDisconnect()
                return
            }
            // Notifications need both the local setCharacteristicNotification and the CCCD write
            // to the ring. A missing notify characteristic or descriptor leaves cccd null.
            val cccd = service?.getCharacteristic(NOTIFY_UUID)?.let { notify ->
                gatt.setCharacteristicNotification(notify, true)
                notify.getDescriptor(CCCD_UUID)
            }
            if (cccd != null) {
                cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                // When the descriptor write is queued, readiness waits for onDescriptorWrite. With
                // no CCCD, or a write that could not be queued, readiness is reported at once,
                // without notifications.
                if (gatt.writeDescriptor(cccd)) return
            }
            listener?.onBluetoothReady()
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Only completion of the CCCD write signals readiness here.
            if (descriptor.uuid == CCCD_UUID) listener?.onBluetoothReady()
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Reports the characteristic's value, which is the block just written. A failed write
            // reports nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) listener?.onSend(characteristic.value ?: byteArrayOf())
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            listener?.onReceive(characteristic.value ?: byteArrayOf())
        }
    }

    override fun open() {
        // As BleDevice does: connectGatt, then connect() to start the link.
        gatt = device.connectGatt(context, false, gattCallback)
        gatt?.connect()
    }

    override fun close() {
        gatt?.close()
        gatt = null
        // With writeChar cleared, send returns false until services are discovered again.
        writeChar = null
    }

    @Suppress("DEPRECATION")
    override fun send(data: ByteArray): Boolean {
        // Before onServicesDiscovered has found the characteristic, or after close, nothing is
        // written.
        val char = writeChar ?: return false
        char.value = data
        // true only means the write was started. Android's GATT runs one operation at a time, and
        // confirmation arrives through onCharacteristicWrite.
        return gatt?.writeCharacteristic(char) == true
    }

    companion object {
        /**
         * Service, write and notify UUIDs are 16-bit values on the Bluetooth base UUID; 2902 is
         * the standard Client Characteristic Configuration Descriptor.
         */
        val SERVICE_UUID: UUID = UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb")
        val WRITE_UUID: UUID = UUID.fromString("0000ff15-0000-1000-8000-00805f9b34fb")
        val NOTIFY_UUID: UUID = UUID.fromString("0000ff14-0000-1000-8000-00805f9b34fb")
        private val CCCD_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
