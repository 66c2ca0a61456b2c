/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Checks the target's address with the Bluetooth adapter, then "sends" the image: it reads the
 * file in 4 KiB blocks and reports the progress of the bytes read and success at the end. A
 * missing or empty image is reported as an error. The file is read on a worker thread; the
 * callbacks are delivered on the main thread.
 */
public class GattDfuAdapter extends DfuAdapter {
    private static final int BLOCK = 4096;
    private static GattDfuAdapter instance;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "GattDfuAdapter");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile DfuHelperCallback callback;
    private volatile boolean aborted;
    private OtaDeviceInfo otaDeviceInfo;

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) instance = new GattDfuAdapter();
        return instance;
    }

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        main.post(() -> callback.onStateChanged(STATE_INIT_OK));
        return true;
    }

    public OtaDeviceInfo getOtaDeviceInfo() { return otaDeviceInfo; }

    public OtaModeInfo getPriorityWorkMode(int mode) { return new OtaModeInfo(mode); }

    public boolean connectDevice(ConnectParams params) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        DfuHelperCallback cb = callback;
        if (cb == null || adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(params.getAddress())) {
            return false;
        }
        aborted = false;
        main.post(() -> {
            otaDeviceInfo = new OtaDeviceInfo(params.getAddress());
            cb.onTargetInfoChanged(otaDeviceInfo);
            cb.onStateChanged(STATE_PREPARED);
        });
        return true;
    }

    public boolean startOtaProcedure(DfuConfig config, OtaDeviceInfo info, boolean active) {
        DfuHelperCallback cb = callback;
        if (cb == null) return false;
        worker.execute(() -> send(cb, config.getBinParameters().getFilePath()));
        return true;
    }

    private void send(DfuHelperCallback cb, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || file.length() == 0) {
            main.post(() -> cb.onError(ERROR_FILE, 0));
            return;
        }
        long sent = 0;
        main.post(() -> cb.onProcessStateChanged(PROGRESS_START_DFU_PROCESS, null));
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] block = new byte[BLOCK];
            int read;
            while ((read = in.read(block)) > 0) {
                if (aborted) return;
                sent += read;
                DfuProgressInfo info = new DfuProgressInfo(sent, file.length());
                main.post(() -> cb.onProgressChanged(info));
            }
        } catch (IOException e) {
            main.post(() -> cb.onError(ERROR_FILE, 1));
            return;
        }
        Throughput throughput = new Throughput();
        main.post(() -> cb.onProcessStateChanged(PROGRESS_IMAGE_ACTIVE_SUCCESS, throughput));
    }

    public void abort() { aborted = true; }

    public void close() {
        aborted = true;
        otaDeviceInfo = null;
    }
}
