// Stand-in for the JieLi watch SDK (jl_rcsp): watch system events; the stand-in has no watch, so it reports a failed system init.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    public void onCurrentWatchInfo(BluetoothDevice device, String path) {
    }

    public void onWatchSystemInit(int code) {
    }
}
