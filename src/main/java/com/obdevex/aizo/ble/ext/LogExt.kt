/*
 * Formats any value into a string, prefixed by a non-blank tag, and sends it to AizoLog's i, e or
 * b method; the top-level functions forward to these extensions under distinct JVM names.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.AizoLog

fun Any?.alogI(tag: String? = null) {
    // With a null or blank tag only the value is logged; tag "ble" with value 5 gives "ble:5", and
    // a null receiver logs "null".
    AizoLog.i(if (tag.isNullOrBlank()) "$this" else "$tag:$this")
}

fun Throwable.alog() {
    AizoLog.e(this)
}

fun Any?.alogE(tag: String? = null) {
    AizoLog.e(if (tag.isNullOrBlank()) "$this" else "$tag:$this")
}

fun Any?.alogB(tag: String? = null) {
    AizoLog.b(if (tag.isNullOrBlank()) "$this" else "$tag:$this")
}

/*
 * The same logs called without a receiver: alogB(value, logTag).
 */
@JvmName("alogOf")
fun alog(e: Throwable) = e.alog()

@JvmName("alogIOf")
fun alogI(value: Any?, logTag: String? = null) = value.alogI(logTag)

@JvmName("alogEOf")
fun alogE(value: Any?, logTag: String? = null) = value.alogE(logTag)

@JvmName("alogBOf")
fun alogB(value: Any?, logTag: String? = null) = value.alogB(logTag)
