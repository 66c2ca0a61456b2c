/*
 * Byte helpers that join arrays and load asset files into memory, logging and returning null when
 * an asset can't be read.
 */
package com.obdevex.aizo.util

import android.content.res.AssetManager
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog
import java.io.InputStream
import java.util.Arrays

object ByteUtil {

    //byte数组拼接
    fun concatAll(first: ByteArray, vararg rest: ByteArray): ByteArray {
        var totalLength = first.size
        for (array in rest) {
            totalLength += array.size
        }
        // copyOf makes a result of the full length holding first, zero-padded; the rest are then
        // copied after it in argument order, so with no rest the result is a copy of first.
        val result = Arrays.copyOf(first, totalLength)
        var offset = first.size
        for (array in rest) {
            System.arraycopy(array, 0, result, offset, array.size)
            offset += array.size
        }
        return result
    }

    /**groupPath: 文件父路径，所在分组
     * filename: 文件名称*/
    fun readFileFromAssets(groupPath: String?, filename: String): ByteArray? {

        val assetManager: AssetManager = AizoProvider.context.assets
        var inputStream: InputStream? = null
        val buffer: ByteArray
        try {
            // A null groupPath opens the file at the assets root.
            inputStream = if (groupPath != null) assetManager.open("$groupPath/$filename") else assetManager.open(filename)
            buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
        } catch (e: Throwable) {
            try {
                e.alog()
            } finally {
                inputStream?.close()
            }
            return null
        }
        inputStream?.close()
        return buffer
    }

}
