/*
 * Saves a bitmap as a PNG at pngPath and returns savePngFile's result.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.ext.savePngFile

import java.io.File

/**
 * 保存 Bitmap
 */
fun savePngBitmap(temp: Bitmap, pngPath: String): Boolean {
    return temp.savePngFile(File(pngPath))
}
