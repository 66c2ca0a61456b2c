/*
 * Supplies a newly built default WatchConfig each time it is invoked.
 */
package com.obdevex.aizo.commend

import com.obdevex.aizo.sdk.result.WatchConfig

object WatchConfigFactory : () -> WatchConfig {
    override fun invoke(): WatchConfig {
        return WatchConfig()
    }
}
