/*
 * Carries a Bluetooth device's name, address, platform device object and optional scan result
 * through a Parcel. writeToParcel and the nested Creator must handle the fields in the same order.
 */
package com.obdevex.ringsdk.bean

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable

data class ExBluetoothDevice(
    var name: String,
    var address: String,
    var bluetoothDevice: BluetoothDevice,
    var scanResult: ScanResult? = null
) : Parcelable {

    /**
     * The fields are written as name, address, device, then scan result, and createFromParcel
     * reads them back in that order, so reordering either side breaks decoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeParcelable(bluetoothDevice, flags)
        parcel.writeParcelable(scanResult, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExBluetoothDevice> {
        override fun createFromParcel(parcel: Parcel): ExBluetoothDevice {
            // The non-null assertions throw if either string or the device reads back null; only
            // the scan result may be absent.
            return ExBluetoothDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ExBluetoothDevice::class.java.classLoader)!!,
                parcel.readParcelable(ExBluetoothDevice::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ExBluetoothDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExBluetoothDevice> = Creator()
    }
}
