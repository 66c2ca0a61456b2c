/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

public class BinParameters {
    private String filePath;
    private String suffix;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getSuffix() { return suffix; }
    public void setSuffix(String suffix) { this.suffix = suffix; }

    public static class Builder {
        private final BinParameters parameters = new BinParameters();
        public Builder filePath(String filePath) { parameters.filePath = filePath; return this; }
        public Builder suffix(String suffix) { parameters.suffix = suffix; return this; }
        /** Taken and not kept: nothing reads it. */
        public Builder storageType(int storageType) { return this; }
        public BinParameters build() { return parameters; }
    }
}
