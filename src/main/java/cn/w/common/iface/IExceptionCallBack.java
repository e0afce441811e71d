/*
 * Callback that receives a caught throwable together with a descriptive string.
 */
package cn.w.common.iface;

public interface IExceptionCallBack {
	public void  exceptionCallBack(Throwable e, String info);
}
