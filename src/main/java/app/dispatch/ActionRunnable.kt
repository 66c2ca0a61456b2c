/*
 * Packs one deferred action into a Runnable: the constructor stores an integer kind plus two
 * untyped values, and run() picks a branch by kind, casts the stored values to the types that
 * branch needs and calls into it. Nothing is checked before the casts, so pairing a kind with the
 * wrong objects fails with ClassCastException only when run() executes, not when the instance is
 * built. Any kind outside 0 to 16 falls to the last branch.
 */
package app.dispatch

import app.view.ViewTagKeys
import app.font.FontCallback
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.room.MultiInstanceInvalidationClient
import app.startup.ExecutorTask
import app.startup.StartupTask
import com.bluetrum.fota.manager.OtaError
import com.bluetrum.fota.manager.OtaManager
import com.drake.serialize.serialize.SerializeLiveDataDelegate
import com.brinobex.product.base.ProductBaseVBAct
import com.brinobex.product.base.ProductBaseVBFrag
import com.brinobex.product.base.ProductBaseVMAct
import com.brinobex.product.base.ProductBaseVMFrag
import com.calveza.wearsense.app.MainActivity
import com.calveza.wearsense.app.db.AppDatabase
import com.calveza.wearsense.app.model.ActivityHomeViewModel
import com.calveza.wearsense.app.model.DailyActivityModel
import com.calveza.wearsense.app.utils.SportDataGenerator
import app.strictmode.StrictViolation
import app.handler.HandlerFactory
import org.libpag.PAGFile
import java.util.Random

class ActionRunnable(
    val kind: Int,
    val target: Any,
    val data: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> SerializeLiveDataDelegate.b(target as SerializeLiveDataDelegate<*>, data)
            1 -> {
                val keys = target as ViewTagKeys
                @Suppress("UNCHECKED_CAST")
                val views = data as Array<View>
                // A key equal to View.NO_ID turns off its pass. The time stamp is written before
                // the clear, so if both keys are the same id every view ends with a null tag.
                if (keys.timeKey != View.NO_ID) {
                    for (v in views) v.setTag(keys.timeKey, System.nanoTime())
                }
                if (keys.clearKey != View.NO_ID) {
                    for (v in views) v.setTag(keys.clearKey, null)
                }
            }
            2 -> (target as FontCallback).onFontRetrieved(data as Typeface)
            3 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = data as Runnable
                // offer returns false when the queue refuses the element, and that turns into an
                // exception before drainQueue runs, so a refused runnable is never dropped without
                // notice.
                if (!dispatchQueue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drainQueue()
            }
            4 -> {
                val client = target as MultiInstanceInvalidationClient
                @Suppress("UNCHECKED_CAST")
                val tables = data as Array<String>
                client.invalidationTracker.notifyObserversByTableNames(*tables)
            }
            5 -> {
                val task = target as Runnable
                val dispatcher = data as TransactionExecutor
                // The finally block makes the executor schedule its next task even when this one
                // throws, so one failure does not stall the queue; kind 14 uses the same shape.
                try {
                    task.run()
                } finally {
                    dispatcher.scheduleNext()
                }
            }
            6 -> OtaManager.h(target as OtaManager, data as OtaError)
            7 -> ProductBaseVBAct.g(target as ProductBaseVBAct<*>, data as Bundle)
            8 -> ProductBaseVBFrag.f(target as ProductBaseVBFrag<*>, data as Bundle)
            9 -> ProductBaseVMAct.g(target as ProductBaseVMAct<*, *>, data as Bundle)
            10 -> ProductBaseVMFrag.f(target as ProductBaseVMFrag<*>, data as Bundle)
            11 -> MainActivity.insertGoalSettingData(target as MainActivity, data as AppDatabase)
            12 -> {
                val model = data as DailyActivityModel
                ActivityHomeViewModel.loadTargets(target as ActivityHomeViewModel, model)
            }
            13 -> SportDataGenerator.invokeGenerateYearSportData(target as SportDataGenerator, data as AppDatabase)
            14 -> {
                val task = data as Runnable
                val executor = target as ExecutorTask
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            15 -> {
                val v = data as StrictViolation
                // target must be a String, since the cast binds before the concatenation. The
                // violation is logged with its stack trace and then rethrown, so run() ends with
                // that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String, v)
                throw v
            }
            16 -> {
                // On SDK 28 or later the handler comes from HandlerFactory.createAsync; otherwise
                // a plain Handler is used. Both are built on the main looper, so the task is
                // posted to the main thread.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is 1000, so delay is 0 to 999 and the post lands 5000 to 5999 ms
                // later; for example, a draw of 250 gives 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                val startupTask = data as Context
                handler.postDelayed(StartupTask(startupTask, 2), (delay + 5000).toLong())
            }
            else -> PAGFile.b(target as String, data as PAGFile.LoadListener)
        }
    }
}
