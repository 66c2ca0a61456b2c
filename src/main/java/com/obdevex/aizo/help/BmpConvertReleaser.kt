/*
 * Function object that releases the given BmpConvert whatever cause it receives, null included.
 */
package com.obdevex.aizo.help

import com.jieli.bmp_convert.BmpConvert

private class BmpConvertReleaser(private val bmpConvert: BmpConvert) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        bmpConvert.release()
    }
}
