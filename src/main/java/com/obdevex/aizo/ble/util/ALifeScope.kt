/*
 * Ties a coroutine scope to an Android Lifecycle so that work is cancelled when a chosen lifecycle
 * event arrives. The secondary constructor stores the lifecycle and event, then registers an
 * observer on the main thread, which calls close() once that event fires. launch runs each block
 * in that scope, with optional start, error and finally callbacks around it. autoRecreate decides
 * whether close() calls cancleChildren or cancels the whole scope.
 */
package com.obdevex.aizo.ble.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.obdevex.aizo.ble.base.ACoroutineScope
import com.obdevex.aizo.ble.ext.alog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Closeable

class ALifeScope @JvmOverloads constructor(autoRecreate: Boolean = false) : Closeable {
    private var lifecycle: Lifecycle? = null
    /**
     * Defaults to ON_DESTROY, so a scope built with only a Lifecycle closes when its owner is
     * destroyed.
     */
    private var lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    var autoRecreate: Boolean = autoRecreate
    private val handler = Handler(Looper.getMainLooper())
    private val coroutineScope = ACoroutineScope()

    constructor(
        lifecycle: Lifecycle,
        lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
        autoRecreate: Boolean = false
    ) : this() {
        this.lifecycle = lifecycle
        this.lifeEvent = lifeEvent
        this.autoRecreate = autoRecreate
        addObserver()
    }

    // Observers must be registered on the main thread, so re-post from other threads
    private fun addObserver() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            addObserverRel()
        } else {
            handler.post { addObserver() }
        }
    }

    private fun addObserverRel() {
        try {
            lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Every lifecycle event reaches this observer, but only the configured one
                    // triggers close().
                    if (lifeEvent != event) return
                    close()
                    // The observer removes itself, so close() runs at most once per lifecycle.
                    lifecycle?.removeObserver(this)
                }
            })
        } catch (e: Throwable) {
            // If registration throws, the error is logged and the scope never closes on its own.
            alog(e)
        }
    }

    override fun close() {
        if (autoRecreate) {
            // The scope itself is not cancelled here, unlike the cancel() branch.
            coroutineScope.cancleChildren()
        } else {
            coroutineScope.cancel()
        }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return launch(block, null)
    }

    /**
     * 开启协程
     * @param   block           要执行的协程
     * @param   onError         出错回调
     * @param   onFinally       执行完毕回调
     * @param   onStart         开始回调 即进入block前会先调用此处
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job {
        return coroutineScope.launch {
            try {
                // The inner coroutineScope waits for children launched inside block and rethrows
                // their failures, so the catch below sees them.
                coroutineScope {
                    onStart?.invoke()
                    block.invoke(this)
                }

            } catch (e: Throwable) {
                // After close() cancels the job, isActive is false, so onError is skipped and the
                // trace is printed instead.
                if (onError != null && isActive) {
                    try {
                        onError.invoke(e)
                    } catch (ec: Throwable) {
                        ec.printStackTrace()
                    }
                } else {
                    e.printStackTrace()
                }
            } finally {
                // Runs on success, failure and cancellation; anything it throws is not caught
                // here.
                onFinally?.invoke()
            }
        }
    }
}
