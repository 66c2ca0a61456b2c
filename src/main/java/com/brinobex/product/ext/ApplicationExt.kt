/*
 * Exposes the main-process check from ProductUtil as an extension on Application.
 */
package com.brinobex.product.ext

import android.app.Application
import com.brinobex.product.util.ProductUtil

fun Application.isMainProcess(): Boolean {
  return ProductUtil.isMainProcess(this)
}
