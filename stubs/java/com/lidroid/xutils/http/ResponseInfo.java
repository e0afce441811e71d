// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a successful answer.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    /** The answer body (a String for RequestCallBack<String>). */
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
