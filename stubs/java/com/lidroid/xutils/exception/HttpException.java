// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: an HTTP failure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private static final long serialVersionUID = 1L;

    /** A non-2xx answer: message is the reason phrase of the HTTP status; no cause. */
    public HttpException(int exceptionCode, String message) {
        // The exceptionCode argument is dropped in this stub, while the xUtils 2 HttpException
        // keeps it and returns it from getExceptionCode().
        super(message);
    }

    /** An I/O failure; the message is the cause's toString(). */
    public HttpException(Throwable cause) {
        super(cause);
    }
}
