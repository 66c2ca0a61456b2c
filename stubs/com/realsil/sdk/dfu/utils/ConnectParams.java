/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

public class ConnectParams {
    private String address;
    private UUID otaServiceUuid;
    private int reconnectTimes;

    public String getAddress() { return address; }
    public UUID getOtaServiceUuid() { return otaServiceUuid; }
    public int getReconnectTimes() { return reconnectTimes; }

    public static class Builder {
        private final ConnectParams params = new ConnectParams();
        public Builder address(String address) { params.address = address; return this; }
        public Builder otaServiceUuid(UUID uuid) { params.otaServiceUuid = uuid; return this; }
        public Builder reconnectTimes(int times) { params.reconnectTimes = times; return this; }
        public ConnectParams build() { return params; }
    }
}
