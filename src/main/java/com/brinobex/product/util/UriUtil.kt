/*
 * Turns a File into a file-scheme Uri built from its path.
 */
package com.brinobex.product.util

import android.net.Uri
import java.io.File

object UriUtil {
    fun file2Uri(file: File): Uri = Uri.fromFile(file)
}
