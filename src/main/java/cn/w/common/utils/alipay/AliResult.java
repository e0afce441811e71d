/*
 * Parses the raw string returned by the AliPay SDK into a status code, a memo and a result, and
 * maps the code to a description. The constructor runs the regex once over the whole string. The
 * getters then read the captured fields, and getResultStatus looks the code up in sResultStatus.
 */
package cn.w.common.utils.alipay;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliResult {

	/**
	 * Expects resultStatus={digits};memo={...};result={...} in that order; each lazy group stops
	 * at the first text that lets the rest of the pattern match.
	 */
	private static final Pattern pattern = Pattern.compile("resultStatus\\=\\{(\\d+?)\\};memo\\=\\{(.*?)\\};result\\=\\{(.*?)\\}");

	private static final Map<String, String> sResultStatus = new HashMap<String, String>();

	static {
		sResultStatus.put("9000", "操作成功");
		sResultStatus.put("4000", "系统异常");
		sResultStatus.put("4001", "数据格式不正确");
		sResultStatus.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
		sResultStatus.put("4004", "该用户已解除绑定");
		sResultStatus.put("4005", "绑定失败或没有绑定");
		sResultStatus.put("4006", "订单支付失败");
		sResultStatus.put("4010", "重新绑定账户");
		sResultStatus.put("6000", "支付服务正在进行升级操作");
		sResultStatus.put("6001", "用户中途取消支付操作");
		sResultStatus.put("7001", "网页支付失败");
	}

	/**
	 * 返回码
	 */
	private String resultStatus;

	/**
	 * 描述
	 */
	private String memo;

	/**
	 * 结果
	 */
	private String result;
	
	public AliResult(String rawResult) {
		this.getApliPayResult(rawResult);
	}
	
	private void getApliPayResult(String rawResult) {
		Matcher mathcer = pattern.matcher(rawResult);
		// Each match overwrites all three fields, so the last match wins; with no match they all
		// stay null.
		while (mathcer.find()) {
			setResultStatus(mathcer.group(1));
			setMemo(mathcer.group(2));
			setResult(mathcer.group(3));
		}
	}

	public String getResultStatus() {
		// Returns the mapped description, not the raw code; an unlisted code or a failed parse
		// gives null.
		return sResultStatus.get(resultStatus);
	}

	private void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	private void setMemo(String memo) {
		this.memo = memo;
	}

	public String getResult() {
		return result;
	}

	private void setResult(String result) {
		this.result = result;
	}
}
