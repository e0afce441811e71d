package cn.w.common.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Stored by xUtils in table DeliveryAdd. AddressID is the primary key and is not generated, so it
 * must be set before saving.
 */
@Table(name = "DeliveryAdd")
public class DeliveryAdd implements Serializable {

	@Id(column = "AddressID")
	@NoAutoIncrement
	private int AddressID;
	
	@Column(column = "APP_ID")
	private String APP_ID;
	
	/**
	 * An int here but a String in Member, so comparing the two needs a conversion.
	 */
	@Column(column = "MemberID")
	private int MemberID;
	
	@Column(column = "UserName")
	private String UserName;
	
	@Column(column = "Phone")
	private String Phone;
	
	@Column(column = "Address")
	private String Address;
	
	@Column(column = "Zip")
	private String Zip;
	
	/**
	 * Kept as the received string; no date parsing happens in this class.
	 */
	@Column(column = "create_datetime")
	private String create_datetime;
	
	/**
	 * Held as an int; this class checks no value, so any integer passes through.
	 */
	@Column(column = "IsDefault")
	private int IsDefault;

	/**
	 * @return the addressID
	 */
	public int getAddressID() {
		return AddressID;
	}

	/**
	 * @param addressID the addressID to set
	 */
	public void setAddressID(int addressID) {
		AddressID = addressID;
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
	 * @return the memberID
	 */
	public int getMemberID() {
		return MemberID;
	}

	/**
	 * @param memberID the memberID to set
	 */
	public void setMemberID(int memberID) {
		MemberID = memberID;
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
	 * @return the phone
	 */
	public String getPhone() {
		return Phone;
	}

	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		Phone = phone;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * @return the zip
	 */
	public String getZip() {
		return Zip;
	}

	/**
	 * @param zip the zip to set
	 */
	public void setZip(String zip) {
		Zip = zip;
	}

	/**
	 * @return the create_datetime
	 */
	public String getCreate_datetime() {
		return create_datetime;
	}

	/**
	 * @param create_datetime the create_datetime to set
	 */
	public void setCreate_datetime(String create_datetime) {
		this.create_datetime = create_datetime;
	}

	/**
	 * @return the isDefault
	 */
	public int getIsDefault() {
		return IsDefault;
	}

	/**
	 * @param isDefault the isDefault to set
	 */
	public void setIsDefault(int isDefault) {
		IsDefault = isDefault;
	}
	
	
}
