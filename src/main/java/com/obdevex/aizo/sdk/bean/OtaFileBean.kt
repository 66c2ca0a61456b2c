/*
 * Pairs an OTA file path with its file type; instances sort by type in ascending order.
 */
package com.obdevex.aizo.sdk.bean

data class OtaFileBean(
    val otaFileType: Int,
    val otaFilePath: String
) : Comparable<OtaFileBean> {
    override fun compareTo(other: OtaFileBean): Int {
        // Gives a negative result when this type is lower, e.g. type 1 versus type 3 gives -2.
        return this.otaFileType - other.otaFileType
    }
}
