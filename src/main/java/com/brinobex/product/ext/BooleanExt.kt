/*
 * A null Boolean counts as not true, so isFalse returns true for null.
 */
package com.brinobex.product.ext

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = !this.isTrue()
