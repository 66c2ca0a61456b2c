/*
 * Routes library debug output to Logcat, an optional listener and an optional log file, all gated
 * by the debug flag. Calls through i, info and b end in the private info(tag, message), which
 * prefixes the calling frame, hands the text to the listener or Logcat, and, when saveLogFile is
 * on, queues it on channel. checkJob keeps one writer coroutine draining channel into
 * realWriteFile only while debug and saveLogFile are both true, so toggling either flag starts or
 * cancels it.
 */
package com.obdevex.aizo.ble.util

import android.os.Build
import android.util.Log

import com.obdevex.aizo.ble.base.BleConfig
import com.obdevex.aizo.ble.callback.LogListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.Locale
import java.util.logging.Logger
import kotlin.math.ceil

object AizoLog {
    private val aLifeScope: ALifeScope by lazy {
        ALifeScope()
    }
    /**
     * Changing either flag re-runs checkJob; assigning the current value returns early and leaves
     * the writer job untouched.
     */
    var debug = false
        set(value) {
            if(field == value) {
                return
            }
            field = value
            checkJob()
        }
    /**
     * Has an effect only while debug is also true; see checkJob.
     */
    var saveLogFile = false
        set(value) {
            if(field == value) {
                return
            }
            field = value
            checkJob()
        }
    private var writeJob: Job? = null

    /**
     * Runs with both flags at their false defaults, so this only clears writeJob; the writer
     * starts once the setters turn both on.
     */
    init {
        checkJob()
    }
    /**
     * Buffered queue between writeSdLog callers and the writer coroutine; trySendBlocking blocks
     * the calling thread while the buffer is full, until the writer takes a line.
     */
    internal val channel: Channel<String> by lazy {
        Channel<String>(Channel.BUFFERED)
    }
    /**
     * When set, info(tag, message) sends text here instead of to Logcat.
     */
    var logListener: LogListener? = null


    private const val LIB_TAG: String = "eiot_aizo_lib"
    private const val BLE_TAG = "bluetooth_data"


    @JvmStatic
    fun b(message: String) {
        if(debug) {
            info(BLE_TAG, message)
        }
    }


    private fun checkJob() {
        if(debug && saveLogFile) {
            // Prevents a second writer while one is active; a finished or cancelled job is
            // replaced.
            if(writeJob == null || writeJob?.isActive == false) {
                writeJob = aLifeScope.launch {
                    Ktx.runIo {
                        for (line in channel) {
                            if (line.isEmpty()) {
                                continue
                            }
                            realWriteFile(line)
                        }
                    }.await()
                }
            }
        }else {
            writeJob?.cancel()
            writeJob = null
        }
    }


    @JvmStatic
    fun e(e: Throwable?) {
        if (debug) {
            e?.let {
                e.printStackTrace()
                this.e(getStackTraceInfo(it))
            }
        }
    }


    /**
     * Walks the current stack and returns the first frame outside the logging helpers, skipping
     * native frames, Thread, Logger, this object and any class whose lowercase name contains
     * logext or iawaitext. Returns an empty string when every frame is skipped.
     */
    private fun getFunctionName():String {
        val sts = Thread.currentThread().stackTrace ?: return ""
        for (st: StackTraceElement in sts) {
            if (st.isNativeMethod) {
                continue
            }
            if (st.className == Thread::class.java.name) {
                continue
            }
            if (st.className == Logger::class.java.name) {
                continue
            }
            if (st.className == this::class.java.name) {
                continue
            }
            if (st.className.lowercase(Locale.getDefault()).contains("logext")){
                continue
            }
            if (st.className.lowercase(Locale.getDefault()).contains("iawaitext")){
                continue
            }

            var threadName = Thread.currentThread().name
            // Names over 12 characters keep their first and last five characters, so a
            // 15-character name becomes 13: five, three dots, five.
            if (threadName.length > 12) {
                val s1 = threadName.substring(0, 5)
                val s2 = threadName.substring(threadName.length - 5)
                threadName = "$s1...$s2"
            }
            return "[ " + threadName + ": (" + st.fileName + ":" + st.lineNumber + ") " + st.methodName + " ]"
        }
        return ""
    }


    /**
     * Prints every non-native frame except Thread and this object between dashed separators
     * through outInfo, which bypasses the file queue.
     */
    private fun getFunctionName2() {
        val sts = Thread.currentThread().stackTrace ?: return
        outInfo("------------------------")
        for (st: StackTraceElement in sts) {
            if (st.isNativeMethod) {
                continue
            }
            if (st.className == Thread::class.java.name) {
                continue
            }
            if (st.className == this::class.java.name) {
                continue
            }
            val threadName = Thread.currentThread().name

            val data = "[ " + threadName + ": (" + st.fileName + ":" + st.lineNumber + ") " + st.methodName + " ]"
            outInfo(data)

        }
        outInfo("------------------------")
    }

    /**
     * Renders the full trace into a string; any failure while printing yields the fixed fallback
     * text.
     */
    private fun getStackTraceInfo(t: Throwable): String {
        val sw = StringWriter()
        var pw: PrintWriter? = null
        try {
            pw = PrintWriter(sw)
            t.printStackTrace(pw)
            pw.close()
            return sw.toString()
        } catch (e: Throwable) {
        } finally {
            if (pw != null) {
                pw.close()
            }
        }
        return "get throwable info error!"
    }


    @JvmStatic
    fun i(obj: Any?) {
        if (debug) {
            // Null and empty lists both become the text null; the String overload then does the
            // logging.
            val data = if(obj == null) {
                "null"
            }else {
                if(obj is List<*>) {
                    if(obj.isEmpty()) {
                        "null"
                    }else {
                        obj.toString()
                    }
                }else {
                    obj.toString()
                }
            }
            i(data)
        }
    }

    @JvmStatic
    fun info(message: String) {
        if(debug) {
            getFunctionName2()
            i(message)
        }
    }

    private fun outInfo(message: String) {
        Log.i(LIB_TAG, message)
        val l = logListener
        if(l != null) {
            if(l is List<*>) {
                if(l.isNotEmpty()) {
                    l.log(message)
                }
            }else {
                l.log(message)
            }
        }
    }



    /**
     * Appends one line per call, encoded as GBK, to a file under BleConfig.logcatPath named from
     * TimeUtil.getTime3 of the current time, creating parent directories first; any failure drops
     * the line.
     */
    internal fun realWriteFile(data: String) {
        try {
            val path = BleConfig.logcatPath + File.separator + TimeUtil.getTime3(System.currentTimeMillis()) + ".txt"
            val dest = File(path)
            val d = dest.parentFile
            if (d == null || !d.exists()) {
                dest.parentFile?.mkdirs()
            }
            dest.appendText(data + "\n", Charset.forName("GBK"))
        } catch (e: Throwable) {
        }
    }

    private var logLineMaxLength = 2000

    @JvmStatic
    fun setLogLineMaxLength(length: Int) {
        logLineMaxLength = length
    }

    private fun writeSdLog(tag: String?, logstr: String?) {
        if (!debug) {
            return
        }
        if (tag.isNullOrEmpty()) {
            return
        }

        if (logstr.isNullOrEmpty()) {
            return
        }
        try {
            // Each queued line is a TimeUtil.getTime1 timestamp, a slash, the tag, a colon and the
            // message.
            channel.trySendBlocking(TimeUtil.getTime1(System.currentTimeMillis()) + "/" + tag + ": " + logstr)
        } catch (e: Throwable) {
        }
    }


    /**
     * True only while debug is on and the device model string matches exactly.
     */
    val isMi8: Boolean
        get() = debug && Build.MODEL == "MI 8 UD"

    @JvmStatic
    fun i(message: String) {
        if (debug) {
            info(LIB_TAG, message)
        }

    }


    @JvmStatic
    private fun info(tagStr: String, message: String) {
        if (!debug) {
            return
        }
        val funName = getFunctionName()
        // The file copy carries the caller prefix from getFunctionName, even when the listener
        // below takes the message.
        if (saveLogFile) {
            try {
                writeSdLog(tagStr, funName + message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val l = logListener
        if(l != null) {
            // With a listener present, the return below skips Logcat entirely.
            if(l is List<*>) {
                if(l.isNotEmpty()) {
                    l.log(message)
                }
            }else {
                l.log(message)
            }
            return
        }
        try {
            // Without a caller frame, the message is logged whole and never split.
            if(funName.isEmpty()) {
                Log.i(tagStr, message)
                return
            }
            val length = message.length
            if (length <= logLineMaxLength) {
                Log.i(tagStr, funName + " - " + message)
            } else {
                // Example with limit 2000 and a 4500-character message: divide is 2 and lineNum is
                // 3, so the chunks are 0..2000, 2000..4000 and 4000..4500, wrapped in start and
                // end markers. A length that is an exact multiple of the limit ends with an empty
                // last chunk.
                val divide = ceil((length / logLineMaxLength).toDouble()).toInt()
                val lineNum = divide + 1

                Log.i(tagStr, funName + "length=" + length)
                Log.i(tagStr, funName + "lineNum=" + lineNum)
                for (i in 0 until lineNum) {
                    if (i == 0) {
                        Log.i(tagStr, funName + " -start- ")
                        val subStr = message.substring(0, logLineMaxLength)
                        Log.i(tagStr, funName + subStr)
                    } else if (i > 0 && i < divide) {
                        val startIndex = i * logLineMaxLength
                        val endIndex = logLineMaxLength * (i + 1)
                        val subStr = message.substring(startIndex, endIndex)
                        Log.i(tagStr, funName + subStr)
                    } else if (i == divide) {
                        val startIndex = i * logLineMaxLength
                        val subsStr = message.substring(startIndex, length)
                        Log.i(tagStr, funName + subsStr)
                        Log.i(tagStr, funName + " -end- ")
                    }
                }
            }
        } catch (e: Throwable) {
            this.e(e)
        }
    }

    @JvmStatic
    fun e(message: String?) {
        if (debug) {
            // Unlike the info path, this skips the caller prefix, the listener and the file queue.
            Log.e(LIB_TAG, message ?: "null")
        }
    }

}
