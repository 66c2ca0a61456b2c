/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.image;

/** Only its builder is used, and nothing reads what is set on it, so the builder keeps nothing. */
public class BinIndicator {
    public static class Builder {
        public Builder otaSupported(boolean supported) { return this; }
        public Builder commonImage(boolean common) { return this; }
        public Builder bankSupported(boolean supported) { return this; }
    }
}
