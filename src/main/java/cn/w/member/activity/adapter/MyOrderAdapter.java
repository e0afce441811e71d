/*
 * Binds each Order to a list row: order number, status and totals, plus its product's image and
 * details when there is one, and wires the row's pay button. Pressing pay asks OrderRequest for
 * payment info for that order number, passes the returned order string to AliPayUtils and shows
 * the payment status as a toast. setList, addList and clear change the mDatas list that the base
 * adapter renders. None of the three calls a refresh, so the view updates only when it is next
 * notified or redrawn.
 */
package cn.w.member.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.PayInfo;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.SdCardUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.utils.alipay.AliPayCallBack;
import cn.w.common.utils.alipay.AliPayUtils;
import cn.w.common.utils.alipay.AliResult;
import cn.w.member.R;
import cn.w.member.model.Order;
import cn.w.member.request.OrderRequest;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderAdapter extends CommonAdapter<Order> {

	/**
	 * The loader falls back to img_show_bg when an image fails; the same drawable is used for rows
	 * without a product.
	 */
	BitmapUtils mBitmapUtils;
	public MyOrderAdapter(Context context, List<Order> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
		mBitmapUtils.configDefaultLoadFailedImage(R.drawable.img_show_bg);
	}

	@Override
	public void convert(CommonViewHolder helper, final Order item) {
		if (item != null) {
			// Each text is a resource format string filled with the order's value.
			helper.setText(R.id.order_no, String.format(mContext.getString(R.string.order_no), item.getOrderNo()));
			helper.setText(R.id.order_status, item.getOrderStatusText(mContext));
			helper.setText(R.id.product_total_price, String.format(mContext.getString(R.string.total_price_format), item.getTotalPrice()));
			helper.setText(R.id.product_total_num, String.format(mContext.getString(R.string.number), item.getTotalNum()));
			ShopcartProduct product = item.getProduct();
			// With no product, the product views are cleared, as a recycled row may show another order's.
			if (product != null) {
				ImageView productImg = (ImageView) helper.getView(R.id.product_img);
				mBitmapUtils.display(productImg, product.getCoverImg());
				helper.setText(R.id.product_name, product.getProductName());
				helper.setText(R.id.product_desc, product.getProductIntro());
				helper.setText(R.id.product_price,  String.format(mContext.getString(R.string.total_price_format), product.getPrice()));
				helper.setText(R.id.product_num, String.format(mContext.getString(R.string.number), product.getShopNum()));
			} else {
				((ImageView) helper.getView(R.id.product_img)).setImageResource(R.drawable.img_show_bg);
				helper.setText(R.id.product_name, "").setText(R.id.product_desc, "").setText(R.id.product_price, "").setText(R.id.product_num, "");
			}
			// The listener is set again on every bind, and item is final so the click pays for the
			// order currently bound to this row, even in a recycled row.
			helper.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 支付
					Map<String, String> paramsMap = new HashMap<String, String>();
		    		paramsMap.put("orderNum", item.getOrderNo());
		    		paramsMap.put("appID", mContext.getString(R.string.app_id));
		    		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		    		OrderRequest requset = new OrderRequest();
		    		requset.getPayInfo(mContext, params, new WRequestCallBack<PayInfo>() {

						@Override
						public void onSuccess(PayInfo obj) {
							// Payment starts only when the response exists and reports success.
							if (obj != null && obj.isSuccess()) {
								// AliPayUtils takes an Activity, so the adapter must be built with
								// an Activity context; any other Context fails this cast.
								final Activity activity = (Activity) mContext;
				                final String orderInfo = obj.getPayInfo();
				                
				    			AliPayUtils aliPay = new AliPayUtils(activity, new AliPayCallBack() {	
				    				@Override
				    				public void payCallBack(AliResult result) {
				    					ToastUtils.showShort(activity, result.getResultStatus());
				    				}
				    			});
				    			
				    			aliPay.pay(orderInfo);
							} else {
								// A failed response with no message is dropped silently.
								if (obj != null && !TextUtils.isEmpty(obj.getMsg())) {
									ToastUtils.showLong(mContext, obj.getMsg());
								}
							}
						}

						@Override
						public void onFailure() {
							// A fixed message is shown when the payment-info request itself fails.
							ToastUtils.showLong(mContext, "获取支付信息失败");
						}
					});
				}
			});
		}
	}

	/**
	 * The passed list becomes the adapter's list without copying, so later changes by either side
	 * affect the other.
	 */
	public void setList(ArrayList<Order> list) {
		this.mDatas = list;
	}

	public void addList(ArrayList<Order> list) {
		// With no list yet, the passed list itself is adopted, and later calls to addList append
		// into it.
		if (this.mDatas == null) {
			this.mDatas = new ArrayList<Order>();
			this.mDatas = list;
		} else {
			this.mDatas.addAll(list);
		}
	}

	/**
	 * The list is emptied in place, so a list handed over through setList is emptied for its owner
	 * too.
	 */
	public void clear() {
		if (this.mDatas != null) {
			this.mDatas.clear();
		}
	}
	
}
