package com.brinobex.product.ext

import android.os.Build

/**
 * Android 6及以上版本，始终为true
 */
val isAndorid6: Boolean by lazy { true }

/**
 * 判断Android版本是否是8及以上版本
 */
val isAndorid8: Boolean by lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.O }

/**
 * 判断Android版本是否是10及以上版本
 */
val isAndorid10: Boolean by lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q }

/**
 * 判断Android版本是否是11及以上版本
 */
val isAndorid11: Boolean by lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }

/**
 * 判断Android版本是否是12及以上版本
 */
val isAndorid12: Boolean by lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S }
