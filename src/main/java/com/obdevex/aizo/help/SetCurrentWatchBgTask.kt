/*
 * Turns a local image into a watch background or foreground for the current dial and sends it to
 * the watch. It reads the current dial id and maps it to a path, then picks the target size from
 * the screen or from the dial thumbnail. Next it decodes and scales the image, saves it as a PNG
 * and compresses it into a device file. Finally it sends that file and passes its path to
 * doSendBg. Each failing step goes to throwDialThrowable with code 28.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.checkDelete
import com.obdevex.aizo.ext.checkMkdirs
import com.obdevex.aizo.util.DialUtil
import com.obdevex.aizo.watch.JlBtConnecter
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener

import java.io.File

class SetCurrentWatchBgTask(
    private val localBgPath: String?,
    private val watchHelp: WatchHelp,
    private val listener: OnFatFileProgressListener,
    private val isBg: Boolean
) {
    //设置背景
    suspend fun run() {
        //获取当前表盘路径
        val currentPath: String?
        if (!localBgPath.isNullOrEmpty()) {
            val dialId = Ktx.runIo { watchHelp.currentPath() }.await()
            currentPath = DialUtil.dialId2Path(dialId)
        } else {
            // A null or empty local path skips all image work and passes null to doSendBg.
            watchHelp.doSendBg(null, listener)
            return
        }
        if (currentPath.isNullOrEmpty()) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
        }
        val w = JlBtConnecter.commend?.run {
            if (isBg) {
                getScreenWidth()
            } else {
                watchAbout?.dialThumbWidth
            }
        } ?: -1
        val h = JlBtConnecter.commend?.run {
            if (isBg) {
                getScreenHeight()
            } else {
                watchAbout?.dialThumbHeight
            }
        } ?: -1
        // -1 marks a missing command object or a missing thumbnail size.
        if (w == -1 || h == -1) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
        }

        //解析图片
        val bitmap = Ktx.runIo { decodeBitmapFile(localBgPath) }.await() as Bitmap

        //裁剪图片
        val bm = Ktx.runIo { scaleBitmap(bitmap, w, h, isBg) }.await()

        //保存图片
        val pngName =
            "${watchHelp.dialBgDir}${File.separator}${if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG}_" + currentPath?.replace("/", "") + ".png"
        // Unlike pngName, this keeps the dial path minus its "/WATCH" part and has no extension;
        // it is the compression output.
        val tmpName = "${watchHelp.dialBgDir}${File.separator}${if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG}${currentPath?.replace("/WATCH", "")}"
        File(watchHelp.dialBgDir).checkMkdirs()
        // Both target files are deleted first, so output from an earlier run is not picked up.
        File(pngName).checkDelete()
        File(tmpName).checkDelete()
        Ktx.runIo { savePngBitmap(bm, pngName) }.await().run {
            if (!this) {
                watchHelp.throwDialThrowable(28, "RES_ERR_END")
                return
            }
        }

        //压缩图片
        val jlDialPath = watchHelp.doCompressImg(pngName, outPath = tmpName)
        if (jlDialPath.isEmpty()) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
            return
        }

        //发送
        Ktx.runIo { watchHelp.sendCompressed(jlDialPath, listener) }.await().run {
            if (this) {
                watchHelp.doSendBg(jlDialPath, listener)
            } else {
                watchHelp.throwDialThrowable(28, "RES_ERR_END")
            }
        }
    }
}
