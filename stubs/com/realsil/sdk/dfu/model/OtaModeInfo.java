/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) { this.workmode = workmode; }

    public int getWorkmode() { return workmode; }
}
