/*
 * Concatenates the arrays in the collection's iteration order into one new array, and returns an
 * empty array when the total size is zero.
 */
package com.obdevex.aizo.ext

/** 将集合内的字节数组合并 */
fun Collection<ByteArray>.appendToBytes():ByteArray{
    val allLenth = fold(0){ acc, bytes -> acc+bytes.size }
    if(allLenth<=0) return byteArrayOf()
    var curSize=0
    return ByteArray(allLenth).also { newByte->
        forEach {
            System.arraycopy(it, 0, newByte, curSize, it.size)
            curSize += it.size
        }
    }
}
