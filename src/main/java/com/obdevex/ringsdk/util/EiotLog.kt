/*
 * Routes debug log messages to logcat, to an optional LogListener, and optionally to a dated text
 * file. Every public entry point checks debug first. The private info(tag, message) prefixes a
 * caller frame from getFunctionName and queues the line on channel when saveLogFile is set. It
 * then hands the message to the listener or to Log.i, splitting long messages into
 * logLineMaxLength chunks. checkJob keeps one background writer coroutine draining channel into
 * realWriteFile while debug and saveLogFile are both true, and cancels it otherwise; the setters
 * and init call it so the writer follows those two flags.
 */
package com.obdevex.ringsdk.util

import android.os.Build
import android.util.Log

import com.obdevex.aizo.ble.base.BleConfig
import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.aizo.ble.util.ALifeScope
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ble.util.TimeUtil

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

object EiotLog {
    private const val LIB_TAG = "eiot_server_lib"

    private const val BLE_TAG = "bluetooth_data"

    /**
     * When set, messages from info(tag, message) go to this listener instead of logcat, though the
     * file copy is still queued first.
     */
    var logListener: LogListener? = null

    /**
     * Turning this on starts the file writer only if debug is also true; see checkJob.
     */
    var saveLogFile = false

        set(value) {

            // Only a real change calls checkJob, so assigning the same value again neither
            // restarts nor cancels the writer.
            if (field != value) {

                field = value



                checkJob()

            }

        }

    /**
     * Writer coroutine draining channel; null while file logging is off.
     */
    private var writeJob: Job? = null

    //单行打印的log最大长度
    private var logLineMaxLength = 2000

    var debug: Boolean = true

        set(value) {

            if (field != value) {

                field = value

                checkJob()

            }

        }



    /**
     * Lines queued by writeSdLog and consumed by the writer coroutine launched in checkJob.
     */
    internal val channel: Channel<String> by lazy { Channel<String>(Channel.BUFFERED) }

    private val aLifeScope: ALifeScope by lazy { ALifeScope() }



    init {

        checkJob()

    }



    /**
     * 专门打印蓝牙消息的tag
     *
     * @param message
     */

    @JvmStatic
    fun b(message: String) {

        if (debug) {

            info(BLE_TAG, message)

        }

    }



    /**
     * Launches at most one writer: an existing active job is kept. When either flag is off, the
     * job is cancelled and cleared so the next enable starts a fresh one. The writer loops over
     * channel on the IO path until cancelled, skipping empty strings.
     */
    private fun checkJob() {

        if (debug && saveLogFile) {

            if (writeJob?.isActive != true) {

                writeJob = aLifeScope.launch {

                    Ktx.runIo {

                        for (value in channel) {

                            if (value.isNotEmpty() == true) {

                                realWriteFile(value)

                            }

                        }

                    }.await()

                }

            }

        } else {

            writeJob?.cancel()

            writeJob = null

        }

    }



    /**
     * 打印throwable
     *
     * @param throwable
     */

    @JvmStatic
    fun e(throwable: Throwable?) {

        if (debug) {

            throwable?.let {

                throwable.printStackTrace()

                e(throwable.getStackTraceInfo())

            }

        }

    }



    /**
     * Walks the current stack and describes the first frame not belonging to Thread,
     * java.util.logging.Logger, AizoLog, or a class whose lowercased name contains logext or
     * iawaitext; native frames are skipped too. Returns an empty string if no frame qualifies.
     */
    private fun getFunctionName(): String {

        val sts = Thread.currentThread().stackTrace


        if (sts == null) {

            return ""

        }



        for (st in sts) {

            if (st.isNativeMethod) {

                continue

            }



            if (st.className == Thread::class.java.name) {

                continue

            }



            if (st.className == java.util.logging.Logger::class.java.name) {

                continue

            }



            if (st.className == AizoLog::class.java.name) {

                continue

            }



            if (st.className.lowercase(Locale.getDefault()).contains("logext")) {

                continue

            }



            if (st.className.lowercase(Locale.getDefault()).contains("iawaitext")) {

                continue

            }



            var threadName = Thread.currentThread().name

            // Thread names over 12 characters keep 5 at each end, e.g. DefaultDispatcher-worker-1
            // becomes Defau...ker-1.
            if (threadName.length > 12) {

                threadName = threadName.substring(0, 5) + "..." + threadName.substring(threadName.length - 5)

            }



            return ("[ " + threadName

                    + ": (" + st.fileName + ":" + st.lineNumber + ") "

                    + st.methodName + " ]")

        }

        return ""

    }



    /**
     * Writes every frame not skipped, one per line, between dashed separators through outInfo;
     * info(message) uses it to show the full call path before the message.
     */
    private fun getFunctionName2() {

        val sts = Thread.currentThread().stackTrace


        if (sts == null) {

            return

        }

        outInfo("------------------------")

        for (st in sts) {

            if (st.isNativeMethod) {

                continue

            }



            if (st.className == Thread::class.java.name) {

                continue

            }



            if (st.className == AizoLog::class.java.name) {

                continue

            }



            outInfo("[ " + Thread.currentThread().name + ": (" + st.fileName

                    + ":" + st.lineNumber + ") " + st.methodName + " ]")

        }

        outInfo("------------------------")

    }

    /**
     * Renders the stack trace to a string, returning a fixed error text if creating the writer or
     * printing fails.
     */
    private fun Throwable.getStackTraceInfo(): String {

        val sw = StringWriter()
        val pw = try {

            PrintWriter(sw)

        } catch (e: Throwable) {

            return "get throwable info error!"

        }



        try {

            printStackTrace(pw)

        } catch (e: Throwable) {

            pw.close()

            return "get throwable info error!"

        }



        pw.close()



        return sw.toString()

    }



    /**
     * 打印obj
     *
     * @param obj
     */

    @JvmStatic
    fun i(obj: Any?) {

        if (debug) {

            // An empty List is shown as null, just like a null object.
            var s = if (obj == null || obj is List<*> && obj.isEmpty()) {

                "null"

            } else {

                obj.toString()

            }



            i(s)

        }

    }



    @JvmStatic
    fun info(message: String) {

        if (debug) {

            getFunctionName2()

            i(message)

        }

    }



    /**
     * Unlike info(tag, message), this sends each line to both logcat and the listener.
     */
    private fun outInfo(message: String) {

        Log.i(LIB_TAG, message)

        logListener?.log(message)

    }



    private fun realWriteFile(data: String) {

        try {

            // One file per value of TimeUtil.getTime3 for the current time, under
            // BleConfig.logcatPath. Lines are appended in GBK, and any IO failure is swallowed so
            // writing never throws.
            val file = File(BleConfig.logcatPath + File.separator + TimeUtil.getTime3(System.currentTimeMillis()) + ".txt")

            if (file?.parentFile?.exists() != true) {

                file?.parentFile?.mkdirs()

            }

            file.appendText(data + "\n", Charset.forName("GBK"))

        } catch (e: Throwable) {

            // ignore

        }

    }



    @JvmStatic
    fun setLogLineMaxLength(logLineMaxLength: Int) {

        EiotLog.logLineMaxLength = logLineMaxLength

    }



    private fun writeSdLog(tag: String?, logMessage: String?) {

        if (debug && !tag.isNullOrEmpty() && !logMessage.isNullOrEmpty()) {

            try {



                // Each queued line is prefixed with the TimeUtil.getTime1 timestamp and the tag;
                // trySendBlocking waits if the channel buffer is full.
                channel.trySendBlocking(TimeUtil.getTime1(System.currentTimeMillis()) + "/" +

                        tag + ": " + logMessage)

            } catch (e: Throwable) {



            }

        }

    }

    /**
     * True only in debug mode on a device whose Build.MODEL is exactly MI 8 UD.
     */
    fun isMi8(): Boolean {

        return debug && Build.MODEL == "MI 8 UD"

    }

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

        val functionName = getFunctionName()

        if (saveLogFile) {

            try {

                // The file copy joins the frame prefix and message with no separator. It is queued
                // before the listener check, so it is written even when a listener takes the
                // message.
                writeSdLog(tagStr, functionName + message)

            } catch (e: Throwable) {

                e.printStackTrace()

            }

        }



        if (logListener != null) {

            logListener?.log(message)

            return

        }



        try {

            if (functionName.isEmpty()) {

                Log.i(tagStr, message)

            } else {

                val length = message.length

                if (length <= logLineMaxLength) {

                    Log.i(tagStr, "$functionName - $message")

                } else {

                    // Integer division happens before ceil, so multiple is length /
                    // logLineMaxLength rounded down, and lineNum adds one for the remainder. With
                    // the default 2000 and a 4500-character message, multiple is 2 and lineNum 3:
                    // chunks 0..2000, 2000..4000, then 4000..4500 followed by the end marker. At
                    // exactly 4000 the last chunk is empty.
                    val multiple = Math.ceil((length / logLineMaxLength).toDouble()).toInt()

                    val lineNum = multiple + 1

                    Log.i(tagStr, functionName + "length=" + length.toString())

                    Log.i(tagStr, functionName + "lineNum=" + lineNum.toString())

                    for (index in 0 until lineNum) {

                        if (index == 0) {

                            Log.i(tagStr, "$functionName" + " -start- ")

                            val substring = message.substring(0, logLineMaxLength)

                            Log.i(tagStr, functionName + substring)

                        } else if (index > 0 && index < multiple) {

                            val substring = message.substring(index * logLineMaxLength, (index + 1) * logLineMaxLength)

                            Log.i(tagStr, functionName + substring)

                        } else if (index == multiple) {

                            val substring = message.substring(index * logLineMaxLength, length)

                            Log.i(tagStr, functionName + substring)

                            Log.i(tagStr, functionName + " -end- ")

                        }

                    }

                }

            }

        } catch (e: Throwable) {

            // Failures while logging go to the error path, which calls Log.e directly and does not
            // re-enter this method.
            EiotLog.e(e)

        }

    }



    @JvmStatic
    fun e(message: String?) {

        if (debug) {

            Log.e(LIB_TAG, message ?: "null")

        }

    }

}
