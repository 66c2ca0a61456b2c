/*
 * Checks the ring link's framing. It tests the CRC16 routine against its standard check value and
 * the parsing of hex text. It also builds a frame with BtPackage, parses it back, and splits a
 * frame into writes of at most writeMaxMTU bytes.
 */
package com.obdevex.aizo

import com.obdevex.aizo.commend.BtPackage
import com.obdevex.aizo.ext.hexToBytes
import com.obdevex.aizo.util.CRC16
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The frame: 2-byte length of body + CRC, 2 header bytes, 2-byte sn, body, CRC16 (CCITT-FALSE). */
class FrameTest {
    /**
     * With an MTU of 20, the 38-byte frame in the last test needs two writes.
     */
    private val pack = BtPackage().apply { writeMaxMTU = 20 }

    @Test
    fun crc16IsCcittFalse() {
        // 0x29B1 is the standard CRC-16/CCITT-FALSE check value for "123456789"; crc16Byte gives
        // the same value high byte first.
        assertEquals(0x29B1, CRC16.crc16Int("123456789".toByteArray()))
        assertArrayEquals(byteArrayOf(0x29, 0xB1.toByte()), CRC16.crc16Byte("123456789"))
    }

    @Test
    fun hexTextWithNoPairsGivesNullAndDoubledSpacesAreSkipped() {
        assertNull("".hexToBytes())
        assertArrayEquals(byteArrayOf(0x0A, 0xFF.toByte()), "0A  FF".hexToBytes())
    }

    @Test
    fun aFrameRoundTripsAndABadCrcIsReported() {
        val body = byteArrayOf(0x38, 0x38, 0x02)
        val frame = pack.getPkg(body, 0)!!.byteList.single()
        // The frame adds eight bytes: two for length, two header, two sn and two CRC, so a 3-byte
        // body gives 11.
        assertEquals(body.size + 8, frame.size)
        // The length counts body plus CRC, 5 here, which fits in the low byte at index 1.
        assertEquals(body.size + 2, frame[1].toInt())
        val parsed = pack.parse("u", frame)!!
        assertEquals(0, parsed.state)
        assertArrayEquals(body, parsed.blePkgByte!!.bytes)
        frame[frame.size - 1] = (frame[frame.size - 1] + 1).toByte()
        // A changed last CRC byte gives state 1, and so does a frame cut to its first six bytes,
        // which hold no body or CRC.
        assertEquals(1, pack.parse("u", frame)!!.state)
        assertEquals(1, pack.parse("u", frame.copyOf(6))!!.state)
    }

    @Test
    fun aFrameLongerThanTheMtuGoesOutInMtuSizedWrites() {
        val writes = pack.getPkg(ByteArray(30) { it.toByte() }, 0)!!.byteList
        // The 30-byte body plus 8 bytes of framing makes 38, which goes out as 20 and 18.
        assertEquals(listOf(20, 18), writes.map { it.size })
        // The first write alone is an incomplete frame, so parse returns null rather than a state.
        assertNull(pack.parse("u", writes[0]))
    }
}
