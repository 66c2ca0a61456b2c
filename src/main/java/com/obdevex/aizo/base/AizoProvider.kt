/*
 * Content provider used only for its creation hook. It keeps a Context in its companion for other
 * code, derives the SDK storage paths into AizoConfig and touches the WatchManager singleton.
 * Every data method answers null or 0, so it serves no content.
 */
package com.obdevex.aizo.base

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import com.obdevex.aizo.sdk.WatchManager

import java.io.File

internal class AizoProvider : ContentProvider() {

    companion object {
        private var productContext: Context? = null
        /**
         * Throws NullPointerException if read before onCreate has stored a context.
         */
        val context: Context
            get() = productContext!!
    }

    private fun init() {
        // Inside the instance, context resolves to the provider's own getContext(), so a missing
        // context ends init early.
        val ctx = context ?: return
        AizoConfig.run {
            appFilePath = ctx.filesDir.absolutePath
            sdFilePath = ctx.getExternalFilesDir(null)?.absolutePath + File.separator + "aizo"
            sdCacheFilePath =
                ctx.externalCacheDir?.absolutePath + File.separator + "aizo"
            // Both skin directories sit under sdFilePath, so sdFilePath must be assigned first.
            marketSkinFilePath = sdFilePath + File.separator + "marketSkin"
            marketSkinDiyFilePath = sdFilePath + File.separator + "marketSkinDiy"
        }
        try {
            // Only forces the singleton to be created; any Throwable is swallowed so provider
            // creation still completes.
            WatchManager.getInstance()
        } catch (e: Throwable) {

        }
    }

    override fun onCreate(): Boolean {
        // Here context is the provider's getContext(); storing it lets the companion getter hand
        // it out afterwards.
        productContext = context
        init()
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }
}
