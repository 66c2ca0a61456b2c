package com.obdevex.aizo.help

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Bitmap 解码
 */
fun decodeBitmapFile(localBgPath: String): Bitmap? = BitmapFactory.decodeFile(localBgPath)
