/*
 * Supplies a factory function that returns a fresh BtPackage on each call.
 */
package com.obdevex.aizo.commend

@JvmField
val initBtPackage = object : () -> BtPackage {
    override fun invoke(): BtPackage {
        return BtPackage()
    }
}
