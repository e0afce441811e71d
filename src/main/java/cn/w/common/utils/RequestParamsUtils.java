/*
 * Builds xUtils request parameters from a map and adds a signKey. The signKey is computed from the
 * entries, sorted by key, and a secret taken from the native library.
 */
package cn.w.common.utils;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestParamsUtils {
    /**
     * 签名用的密钥
     */
    private static final String screte = KeyUtils.getKey();


    /**
     * 按key排序生成请求参数,并附加签名
     */
    public static RequestParams getParams(Map<String, String> paramsMap, HttpRequest.HttpMethod method){
        List<String> keyList = new ArrayList<String>();
        Iterator<String> iter = paramsMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            keyList.add(key);
        }

        // Sorting the keys makes the signature independent of the map's iteration order.
        Collections.sort(keyList);

        // sign starts with screte, which is read once from KeyUtils.getKey when the class
        // initializes.
        String sign = screte;

        RequestParams params = new RequestParams();
        Iterator<String> iter1 = keyList.iterator();
        while (iter1.hasNext()) {
            String key = iter1.next();
            if(method.equals(HttpRequest.HttpMethod.POST)) {
                params.addBodyParameter(key, paramsMap.get(key));
            } else {
                params.addQueryStringParameter(key, paramsMap.get(key));
            }

            // For {b=2, a=1} the string becomes screte + a1b2. A null value appends the text null.
            sign += key +paramsMap.get(key);
        }

        //生成签名
        String signMd5 = Md5Utils.getMD5_32(Md5Utils.getMD5_32(sign));

        // The twice-hashed signature goes in the body for POST and in the query string for any
        // other method, the same place as the data.
        if (method.equals(HttpRequest.HttpMethod.POST)) {
            params.addBodyParameter("signKey", signMd5);
        } else {
            params.addQueryStringParameter("signKey",signMd5);
        }

        return params;
    }

}
