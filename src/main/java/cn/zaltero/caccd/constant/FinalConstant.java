/*
 * Groups string key constants for app sections such as personal info, favorites, cart, content
 * types, search and settings.
 */
package cn.zaltero.caccd.constant;

public class FinalConstant {

	public final static String INFO = "INFO";// 个人信息

	public final static String MY_FAVORITE = "MY_FAVORITE";
	public final static String SHOPPING_CART = "SHOPPING_CART";

	public final static String PRODUCTS = "PRODUCTS";
	public final static String ARTICLES = "ARTICLES";
	public final static String IMAGES = "IMAGES";
	public final static String COMMENTS = "COMMENTS";

	public final static String SEARCH = "SEARCH";

	/**
	 * The value is "CONTACT", which is not the constant's own name, so compare against the value.
	 */
	public final static String CONTACE = "CONTACT";
	
	public final static String SETTING = "SETTING";

	public final static String MORE = "MORE";
}
