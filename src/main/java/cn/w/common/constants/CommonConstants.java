/*
 * Shared keys and numeric codes for passing values and matching request results between screens,
 * plus two fixed layout numbers for a popup.
 */
package cn.w.common.constants;

public class CommonConstants
{
	public static final int POPUP_WINDOW_WIDTH = 300;
	public static final int X_OFFSET = 10;

	/**
	 * 默认为10
	 */
	public static int PAGE_SIZE = 10;

	public static final String REQUEST_KEY = "request_key";

	public static final String DELIVERYADD = "DeliveryAdd";

	/**
	 * The stored key text is has_type_on_data, and any lookup must use exactly that text, not the
	 * constant's name.
	 */
	public static final String HAS_TYPE_NO_DATA = "has_type_on_data";

	/**
	 * 252 differs from CONFIRM_ORDER_REQUEST_VALUE 251, so a result handler can tell the two
	 * requests apart.
	 */
	public static final int SHOPCART_TO_PRODUCT_DETAIL_REQUEST = 252;

	/**
	 * String类型，确定订单密钥
	 */
	public static final String CONFIRM_ORDER_REQUEST_KEY = "confirm_order_requestcode";

	/**
	 * Int类型，确定订单值
	 */
	public static final int CONFIRM_ORDER_REQUEST_VALUE = 251;

	/**
	 * String类型，确定订单列表的键
	 */
	public static final String CONFIRM_ORDER_LIST = "confirm_order_list";

	public static final String FROM_KEY = "from";

	public static final String CONFIRM_ORDER_TO_LOGIN = "confirm_order_to_login";

}
