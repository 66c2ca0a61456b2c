/*
 * Extracts a file extension from a download URL.
 */
package com.obdevex.ringsdk.util

object CommonUtils {

    /**
     * 获取下载的文件后缀名
     *
     * @param url 下载链接地址
     * @return 后缀名名称
     */
    fun getDownloadFileExt(url: String): String {
        // Strips the query, then everything up to the last slash, then takes the text after the
        // last dot: "a/b/file.tar.gz?v=1" gives "gz". A name with no dot gives an empty string.
        var result = ""
        try {
            var url = url
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"))
            }
            if (url.contains("/")) {
                url = url.substring(url.lastIndexOf("/") + 1)
            }
            if (url.contains(".")) {
                result = url.substring(url.lastIndexOf(".") + 1)
            }
        } catch (e: Exception) {
        }

        return result
    }

}
