/*
 * Holds one process-wide flag that starts false and can be changed at runtime.
 */
package com.brinobex.product.config

/** Switches for the JSON helpers: with debug on, a failed (de)serialisation is logged. */
object JsonConfig {
    var debug = false
}
