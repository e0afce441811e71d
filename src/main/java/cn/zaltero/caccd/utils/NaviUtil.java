/*
 * Defines string codes for navigation targets: messages, member centre, articles, videos, product
 * albums, products, cart, favorites, online contact and settings. Each content module has a base
 * code plus favorite, share, comment and search variants. Most values equal their constant names.
 */
package cn.zaltero.caccd.utils;

/**
 * 路径工具类
 * 
 */
public class NaviUtil {
	public static final String M_MESSAGE = "M_MESSAGE";// 消息预览
	public static final String M_MEMBER = "M_MEMBER";// 会员中心

	public static final String M_ARTICLE = "M_ARTICLE";// 公司资讯
	public static final String M_ARTICLE_FAVORITE = "M_ARTICLE_FAVORITE";// 我的收藏资讯
	public static final String M_ARTICLE_SHARE = "M_ARTICLE_SHARE";// 我的分享资讯
	public static final String M_ARTICLE_COMMENT = "M_ARTICLE_COMMENT";// 我的评论资讯
	public static final String M_ARTICLE_SEARCH = "M_ARTICLE_SEARCH";// 资讯搜索

	public static final String M_VIDEO = "M_VIDEO";// 视频
	public static final String M_VIDEO_FAVORITE = "M_VIDEO_FAVORITE";// 我的收藏视频
	public static final String M_VIDEO_SHARE = "M_VIDEO_SHARE";// 我的分享视频
	public static final String M_VIDEO_COMMENT = "M_VIDEO_COMMENT";// 我的评论视频
	public static final String M_VIDEO_SEARCH = "M_VIDEO_SEARCH";// 视频搜索

	public static final String M_ALBUM = "M_ALBUM";// 产品相册
	public static final String M_ALBUM_FAVORITE = "M_ALBUM_FAVORITE";// 我的收藏产品相册
	public static final String M_ALBUM_SHARE = "M_ALBUM_SHARE";// 我的分享产品相册
	public static final String M_ALBUM_COMMENT = "M_ALBUM_COMMENT";// 我的评论产品相册
	public static final String M_ALBUM_SEARCH = "M_ALBUM_SEARCH";// 产品相册搜索

	public static final String M_PRODUCT = "M_PRODUCT";// 产品展示
	public static final String M_PRODUCT_FAVORITE = "M_PRODUCT_FAVORITE";// 我的收藏产品
	public static final String M_PRODUCT_SHARE = "M_PRODUCT_SHARE";// 我的分享产品
	public static final String M_PRODUCT_COMMENT = "M_PRODUCT_COMMENT";// 我的评论产品
	public static final String M_PRODUCT_SEARCH = "M_PRODUCT_SEARCH";// 产品搜索

	/**
	 * The cart has a pay variant in place of the favorite, share, comment and search set.
	 */
	public static final String M_SHOPPING = "M_SHOPPING";// 我的购物车
	public static final String M_SHOPPING_PAY = "M_SHOPPING_PAY";// 我的结算

	public static final String M_FAVORITE = "M_FAVORITE";// 我的收藏

	public static final String M_CONTACT = "M_CONTACT";// 在线咨询

	/**
	 * The value is "C_SHOP_LBS", which differs from the constant name, so match on the value when
	 * comparing codes.
	 */
	public static final String M_SELLER = "C_SHOP_LBS";// (供应商)LBS小店（实名认证成功商家详情页）

	public static final String M_SETTING = "M_SETTING";// 更多（设置）

	/**
	 * Lacks the M_ prefix the others carry and has the same value as FinalConstant.MORE.
	 */
	public static final String MORE = "MORE";// 更多

	public static final String M_SINGLE = "M_SINGLE";
}
