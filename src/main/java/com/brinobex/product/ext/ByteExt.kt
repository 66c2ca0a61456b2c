/*
 * Formats bytes as zero-padded eight-digit binary or two-digit uppercase hex text.
 */
package com.brinobex.product.ext

import java.util.Locale

fun Byte.toBinaryString(): String {
  // 数据转二进制（因为二进制不够8位要补充0）
  val a0 = String.format("%8s", Integer.toBinaryString(this.toInt() and 0xFF))
  // 补位规定为0，此时a0位数为原始数据8位
  return a0.replace(" ", "0")
}

fun ByteArray.toHex(isAddNone: Boolean = true): String {
  val buffer = StringBuffer()
  for ((index, element) in this.withIndex()) {
    if (index != 0 && isAddNone) {
      buffer.append(" ")
    }
    // Masking with 0x00FF maps negative bytes into 0..255, e.g. -1 becomes "ff", uppercased to
    // "FF"; 10 becomes "a", padded to "0A".
    var tTemp = Integer.toHexString(element.toInt() and 0x00FF)
    if (tTemp.length == 1) {
      tTemp = "0$tTemp"
    }
    buffer.append(tTemp.uppercase(Locale.getDefault()))
  }
  return buffer.toString()
}
