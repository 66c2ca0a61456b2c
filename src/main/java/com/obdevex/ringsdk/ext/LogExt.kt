/*
 * Logging helpers that pass a throwable, or any value's toString, to EiotLog's e, i or b, with a
 * "tag:" prefix when the tag is not blank.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.EiotLog

fun Throwable.alog() {
    EiotLog.e(this)
}

fun Any?.logIx(tag: String? = null) {
    EiotLog.i(if (tag.isNullOrBlank()) this.toString() else "${tag}:${this}")
}

fun Any?.logEx(tag: String? = null) {
    EiotLog.e(if (tag.isNullOrBlank()) this.toString() else "${tag}:${this}")
}

fun Any?.logBx(tag: String? = null) {
    EiotLog.b(if (tag.isNullOrBlank()) this.toString() else "${tag}:${this}")
}
