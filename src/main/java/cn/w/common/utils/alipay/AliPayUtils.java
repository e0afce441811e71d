/*
 * Runs an AliPay SDK payment on a worker thread and delivers the parsed result to a callback on
 * the thread that built this object. mHandler is created in a field initializer with the
 * no-argument Handler constructor, so it binds to the constructing thread's Looper and that thread
 * must have one. pay runs the blocking SDK call through ThreadHelp and posts the raw result string
 * back through mHandler. handleMessage then wraps the string in an AliResult and hands it to
 * mAliPayCallBack.
 */
package cn.w.common.utils.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.w.common.threadpool.ThreadHelp;
import cn.w.common.utils.PrintLog;

import com.alipay.android.app.sdk.AliPay;

public class AliPayUtils {
	private final int RQF_PAY = 1;
	private Activity mActivity;
	private AliPayCallBack mAliPayCallBack;

	public AliPayUtils(Activity activity, AliPayCallBack aliPayCallBack) {
		this.mActivity = activity;
		this.mAliPayCallBack = aliPayCallBack;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AliResult aliResult = new AliResult((String) msg.obj);
			switch (msg.what) {
			case RQF_PAY:
				// A null callback drops the result, but the AliResult has already been parsed by
				// this point.
				if (mAliPayCallBack == null)
					return;
				mAliPayCallBack.payCallBack(aliResult);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay(final String orderInfo) {
		// A null or empty order string starts no work, so the callback is never called.
		if (!TextUtils.isEmpty(orderInfo)) {
			ThreadHelp.normalEexecute(new Runnable() {
				@Override
				public void run() {
					// 构造AliPay 对象
					AliPay alipay = new AliPay(mActivity, mHandler);
					// 调用支付接口
					String result = alipay.pay(orderInfo);
					PrintLog.i("TAG", "result = " + result);
					Message msg = new Message();
					msg.what = RQF_PAY;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			});
		}
	}
}
