/*
 * Writes pairs to MMKV's default instance through drake serialize and reads each one back by key
 * and class. The Boolean is read through its boxed class. A key never written returns the given
 * default, and a key written as null reads back as null.
 */
package com.obdevex.aizo

import com.drake.serialize.serialize.deserialize
import com.drake.serialize.serialize.serialize
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SDK's settings store (drake serialize on MMKV): values come back as written, absent keys give the default. */
@RunWith(RobolectricTestRunner::class)
class SerializeTest {
    @Test
    fun valuesRoundTripAndAbsentKeysGiveTheDefault() {
        // The !! makes the test fail at once if no default instance is available.
        val kv = MMKV.defaultMMKV()!!
        kv.serialize("name" to "ring", "on" to true, "list" to arrayListOf("a"))
        assertEquals("ring", kv.deserialize("name", String::class.java))
        assertEquals(true, kv.deserialize("on", Boolean::class.javaObjectType))
        assertEquals(listOf("a"), kv.deserialize("list", ArrayList::class.java))
        assertEquals("none", kv.deserialize("missing", String::class.java, "none"))
        kv.serialize("name" to null)
        assertNull(kv.deserialize("name", String::class.java))
    }
}
