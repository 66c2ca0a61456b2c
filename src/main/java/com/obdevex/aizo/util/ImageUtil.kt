/*
 * Detects an image format from a file's first 12 bytes by matching byte signatures in their hex
 * text. The File entry opens a stream, the stream overload reads the header, and the byte overload
 * does the matching; each layer returns ImageType.TYPE_UNKNOW on failure rather than throwing.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.bean.ImageType
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ext.toHex
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object ImageUtil {

    /**
     * Get image's file type
     *
     * @param file      文件
     * @return  类型
     */
    fun getImageType(file: File): Int {
        // Declared outside try so finally can close the stream even when detection fails.
        var inpStr: InputStream? = null
        var imageType: Int = ImageType.TYPE_UNKNOW
        try {
            inpStr = FileInputStream(file)
            imageType = getImageType(inpStr)
        } catch (e: IOException) {
            alog(e)
        } finally {
            if (null != inpStr) {
                try {
                    inpStr.close()
                } catch (e1: IOException) {
                    alog(e1)
                }
            }
        }
        return imageType
    }

    private fun getImageType(inpStr: InputStream?): Int {
        if (null == inpStr) {
            return ImageType.TYPE_UNKNOW
        } else {
            try {
                val b: ByteArray = ByteArray(12)
                // A short read leaves the unfilled bytes zero; an empty file returns -1 and ends
                // in TYPE_UNKNOW.
                if (inpStr.read(b) != -1) {
                    val type: Int = getImageType(b)
                    return type
                }

            } catch (e: IOException) {
                alog(e)
            }
            return ImageType.TYPE_UNKNOW
        }
    }


    private fun getImageType(b: ByteArray): Int {
        var type: Int = ImageType.TYPE_UNKNOW
        // 12 bytes become 24 hex characters, uppercased so the signatures below compare in one
        // case.
        val filetypeHex = b.toHex(false).uppercase(Locale.getDefault())
        // Branches run in order and the first match wins; contains accepts a signature at any
        // offset, so FFD8FF at the start gives TYPE_JPG before later checks.
        if (filetypeHex.contains("FFD8FF"))
        //ff d8 ff
        {
            type = ImageType.TYPE_JPG
        } else if (filetypeHex.contains("89504E47"))
        // 89 50 4e 47
        {
            type = ImageType.TYPE_PNG
        } else if (filetypeHex.contains("47494638"))
        // 47 49 46 38
        {
            type = ImageType.TYPE_GIF
        } else if (filetypeHex.contains("49492A00") || filetypeHex.contains("4D4D002A"))
        // 49 49 2a 00 or 4D 4D 00 2A
        {
            type = ImageType.TYPE_TIFF

        } else if (filetypeHex.contains("424D"))
        // 42 4D
        {
            type = ImageType.TYPE_BMP

        } else if (filetypeHex.startsWith("52494646")
                && filetypeHex.endsWith("57454250"))
        // 52 49 46 46 [ _ _ _ _ ] 57 45 42 50
        // (first 4 bytes after 52494646 are file length and should be ignored for comparison)
        {
            type = ImageType.TYPE_WEBP

        } else if ((filetypeHex.contains("00000100") || filetypeHex.contains("00000200")))
        // 00 00 01 00 or 00 00 02 00
        {
            type = ImageType.TYPE_ICO

        }
        return type
    }

}
