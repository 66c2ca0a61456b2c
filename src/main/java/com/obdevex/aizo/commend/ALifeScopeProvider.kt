/*
 * Supplies a factory function that builds a new ALifeScope with true on every call.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.util.ALifeScope

@JvmField
val ALIFE_SCOPE = object : () -> ALifeScope {
    override fun invoke(): ALifeScope {
        return ALifeScope(true)
    }
}
