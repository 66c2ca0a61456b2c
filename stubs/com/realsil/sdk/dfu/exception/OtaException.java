/* Stand-in for the Realtek (com.realsil) Bluetooth DFU SDK, a vendor library that no registry serves: the members the ring SDK calls. */
package com.realsil.sdk.dfu.exception;

public class OtaException extends Exception {
    private final int errCode;

    public OtaException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() { return errCode; }
}
