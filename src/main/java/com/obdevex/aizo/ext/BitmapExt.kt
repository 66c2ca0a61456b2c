/*
 * Bitmap helpers that each draw the receiver into a freshly created bitmap, or write it out,
 * rather than altering it in place: background fill, overlay, circular and rounded-corner masking,
 * scaling, packing to RGB565 bytes, and saving as JPEG or PNG. The masking helpers share one
 * pattern: draw a white shape, switch the paint to SRC_IN, then draw the source so only pixels
 * inside the shape survive. A null config falls back to ARGB_8888.
 */
package com.obdevex.aizo.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**Bitmap*/

fun Bitmap.checkRecycle() {
    // Recycling releases the pixel memory, so the receiver must not be drawn or read afterwards.
    if (!isRecycled) recycle()
}

/**
 * 对透明的图片添加一层背景色
 */
fun Bitmap.addBgColor(color: Int): Bitmap {
    var paint = Paint()
    paint.color = color
    var newBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), this.getConfig() ?: Bitmap.Config.ARGB_8888,)
    var canvas = Canvas(newBitmap)
    // The solid color fills the whole area first, so transparent pixels of the source show it once
    // the source is drawn on top.
    canvas.drawRect(0f, 0f, this.getWidth().toFloat(), this.getHeight().toFloat(), paint)
    canvas.drawBitmap(
        this, Rect(0, 0, this.getWidth(), this.getHeight()), Rect(
            0, 0,
            newBitmap.getWidth(), newBitmap.getHeight(),
        ), paint
    )
    return newBitmap
}

/**
 * 在图片上覆盖一层新的图片
 */
fun Bitmap.coverBitmap(newBitmap: Bitmap): Bitmap {
    var paint = Paint()
    var bitmapAft = Bitmap.createBitmap(this.width, this.height, this.getConfig() ?: Bitmap.Config.ARGB_8888)
    var canvas = Canvas(bitmapAft)
    canvas.drawBitmap(
        this, Rect(0, 0, this.width, this.height), Rect(
            0, 0,
            bitmapAft.width, bitmapAft.height,
        ), paint
    )
    // The overlay is stretched to the receiver's size and drawn over it with the default
    // source-over blending.
    canvas.drawBitmap(
        newBitmap, Rect(0, 0, newBitmap.width, newBitmap.height), Rect(
            0, 0,
            bitmapAft.width, bitmapAft.height,
        ), paint
    )
    return bitmapAft
}

/**
 * 对Bitmap裁剪成一个圆形的
 */
fun Bitmap.cropRound(bgColor: Int = 0): Bitmap {
    //初始化后的bitmap
    var newBitmap = Bitmap.createBitmap(this.width, this.width, this.getConfig() ?: Bitmap.Config.ARGB_8888)
    //初始化canvas
    var canvas = Canvas(newBitmap)
    //初始化paint
    var paint = Paint()
    // Both dimensions use the width, so the result is a width-by-width square taken from the top
    // of the source.
    var block = Rect(0, 0, this.width, this.width)
    var bounds = RectF(0f, 0f, this.width.toFloat(), this.width.toFloat())
    // A radius equal to the full width is larger than half the side, so the rounded rectangle ends
    // up as a circle filling the square.
    var cornerRadius = width.toFloat()
    paint.isAntiAlias = true
    paint.isDither = true
    paint.color = Color.WHITE

    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, block, block, paint)
    // DST_OVER paints bgColor only behind the circle; with the default 0 the corners stay
    // transparent.
    canvas.drawColor(bgColor, PorterDuff.Mode.DST_OVER)
    return newBitmap;
}

/**
 * 添加圆角
 */
fun Bitmap.radius(radius: Int): Bitmap {
    var newBitmap = Bitmap.createBitmap(this.width, this.height, this.config ?: Bitmap.Config.ARGB_8888)
    //初始化canvas
    var canvas = Canvas(newBitmap)
    //初始化paint
    var paint = Paint()
    paint.isDither = true
    var block = Rect(0, 0, this.width, this.height)
    var bounds = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
    // Unlike cropRound, the mask keeps the source's full height and uses the caller's radius for
    // every corner.
    var cornerRadius = radius.toFloat()
    paint.isAntiAlias = true
    canvas.drawColor(0)
    paint.color = Color.WHITE
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, block, block, paint)
    return newBitmap

}

/**
 * 对于Bitmap的缩放
 */
fun Bitmap.zoomTo(toWidth: Int, toHeight: Int): Bitmap {
    // Separate x and y factors let the aspect ratio change, e.g. 200x100 to 100x100 gives 0.5 and
    // 1.0.
    val wZoom = toWidth.toFloat() / width
    val hZoom = toHeight.toFloat() / height

    val matrix = Matrix()
    matrix.postScale(wZoom, hZoom)
    // The final true turns on filtering while resampling.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Bitmap转化成RGB565的数据
 */
fun Bitmap.rgb565(): ByteArray {
    //先把bitmap的像素提取出来
    val w = width
    val h = height
    val size = w * h
    //这些是像素的ARGB数据
    val pixels = IntArray(size)
    getPixels(pixels, 0, w, 0, 0, w, h)
    // Each pixel takes two bytes, so the array is w*h*2 long and alpha is dropped.
    val bytes = ByteArray(size * 2)
    pixels.forEachIndexed { index, i ->
        //从ARGB中转化成对应的RGB
        val R = (0xF80000 and i) shr 8
        val G = (0x00FC00 and i) shr 5
        val B = (0x0000F8 and i) shr 3
        //把颜色转化成rgb565
        val color = (R or G or B).toByteBig(2)
        // The first and last bytes from toByteBig(2) fill the pixel's two slots in that order.
        bytes[index * 2] = color.first()
        bytes[index * 2 + 1] = color.last()
    }
    return bytes
}

/**
 * 保存文件
 */
fun Bitmap.saveJpegFile(file: File) = try {
    val fos = BufferedOutputStream(FileOutputStream(file))
    // Quality 100 asks for the least JPEG compression loss.
    compress(Bitmap.CompressFormat.JPEG, 100, fos)
    fos.flush()
    fos.close()
    true
} catch (e: Throwable) {
    // Any exception while opening, compressing or closing yields false instead of propagating.
    false
}

/**
 * 保存文件
 */
fun Bitmap.savePngFile(file: File) = try {
    val fos = BufferedOutputStream(FileOutputStream(file))
    // PNG is lossless, so the quality value 100 has no effect here.
    compress(Bitmap.CompressFormat.PNG, 100, fos)
    fos.flush()
    fos.close()
    true
} catch (e: Throwable) {
    false
}
