/*
 * Builds local file paths for market dial files and DIY dial thumbnails by joining configured
 * folders with the dial id.
 */
package com.obdevex.aizo.sdk.util

import com.obdevex.aizo.base.AizoConfig
import java.io.File

object DialUtil {
    fun getDailFilePath(dialId: String): String {
        return AizoConfig.marketSkinFilePath + File.separator + dialId
    }

    fun getDiyDailThumbnailPath(dialId: String): String {
        return AizoConfig.marketSkinDiyFilePath + File.separator + dialId + ".png"
    }
}
