package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * xUtils table Photo, keyed by GuidKey, which the caller supplies rather than the table generating
 * it. photo_id is an ordinary column, not the key.
 */
@Table(name = "Photo")
public class Photo implements Serializable {

	/** The Constant PAGE _ SIZE. */
	public static final String PAGE_SIZE = "pageSize";

	/** The Constant PAGE _ INDEX. */
	public static final String PAGE_INDEX = "pageIndex";

	/** The Constant LIST. */
	public static final String LIST = "List";

	/** The Constant TOTAL_PAGE. */
	public static final String TOTAL_PAGE = "totalPage";

	/** The Constant PHOTO_TYPE. */
	public static final String PHOTO_TYPE = "photoType";

	/** The Constant APPID. */
	public static final String APPID = "appID";
	
	/** The Constant KEY. */
	public static final String KEY = "key";
	
	/**
	 * A fixed serial id lets already serialized Photo objects deserialize after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -6572286121315840027L;

	@Column(column = "APP_ID")
	private String APP_ID;
	
	@Id(column = "GuidKey")
	@NoAutoIncrement
	private String GuidKey;
	
	/** The photo_path. */
	@Column(column = "photo_path")
	private String photo_path;
	
	/** The photo_name. */
	@Column(column = "photo_name")
	private String photo_name;
	
	/** The photo_desc. */
	@Column(column = "photo_desc")
	private String photo_desc;
	
	/** The sort. */
	@Column(column = "sort")
	private String sort;
	
	/** The is_cover. */
	@Column(column = "is_cover")
	private String is_cover;
	
	/** The nav_id. */
	@Column(column = "nav_id")
	private String nav_id;
    
	
	/** The create_user. */
	@Column(column = "create_user")
	private String create_user;
	
	/** The create_date. */
	@Column(column = "create_date")
	private String create_date;
	
	/** The update_user. */
	@Column(column = "update_user")
	private String update_user;
	
	/** The update_date. */
	@Column(column = "update_date")
	private String update_date;
	
	/** The photo_type_id. */
	@Column(column = "photo_type_id")
	private String photo_type_id;

	@Column(column = "photo_id")
	private String photo_id;
	
	/**
	 * @return the photo_id
	 */
	public String getPhoto_id() {
		return photo_id;
	}

	/**
	 * @param photo_id the photo_id to set
	 */
	public void setPhoto_id(String photo_id) {
		this.photo_id = photo_id;
	}

	/**
	 * @return the photo_type_id
	 */
	public String getPhoto_type_id() {
		return photo_type_id;
	}

	/**
	 * @param photo_type_id the photo_type_id to set
	 */
	public void setPhoto_type_id(String photo_type_id) {
		this.photo_type_id = photo_type_id;
	}

	

	/**
	 * @return the aPP_ID
	 */
	public String getAPP_ID() {
		return APP_ID;
	}

	/**
	 * @param aPP_ID the aPP_ID to set
	 */
	public void setAPP_ID(String aPP_ID) {
		APP_ID = aPP_ID;
	}

	/**
	 * Gets the photo_path.
	 *
	 * @return the photo_path
	 */
	public String getPhoto_path() {
		return photo_path;
	}

	/**
	 * Sets the photo_path.
	 *
	 * @param photo_path the new photo_path
	 */
	public void setPhoto_path(String photo_path) {
		// Setters have no @JSONField, so incoming keys must match the setter-derived names, such
		// as photo_path.
		this.photo_path = photo_path;
	}

	/**
	 * Gets the photo_name.
	 *
	 * @return the photo_name
	 */
	public String getPhoto_name() {
		return photo_name;
	}

	/**
	 * Sets the photo_name.
	 *
	 * @param photo_name the new photo_name
	 */
	public void setPhoto_name(String photo_name) {
		this.photo_name = photo_name;
	}

	/**
	 * Gets the photo_desc.
	 *
	 * @return the photo_desc
	 */
	public String getPhoto_desc() {
		return photo_desc;
	}

	/**
	 * Sets the photo_desc.
	 *
	 * @param photo_desc the new photo_desc
	 */
	public void setPhoto_desc(String photo_desc) {
		this.photo_desc = photo_desc;
	}

	/**
	 * Gets the sort.
	 *
	 * @return the sort
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * Sets the sort.
	 *
	 * @param sort the new sort
	 */
	public void setSort(String sort) {
		// Held as text, so any ordering on this column compares strings: "10" sorts before "9".
		this.sort = sort;
	}

	/**
	 * Gets the is_cover.
	 *
	 * @return the is_cover
	 */
	public String getIs_cover() {
		return is_cover;
	}

	/**
	 * Sets the is_cover.
	 *
	 * @param is_cover the new is_cover
	 */
	public void setIs_cover(String is_cover) {
		// A string flag; its values are not checked here.
		this.is_cover = is_cover;
	}

	/**
	 * Gets the creates the user.
	 *
	 * @return the creates the user
	 */
	public String getCreate_user() {
		return create_user;
	}

	/**
	 * Sets the creates the user.
	 *
	 * @param create_user the new creates the user
	 */
	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}

	/**
	 * Gets the creates the date.
	 *
	 * @return the creates the date
	 */
	public String getCreate_date() {
		return create_date;
	}

	/**
	 * Sets the creates the date.
	 *
	 * @param create_date the new creates the date
	 */
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	/**
	 * Gets the update user.
	 *
	 * @return the update user
	 */
	public String getUpdate_user() {
		return update_user;
	}

	/**
	 * Sets the update user.
	 *
	 * @param update_user the new update user
	 */
	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}

	/**
	 * Gets the update date.
	 *
	 * @return the update date
	 */
	public String getUpdate_date() {
		return update_date;
	}

	/**
	 * Sets the update date.
	 *
	 * @param update_date the new update date
	 */
	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}
	
	

	/**
	 * @return the nav_id
	 */
	public String getNav_id() {
		return nav_id;
	}

	/**
	 * @param nav_id the nav_id to set
	 */
	public void setNav_id(String nav_id) {
		// A string, the same type as Navi's navId.
		this.nav_id = nav_id;
	}
	

	/**
	 * @return the guidKey
	 */
	public String getGuidKey() {
		return GuidKey;
	}

	/**
	 * @param guidKey the guidKey to set
	 */
	public void setGuidKey(String guidKey) {
		GuidKey = guidKey;
	}
}
