/*
 * Order status codes: -1 for all orders, 0 unpaid, 1 paid, 2 closed.
 */
package cn.w.common.constants;

public class OrderStatusConstants {
	
	public static  int ORDER_ALL = -1;

	public static  int ORDER_UNPAY = 0;

	public static  int ORDER_PAYED = 1;

	public static  int ORDER_CLOSE = 2;
}
