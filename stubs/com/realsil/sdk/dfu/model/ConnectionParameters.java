/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.model;

public class ConnectionParameters {
    private int minInterval;
    private int maxInterval;
    private int latency;
    private int timeout;

    public int getMinInterval() { return minInterval; }
    public int getMaxInterval() { return maxInterval; }
    public int getLatency() { return latency; }
    public int getTimeout() { return timeout; }

    public static class Builder {
        private final ConnectionParameters parameters = new ConnectionParameters();
        public Builder minInterval(int value) { parameters.minInterval = value; return this; }
        public Builder maxInterval(int value) { parameters.maxInterval = value; return this; }
        public Builder latency(int value) { parameters.latency = value; return this; }
        public Builder timeout(int value) { parameters.timeout = value; return this; }
        public ConnectionParameters build() { return parameters; }
    }
}
