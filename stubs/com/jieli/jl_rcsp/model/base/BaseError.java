// Stand-in for the JieLi watch SDK (jl_rcsp): an error code and message handed to failure callbacks.
package com.jieli.jl_rcsp.model.base;

public class BaseError {
    /** Nothing reads the code or the message back, so neither is kept. */
    public BaseError(int code, String message) {
    }
}
