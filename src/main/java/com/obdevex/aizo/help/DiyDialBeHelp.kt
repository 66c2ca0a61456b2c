/*
 * Builds a custom watch face from a JPG or PNG picture and returns its id. create first checks the
 * thread, watch support, style and file, then getDiyDialBinRes picks an assets config folder that
 * matches the watch hardware, platform, shape and screen size. The picture is cropped and scaled
 * into an app thumbnail and a device-sized image, and the style's sketch.png mask is laid over
 * each. The thumbnail is saved as a PNG. A code.bin is then written with the asset code followed
 * by RGB565 image data.
 */
package com.obdevex.aizo.help

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.obdevex.aizo.base.AizoProvider
import com.obdevex.aizo.bean.ImageType
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.util.BleUtil
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.ext.addBgColor
import com.obdevex.aizo.ext.checkDelete
import com.obdevex.aizo.ext.checkMkdirs
import com.obdevex.aizo.ext.checkRecycle
import com.obdevex.aizo.ext.coverBitmap
import com.obdevex.aizo.ext.cropRound
import com.obdevex.aizo.ext.isRoundDial
import com.obdevex.aizo.ext.pixelSmall
import com.obdevex.aizo.ext.rgb565
import com.obdevex.aizo.ext.savePngFile
import com.obdevex.aizo.ext.screen
import com.obdevex.aizo.ext.watchFirm
import com.obdevex.aizo.ext.zoomTo
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.result.WatchAbout
import com.obdevex.aizo.sdk.util.LibDialUtil
import com.obdevex.aizo.util.AizoUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.aizo.util.ImageUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DiyDialBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {
    private val THUMBNAIL_APP_PX_SIZE = 500
    /**
     * Returns "" on any failure or missing folder, which create turns into an unsupported-style
     * exception. Example: watchFirm 1, reserved "A_B_C", dialShape 1, screen [240, 280] and style
     * 2 give "diyDial/RTL_C_1_240x280/time_center". Any other watchFirm leaves the name starting
     * with "_".
     */
    private fun getDiyDialBinRes(watchAbout: WatchAbout, style: Int): String {
        runCatching {
            val builder = StringBuilder()
            //硬件类型
            builder.append(if (watchAbout.watchFirm == 1) "RTL" else "")
            builder.append("_")
            //平台类型
            val list = watchAbout.reserved.split("_")
            // The platform part is only the third "_" segment of reserved. With fewer than three
            // segments, that part and its separator are left out.
            if (list.size > 2) {
                builder.append(list[2])
                builder.append("_")
            }
            //屏幕形状
            builder.append(watchAbout.dialShape)
            builder.append("_")
            //屏幕尺寸
            val screen = watchAbout.screen
            builder.append("${screen[0]}x${screen[1]}")
            builder.alogI("configName")
            val configName = "diyDial/$builder"
            //检查配置参数文件夹是否存在
            if (AizoUtil.hasAssetsFolder(configName)) {
                //自定义表盘样式
                val diyName = when (style) {
                    1 -> "time_top"
                    2 -> "time_center"
                    3 -> "time_down"
                    4 -> "point_three"
                    5 -> "none"
                    else -> ""
                }
                if (diyName.isNotEmpty()) {
                    return "$configName/$diyName"
                }
            }
        }.onFailure {
            it.alog()
        }
        return ""
    }

    /**
     * 生成自定义表盘
     * @param path 自定义表盘图片Path
     * @param style 自定义表盘样式
     * @return 自定义表盘Id
     */
    @Throws(AizoCommendException::class, IOException::class)
    fun create(path: String, style: Int): String {
        // Decoding bitmaps and writing files block, so calls from the main thread are refused.
        if (BleUtil.isMainThread()) throw AizoCommendException("请勿在主线程中生成自定义表盘文件")
        //手表是否支持自定义表盘
        if (!aizoBtCommend.watchConfig.customDial) throw AizoCommendException("手表不支持自定义表盘")
        //判断自定义样式是否支持
        if (style !in 1..5) throw AizoCommendException("不支持的自定义表盘样式")
        //检查图片文件
        val file = File(path)
        if (!file.exists()) throw AizoCommendException("图片文件不存在")
        if (!file.isFile) throw AizoCommendException("文件类型不是文件")
        val imageType = ImageUtil.getImageType(file)
        if (imageType != ImageType.TYPE_JPG && imageType != ImageType.TYPE_PNG) {
            throw AizoCommendException("文件类型不支持，或读取文件失败")
        }
        //判断配置是否支持该自定义样式
        if (aizoBtCommend.watchAbout == null) throw AizoCommendException("暂不支持的自定义表盘样式")
        // Safe to force-unwrap because the null case threw just above.
        val watchAbout = aizoBtCommend.watchAbout!!
        val configPath = getDiyDialBinRes(watchAbout, style)
        if (configPath.isEmpty()) throw AizoCommendException("暂不支持的自定义表盘样式")
        val screenWidth = aizoBtCommend.getScreenWidth()
        // Round dials use the width for both sides, so the image becomes square.
        val screenHeight = if (watchAbout.isRoundDial) screenWidth else aizoBtCommend.getScreenHeight()
        if (screenWidth <= 0 || screenHeight <= 0 || watchAbout.dialThumbWidth <= 0 || watchAbout.dialThumbHeight <= 0) {
            throw RuntimeException("获取表盘信息失败")
        }
        //缩略图大小
        val thumbSize = AizoUtil.getScaleMaxPiex(
            THUMBNAIL_APP_PX_SIZE,
            THUMBNAIL_APP_PX_SIZE,
            screenWidth,
            screenHeight
        )
        val thumbWidth = thumbSize[0]
        val thumbHeight = thumbSize[1]
        //表盘代码文件
        val codeBin = "$configPath/code.bin"
        if (codeBin.isEmpty()) throw AizoCommendException("不支持的自定义表盘样式")
        // The id is the MAC without colons plus the current milliseconds, for example
        // "AABBCCDDEEFF1700000000000". The same id names both the thumbnail and the dial folder.
        val diyId = aizoBtCommend.mac.replace(":", "") + System.currentTimeMillis()
        diyId.alogB("diyDialId")
        val assets = AizoProvider.context

        //表盘图片
        val bgImg = BitmapFactory.decodeFile(file.absolutePath)
        //根据表盘形状进行裁切
        val cropImg = bgImg.cropRound()
        // Each bitmap is recycled only after every image derived from it exists. cropImg feeds
        // both appImg and thumbImg, and appImg feeds fullImg.
        bgImg.checkRecycle()
        //表盘图片缩放到表盘尺寸
        val appImg = cropImg.zoomTo(screenWidth, screenHeight)
        val thumbImg = cropImg.zoomTo(thumbWidth, thumbHeight)
        //圆屏裁切树背景成黑色
        val fullImg = appImg.addBgColor(Color.BLACK)
        //表盘图片缩放到表盘缩略图尺寸
        val dialImg = fullImg.zoomTo(watchAbout.dialThumbWidth, watchAbout.dialThumbHeight)
        appImg.checkRecycle()
        cropImg.checkRecycle()
        //填充获取表盘蒙版
        val maskImg = runCatching {
            // The style's sketch.png mask is required. A missing or undecodable mask aborts with
            // an unsupported-style exception.
            BitmapFactory.decodeStream(assets.assets.open("$configPath/sketch.png"))
        }.onFailure { it.alog() }.getOrNull() ?: throw AizoCommendException("不支持的自定义表盘样式")
        // One mask is scaled twice, once to the device thumbnail size and once to the app
        // thumbnail size, so it lines up with each image it covers.
        val maskDialImg: Bitmap = maskImg.zoomTo(dialImg.width, dialImg.height)
        val maskAppImg: Bitmap = maskImg.zoomTo(thumbWidth, thumbHeight)
        maskImg.checkRecycle()
        //获取覆盖处理后的遮罩表盘图层
        val coverDialImg = dialImg.coverBitmap(maskDialImg)
        dialImg.checkRecycle()
        maskDialImg.checkRecycle()
        //获取覆盖处理后的遮罩缩率图层
        val coverThumbImg = thumbImg.coverBitmap(maskAppImg)
        thumbImg.checkRecycle()
        maskAppImg.checkRecycle()
        //表盘缩略图
        val thumbJpegFile =
            File(LibDialUtil.getDiyDailThumbnailPath(diyId)).apply {
                checkDelete()
                createNewFile()
            }
        // On a failed save the empty file is removed before throwing.
        if (!coverThumbImg.savePngFile(thumbJpegFile)) {
            thumbJpegFile.checkDelete()
            throw RuntimeException("save image file error")
        }
        coverThumbImg.checkRecycle()
        //表盘bin文件
        val binFile = File(LibDialUtil.getDailFilePath(diyId)).apply { checkMkdirs() }
        val writeFile = File(
            binFile,
            "/code.bin"
        ).apply {
            checkDelete()
            createNewFile()
        }
        // The write order fixes the byte layout of code.bin: asset code, masked dial image,
        // full-screen image, then the extra images. Reordering these writes changes the file.
        val fos = FileOutputStream(writeFile)
        //写入原始代码
        fos.write(ByteUtil.readFileFromAssets(null, codeBin))
        //写入遮罩图像
        fos.write(coverDialImg.rgb565())
        //写入全景图像数据
        fos.write(fullImg.rgb565())
        //写入没有压缩的数据区域
        val imgList = AizoUtil.getAssetsFolder("$configPath/img").apply {
            if (isNotEmpty() && size > 1) sortBy { it }
        }
        if (imgList.isNotEmpty()) {
            for (name in imgList) {
                val imgHex = runCatching {
                    BitmapFactory.decodeStream(assets.assets.open("$configPath/img/$name"))
                }.onFailure {
                    it.alog()
                }.getOrNull() ?: continue
                fos.write(imgHex.rgb565().pixelSmall())
                imgHex.checkRecycle()
            }
        }
        fos.flush()
        fos.close()

        //回收图片资源
        coverDialImg.checkRecycle()
        fullImg.checkRecycle()
        thumbJpegFile.absolutePath.alogB("缩略图路径")
        binFile.absolutePath.alogB("自定义表盘路径")
        "生成自定义表盘完成".alogB()
        // The returned id locates the thumbnail and the bin folder through LibDialUtil.
        return diyId
    }
}
