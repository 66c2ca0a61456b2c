/*
 * Groups a byte size, a file hex type and a list of byte arrays.
 */
package com.obdevex.aizo.base

data class DialFileByte(val byteSize: Int, val fileHexType: Int, val byteList: List<ByteArray>)
