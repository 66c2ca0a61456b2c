/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.core;

public class RtkConfigure {
    private boolean printLog;
    private String logTag = "Rtk";

    public boolean isPrintLog() { return printLog; }
    public String getLogTag() { return logTag; }

    public static class Builder {
        private final RtkConfigure configure = new RtkConfigure();
        /** Taken and not kept: nothing reads it. */
        public Builder debugEnabled(boolean enabled) { return this; }
        public Builder printLog(boolean print) { configure.printLog = print; return this; }
        public Builder logTag(String tag) { configure.logTag = tag; return this; }
        public RtkConfigure build() { return configure; }
    }
}
