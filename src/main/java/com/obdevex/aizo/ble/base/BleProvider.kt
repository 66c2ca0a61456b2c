/*
 * Uses a ContentProvider's onCreate as a startup hook. It keeps the provider's Context in a
 * companion field for getContext() and fills BleConfig's file paths from it. The query, insert,
 * update, delete and getType methods serve no data and return null or zero.
 */
package com.obdevex.aizo.ble.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.File

class BleProvider : ContentProvider() {

    companion object {
        private var productContext: Context? = null

        /**
         * Throws NullPointerException if called before onCreate has stored a context.
         */
        fun getContext(): Context = productContext!!
    }

    private fun init() {
        val context = context
        context?.let {
            BleConfig.apply {
                appFilePath = it.filesDir.absolutePath
                sdFilePath = "" + it.getExternalFilesDir(null)?.absolutePath + File.separator + "aizo"
                // Built from the sdFilePath set on the line above, so these two assignments must
                // keep this order.
                logcatPath= sdFilePath + File.separator + "log"
            }
        }
    }

    override fun onCreate(): Boolean {
        // Stored before init() runs, so getContext() works as soon as onCreate begins filling the
        // paths.
        productContext = context
        init()
        return false
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
