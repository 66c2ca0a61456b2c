/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

public class ConnectParams {
    private String address;

    public String getAddress() { return address; }

    public static class Builder {
        private final ConnectParams params = new ConnectParams();
        public Builder address(String address) { params.address = address; return this; }
        /** Taken and not kept: nothing reads it. */
        public Builder otaServiceUuid(UUID uuid) { return this; }
        /** Taken and not kept: nothing reads it. */
        public Builder reconnectTimes(int times) { return this; }
        public ConnectParams build() { return params; }
    }
}
