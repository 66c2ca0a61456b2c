package com.obdevex.aizo.help

import android.graphics.Bitmap

import com.obdevex.aizo.base.AizoConfig
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.checkDelete
import com.obdevex.aizo.ext.checkMkdirs
import com.obdevex.aizo.util.DialUtil
import com.obdevex.aizo.watch.JlBtConnecter
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener
import com.calveza.wearsense.app.ui.activity.AppUtils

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
            // The dial id is fetched only when a local image is given; its path names the files
            // saved below.
            val dialId = Ktx.runIo(currentPathTask(watchHelp)).await() as String?
            currentPath = DialUtil.dialId2Path(dialId)
        } else {
            // With no local image, doSendBg receives null and no image is decoded, saved or
            // compressed.
            watchHelp.doSendBg(null, listener)
            return
        }
        if (currentPath.isNullOrEmpty()) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
        }
        // Background images use the full screen size, others the dial thumbnail size; -1 marks a
        // size that could not be read.
        val w = JlBtConnecter.commend?.run {
            if (isBg) {
                screenWidth
            } else {
                watchAbout?.dialThumbWidth
            }
        } ?: -1
        val h = JlBtConnecter.commend?.run {
            if (isBg) {
                screenHeight
            } else {
                watchAbout?.dialThumbHeight
            }
        } ?: -1
        if (w == -1 || h == -1) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
        }

        //解析图片
        val bitmap = Ktx.runIo(bitTask(localBgPath)).await() as Bitmap

        //裁剪图片
        val bm = Ktx.runIo(tempTask(bitmap, w, h, isBg)).await() as Bitmap

        //保存图片
        val pngName =
            AppUtils.appendTwoStrings(StringBuilder("${watchHelp.dialBgDir}${File.separator}${if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG}_"), currentPath?.replace("/", ""), ".png")
        // pngName strips every "/" from currentPath, tmpName only "/WATCH". For example, "/WATCH1"
        // gives "..._WATCH1.png" and "...1" after the BG or FG prefix.
        val tmpName = "${watchHelp.dialBgDir}${File.separator}${if (isBg) AizoConfig.JL_DIAL_BG else AizoConfig.JL_DIAL_FG}${currentPath?.replace("/WATCH", "")}"
        checkMkdirs(File(watchHelp.dialBgDir))
        // Old files at both names are removed first so earlier output is never reused.
        checkDelete(File(pngName))
        checkDelete(File(tmpName))
        Ktx.runIo(saveSuccessTask(bm, pngName)).await().run {
            if (!this) {
                watchHelp.throwDialThrowable(28, "RES_ERR_END")
                return
            }
        }

        //压缩图片
        val jlDialPath = watchHelp.doCompressImg(pngName, temp = tmpName)
        if (jlDialPath.isEmpty()) {
            watchHelp.throwDialThrowable(28, "RES_ERR_END")
            return
        }

        //发送
        Ktx.runIo(sendTask(watchHelp, jlDialPath, listener)).await().run {
            if (this) {
                // doSendBg runs only after sendTask reports success.
                watchHelp.doSendBg(jlDialPath, listener)
            } else {
                watchHelp.throwDialThrowable(28, "RES_ERR_END")
            }
        }
    }
}
