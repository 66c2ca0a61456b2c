/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.core;

import android.content.Context;
import com.realsil.sdk.core.logger.ZLogger;

public final class RtkCore {
    private static Context context;
    private static RtkConfigure configure = new RtkConfigure();

    public static void initialize(Context context, RtkConfigure configure) {
        RtkCore.context = context.getApplicationContext();
        RtkCore.configure = configure;
        ZLogger.tag = configure.getLogTag();
        ZLogger.enabled = configure.isPrintLog();
    }

    public static Context getContext() { return context; }
    public static RtkConfigure getConfigure() { return configure; }
}
