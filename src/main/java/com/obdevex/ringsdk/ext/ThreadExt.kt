/*
 * Hands work to other threads: two lazily built handlers post Runnables either to the main looper
 * or to one dedicated HandlerThread, while the IO helpers wrap a lambda in a ThreadUtils task run
 * on its IO pool, which cancelAllIo can cancel.
 */
package com.obdevex.ringsdk.ext

import android.os.HandlerThread
import android.os.Looper
import com.blankj.utilcode.util.ThreadUtils

/**
 * 主线程的Handler
 */
private val mainHandler: MainHandler by lazy { MainHandler(Looper.getMainLooper()) }

/**
 * 单独的后台线程的Handler
 */
private val threadHandler: MainHandler by lazy {
    // The thread is started before looper is read because a HandlerThread only has a looper once
    // it runs; lazy builds it on the first runSingleIo call, so posted tasks run one at a time, in
    // order.
    HandlerThread("threadHandler").also { it.start() }.run {
        MainHandler(looper)
    }
}

/**
 * 取消所有任务
 */
fun cancelAllIo() = ThreadUtils.cancel(ThreadUtils.getIoPool())

/**
 * 使用IO异步子线程
 */
fun runIoThread(
    throwable: (Throwable?) -> Unit = {},
    onSuccess: () -> Unit = {},
    ioAction: () -> Unit,
) {
    ThreadUtils.executeByIo(object : ThreadUtils.Task<Unit?>() {
        override fun onFail(t: Throwable?) {
            throwable.invoke(t)
        }

        override fun onCancel() {
        }

        override fun doInBackground(): Unit? {
            ioAction()
            // The result carries no data, so null is returned; completion is reported only through
            // onSuccess.
            return null
        }

        override fun onSuccess(result: Unit?) {
            onSuccess()
        }
    })
}

/**
 * 使用IO异步子线程
 */
fun <T> runIoWithData(
    throwable: (Throwable?) -> Unit = {},
    onSuccess: (T?) -> Unit = {},
    ioAction: () -> Any?,
) {
    ThreadUtils.executeByIo(object : ThreadUtils.Task<T?>() {
        override fun onFail(t: Throwable?) {
            throwable.invoke(t)
        }

        override fun onCancel() {
        }

        override fun doInBackground(): T? {
            val res = ioAction()
            return res as? T
        }

        override fun onSuccess(result: T?) {
            onSuccess.invoke(result)
        }
    })
}

/**
 * 通过[android.os.Handler]机制将Runnable添加到消息队列中，发送到主线程中执行
 */
fun runMian(mainAction: () -> Unit): Boolean = mainHandler.post { mainAction() }

/**
 * 通过[android.os.Handler]机制将Runnable添加到消息队列中，发送到单独的后台线程中执行
 */
fun runSingleIo(ioAction: () -> Unit): Boolean = threadHandler.post { ioAction() }
