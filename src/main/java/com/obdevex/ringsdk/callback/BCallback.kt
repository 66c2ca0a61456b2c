/*
 * Reports one Boolean outcome; as a fun interface it accepts a lambda.
 */
package com.obdevex.ringsdk.callback

fun interface BCallback {
    fun result(b: Boolean)
}
