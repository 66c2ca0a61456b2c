/*
 * Converts between byte arrays and numbers, hex, binary and text, and splits or joins arrays, as
 * top-level extension functions with no shared state. The integer readers come in two kinds:
 * toIntBig, toIntSmall, toLongBig and toLongSmall add unsigned bytes with no length check, while
 * the Endian variants require a bounded length and sign-extend from the most significant byte.
 * checkSum and both unicodeDecode functions build on toIntBig and toIntSmall. split with explicit
 * lengths and sequCopy undo each other when given the same lengths.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import java.util.Locale

/**
 * Adds every byte as an unsigned value, so [0xFF, 0x01] gives 255 + 1 = 256, and a null or empty
 * array gives 0. The sum is passed to alogB before it is returned.
 */
fun ByteArray?.checkSum(): Long {
    var result = 0L
    if (this != null && size > 0) {
        iterator().forEach {
            result += byteArrayOf(it).toIntBig()
        }
    }
    result.alogB("checkSum:")
    return result
}

/**
 * Swaps each pair of adjacent bytes, so [1,2,3,4] becomes [2,1,4,3]. For an odd size the last byte
 * is dropped, because the result length is rounded down to an even number.
 */
fun ByteArray.pixelSmall(): ByteArray {
    val newByteArray = ByteArray((size / 2) * 2)
    for (i in 0 until size / 2) {
        newByteArray[i * 2] = get(1 + 2 * i)
        newByteArray[1 + 2 * i] = get(2 * i)
    }
    return newByteArray
}

//数组组装-顺序插入
fun Array<ByteArray>.sequCopy(target:ByteArray){
    var startPosi=0
    forEach {
        if(it.isNotEmpty()){
            // The target must have room for the combined sizes of all parts, otherwise arraycopy
            // throws. Parts are written back to back in array order.
            System.arraycopy(it, 0, target, startPosi, it.size)
            startPosi += it.size
        }
    }
}

//数组拆分-按顺序拆分数组 itemPosi拆分后返回list中的数据数量,数组长度
fun ByteArray?.split(vararg itemPosi:Int) =
    mutableListOf<ByteArray>().also { list->
        this?.also{bytes->
            var bostart=0
            // Each positive length takes the next bytes in order, so lengths 2,3 on a 6-byte array
            // yield bytes 0-1 and 2-4 and leave the last byte out. Zero or negative lengths are
            // skipped, and lengths summing past the array size make arraycopy throw. A null
            // receiver yields an empty list.
            itemPosi.forEach {
                if(it>0){
                    val bo= ByteArray(it)
                    System.arraycopy(bytes,bostart, bo, 0, it)
                    bostart+=it
                    list.add(bo)
                }
            }
        }
    }

//数组拆分，拆分长度以数组给出
@JvmName("splitByArray")
fun ByteArray?.split(itemPosi: IntArray) = split(*itemPosi)

/**
 * Masks to the unsigned value and left-pads to eight digits, so -1 gives 11111111 and 5 gives
 * 00000101.
 */
fun Byte.toBinaryString(): String = String.format("%8s", Integer.toBinaryString(this.toInt() and 0xff)).replace(" ","0")

fun ByteArray.toBinaryString(): String = StringBuffer().also {
    forEach { byte ->
        it.append(byte.toBinaryString())
    }
}.toString()

/**
 * 将当前字节数组处理为[maxLength]长度：
 * 1.当前数组长度不小于[maxLength]时，从数组开始截取正好[maxLength]个字节
 * 2.当前数组长度小于[maxLength]时，以0进行前端填充
 * @param maxLength 最大长度，大于0时处理，默认为0（不处理）
 */
fun ByteArray.toBytesLength(maxLength: Int = 0) = if (maxLength > 0) {
    val newData = ByteArray(maxLength)
    if (maxLength <= size) {
        System.arraycopy(this, 0, newData, 0, maxLength)
    } else {
        // For example, [1,2] with maxLength 4 is copied to offset 2, giving [0,0,1,2].
        System.arraycopy(this, 0, newData, maxLength - size, size)
    }
    newData
} else this

/**
 *将字节数组转换成16进制的String，以每两个bytes之间插入一个空格的形式
 *@param isAddNone 是否每两个bytes之间插入一个空格
 */
fun ByteArray.toHex(isAddNone:Boolean = true): String {
    val sb = StringBuffer()
    forEachIndexed { index, it ->
        if (index != 0) {
            if(isAddNone){
                sb.append(" ")
            }
        }
        // Masking stops negative bytes from printing as negative hex, and single digits are
        // zero-padded, so [0x0A, 0xFF] gives 0A FF.
        var stmp = (it.toInt() and 0xFF).toString(16)
        if (stmp.length == 1) {
            stmp = "0$stmp"
        }
        sb.append(stmp.uppercase(Locale.getDefault()))
    }
    return sb.toString()
}

/**
 * 以Big-endian方式将字节数组转为整数
 */
fun ByteArray.toIntBig(): Int {
    var value=0
    forEachIndexed { index, byte ->
        value += ((byte.toInt() and 0xFF) shl 8 * (size - 1 - index))
    }
    return value
}

/**
 * 以Big-endian方式将字节数组转为整数
 * @注 可处理表示为负数的字节数组, 且最多只能处理4个字节
 */
fun ByteArray.toIntBigEndian(): Int {
    require(1<=size && size<5) { "ByteArray length must be 1-4 bytes" }
    var value=0
    forEachIndexed { index, byte ->
        value = value or ((byte.toInt() and 0xFF) shl 8 * (size - 1 - index))
    }
    // With fewer than four bytes and the top bit of the first byte set, the higher bits are filled
    // with ones. For example, [0xFF, 0xFE] builds 0xFFFE, and or-ing it with -1 shl 16 gives
    // 0xFFFFFFFE, which is -2. Four bytes already fill the Int, so no extension is needed.
    return if (size < 4 && (get(0).toInt() and 0x80) != 0) {
        value or (-1 shl (8*size))
    } else value
}

/**
 * 以little-endian方式将字节数组转为整数
 */
fun ByteArray.toIntSmall(): Int {
    var value = 0
    forEachIndexed { index, byte ->
        value += (byte.toInt() and 0xFF) shl (8 * index)
    }
    return value
}

/**
 * 以little-endian方式将字节数组转为整数
 * @注 可处理表示为负数的字节数组, 且最多只能处理4个字节
 */
fun ByteArray.toIntSmallEndian(): Int {
    require(1 <= size && size < 5) { "ByteArray length must be 1-4 bytes" }
    var value = 0
    forEachIndexed { index, byte ->
        value = value or ((byte.toInt() and 0xFF) shl 8 * index)
    }
    // Uses the same sign extension as toIntBigEndian but tests the last byte, which is the most
    // significant here, so [0xFE, 0xFF] gives -2.
    return if (size < 4 && size != 0 && (last() .toInt() and 0x80) != 0) {
        value or (-1 shl (8 * size))
    } else value
}

/**
 * 以Big-endian方式将字节数组转为长整数
 */
fun ByteArray.toLongBig(): Long {
    var value = 0L
    forEachIndexed { index, byte ->
        value += (byte.toLong() and 0xFF) shl 8 * (size - 1 - index)
    }
    return  value
}

/**
 * 以Big-endian方式将字节数组转为长整数
 * @注 可处理表示为负数的字节数组, 且最多只能处理8个字节
 */
fun ByteArray.toLongBigEndian(): Long {
    require(1 <= size && size < 9) { "ByteArray length must be 1-8 bytes" }
    var value = 0L
    forEachIndexed { index, byte ->
        value = value or ((byte.toLong() and 0xFF) shl 8 * (size - 1 - index))
    }
    // Sign-extends from the first byte when fewer than eight bytes fill the Long, in the same way
    // toIntBigEndian does for Int.
    return if (size < 8 && (get(0).toInt() and 0x80) != 0) {
        value or (-1L shl (8 * size))
    } else value
}

/**
 * 以little-endian方式将字节数组转为长整数
 */
fun ByteArray.toLongSmall(): Long {
    var value = 0L
    forEachIndexed { index, byte ->
        value += (byte.toLong() and 0xFF) shl 8 * index
    }
    return value
}

/**
 * 以little-endian方式将字节数组转为长整数
 * @注 可处理表示为负数的字节数组, 且最多只能处理8个字节
 */
fun ByteArray.toLongSmallEndian(): Long {
    require(1 <= size && size < 9) { "ByteArray length must be 1-8 bytes" }
    var value = 0L
    forEachIndexed { index, byte ->
        value = value or ((byte.toLong() and 0xFF) shl 8 * index)
    }
    return if (size < 8 && size != 0 && (last() .toInt() and 0x80) != 0) {
        value or (-1L shl (8 * size))
    } else value
}

/**
 * Returns null both when the receiver is null and when parse throws anything, so callers cannot
 * tell these two cases apart.
 */
inline fun <T> ByteArray?.tryParse(parse: (ByteArray) -> T): T? = try {
    this?.run {
        parse.invoke(this)
    }
}catch (err: Throwable){
    null
}

fun ByteArray.unicodeDecodeBig(): String{
    return StringBuffer().apply {
        for (i in 0 until  size/2){
            val bo = ByteArray(2)
            System.arraycopy(this@unicodeDecodeBig,i*2, bo, 0, bo.size)
            val hex= bo.toIntBig().toHexString()
            // 跳过值为0的字符
            if(hex!="0"&&hex!="00") {
                append("\\u" + bo.toIntBig().toHexString())
            }
        }
    }.toString().unicodeDecode()
}

fun ByteArray.unicodeDecodeSmall(): String{
    return StringBuffer().apply {
        for (i in 0 until  size/2){
            val bo = ByteArray(2)
            System.arraycopy(this@unicodeDecodeSmall,i*2, bo, 0, bo.size)
            // Same as unicodeDecodeBig, except that each two-byte group is read little-endian.
            val hex= bo.toIntSmall().toHexString()
            // 跳过值为0的字符
            if(hex!="0"&&hex!="00") {
                append("\\u" + bo.toIntSmall().toHexString())
            }
        }
    }.toString().unicodeDecode()
}

//拆分数组 itemMaxLength为单项数据的最大长度,最后一组可能小于该长度
fun ByteArray.split(itemMaxLength:Int): List<ByteArray> {
    val result= mutableListOf<ByteArray>()
    try {
        var bostart=0
        // Uses ceiling division, so 10 bytes with itemMaxLength 4 give a count of 3 and item sizes
        // 4, 4 and 2. An itemMaxLength of 0 throws ArithmeticException here, and the catch turns
        // that into an empty list.
        val count = (size / itemMaxLength) + if ( size % itemMaxLength > 0 )1 else 0
        for (index in 0 until count) {
            val sizeItem = if (index == count-1) {
                if (size % itemMaxLength == 0) {
                    itemMaxLength
                } else {
                    size % itemMaxLength
                }
            } else {
                itemMaxLength
            }
            if (sizeItem>0) {
                val bo = ByteArray(sizeItem)
                System.arraycopy(this, bostart, bo, 0, sizeItem)
                bostart += sizeItem
                result.add(bo)
            }
        }
    }catch (err:Throwable){
        // On any failure the error is logged and partial output is cleared, so the caller gets
        // either all pieces or none.
        err.alog()
        result.clear()
    }
    return result
}
