package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.ext.radius
import com.obdevex.aizo.ext.zoomTo

/**
 * 缩放bitmap
 */
fun scaleBitmap(bit: Bitmap, width: Int, height: Int, isBg: Boolean): Bitmap {
    //缩放bitmap
    var outputBitmap =
        if (bit.width == width && bit.height == height) bit else bit.zoomTo(width, height)
    // Round the corners unless this is a background image
    if (!isBg) {
        // The radius is 17% of width, truncated, so a 240-pixel width gives 40.
        outputBitmap = outputBitmap.radius((width * 0.17).toInt())
    }

    // Returns the input bitmap itself when the size already matches and isBg is true.
    return outputBitmap
}
