package cn.w.common.iface;

/**
 * 网络请求接口.
 *
 * @param <T> the generic type
 */
public interface IRequestCallBack<T> {
	
	/**
	 * On success.
	 *
	 * @param obj the obj
	 */
	public void onSuccess(T obj);
	
	/**
	 * On failure.
	 */
	public void onFailure();
	
	/**
	 * On always call back.
	 */
	public void onAlwaysCallBack();
}
