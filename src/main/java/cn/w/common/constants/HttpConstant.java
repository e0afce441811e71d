/*
 * Relative endpoint paths, grouped by service, each starting with a slash so it can be appended to
 * a server base. The base values SERVER_URL, DOMAIN_URL and APP_ID are static but not final, and
 * they stay null until other code assigns them. Java string concatenation turns null into the text
 * null, so they must be set before any path is joined to them. Most paths follow a
 * service-file/method form; SYS_ACTIVITY_LOG uses a different path form.
 */
package cn.w.common.constants;

/**
 * Holds only constants and three static values with no methods. Names and path texts such as
 * MEMBER_IFNO_UPDATE_URL, EidteMember and THRID_MEMBER_LOGIN_URL must stay exactly as written.
 * Callers refer to the names, and the server matches on the path texts.
 */
public class HttpConstant {

	
	/**
	 * 登陆url
	 */
	public static final String LOGIN_URL = "/Member.asmx/MemberLogin";
	
	/**
	 * 会员信息更新
	 */
	public static final String MEMBER_IFNO_UPDATE_URL = "/Member.asmx/EidteMember";

	/**
	 * 我的订单列表
	 */
	public static final String MY_ORDER_LIST_URL = "/Orders.asmx/OrderListbyStatus";
	
	
	/**
	 * 注册
	 */
	public static final String REGISTER_URL="/Member.asmx/RegistMember";
	
	/**
	 * 订单详情
	 */
	public static final String ORDER_DETAIL_URL = "/Orders.asmx/OrderItems";

	/**
	 * 添加订单
	 */
	public static final String ORDER_ADD_URL = "/Orders.asmx/AddOrder";

	/**
	 * 删除订单
	 */
	public static final String ORDER_DELETE_URL = "/Orders.asmx/DeleteOrder";

	/**
	 * 获取收款方信息
	 */
	public static final String ORDER_PAY_INFO = "/Orders.asmx/GetPayInfo";

	/**
	 * 关闭订单
	 */
	public static final String ORDER_CLOSE_URL = "/Orders.asmx/CloseOrder";

	/**
	 * 更新订单状态
	 */
	public static final String ORDER_UPDATE_STATUS_URL = "/Orders.asmx/UpdateStatus";
	
	
	

	/**
	 * 章节列表
	 */
	public static final String ARTICLE_LIST_URL = "/SingleInfo.asmx/GetSingleList";
	
	/**
	 * 服务器地址
	 */
	public static String SERVER_URL;
	

	/**
	 * 域名
	 */
	public static  String DOMAIN_URL;

	/**
	 * app id
	 */
	public static String APP_ID;
	
	
	/** 系统日志 **/
	public static final String SYS_ACTIVITY_LOG = "/SysPhoneLogAPI/savePhoneLog";
	
	/** 版本检测 **/
    public static final String UPGRADE = "/Version.asmx/VersionInfo";
    
    /**反馈**/
    public static final String FEEDBACK = "/FeedBack.asmx/AddFeedBack";

    
    /**产品搜索url**/
    public static final String PRODUCT_SEARCH_URL = "/Product.asmx/Search"; 
    
    /**章节搜索url**/
    public static final String ARTICLE_SEARCH_URL = "/SingleInfo.asmx/Search"; 
    
    /**图集搜索url**/
    public static final String PHOTO_SEARCH_URL = "/Photo.asmx/Search"; 
    
    /**视频搜索url**/
    public static final String VIDEO_SEARCH_URL = "/Video.asmx/Search"; 
    
    /**商户列表**/
    public static final String SELLER_LIST_URL = "/Merchant.asmx/GetList";
    
    /**
     * 商户详情
     */
    public static final String SELLER_DETAIL_URL="/Merchant.asmx/GetContent";
    
    /**
     * 修改密码
     */
    public static final String MODIFY_PASS="/Member.asmx/EditPwd";
    
    /**
     * 获取导航
     */
    public static final String NAV_URL = "/Nav.asmx/GetNavByAPPID";


    
    /**
     * 获取产品列表
     */
    public static final String PRODUCT_LIST_URL = "/Product.asmx/GetProductList";
    /**
     * 获取图集列表
     */
    public static final String PHOTO_LIST_URL = "/Photo.asmx/GetPhotoList";
    /**
     * 获取视频列表
     */
    public static final String VIDEO_LIST_URL = "/Video.asmx/VideoList";
    /**
     * 提交产品评论
     */
    public static final String PRODUCT_COMMENT_COMMIT_URL = "/Comment.asmx/AddComment";
    /**
     * 请求产品评论列表
     */
    public static final String PRODUCT_COMMENT_LIST_URL = "/Comment.asmx/CommentList";
    
    /**
     * 联系我们地址列表
     */
    public static final String CONTACT_URL = "/Contact.asmx/ContactList";
    
    /**
     * 版权信息
     */
    public static final String COPYRIGHT="/Version.asmx/Copyright";
    
    /**
     * 第三方登陆
     */
    public static final String THRID_MEMBER_LOGIN_URL="/Member.asmx/ThirdMemberLogin";

    /**
     * JPUSH数据接收
     */
    public static final String JPUSH_DATA_URL = "/Message.asmx/MessageInfo";
    
    /**
     * DeliveryAddress Url
     */
    public static final String DELIVERY_ADDRESS_URL="/Member.asmx/GetAddressList";
    
    /**
     * 添加收货地址
     */
    public static final String ADD_DELIVERY_ADDRESS_URL="/Member.asmx/AddAddress";
    
    /**
     * 删除收货地址
     */
    public static final String DELETE_DELIVERY_ADDRESS_URL="/Member.asmx/DeleteAddress";
    
    /**
     * 更新收货地址
     */
    public static final String UPDATE_DELIVERY_ADDRESS_URL="/Member.asmx/EditeAddress";
}
