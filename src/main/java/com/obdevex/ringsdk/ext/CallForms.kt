/*
 * JvmName compiles these top-level functions to static methods of a Java class called CallForms.
 * Each one forwards its argument unchanged to the extension function of the same name.
 */
@file:JvmName("CallForms")

package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.binaryToBytes

/*
 * The ring SDK's extension functions in the plain call form some callers use:
 * logIx(msg, tag) is msg.logIx(tag), toJsonString(x) is x.toJsonString(), and so on.
 */

fun logIx(msg: Any?, tag: String? = null) = msg.logIx(tag)

fun logBx(msg: Any?, tag: String? = null) = msg.logBx(tag)

fun logEx(msg: Any?, tag: String? = null) = msg.logEx(tag)

inline fun <reified T> toJsonString(obj: T): String = obj.toJsonString()

/**
 * Without a pattern, the time prints as date plus time to the second.
 */
fun toDataString(time: Long, formatStr: String = "yyyy-MM-dd HH:mm:ss"): String = time.toDataString(formatStr)

fun bytesToBinary(bytes: ByteArray): String = bytes.bytesToBinary()

fun cleanDay(time: Long): Long = time.cleanDay()

fun binaryToBytes(binary: String): ByteArray = binary.binaryToBytes()
