/*
 * Request callback that receives a typed result on success, or a bare failure signal.
 */
package cn.w.common.iface;

public interface WRequestCallBack<T> {
	
	public void onSuccess(T obj);
	
	public void onFailure();
}
