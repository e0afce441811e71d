// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: an HTTP failure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    private int exceptionCode;

    /** A non-2xx answer: code is the HTTP status, message its reason phrase; no cause. */
    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    /** An I/O failure; the message is the cause's toString(). */
    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(String message) {
        super(message);
    }

    /** The HTTP status, or 0 for an I/O failure. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
