/*
 * Fetches a page of products over HTTP GET and hands the parsed list to a WRequestCallBack,
 * writing the page count into the calling list or search fragment along the way. The two list
 * overloads run the same steps and differ only in which fragment type receives mTotalPage and the
 * error text. On failure the error message is routed to the fragment and then callback.onFailure
 * runs; on success callback.onSuccess is always called, possibly with null.
 */
package cn.w.product.request;

import android.text.TextUtils;

import cn.w.common.iface.IExceptionCallBack;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Product;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.product.activity.ProductListFragment;
import cn.w.product.activity.ProductSearchFragment;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRequest {
	public void list(final ProductListFragment fragment, String url,
			RequestParams params, final WRequestCallBack<List<Product>> callback) {
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException httpException, String msg) {
						// ExceptionUtil turns the HTTP exception into an error string, which this
						// callback shows on the fragment.
						ExceptionUtil.handleException(fragment.getActivity(), httpException, new IExceptionCallBack(){
							@Override
							public void exceptionCallBack(Throwable ex, String errInfo) {
								fragment.setErrorText(errInfo);
							}
						});
						callback.onFailure();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// list remains null for an empty or whitespace-only body or any parse
						// error, and onSuccess is still called with that null.
						List<Product> list = null;
						String objString = responseInfo.result;
						if (!TextUtils.isEmpty(objString)) {
							objString = objString.trim();
							if (!TextUtils.isEmpty(objString)) {
								JSONObject json;
								try {
									json = new JSONObject(objString);
									// The response must carry a numeric totalPage. Without one, the
									// catch below leaves the list null.
									fragment.mTotalPage = Integer.parseInt(json.optString("totalPage"));
									String  responseObj = json.optString("List");
									// For a body such as {"totalPage":"3","List":[...]} mTotalPage
									// becomes 3 and the List array is bound to Product objects by
									// fastjson.
									list = JSON.parseArray(responseObj, Product.class);
								} catch (JSONException | NumberFormatException e) {
									e.printStackTrace();
								}
							}
						}
						callback.onSuccess(list);
					}
				});
	}

	public void list(final ProductSearchFragment fragment, String url,
			RequestParams params, final WRequestCallBack<List<Product>> callback) {
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException httpException, String msg) {
						ExceptionUtil.handleException(fragment.getActivity(), httpException, new IExceptionCallBack(){
							@Override
							public void exceptionCallBack(Throwable ex, String errInfo) {
								fragment.setErrorText(errInfo);
							}
						});
						callback.onFailure();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Same parsing as the list-fragment overload: null reaches onSuccess for
						// an empty body, malformed JSON or a totalPage that isn't a number.
						List<Product> list = null;
						String objString = responseInfo.result;
						if (!TextUtils.isEmpty(objString)) {
							objString = objString.trim();
							if (!TextUtils.isEmpty(objString)) {
								JSONObject json;
								try {
									json = new JSONObject(objString);
									fragment.mTotalPage = Integer.parseInt(json.optString("totalPage"));
									String  responseObj = json.optString("List");
									list = JSON.parseArray(responseObj, Product.class);
								} catch (JSONException | NumberFormatException e) {
									e.printStackTrace();
								}
							}
						}
						callback.onSuccess(list);
					}
				});
	}
	
}
