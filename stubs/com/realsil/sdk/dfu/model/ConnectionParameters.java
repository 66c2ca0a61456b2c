/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

/** Set on the DfuConfig; the stand-in's transfer reads none of its values, so the builder keeps none. */
public class ConnectionParameters {
    public static class Builder {
        public Builder minInterval(int value) { return this; }
        public Builder maxInterval(int value) { return this; }
        public Builder latency(int value) { return this; }
        public Builder timeout(int value) { return this; }
        public ConnectionParameters build() { return new ConnectionParameters(); }
    }
}
