/*
 * Supplies a new ALifeScope on every call, as a function object.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.ble.util.ALifeScope

internal object ALifeScopeProvider : () -> ALifeScope {
    override fun invoke(): ALifeScope = ALifeScope()
}
