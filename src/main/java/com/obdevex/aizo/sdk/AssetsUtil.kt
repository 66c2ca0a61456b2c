/*
 * Loads one asset into a byte array through the asset manager of AizoProvider's context. If
 * groupPath is given, the file is looked up under that folder.
 */
package com.obdevex.aizo.sdk

import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.ble.ext.alog
import java.io.InputStream

object AssetsUtil {

     fun readFileFromAssets(groupPath: String?, filename: String): ByteArray? {
        val assets = AizoProvider.context.assets
        var inputStream: InputStream? = null
        var buffer: ByteArray? = null
        try {
            inputStream =
               if (groupPath != null)  assets.open("$groupPath/$filename") else assets.open(filename)

            // The buffer is sized from available() and filled by a single read call. If open
            // throws, buffer is still null, so the catch returns null.
            buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
        } catch (e: Throwable) {
            try {
                alog(e)
            } finally {
                inputStream?.close()
            }
            // whatever was allocated before the failure is handed back
            return buffer
        }
        inputStream?.close()
        return buffer
    }


}
