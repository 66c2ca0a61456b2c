/*
 * Maps dial ids that start with "watch" and end with JL_DIAL_ID_AFT to watch paths and back,
 * matching case-insensitively.
 */
package com.obdevex.aizo.util

import com.obdevex.aizo.base.AizoConfig
import java.util.Locale

object DialUtil {

    /** 表盘id 转 手表路径 */
    fun dialId2Path(dialId: String?): String? {
        var path : String? = null
        if (isJlDialId(dialId) && dialId != null) {
            try {
                // The path is the first eight characters, uppercased behind a slash, so
                // "watchAb1..." gives "/WATCHAB1"; a shorter id throws and the catch leaves null.
                path = dialId.substring(0, 8)
                path =  "/" + path.uppercase(Locale.getDefault())
            } catch (_: Throwable) {
            }
        }
        return path
    }

    /**
     * startWith("watch") 且 endWith(JL_DIAL_ID_AFT)
     */
    fun isJlDialId(dialId: String?): Boolean {

        return dialId?.startsWith("watch", true) == true
                && dialId.endsWith(AizoConfig.JL_DIAL_ID_AFT,true)
    }

    /** startWith("/watch")*/
    fun isJlWatchPath(path: String?) : Boolean {

        return path?.replace("/","")?.startsWith("watch",true) == true
    }

    fun pathorName2DialId(path: String?): String? {
        return if (isJlWatchPath(path)) {
            // Every slash is removed before uppercasing and appending the suffix.
            path!!.replace("/","").uppercase(Locale.getDefault()) + AizoConfig.JL_DIAL_ID_AFT
        } else null
    }
}
