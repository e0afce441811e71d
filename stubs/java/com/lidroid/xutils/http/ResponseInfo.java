// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a successful answer.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    /** The answer body (a String for RequestCallBack<String>). */
    public final T result;

    /**
     * Only the body is kept in this stub, while the xUtils 2 ResponseInfo also carries statusCode,
     * reasonPhrase, contentLength and the headers.
     */
    public ResponseInfo(T result) {
        this.result = result;
    }
}
