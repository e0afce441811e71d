/*
 * Gives request classes shared HTTP method constants and getUrl, which puts the server domain in
 * front of a path.
 */
package cn.w.common.request;

import cn.w.common.constants.HttpConstant;

import com.lidroid.xutils.http.client.HttpRequest;

public class BaseRequest {
    protected HttpRequest.HttpMethod POST = HttpRequest.HttpMethod.POST;
    protected HttpRequest.HttpMethod GET = HttpRequest.HttpMethod.GET;

    protected String getUrl(String url) {
        return HttpConstant.DOMAIN_URL + url;
    }
}
