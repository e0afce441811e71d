/*
 * Sends the member's order calls over xUtils HttpUtils and hands parsed results to a
 * WRequestCallBack: order list, order detail, delete or close, and payment info. HTTP failures
 * always go through ExceptionUtil.handleException before the callback's onFailure. The list and
 * detail replies are parsed by fastjson on an AsyncTask worker thread and delivered from
 * onPostExecute on the main thread. The delete/close and pay-info replies are parsed directly
 * inside the HTTP callback, and parseJson offers the same background parse for any reply string.
 */
package cn.w.member.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.PayInfo;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.model.base.BaseBean;
import cn.w.common.request.BaseRequest;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.member.model.MyOrder;
import cn.w.member.model.MyOrderDetail;
import cn.w.member.model.Order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class OrderRequest extends BaseRequest {
	public void getOrderList(final Context context, RequestParams params,
			final WRequestCallBack<MyOrder<Order>> wcallBack) {
		HttpUtils http = HttpUtil.getHttpUtils();
		String url = getUrl(HttpConstant.MY_ORDER_LIST_URL);
		http.send(POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				ExceptionUtil.handleException(context, exception, null);
				if (wcallBack != null) {
					wcallBack.onFailure();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				if (info != null) {
					String jsonValue = info.result;
					// Parsing runs in doInBackground so a large list does not block the UI;
					// onPostExecute then calls onSuccess on the main thread.
					new AsyncTask<String, Integer, MyOrder<Order>>() {

						@Override
						protected MyOrder<Order> doInBackground(String... params) {
							try {
								if (!TextUtils.isEmpty(params[0])) {
									// The anonymous TypeReference subclass keeps the full generic
									// type MyOrder<Order>, so fastjson builds the list items as
									// Order objects rather than plain JSON maps.
									return JSON
											.parseObject(
													params[0],
													new TypeReference<MyOrder<Order>>() {
													});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							// An empty body or a parse error ends here, so onSuccess receives null
							// instead of onFailure being called, and callers must check for null.
							return null;
						}

						@Override
						protected void onPostExecute(MyOrder<Order> result) {
							wcallBack.onSuccess(result);
						}

					}.execute(jsonValue);
				}
			}
		});
	}

	public void getOrderDetail(final Context context, RequestParams params,
			final WRequestCallBack<MyOrderDetail<ShopcartProduct>> wcallBack) {
		HttpUtils http = HttpUtil.getHttpUtils();
		String url = getUrl(HttpConstant.ORDER_DETAIL_URL);
		// Unlike the other calls, the detail is fetched with GET.
		http.send(GET, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				ExceptionUtil.handleException(context, exception, null);
				if (wcallBack != null) {
					wcallBack.onFailure();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				if (info != null) {
					String jsonValue = info.result;
					new AsyncTask<String, Integer, MyOrderDetail<ShopcartProduct>>() {

						@Override
						protected MyOrderDetail<ShopcartProduct> doInBackground(
								String... params) {
							try {
								if (!TextUtils.isEmpty(params[0])) {
									// TypeReference keeps MyOrderDetail<ShopcartProduct>, so the
									// list items become ShopcartProduct objects.
									return JSON
											.parseObject(
													params[0],
													new TypeReference<MyOrderDetail<ShopcartProduct>>() {
													});
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							return null;
						}

						@Override
						protected void onPostExecute(
								MyOrderDetail<ShopcartProduct> result) {
							wcallBack.onSuccess(result);
						}

					}.execute(jsonValue);
				}
			}
		});
	}

	public void deleteOrCloseOrder(final Context context,
			boolean isDeleteOrder, RequestParams params,
			final WRequestCallBack<BaseBean> wcallBack) {
		HttpUtils http = HttpUtil.getHttpUtils();
		String url = "";
		// One method serves both actions. isDeleteOrder true selects ORDER_DELETE_URL and false
		// selects ORDER_CLOSE_URL, while the params and the reply handling stay the same.
		if(isDeleteOrder){
			url = getUrl(HttpConstant.ORDER_DELETE_URL);
		}else{
			url = getUrl(HttpConstant.ORDER_CLOSE_URL);
		}
		PrintLog.i("url", "url = " + url);
		http.send(POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				ExceptionUtil.handleException(context, exception, null);
				if (wcallBack != null) {
					wcallBack.onFailure();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				if (info != null) {
					String jsonValue = info.result;
					// There are three outcomes. A body that parses gives onSuccess(bb), a body
					// that fails to parse gives onFailure, and an empty body or null info falls
					// through to onSuccess(null).
					if (!TextUtils.isEmpty(jsonValue)) {
						BaseBean bb;
						try {
							bb = JSON.parseObject(jsonValue, BaseBean.class);
						} catch (Exception e) {
							e.printStackTrace();
							wcallBack.onFailure();
							return;
						}
						wcallBack.onSuccess(bb);
						return;
					}
				}
				wcallBack.onSuccess(null);
			}
		});
	}

	public void getPayInfo(final Context context, RequestParams params,
			final WRequestCallBack<PayInfo> wcallBack) {
		HttpUtils http = HttpUtil.getHttpUtils();
		String url = getUrl(HttpConstant.ORDER_PAY_INFO);
		PrintLog.i("url", "url = " + url);
		http.send(POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				ExceptionUtil.handleException(context, exception, null);
				if (wcallBack != null) {
					wcallBack.onFailure();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				if (info != null) {
					String jsonValue = info.result;
					// Same three outcomes as deleteOrCloseOrder, with the body parsed as PayInfo.
					if (!TextUtils.isEmpty(jsonValue)) {
						PayInfo payInfo;
						try {
							payInfo = JSON.parseObject(jsonValue, PayInfo.class);
						} catch (Exception e) {
							e.printStackTrace();
							wcallBack.onFailure();
							return;
						}
						wcallBack.onSuccess(payInfo);
						return;
					}
				}
				wcallBack.onSuccess(null);
			}
		});
	}

	/**
	 * Generic background parse for a reply string. With singleModel true and a non-null clazz the
	 * body is read as that class, otherwise through a TypeReference. The result reaches onSuccess
	 * on the main thread, and is null on a parse error. An empty jsonValue starts no task and
	 * calls no callback.
	 */
	public <T> void parseJson(Context context, String jsonValue,
			final WRequestCallBack<T> wcallBack, final boolean singleModel,
			final Class clazz) {
		if (!TextUtils.isEmpty(jsonValue)) {
			new AsyncTask<String, Integer, T>() {

				@Override
				protected T doInBackground(String... params) {
					try {
						if (!TextUtils.isEmpty(params[0])) {
							return singleModel && clazz != null ? (T) JSON
									.parseObject(params[0], clazz) : JSON
									.parseObject(params[0],
											new TypeReference<T>() {
											});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(T result) {
					wcallBack.onSuccess(result);
				}

			}.execute(jsonValue);
		}
	}
}
