/*
 * Queues SendPackage items and writes their bytes to the given OutputStream one at a time. offer
 * adds to the queue, and postRequest drains it by calling write on the head until the queue is
 * empty or a write is marked in progress. A package leaves the queue only through postPoll, which
 * fires its callBack with success or failure. reset empties the queue and clears the busy flag.
 */
package com.obdevex.aizo.bean

import com.obdevex.aizo.ble.ext.alog
import java.io.OutputStream
import java.util.concurrent.ConcurrentLinkedQueue

class SppCharaHelp(val outputStream: OutputStream) {

    /**
     * Busy flag. writeCharacteristic sets it before writing; it is cleared by postRequest after
     * each write, by a throwing write and by reset, so canSend is false only while a write is
     * under way.
     */
    var isWrite = false
    private var queue = ConcurrentLinkedQueue<SendPackage>()
    private var writeSucTime: Long = -1

    /**
     * 当前ble写系统是否空闲
     */
    private fun canSend(): Boolean{
        return !isWrite
    }

    /**
     * 同步的写
     */
    @Synchronized
    private fun write(sendPkg: SendPackage): Boolean {
        var any: Any? = sendPkg
        var bytes = sendPkg.read()
        // A package that yields no bytes counts as finished: postPoll(true) reports success and
        // drops the head, and the next head, if any, is read instead.
        if (bytes == null) {//如果是空 取出队列的头部 并取出头部的Sendpkg
            postPoll(true)
            any = queue.peek()
            bytes = if (any != null && !(any is List<*> && any.isEmpty())) {
                (any as SendPackage).read()
            } else null
        }

        return if (bytes != null) {
            //获取anyList的头部's内容是否为空
            val writeCharacteristic = writeCharacteristic(bytes)
            val isEmpty = when (any) {
                null -> true
                is List<*> -> any.isEmpty()
                else -> false
            }

            if (!isEmpty) {
                // On success the package's poll() is called; on failure error is reported with
                // code 7 and a RuntimeException.
                when(writeCharacteristic){
                    true -> (any as SendPackage).poll()
                    else -> (any as SendPackage).error(
                        7,
                        RuntimeException("BLE读写失败"),
                        ""
                    )
                }
            }

            writeCharacteristic
        } else false
    }

    /**
     * 写数据
     */
    private fun writeCharacteristic(bytes: ByteArray): Boolean {
        if (!canSend()) {
            return false
        }
        try {
            // Set before the stream call and left true on success; postRequest clears it once
            // write returns.
            isWrite = true
            outputStream.write(bytes)
            return true
        } catch (e: Throwable) {
            e.alog()
        }
        isWrite = false
        return false
    }

    @Synchronized
    fun offer(sendPackage: SendPackage) {
        queue.offer(sendPackage)
    }

    /**
     * 通知当前包发送情况
     */
    fun postPoll(isSuccess: Boolean) {
        // Only the head is notified and then removed; an empty queue is left untouched.
        if (queue.size > 0) {
            val sp: SendPackage? = queue.peek()
            sp?.callBack(isSuccess)
            queue.poll()
        }
    }

    /**
     * 不断的写蓝牙数据
     */
    fun postRequest() {
        val flag = canSend()
        // Does nothing while a write is marked in progress.
        if (!flag) {
            return
        }
        val peek: Any? = queue.peek()
        if (peek is List<*> && peek.isEmpty()) {
            return
        }
        if (peek != null) {
            val result: Boolean = try {
                write(peek as SendPackage)
            } catch (e: Throwable) {
                e.alog()
                false
            }
            // Needed because writeCharacteristic leaves the flag set after a successful write,
            // which would block the next pass.
            isWrite = false
            // A failed or throwing write drops the head after calling its callBack(false).
            if (!result) {
                postPoll(false)
            }
            // Recurses on the current head, so a package is written again on each pass until its
            // read() returns null and write() removes it. The chain stops once the queue is empty.
            postRequest()
        }
    }

    fun reset() {
        queue.clear()
        isWrite = false
    }
}
