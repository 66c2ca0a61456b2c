/*
 * Switches the connected watch to a requested dial face, or uploads that dial's .bin files over
 * Bluetooth when the watch does not already have it. send refuses to start while the isSend flag
 * marks a run in progress, then works in a coroutine: it fetches the watch's dial list, sends a
 * switch command if the target id is listed, and otherwise checks for local .bin files and hands
 * the file list to sendFile. sendFile announces each file with a header request, streams its
 * packets one at a time with per-packet replies, and closes the file with a completion request.
 * Listener callbacks pass through runMain inside runCatching.
 */
package com.obdevex.aizo.help

import com.obdevex.aizo.base.DialFileByte
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.ext.onErrorReturn
import com.obdevex.aizo.ble.ext.tryRepeatT
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.AizoBtCommend
import com.obdevex.aizo.commend.AizoComHelp
import com.obdevex.aizo.commend.BtDials
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.sdk.bean.CurrentDials
import com.obdevex.aizo.sdk.callback.SendDialListener
import com.obdevex.aizo.sdk.exce.AizoCommendException
import com.obdevex.aizo.sdk.util.LibDialUtil
import com.obdevex.aizo.util.ByteUtil
import com.blankj.utilcode.util.FileUtils as FileUtil

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 表盘配置
 * 1: 获取手表所有表盘
 * 2: 手表已有该表盘则直接切换
 * 3: 否则查看手机是否有表盘文件
 *    - yes: 开始发表盘
 *    - no:  则提示 手机无表盘文件
 */
class DialBeHelp(val aizoBtCommend: AizoBtCommend) : BaseBeHelp(aizoBtCommend) {

  /**
   * 防止多次进入
   */
  private var isSend = false

  /**
   * 获取手表本地表盘
   */
  private suspend fun getDials(): List<CurrentDials>? =
    suspendCancellableCoroutine { canCor ->
      BtDials.synchronizeWatchDials(aLifeScope,
        aizoBtCommend, timeoutAction = {
          //获取手表表盘失败,则认为没有表盘
          canCor.resume(null)
        }, allBean = { result ->
          canCor.resume(result)
        })
    }


  /**
   * Bin文件
   */
  private fun getLocal(dialId: String): MutableList<File> {
    // The comparator reads only the second file: when its name contains "res" the first file is
    // placed ahead of it, so resource files tend toward the end.
    val dailFilePath = LibDialUtil.getDailFilePath(dialId)
    return FileUtil.listFilesInDir(dailFilePath).sortedWith { _: File, b: File ->
      if (b.name.contains("res")) -1 else 1
    }.toMutableList()
  }

  /**
   * Exceptions of type AizoCommendException report their own state code; any other throwable is
   * reported with code 1. An exception thrown by the listener is swallowed by runCatching.
   */
  private fun lisError(listener: SendDialListener, throwable: Throwable) {
    runMain {
      runCatching {
        if (throwable is AizoCommendException) {
          listener.error(throwable, throwable.state)
        } else {
          listener.error(throwable, 1)
        }
      }
    }
  }

  private fun lisProgress(listener: SendDialListener, pro: Int) {
    runMain {
      runCatching { listener.progress(pro) }
    }
  }

  private fun lisSuccess(listener: SendDialListener) {
    runMain {
      runCatching { listener.success() }
    }
  }

  /**
   * 即手表表盘没有当前的id 判断本地是否存在表盘文件
   */
  private fun localHave(dialId: String?, dialPath: String?): Boolean {
    // A blank id means there is nothing to look up, so the dial counts as absent.
    if (dialId.isNullOrBlank()) return false
    // dialPath, when given, is checked here and is also where the files to send are listed from.
    val localDailFilePath = if (dialPath.isNullOrBlank()) {
      LibDialUtil.getDailFilePath(dialId)
    } else {
      dialPath
    }
    if (!FileUtil.isFileExists(localDailFilePath)) return false
    val listFilesInDir = FileUtil.listFilesInDir(localDailFilePath)
    if (listFilesInDir.isNullOrEmpty()) return false
    val localFiles = FileUtil.listFilesInDir(localDailFilePath)
    if (localFiles.isNullOrEmpty()) return false
    // The dial counts as present only if the folder holds at least one file whose name ends in
    // ".bin".
    return localFiles.any { it.name.endsWith(".bin") }
  }


  private suspend fun sendFile(sendList: MutableList<File>, watchDialId: String, dialId: String, listener: SendDialListener) {
    //去除多余的文件
    for (i in sendList.size - 1 downTo 0) {
      // Walking backwards keeps the indices of unvisited entries valid while directories and other
      // non-files are removed, so readBytes below only sees regular files.
      if (!sendList[i].isFile) sendList.removeAt(i)
    }
    val sortedBinList = sendList.filter { it.name.endsWith(".bin") }.sortedWith { _: File, b: File ->
      if (b.name.lowercase().contains("res")) -1 else 1
    }
    if (sortedBinList.isEmpty()) throw AizoCommendException("表盘文件不存在")
    sortedBinList.forEach {
      it.name.alogI("传输的文件")
    }
    val allDialByteList = arrayListOf<DialFileByte>()
    var sum = 0
    for (dialFile in sortedBinList) {
      val fileBytes = dialFile.readBytes()
      val byteList = fileBytes.split(220)
      if (!byteList.isNullOrEmpty()) {
        // The file type byte is 0x03 when there is a single .bin file, otherwise 0x02 for a name
        // ending in "res.bin" and 0x01 for the rest; e.g. face.bin and face_res.bin become 0x01
        // and 0x02.
        val dialFileByte = DialFileByte(fileBytes.size, if (sortedBinList.size == 1) 0x03 else (if (dialFile.name.endsWith("res.bin")) 0x02 else 0x01), byteList)
        allDialByteList.add(dialFileByte)
        sum += byteList.size
      }
    }
    // sum is the packet total over all files and is the denominator for progress.
    if (sum <= 0 || allDialByteList.isEmpty()) throw AizoCommendException("表盘文件不存在")
    sum.alogI("总包数")

    var sended = 0
    var errorNum = 0
    var progressPercent = 0
    lisProgress(listener, progressPercent)
    for (dialFileByte in allDialByteList) {
      val byteList = dialFileByte.byteList
      // An empty packet list ends sendFile with no success callback.
      if (byteList.isEmpty()) return
      val beginTimeMillis = System.currentTimeMillis()
      "开始传输表盘文件".alogI()
      byteList.size.alogI("byteList")
      // The header is 0x20 0x20, the type byte, then the file size as four big-endian bytes; a
      // 1000-byte file gives 00 00 03 E8.
      val command = ByteUtil.concatAll(byteArrayOf(0x20, 0x20, dialFileByte.fileHexType.toByte()), dialFileByte.byteSize.toByteBig(4))
      val send40 = AizoComHelp.getFileCommodHeadArray(command)
      val send40AddWId = ByteUtil.concatAll(send40, watchDialId.toByteArray(Charsets.UTF_8))
      // A null reply to the header means the watch did not answer, which aborts the whole
      // transfer.
      val response41 = aizoBtCommend.requestHex(send40AddWId, byteArrayOf(0x40, 0x40)) ?: run {
        errorNum = 0
        "获取手表回复超时".alogI()
        throw AizoCommendException("表盘文件发送失败")
      }
      // Byte 2 of the header reply is the watch's accept status; 0 means it will take packets.
      if (response41.size > 2 && response41[2] == 0x00.toByte()) {
        // 包序号只在手表确认成功后递增，否则重传同一包
        var i = 0
        while (true) {
          if (i < 0 || i >= byteList.size) break
          i.alogI("发送包序号=")
          val sendAwait = Ktx.runIo {
            // Each packet carries its index and the file's packet count and waits up to two
            // seconds for a reply matched against 0x41 0x41.
            aizoBtCommend.requestHex(AizoComHelp.sendFile(byteList[i], i, byteList.size), byteArrayOf(0x41, 0x41), 2 * 1000L)
          }
          //是否成功，结果
          val finishBytes = sendAwait.tryRepeatT(3, 0) { null != it }
          // Only 3-byte or 6-byte replies count as a result; anything else, including null, aborts
          // the transfer.
          val isSuccess = finishBytes != null && (finishBytes.size == 3 || finishBytes.size == 6)
          val state = if (finishBytes != null && finishBytes.size == 3) {
            finishBytes[2].toInt()
          } else if (finishBytes != null && finishBytes.size == 6) {
            // For a 6-byte reply the status is the piece from byte 2 up to byte 4 read big-endian,
            // so bytes 00 05 give 5 and the same packet is sent again.
            val split = finishBytes.split(intArrayOf(2, 4))
            val orderStart = split[1]
            orderStart.toIntBig()
          } else -1
          "序号:$i, 成功状态=>$isSuccess".alogI()
          if (!isSuccess) {
            errorNum = 0
            i = 0
            throw AizoCommendException("表盘文件发送失败")
          } else {
            //正常的输出包序号要求重传
            if (state == 0) {
              // The index only advances on status 0, and sended keeps counting across files, so
              // the percent spans the whole dial: 55 of 220 packets gives 25.
              i++
              sended++
              errorNum = 0
              //进度回调
              val percent = (sended.toFloat() / sum * 100).toInt()
              if (percent != progressPercent) {
                progressPercent = percent
                lisProgress(listener, percent)
              }
            } else {
              // Consecutive nonzero statuses raise errorNum from 0 to 4, so the fifth resend
              // request for the same packet throws; a success resets the count.
              if (errorNum >= 4) {
                errorNum = 0
                throw AizoCommendException("表盘文件发送失败")
              } else {
                errorNum++
                "序号:$i, 要求传输包重传".alogI()
              }
            }
          }
        }
        i = 0
      } else {
        "手表无法接收表盘".alogI()
        errorNum = 0
        // Status 2 means low battery, 3 charging and 4 that the watch wants another dial selected
        // first; these codes travel in the exception state to the listener.
        when (response41[2].toInt()) {
          2 -> throw AizoCommendException("表盘文件发送失败，手表电量过低", 2)
          3 -> throw AizoCommendException("表盘文件发送失败，手表充电中", 3)
          4 -> throw AizoCommendException("表盘文件发送失败，请切换到其它表盘后下载", 4)
          else -> throw AizoCommendException("表盘文件发送失败")
        }
      }
      errorNum = 0
      "传输完成".alogI()
      //传输完成后上报
      val finishCommend = AizoComHelp.getFileCommodHeadArray(0x2222.toByteBig(2))
      // After a file's packets, a 0x2222 completion request is sent; only a reply with byte 2
      // equal to 0x01 counts as accepted.
      val sendFinishBytes = aizoBtCommend.requestHex(finishCommend, byteArrayOf(0x42, 0x42))
      val result = if (sendFinishBytes == null) {
        false
      } else if (sendFinishBytes.size > 2) {
        val state = sendFinishBytes[2]
        if (state == 0x01.toByte()) {
          true
        } else {
          false
        }
      } else {
        false
      }
      if (!result) {
        "文件上报失败".alogI()
        throw AizoCommendException("表盘文件发送失败")
      } else {
        // success fires once, after the last file, when every packet across all files has been
        // acknowledged.
        if (sended == sum) {
          lisSuccess(listener)
        }
      }
      val finishBeginTime = System.currentTimeMillis()
      "表盘传输结束, 总耗时=${(finishBeginTime - beginTimeMillis) / 1000}秒".alogI()
    }
  }


  /**
   * 发送表盘文件
   */
  @Throws(AizoCommendException::class)
  fun send(dialId: String, dialPath: String = "", listener: SendDialListener) {
    //非连接直接结束处理
    if (!aizoBtCommend.isConnect()) {
      // A disconnected watch is reported by throwing to the caller, while later failures go to the
      // listener.
      throw AizoCommendException("蓝牙手表已断开，无法发送表盘")
    }
    if (!aizoBtCommend.watchConfig.dial) {
      //手表不支持
      lisError(listener, AizoCommendException("手表不支持更换表盘"))
      return
    }
    // The flag is set before the coroutine starts, so a second call during a transfer gets an
    // error callback instead of a parallel upload.
    if (isSend) {
      lisError(listener, AizoCommendException("表盘文件发送失败"))
      return
    } else isSend = true
    this.aLifeScope.launch {
      Ktx.runIo {
        isSend = true
        if (dialId.isEmpty()) throw AizoCommendException("表盘ID不能为空")
        //自定义ID
        var watchdialId = dialId
        // Ids that LibDialUtil treats as custom dials are converted to the watch's form; the
        // converted id is used for matching and switching, the original for finding local files.
        if (LibDialUtil.isDiyDailId(watchdialId)) {
          watchdialId = LibDialUtil.getWatchDiyDailId(watchdialId)
        }
        dialId.alogI("dialId")
        watchdialId.alogI("watchdialId")

        //手表表盘列表
        val localPhoneDials = getDials()
        // A timeout while fetching the dial list yields null and is treated as a failure here.
        if (localPhoneDials.isNullOrEmpty()) {
          throw AizoCommendException("获取手表信息失败")
        }
        //记录表盘是否存在的标记
        var isHave = false
        for (localPhoneDial in localPhoneDials) {
          if (localPhoneDial.dialId == watchdialId) {
            isHave = true
            break
          }
        }
        //是否已存在表盘
        if (isHave) {
          val bytes = aizoBtCommend.requestHex(AizoComHelp.switchWatchDials(watchdialId), byteArrayOf(0x20, 0x31))
          if (bytes == null || bytes.isEmpty()) throw AizoCommendException("发送表盘失败")
          if (bytes.size < 3) throw AizoCommendException("发送表盘失败")
          // Byte 2 of the switch reply equal to 0x01 means the watch changed dial.
          if (bytes[2] == 0x01.toByte()) {
            "切换表盘成功".alogI()
            lisSuccess(listener)
          } else {
            "切换表盘失败".alogI()
            throw AizoCommendException("发送表盘失败")
          }
        } else {
          if (!localHave(dialId, dialPath)) {
            throw AizoCommendException("表盘文件不存在")
          }
          "需要发送表盘文件".alogI()
          // With dialPath given, files come straight from that folder; otherwise from the folder
          // LibDialUtil derives from dialId.
          val sendList = if (dialPath.isBlank()) getLocal(dialId) else FileUtil.listFilesInDir(dialPath).toMutableList()
          //文件排序
          sendFile(sendList, watchdialId, dialId, listener)
        }
        isSend = false
      }.onErrorReturn { err ->
        isSend = false
        // Any exception thrown in the block clears isSend so a new send can start, and is passed
        // to the listener.
        lisError(listener, err)
      }.await()
    }
  }


}
