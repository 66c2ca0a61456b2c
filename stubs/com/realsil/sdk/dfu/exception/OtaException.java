/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.exception;

public class OtaException extends Exception {
    /** [errCode] is taken as the SDK's constructor takes it; nothing reads it back. */
    public OtaException(String message, int errCode) {
        super(message);
    }
}
