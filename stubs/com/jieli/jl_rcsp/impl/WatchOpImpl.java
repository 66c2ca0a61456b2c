// Stand-in for the JieLi watch SDK (jl_rcsp): the watch-operation base class. There is no JieLi watch behind the ring, so every
// operation reports failure (ERR_UNSUPPORTED) to its callback; the system-init callback reports it too.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;
import java.util.List;

public abstract class WatchOpImpl {
    public static final int ERR_UNSUPPORTED = 21;
    private final List<OnWatchCallback> watchCallbacks = new ArrayList<>();

    public WatchOpImpl(int func) {
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void registerOnWatchCallback(OnWatchCallback callback) {
        watchCallbacks.add(callback);
    }

    /** A connected device (status 1) gets a failed system init: nothing answers the JieLi protocol. */
    public void notifyBtDeviceConnection(BluetoothDevice device, int status) {
        if (status != 1) return;
        for (OnWatchCallback callback : new ArrayList<>(watchCallbacks)) callback.onWatchSystemInit(ERR_UNSUPPORTED);
    }

    /** Data the watch sent; nothing here speaks the JieLi protocol, so it is dropped. */
    public void notifyReceiveDeviceData(BluetoothDevice device, byte[] data) {
    }

    private static <T> void fail(OnWatchOpCallback<T> callback) {
        if (callback != null) callback.onFailed(new BaseError(ERR_UNSUPPORTED, "no JieLi watch"));
    }

    public void createWatchFile(String path, boolean noNeedCheck, OnFatFileProgressListener listener) {
        if (listener != null) listener.onStop(ERR_UNSUPPORTED);
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        if (listener != null) listener.onStop(ERR_UNSUPPORTED);
    }

    public void enableCustomWatchBg(String path, OnWatchOpCallback<FatFile> callback) { fail(callback); }

    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) { fail(callback); }

    public void getCustomWatchBgInfo(String path, OnWatchOpCallback<String> callback) { fail(callback); }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) { fail(callback); }

    public void getWatchMessage(String path, OnWatchOpCallback<String> callback) { fail(callback); }

    public void setCurrentWatchInfo(String path, OnWatchOpCallback<FatFile> callback) { fail(callback); }

    public void pushMessageInfo(NotificationMsg msg, OnWatchOpCallback<Boolean> callback) { fail(callback); }

    public void release() {
        watchCallbacks.clear();
    }
}
