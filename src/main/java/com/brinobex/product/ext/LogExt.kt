/*
 * Logs a throwable at error level under tag Product, stack trace included.
 */
package com.brinobex.product.ext

import android.util.Log

/**
 * 打印异常信息
 */
fun Throwable.log() {
    Log.e("Product", message, this)
}
