// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: holds the HTTP method enum.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * Only GET and POST exist in this stub, while xUtils 2 also lists PUT, DELETE, HEAD and
         * more.
         */
        GET, POST
    }
}
