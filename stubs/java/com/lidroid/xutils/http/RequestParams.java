// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: query and form parameters.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    /**
     * Pairs are kept as String[]{name, value} in this stub, while xUtils 2 keeps NameValuePair
     * lists.
     */
    private final List<String[]> queryParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[] {name, value});
    }

    /** Name/value pairs in the order added; a value may be null. */
    public List<String[]> getQueryStringParams() {
        return queryParams;
    }

    public List<String[]> getBodyParams() {
        return bodyParams;
    }
}
