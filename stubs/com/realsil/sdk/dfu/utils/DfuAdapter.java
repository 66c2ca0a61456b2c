/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

public abstract class DfuAdapter {
    public static final int STATE_INIT_OK = 258;
    public static final int STATE_PREPARED = 527;
    public static final int STATE_OTA_START_FAILED = 1026;
    public static final int PROGRESS_START_DFU_PROCESS = 521;
    public static final int PROGRESS_IMAGE_ACTIVE_SUCCESS = 258;
    public static final int ERROR_FILE = 0x0105;

    /** What the adapter reports: connection states, the image transfer's states and progress, errors. */
    public static class DfuHelperCallback {
        public void onStateChanged(int state) {}
        public void onError(int errorCode, int detail) {}
        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {}
        public void onTargetInfoChanged(OtaDeviceInfo info) {}
        public void onProcessStateChanged(int state, Throughput throughput) {}
    }
}
