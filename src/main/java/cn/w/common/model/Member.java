package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Not Serializable, unlike the other stored models, so it cannot go into an Intent extra as is.
 */
@Table(name = "Member")
public class Member {

	
	/**
	 * The key column is id while the field is MemberID, so key queries use id. It is a String
	 * supplied by the caller, never generated, and must be unique per member.
	 */
	@Id(column = "id")
	@NoAutoIncrement
	private String MemberID;
	
	@Column(column = "APP_ID")
	private String APP_ID;
	
	@Column(column = "UserName")
	private String UserName;
	
	@Column(column = "Area")
	private String Area;
	
	/**
	 * Field and column are Mobile_Phones, plural, held as one string.
	 */
	@Column(column = "Mobile_Phones")
	private String Mobile_Phones;
	
	@Column(column = "Member_Img")
	private String Member_Img;
	
	@Column(column = "Create_date")
	private String Create_date;
	
	/**
	 * No JSON annotations here, so parsing relies on setter-derived names.
	 */
	@Column(column = "NickName")
	private String NickName;

	/**
	 * @return the memberID
	 */
	public String getMemberID() {
		return MemberID;
	}

	/**
	 * @param memberID the memberID to set
	 */
	public void setMemberID(String memberID) {
		MemberID = memberID;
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
	 * @return the userName
	 */
	public String getUserName() {
		return UserName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return Area;
	}

	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		Area = area;
	}

	/**
	 * @return the mobile_Phones
	 */
	public String getMobile_Phones() {
		return Mobile_Phones;
	}

	/**
	 * @param mobile_Phones the mobile_Phones to set
	 */
	public void setMobile_Phones(String mobile_Phones) {
		Mobile_Phones = mobile_Phones;
	}

	/**
	 * @return the member_Img
	 */
	public String getMember_Img() {
		return Member_Img;
	}

	/**
	 * @param member_Img the member_Img to set
	 */
	public void setMember_Img(String member_Img) {
		Member_Img = member_Img;
	}

	/**
	 * @return the create_date
	 */
	public String getCreate_date() {
		return Create_date;
	}

	/**
	 * @param create_date the create_date to set
	 */
	public void setCreate_date(String create_date) {
		Create_date = create_date;
	}

	/**
	 * @return the nickName
	 */
	public String getNickName() {
		return NickName;
	}

	/**
	 * @param nickName the nickName to set
	 */
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	
}
