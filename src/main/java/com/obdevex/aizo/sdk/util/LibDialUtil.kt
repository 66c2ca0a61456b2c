/*
 * Forwards dial path lookups to DialUtil; ids longer than 16 characters count as DIY, and their
 * watch-side id is their last 16 characters.
 */
package com.obdevex.aizo.sdk.util

object LibDialUtil {
    fun getDailFilePath(dialId: String): String {
        return DialUtil.getDailFilePath(dialId)
    }
    fun getDiyDailThumbnailPath(dialId: String): String {
        return DialUtil.getDiyDailThumbnailPath(dialId)
    }
    fun getDiyDialTopImageRes(dialType: Int): Int {
        return -1
    }

    fun isDiyDailId(dail : String) : Boolean{
        return dail.length > 16
    }
    fun getWatchDiyDailId(dail : String) : String{
        return dail.substring(dail.length - 16)
    }
}
