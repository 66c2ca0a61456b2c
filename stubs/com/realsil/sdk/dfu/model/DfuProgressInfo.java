/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private final int progress;

    public DfuProgressInfo(long bytesSent, long totalBytes) {
        this.progress = totalBytes == 0 ? 0 : (int) (bytesSent * 100 / totalBytes);
    }

    /** Percent of the image sent. */
    public int getProgress() { return progress; }
}
