/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.image;

public class BinIndicator {
    public boolean otaSupported;
    public boolean commonImage;
    public boolean bankSupported;

    public static class Builder {
        private final BinIndicator indicator = new BinIndicator();
        public Builder otaSupported(boolean supported) { indicator.otaSupported = supported; return this; }
        public Builder commonImage(boolean common) { indicator.commonImage = common; return this; }
        public Builder bankSupported(boolean supported) { indicator.bankSupported = supported; return this; }
    }
}
