/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.core;

import android.content.Context;
import com.realsil.sdk.core.logger.ZLogger;

public final class RtkCore {
    /** Sets up the logger from [configure]; the context is taken as the SDK takes it. */
    public static void initialize(Context context, RtkConfigure configure) {
        ZLogger.tag = configure.getLogTag();
        ZLogger.enabled = configure.isPrintLog();
    }
}
