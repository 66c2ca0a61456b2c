/*
 * Runs one of several startup jobs chosen by mode. Mode 0, on Android 13 and up, checks whether
 * the locale metadata service component is enabled. If it is not, stored locales are applied only
 * when no app locales are set, and the component is then enabled so this step is skipped later.
 * Mode 1 restores locales, mode 2 queues mode 3 on a background thread, and any other mode writes
 * the profile.
 */
package app.startup

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlin.jvm.internal.LocaleStorage
import profile.ProfileWriter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs one of several startup jobs selected by [mode]: syncing the stored app locales,
 * restoring them, or writing the profile on a background thread.
 *
 * @property context The [Context] the jobs work with
 */
class StartupTask(val context: Context, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )

                    val status =
                        context.packageManager.getComponentEnabledSetting(componentName)
                    if (status != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales = AppLocalesHelper.getApplicationLocales()
                        // Locales the app already has are left alone, and only an empty list is
                        // filled from storage.
                        if (appLocales.isEmpty()) {
                            val systemLocale = LocaleStorage.readLocales(context)
                            // If the locale service is missing, nothing is applied, but the
                            // component is still enabled below.
                            context.getSystemService("locale")?.let {
                                LocaleManagerHelper.setApplicationLocales(
                                    it, LocaleTagParser.parse(
                                        systemLocale
                                    )
                                )
                            }
                        }

                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        context.packageManager.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // This sits outside the version check, so it is set on older versions too.
                AppLocalesHelper.initialized = true
            }

            1 -> {
                AppLocalesHelper.restoreLocales(context)
            }

            2 -> {
                // With no core threads, at most one thread and no keep-alive, queued tasks run one
                // at a time, and the thread ends once the queue is empty.
                val single = ThreadPoolExecutor(
                    0,  // corePoolSize
                    1,  // maximumPoolSize
                    0,  // keepAliveTime
                    TimeUnit.MILLISECONDS, LinkedBlockingQueue()
                )
                // Mode 3 falls into the else branch, so the profile is written off the calling
                // thread.
                single.execute(
                    StartupTask(context, 3)
                )
            }

            else -> {
                ProfileWriter.writeProfile(context)
            }
        }

        return
    }

}
