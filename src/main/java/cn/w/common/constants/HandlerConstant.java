/*
 * Distinct message codes 1 to 5 for editing, cancel and check-all states; the private constructor
 * blocks instances.
 */
package cn.w.common.constants;

public class HandlerConstant {
	private HandlerConstant() {

	}

	public static final int editable = 0x0001;
	public static final int cancle = 0x0002;
	public static final int checkedAll = 0x0003;
	public static final int checkCancel = 0x0004;

	public static final int noExeCheck = 0x0005;
}
