/*
 * Reassembles one incoming packet from its fragments and checks it. add appends fragments to a
 * synchronized list, and isOver compares their total size with the declared pkgLength. close then
 * joins the fragments, splits off the trailing two CRC16 bytes and verifies them. It keeps the
 * body in bytes and decodes it into string only for type 0. Equality and hashing use just the five
 * header fields, so two instances with the same header match whatever data they hold.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.BtPackageConfig
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.util.CRC16
import java.io.UnsupportedEncodingException
import java.util.Collections

data class BlePkgByte(
        var send: Int, var to: Int, var ack: Int, var bleVersion: Int, var pkgLength: Int) {
    var bytes: ByteArray? = null
    var type = 0
    var sn = -1
    val byteMap: MutableList<ByteArray> = Collections.synchronizedList(ArrayList())
    var string = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BlePkgByte) {
            return false
        }
        val bpb = other
        if (send != bpb.send) {
            return false
        }
        if (to != bpb.to) {
            return false
        }
        if (ack != bpb.ack) {
            return false
        }
        return if (bleVersion != bpb.bleVersion) {
            false
        } else pkgLength == bpb.pkgLength
    }

    override fun hashCode(): Int {
        var result = send
        result = 31 * result + to
        result = 31 * result + ack
        result = 31 * result + bleVersion
        result = 31 * result + pkgLength
        return result
    }

    fun add(data: ByteArray) {
        byteMap.add(data)
    }

    /**
     * 清理数据
     */
    fun clean() {
        if (byteMap.isNotEmpty()) {
            byteMap.clear()
        }
    }

    /**
     * Returns 0 when the packet is joined, verified and decoded, and 1 on a CRC mismatch. It
     * returns 3 when a fragment is empty or the split does not yield two parts, and -1 on a
     * decoding error or any other thrown error. Example: fragments of 4 and 3 bytes join into 7,
     * giving a 5-byte body checked against the last 2 bytes.
     */
    fun close(): Int {
        try {
            var i: Int
            var sum = 0
            i = 0
            while (i < byteMap.size) {
                // An empty fragment aborts before anything is copied, leaving bytes and string
                // unchanged.
                if (byteMap[i].isEmpty()) {
                    return 3
                }
                sum += byteMap[i].size
                i++
            }
            val result = ByteArray(sum)
            var write = 0
            i = 0
            while (i < byteMap.size) {
                val buffer = byteMap[i]
                if (buffer.isNotEmpty()) {
                    buffer.copyInto(result, write, 0, buffer.size)
                    write += buffer.size
                }
                i++
            }
            val arr = result.split(intArrayOf(result.size - 2, 2))
            if (arr.size != 2) {
                return 3
            }
            val body = arr[0]
            val crc = arr[1]
            val checkCrc16 = CRC16.crc16Byte(body)
            //校验 crc16 验证失败
            if (!crc.contentEquals(checkCrc16)) {
                alogB("验证crc16验证失败")
                return 1
            }
            bytes = body
            if (this.isJSON()) {
                try {
                    string = if (bytes == null) "" else String(bytes!!, BtPackageConfig.CHAR_SET)
                } catch (e: UnsupportedEncodingException) {
                    alog(e)
                    string = ""
                    return -1
                }
            } else {
                string = ""
            }
            return 0
        } catch (e: Throwable) {
            alog(e)
        }
        return -1
    }

    fun isHex(): Boolean {
        return this.type == 1
    }

    fun isJSON(): Boolean {
        return this.type == 0
    }


    /**
     * Example: pkgLength 20 with fragments of 12 and 8 bytes is complete; pkgLength 0 never is,
     * even with no fragments.
     */
    fun isOver(): Boolean {
        var sum = 0
        if (byteMap.isNotEmpty()) {
            byteMap.forEach { bs ->
                sum += bs.size
            }
        }
        return pkgLength > 0 && pkgLength == sum
    }

    override fun toString(): String {
        return "BlePkgByte(send=$send, to=$to, ack=$ack, bleVersion=$bleVersion, pkgLength=$pkgLength)"
    }
}
