/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.core.logger;

import android.util.Log;

public final class ZLogger {
    public static String tag = "Rtk";
    public static boolean enabled = false;

    public static void v(String msg) { if (enabled) Log.v(tag, msg); }
    public static void v(boolean print, String msg) { if (print) Log.v(tag, msg); }
    public static void w(String msg) { Log.w(tag, msg); }
}
