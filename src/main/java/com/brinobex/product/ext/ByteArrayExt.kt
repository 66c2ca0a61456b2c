/*
 * Joins each byte's eight-digit binary form with no separator, e.g. [1, -1] gives
 * "0000000111111111".
 */
package com.brinobex.product.ext

fun ByteArray.toBinaryString(): String {
  val buffer = StringBuffer()
  for (e in this) {
    buffer.append(e.toBinaryString())
  }
  return buffer.toString()
}
