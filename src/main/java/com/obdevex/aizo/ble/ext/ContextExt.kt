/*
 * Context helpers: one decodes a Bitmap from an asset file, and the other checks whether a
 * permission is granted.
 */
package com.obdevex.aizo.ble.ext

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import java.io.IOException
import java.io.InputStream

/**
 * @param assetsPath 文件名称
 */
@Throws(IOException::class)
fun Context.getAssetsBitmap(assetsPath: String):Bitmap{
    val res = this.resources
    // AssetManager.open throws an IOException when the asset path does not exist.
    val inputStream: InputStream = res.assets.open(assetsPath)
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    return bitmap
}

/**
 * 权限判断
 */
fun Context.hasPremission(permission: String): Boolean {
    // Returns true only for PERMISSION_GRANTED; a denied permission gives false.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
