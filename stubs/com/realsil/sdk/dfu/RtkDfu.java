/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu;

import android.content.Context;

public final class RtkDfu {
    private static boolean initialized;

    /** [secure] is taken as the SDK takes it; nothing reads it. */
    public static void initialize(Context context, boolean secure) {
        initialized = context != null;
    }

    public static boolean isInitialized() { return initialized; }
}
