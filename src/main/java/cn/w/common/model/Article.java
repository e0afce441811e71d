package cn.w.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 文章对象，存取文章
 * 
 */

@Table(name = "Article")
public class Article implements Serializable{

	/** The Constant PAGE _ SIZE. */
	public static final String PAGE_SIZE = "pageSize";
	
	/** The Constant PAGE _ INDEX. */
	public static final String PAGE_INDEX = "pageIndex";
	
	/** The Constant LIST. */
	public static final String LIST = "List";
	
	/** The Constant TOTAL_PAGE. */
	public static final String TOTAL_PAGE = "totalPage";
	
	/** The Constant LIMIT_10. */
	public static final int LIMIT_10 = 10;
	
	/** The Constant INFO_TYPE. */
	public static final String INFO_TYPE = "infoType";
	
	/** The Constant ID. */
	public static final String ID = "id";
	
	/** The Constant APP_ID. */
	public static final String APP_ID = "appID";
	
	/** The Constant KEY. */
	public static final String KEY = "key";
	
	/** The Constant URL. */
	public static final String URL = "Url";
	/** The id. */
	@Id(column = ID)
	@NoAutoIncrement
	private int id;
	
	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	
	/**
	 * Sets the id.
	 *
	 * @param id the new id
	 */
	@JSONField(name = "info_content_id")
	public void setId(int id) {
		// The setter annotation fills id from the JSON key info_content_id. The column is still
		// named id through the ID constant. @NoAutoIncrement means the caller supplies the key, so
		// two articles with the same id share one row key.
		this.id = id;
	}

	/** The info type id. */
	@Column(column = "info_type_id")
	private String info_type_id;
	
	/** The app_id. */
	@Column(column = "app_id")
	private String app_id;
	
	/** The title. */
	@Column(column = "title")
	private String title;
	
	/** The context. */
	@Column(column = "context")
	private String context;
	
	/** The img path. */
	@Column(column = "img_path")
	private String imgPath;
	
	/** The release date. */
	@Column(column = "release_date")
	private String releaseDate;
	
	/** The create_date. */
	@Column(column = "create_date")
	private String create_date;
	
	/** The create user. */
	@Column(column = "create_user")
	private String createUser;
	
	/** The update_date. */
	@Column(column = "update_date")
	private String update_date;
	
	/** The update_user. */
	@Column(column = "update_user")
	private String update_user;
	
	/**
	 * Kept as text, not a boolean; the received string is stored unchanged.
	 */
	@Column(column = "is_top")
	private String is_top;
	
	/**
	 * The column is comment_num, but JSON fills it from CommentCount through the setter. A missing
	 * key leaves 0.
	 */
	@Column(column = "comment_num")
	private int commentNum;
	
	@Column(column = URL)
	private String Url;
	
	
	/**
	 * Gets the url.
	 *
	 * @return the url
	 */
	public String getUrl() {
		return Url;
	}


	/**
	 * Sets the url.
	 *
	 * @param url the new url
	 */
	public void setUrl(String url) {
		Url = url;
	}


	/**
	 * Gets the is_top flag.
	 *
	 * @return the is_top flag
	 */
	public String getIs_top() {
		return is_top;
	}

	
	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getInfo_type_id() {
		return info_type_id;
	}


	public void setInfo_type_id(String info_type_id) {
		this.info_type_id = info_type_id;
	}


	/**
	 * Gets the app_id.
	 *
	 * @return the app_id
	 */
	public String getApp_id() {
		return app_id;
	}

	
	/**  
	 * @return update_user   
	 */
	public String getUpdate_user() {
		return update_user;
	}


	/**  
	 * @param update_user   
	 */
	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}


	
	/**  
	 * @param app_id   
	 */
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}


	/**
	 * Gets the title.
	 *
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	
	/**
	 * Sets the title.
	 *
	 * @param title the new title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	
	/**
	 * Gets the context.
	 *
	 * @return the context
	 */
	public String getContext() {
		return context;
	}

	
	/**
	 * Sets the context.
	 *
	 * @param context the new context
	 */
	public void setContext(String context) {
		this.context = context;
	}

	
	/**
	 * Gets the img path.
	 *
	 * @return the img path
	 */
	public String getImgPath() {
		return imgPath;
	}

	
	/**
	 * Sets the img path.
	 *
	 * @param imgPath the new img path
	 */
	@JSONField(name = "img_path")
	public void setImgPath(String imgPath) {
		// The JSON key img_path and the column img_path both feed imgPath.
		this.imgPath = imgPath;
	}

	
	/**
	 * Gets the release date.
	 *
	 * @return the release date
	 */
	public String getReleaseDate() {
		return releaseDate;
	}

	
	/**
	 * Sets the release date.
	 *
	 * @param releaseDate the new release date
	 */
	@JSONField(name = "release_date")
	public void setReleaseDate(String releaseDate) {
		// The JSON key release_date maps to releaseDate; dates stay as raw strings with no
		// parsing.
		this.releaseDate = releaseDate;
	}

	
	
	
	/**  
	 * @return create_date   
	 */
	public String getCreate_date() {
		return create_date;
	}


	/**  
	 * @param create_date   
	 */
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}


	/**
	 * Gets the creates the user.
	 *
	 * @return the creates the user
	 */
	public String getCreateUser() {
		return createUser;
	}

	
	/**
	 * Sets the creates the user.
	 *
	 * @param createUser the new creates the user
	 */
	@JSONField(name = "create_user")
	public void setCreateUser(String createUser) {
		// The JSON key create_user maps to createUser, matching the column name.
		this.createUser = createUser;
	}


	/**  
	 * @return update_date   
	 */
	public String getUpdate_date() {
		return update_date;
	}


	/**  
	 * @param update_date   
	 */
	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}


	public int getCommentNum() {
		return commentNum;
	}


	/**
	 * The getter name differs from the JSON key, so renaming the annotation breaks parsing of the
	 * count.
	 */
	@JSONField(name = "CommentCount")
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
	
}
