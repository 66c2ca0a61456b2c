// Stand-in for the ring (a device): it advertises through Robolectric's BluetoothLeScanner shadow,
// takes the GATT link through the BluetoothDevice/BluetoothGatt shadows, speaks the framing with
// its CRC16, answers the bind/auth handshake (or refuses it) and the four device-info reads, and
// hands every other request to [answers].
package standin.ring

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.obdevex.aizo.commend.BtPackage
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.CRC16
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class RingStandIn(val mac: String = "C0:FF:EE:00:00:01", val name: String = "Smart Ring") {
    companion object {
        val SERVICE: UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("00000101-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000010a-0000-1000-8000-00805f9b34fb")
        val ACK: UUID = UUID.fromString("0000010b-0000-1000-8000-00805f9b34fb")
        val ECG_WRITE: UUID = UUID.fromString("00000131-0000-1000-8000-00805f9b34fb")
        val ECG_NOTIFY: UUID = UUID.fromString("0000013a-0000-1000-8000-00805f9b34fb")
        val FIND_RING: UUID = UUID.fromString("0000df31-0000-1000-8000-00805f9b34fb")
        val OTA_SERVICE: UUID = UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb")
        val OTA_WRITE: UUID = UUID.fromString("0000ff15-0000-1000-8000-00805f9b34fb")
        val OTA_NOTIFY: UUID = UUID.fromString("0000ff14-0000-1000-8000-00805f9b34fb")
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /** Answers every request the ring does not answer itself. */
    @Volatile var answers: RingAnswers? = null
    /** When true the ring refuses the bind request (70 70 with status 2). */
    @Volatile var refuseBind = false
    /** Set by the app's 70 71 confirmation: true when it echoed the time challenge correctly. */
    @Volatile var bound = false
        private set
    var firmwareVersion = "1.0.0"
    /** "RTL" or "AB": the firmware platform the SDK picks its OTA path by. */
    var platform = "RTL"
    /** Every app→ring payload, in order of arrival. */
    val received: MutableList<ByteArray> = CopyOnWriteArrayList()
    private val otaBytes = ByteArrayOutputStream()
    /** The image blocks written to the AB OTA characteristic, joined. */
    val otaImage: ByteArray get() = synchronized(otaBytes) { otaBytes.toByteArray() }

    private val worker = Executors.newSingleThreadExecutor { Thread(it, "ring-stand-in").apply { isDaemon = true } }
    private val parser = BtPackage()
    private val buffers = HashMap<UUID, ByteArrayOutputStream>()
    private var sn = 0
    private var gatt: BluetoothGatt? = null
    private var phone: BluetoothGattCallback? = null

    val device: BluetoothDevice by lazy {
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.uppercase()).also { device ->
            val shadow = Shadow.extract<ShadowBluetoothDevice>(device)
            shadow.setName(name)
            shadow.setGattConnectionInterceptor { onNewGatt(it) }
        }
    }

    /**
     * Switches the adapter on and advertises: scans started later find the ring, and so do the
     * scans already running.
     */
    fun advertise() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        Shadow.extract<ShadowBluetoothAdapter>(adapter).setEnabled(true)
        val nameBytes = name.toByteArray()
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x31, 0xDF.toByte(), (nameBytes.size + 1).toByte(), 0x09) + nameBytes
        // The RSSI is fixed at -50 dBm, while a real advertiser's varies with distance.
        val result = ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime())
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** Sends one ring→app payload as a frame on the main notify characteristic. */
    fun push(payload: ByteArray) = worker.execute { notify(NOTIFY, payload) }

    private fun onNewGatt(gatt: BluetoothGatt) {
        val shadow = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val write = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
        val notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        for ((uuid, props) in listOf(WRITE to write, NOTIFY to notify, ACK to (write or notify), ECG_WRITE to write, ECG_NOTIFY to notify, FIND_RING to write)) {
            val characteristic = BluetoothGattCharacteristic(uuid, props, BluetoothGattCharacteristic.PERMISSION_WRITE)
            if (props and notify != 0) {
                characteristic.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            }
            service.addCharacteristic(characteristic)
        }
        shadow.addDiscoverableService(service)
        // The AB (Bluetrum) OTA link: image blocks are written to OTA_WRITE.
        val ota = BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        ota.addCharacteristic(BluetoothGattCharacteristic(OTA_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        ota.addCharacteristic(BluetoothGattCharacteristic(OTA_NOTIFY, notify, BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
            addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        })
        shadow.addDiscoverableService(ota)
        this.gatt = gatt
        val phone = shadow.gattCallback
        this.phone = phone
        buffers.clear()
        // Sits between the shadow and the SDK's callback to see what the app writes.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = phone.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = phone.onServicesDiscovered(g, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(g, mtu, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = phone.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val bytes = c.value.copyOf()
                if (c.uuid == OTA_WRITE) synchronized(otaBytes) { otaBytes.write(bytes) }
                phone.onCharacteristicWrite(g, c, status)
                if (c.uuid != OTA_WRITE) worker.execute { onWrite(c.uuid, bytes) }
            }
        })
    }

    /** Joins the pieces of one frame (2-byte length of body + CRC, then 4 header bytes). */
    private fun onWrite(uuid: UUID, bytes: ByteArray) {
        val buffer = buffers.getOrPut(uuid) { ByteArrayOutputStream() }
        buffer.write(bytes)
        val data = buffer.toByteArray()
        val total = if (data.size >= 2) (((data[0].toInt() and 0xff) shl 8) or (data[1].toInt() and 0xff)) + 6 else Int.MAX_VALUE
        if (data.size < total) return
        buffer.reset()
        val frame = parser.parse(uuid.toString(), data.copyOf(total))?.blePkgByte
        if (frame?.bytes == null || frame.bytes!!.size < 2) return // an ACK, or a frame that failed its CRC
        val payload = frame.bytes!!
        received.add(payload)
        val replyOn = if (uuid == ECG_WRITE) ECG_NOTIFY else NOTIFY
        when {
            payload[0] == 0x30.toByte() && payload[1] == 0x30.toByte() -> notify(replyOn, bindReply(payload))
            payload[0] == 0x70.toByte() && payload[1] == 0x71.toByte() -> bound = payload.size > 2 && payload[2] == 1.toByte()
            payload[0] == 0x38.toByte() && payload[1] == 0x38.toByte() && payload.size > 2 -> notify(replyOn, infoReply(payload[2].toInt()))
            else -> answers?.answer(payload)?.forEach { notify(replyOn, it) }
        }
    }

    /** 70 70 status, then "mac;password;deviceType"; the password echoes the time challenge. */
    private fun bindReply(request: ByteArray): ByteArray {
        if (refuseBind) return byteArrayOf(0x70, 0x70, 2) + "$mac;;0".toByteArray()
        val password = if (request[2] == 1.toByte()) AizoComUtil.encodeTime(request.copyOfRange(3, 9)) else ""
        return byteArrayOf(0x70, 0x70, 1) + "$mac;$password;0".toByteArray()
    }

    /**
     * 78 78 n: 1 switch config, 2 status (battery 80%), 3 about (hardware 1.0, model R1, serial SN0000000001), 4 function config
     * (bytes 3..43 on, 44..56 as the SDK's defaults for a shorter answer, with SOS trigger mode 1 at 48, mood monitoring on at 57).
     */
    private fun infoReply(n: Int): ByteArray {
        val head = byteArrayOf(0x78, 0x78, n.toByte())
        return head + when (n) {
            1 -> byteArrayOf(5, 5, 10, 0, 0, 0, 0, 120) + AizoComUtil.getTimeByte() + byteArrayOf(10, 10, 0, 0)
            2 -> byteArrayOf(80, 0)
            3 -> ByteArray(15).also { it[0] = 2; it[1] = 1 } +
                "global;$platform;1@240x240;$firmwareVersion;1.0;R1;1.0;;1.0;0;0;SN0000000001;1;1;$mac".toByteArray()
            else -> ByteArray(41) { 1 } + ByteArray(14).also { it[4] = 1; it[13] = 1 }
        }
    }

    private fun notify(uuid: UUID, payload: ByteArray) {
        val gatt = gatt ?: return
        val characteristic = gatt.getService(SERVICE)?.getCharacteristic(uuid) ?: return
        val crc = CRC16.crc16Byte(payload)
        val length = payload.size + 2
        val seq = sn++ and 0xffff
        // header 0x42 0x40: from the ring (01), to 00, version 2, type hex (01), no ack, single package
        val frame = byteArrayOf((length shr 8).toByte(), length.toByte(), 0x42, 0x40, (seq shr 8).toByte(), seq.toByte()) + payload + crc
        characteristic.value = frame
        // The whole frame reaches the app in one callback, while a real BLE notification carries
        // at most the ATT MTU minus 3 bytes; nothing here checks the frame against that.
        phone?.onCharacteristicChanged(gatt, characteristic, frame)
    }
}
