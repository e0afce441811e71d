/*
 * Asks the server whether an app upgrade is available by POSTing the given params to the upgrade
 * URL. When a non-null reply arrives, an AsyncTask parses its JSON into an UpgradeInfo in the
 * background. The caller's onSuccess then receives that result on the UI thread, and the result is
 * null when the body is empty or cannot be parsed. Transport failures go to ExceptionUtil and then
 * to the caller's onFailure.
 */
package cn.w.common.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.UpgradeInfo;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * VersionRequest 类描述： 升级请求类
 * 
 */
public class VersionRequest extends BaseRequest {

    public void checkAppUpgrade(final Context context, RequestParams params, final WRequestCallBack<UpgradeInfo> wcallBack) {
        HttpUtils http = HttpUtil.getHttpUtils();

        // Declared final so the anonymous callback can use it in its log line.
        final String url = HttpConstant.DOMAIN_URL + HttpConstant.UPGRADE;

        http.send(POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> resultInfo) {
                // A null resultInfo calls neither callback method.
                if (resultInfo != null) {
                    final String jsonValue = resultInfo.result;

                    PrintLog.i("resultValue", "url :" + url);
                    PrintLog.i("resultValue", "jsonValue :" + jsonValue);

                    new AsyncTask<String, Integer, UpgradeInfo>() {

                        @Override
                        protected UpgradeInfo doInBackground(String... params) {
                            UpgradeInfo result = null;
                            try {
                                // A null or empty body skips parsing and leaves result null.
                                if (!TextUtils.isEmpty(params[0])) {
                                    result = JSON.parseObject(params[0], UpgradeInfo.class);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return result;
                        }

                        @Override
                        protected void onPostExecute(UpgradeInfo result) {

                            // Called even when result is null, so callers must check for null
                            // instead of relying on onFailure for a bad body.
                            wcallBack.onSuccess(result);
                        }
                    }.execute(jsonValue);
                }
            }

            @Override
            public void onFailure(HttpException exception, String message) {

                // Only HTTP failures reach onFailure. message is not used, and null is passed as the
                // third argument.
                ExceptionUtil.handleException(context, exception, null);
                wcallBack.onFailure();

            }
        });
    }
}
