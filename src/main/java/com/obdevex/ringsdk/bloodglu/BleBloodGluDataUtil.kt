/*
 * Collects blood glucose samples from incoming BLE packets into a shared list. Each sample is
 * adjusted by the offset of the model named in its packet. parseData appends to ppg on every call
 * until reset clears it. sendEndAck answers the end packet by echoing its time bytes with a result
 * byte, then calls onFinished through runMian.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ext.split
import com.obdevex.ringsdk.be.BeCmd
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntSmall
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.runMian
import com.obdevex.ringsdk.ext.toByteArray
import com.obdevex.ringsdk.util.The3rdAuthUtil

object BleBloodGluDataUtil {

     /**
      * Grows across parseData calls and is emptied only by reset.
      */
     var ppg = mutableListOf<Int>();
     /**
      * Replaced on every parsed packet, so the offset always follows the latest packet's model.
      */
     var gluModel: The3rdAuthInfo = The3rdAuthUtil.getGluDataModel(1);
     var onFinished: (() -> Unit)? = null

     /**
      * Reply is GLU_DATA_ACK, then the current time bytes, then the packet number bytes.
      */
     private fun sendAck(currentPktNum: Int) {
          val nbytes1 = BeCmd.GLU_DATA_ACK;
          val timeByte = AizoComUtil.getTimeByte(System.currentTimeMillis())
          val byteArray =
               ByteUtil.concatAll(nbytes1, timeByte, currentPktNum.toByteArray())
          BtHelper.requestHex(byteArray, "")
     }

     fun parseData(nByteArray: ByteArray) {
          // Fixed fields take the first 15 bytes, and the ninth field holds whatever follows as
          // sample payload.
          val list = nByteArray.split(2, 6, 1, 1, 2, 1, 1, 1, nByteArray.size - 15)
          if (list.size >= 9) {
               val timeLong = AizoComUtil.getTimeLong(list[1]);
               list[2].toIntBig()
               val nType = list[3].toIntBig()
               val nIndex = list[4].toIntBig()
               // Byte width of one sample.
               val nLen = list[5].toIntBig()
               // Fall back to model 1 when the reported model is out of range
               val model = list[6].toIntBig().let {
                    if (it in 1..LocalSave.gluAuthInfo.size) {
                         it;
                    } else {
                         1;
                    }
               }
               gluModel = The3rdAuthUtil.getGluDataModel(model)
               val nValue = list[8]
               // Stops a division by zero below.
               if (nLen <= 0) {
                    nByteArray.toHex().logBx()
                    return
               }
               // Integer division drops a partial trailing sample: 7 payload bytes with nLen 2
               // give 3 samples, and the last byte is ignored.
               val nMax = nValue.size / nLen
               for (i in 0..nMax - 1) {
                    val nSet = ByteArray(nLen);
                    System.arraycopy(nValue, i * nLen, nSet, 0, nLen)
                    ppg.add(nSet.toIntSmall() + gluModel.dataOffset)
               }
          } else {
               var msg = "";
               msg += nByteArray.toHex();
               msg.logBx()
          }
     }

     fun sendEndAck(nByteArray: ByteArray) {
          val list = nByteArray.split(2, 6)
          // The reply reuses the received time bytes instead of the local clock.
          if (list.size == 2) {
               val timeLong = AizoComUtil.getTimeLong(list[1]);

               val nbytes = BeCmd.GLU_END_ACK;
               val resultByte = byteArrayOf(1);
               val byteArray = ByteUtil.concatAll(nbytes, list[1], resultByte)
               BtHelper.requestHex(byteArray, "")
               runMian {
                    onFinished?.invoke()
               }
          } else {
               "血糖end  ack error".logBx()
          }
     }

     /**
      * Only the samples are cleared, while gluModel and onFinished stay as they are.
      */
     fun reset() {
          ppg.clear()
     }
}
