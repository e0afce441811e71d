/*
 * Posts the given parameters to the given URL with the shared xUtils client and reports the
 * outcome through a WRequestCallBack. A transport failure calls onFailure with no detail. Any
 * response that arrives calls onSuccess, and the caller must check for null.
 */
package cn.w.shopcart.request;

import android.text.TextUtils;

import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.HttpUtil;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderRequest {

    public void list(RequestParams params, final String url, final WRequestCallBack<String> wcallBack) {
        HttpUtils http = HttpUtil.getHttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException exception, String msg) {
                wcallBack.onFailure();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // Stays null unless every check below passes, so empty bodies, malformed JSON and
                // unsuccessful replies all reach onSuccess as null.
                String orderInfo = null;

                String result = responseInfo.result;
                if (!TextUtils.isEmpty(result)) {
                    result.trim();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // JSONObject throws on text that is not a JSON object; the catch keeps
                            // orderInfo null and the call still ends in onSuccess.
                            JSONObject resultJson = new JSONObject(result);
                            String ResultID = resultJson.optString("ResultID");
                            // optString turns a numeric value into text, so {"ResultID":1} also
                            // yields "1" and matches.
                            if ("1".equals(ResultID)) {
                                orderInfo = resultJson.optString("orderInfo");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                wcallBack.onSuccess(orderInfo);
            }
        });

    }

}
