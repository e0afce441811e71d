package cn.w.common.model;

/**
 * Description : 分享Model<br/>
 */
public class ShareModel {

	// 标题
	public static String title = "share title";
	// 内容
	public static String text = "share text";
	// 网络地址
	public static String imageUrl = "http://img0.bdstatic.com/img/image/shouye/dengni37.jpg";
	// 本地地址
	public static String imagePath = "";
	// qq空间跳转地址
	public static String url = "http://share.example/";
	// 站点
	public static String siteUrl = "http://share.example/";
}
