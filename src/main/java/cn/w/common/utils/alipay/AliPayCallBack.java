/*
 * Receives the parsed result once an AliPay payment call has finished.
 */
package cn.w.common.utils.alipay;

public interface AliPayCallBack {
	void payCallBack(AliResult aliResult);
}
