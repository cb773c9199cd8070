// Stand-in for the com.hongyu.zorelib base library: an envelope whose code is not the success code.
package com.hongyu.zorelib.exception;

public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
