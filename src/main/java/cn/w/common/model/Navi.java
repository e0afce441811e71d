package cn.w.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级页面菜单
 *
 */
@Table(name = "Navi")
public class Navi implements Parcelable{

	/**
	 * navId is filled from the JSON key nav_id and stored in column id.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private String navId;
	
	
	@Column(column = "navName")
	private String navName;
	
	@Column(column = "imagePath")
	private String imagePath;

	@Column(column = "tag")
	private String tag;
	
	@Column(column = "isType")
	private String isType;
	@Column(column = "url")
	private String url;
	/**
	 * Child menus, filled from the JSON key navList; children have the same structure.
	 */
	private List<Navi> subNaviList;
	
	private List<String> subMoudle;
		
	/**
	 * Checks for sub navi.
	 *
	 * @return true, if successful
	 */
	public boolean hasSubNavi(){
		// False for both null and an empty list.
		return subNaviList != null && subNaviList.size() > 0;
	}
	

	/**
	 * Required explicitly because the Parcel constructor suppresses the implicit no-arg one used
	 * for JSON and database creation.
	 */
	public Navi() {
	}

	/**
	 * Gets the nav id.
	 *
	 * @return the nav id
	 */
	public String getNavId() {
		return navId;
	}

	/**
	 * Sets the nav id.
	 *
	 * @param navId the new nav id
	 */
	@JSONField(name = "nav_id")
	public void setNavId(String navId) {
		this.navId = navId;
	}

	/**
	 * Gets the nav name.
	 *
	 * @return the nav name
	 */
	public String getNavName() {
		return navName;
	}

	/**
	 * Sets the nav name.
	 *
	 * @param navName the new nav name
	 */
	@JSONField(name = "nav_name")
	public void setNavName(String navName) {
		this.navName = navName;
	}

	/**
	 * Gets the image path.
	 *
	 * @return the image path
	 */
	public String getImagePath() {
		return imagePath;
	}

	/**
	 * Sets the image path.
	 *
	 * @param imagePath the new image path
	 */
	@JSONField(name = "img_path")
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	

	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}
	
	/**
	 * @param tag the tag to set
	 */
	@JSONField(name = "tag")
	public void setTag(String tag) {
		this.tag = tag;
	}

	
	
	/**
	 * @return the isType
	 */
	public String getIsType() {
		return isType;
	}


	@JSONField(name = "Is_Type")
	public void setIsType(String isType) {
		this.isType = isType;
	}


	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}


	/**
	 * @param url the url to set
	 */
	@JSONField(name = "url")
	public void setUrl(String url) {
		this.url = url;
	}
	

	/**
	 * @return the subMoudle
	 */
	public List<String> getSubMoudle() {
		return subMoudle;
	}


	/**
	 * @param subMoudle the subMoudle to set
	 */
	@JSONField(name = "funList")
	public void setSubMoudle(List<String> subMoudle) {
		this.subMoudle = subMoudle;
	}


	/**
	 * Gets the sub navi list.
	 *
	 * @return the sub navi list
	 */
	public List<Navi> getSubNaviList() {
		return subNaviList;
	}

	/**
	 * Sets the sub navi list.
	 *
	 * @param subNaviList the new sub navi list
	 */
	@JSONField(name = "navList")
	public void setSubNaviList(List<Navi> subNaviList) {
		this.subNaviList = subNaviList;
	}


	@Override
	public int describeContents() {
		// No file descriptors are written, so 0.
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in Navi(Parcel). A new field goes into both at the
		// same position.
		dest.writeString(navId);
		dest.writeString(navName);
		dest.writeString(imagePath);
		dest.writeString(tag);
		dest.writeString(isType);
		dest.writeString(url);
		// Recurses into each child Navi, so nested menus survive the parcel.
		dest.writeTypedList(subNaviList);
		dest.writeStringList(subMoudle);
	}
	
	public static final Parcelable.Creator<Navi> CREATOR = new Creator<Navi>() {
		
		@Override
		public Navi[] newArray(int size) {
			return new Navi[size];
		}
		
		@Override
		public Navi createFromParcel(Parcel source) {
			return new Navi(source);
		}
	};


	public Navi(Parcel source) {
		navId = source.readString();
		navName = source.readString();
		imagePath = source.readString();
		tag = source.readString();
		isType = source.readString();
		url = source.readString();
		// Lists are always created, so after unparcelling they are empty rather than null.
		// hasSubNavi then returns false.
		subNaviList = new ArrayList<Navi>();
		source.readTypedList(subNaviList, CREATOR);
		subMoudle = new ArrayList<String>();
		source.readStringList(subMoudle);
	}
	
}
