/*
 * Stores favourited photos in the fav_img table, reusing the columns of Photo. The copy
 * constructor fills a new FavImg from a Photo field by field.
 */
package cn.w.common.model.fav;

import cn.w.common.model.Photo;

import com.lidroid.xutils.db.annotation.Table;

@Table(name = "fav_img")
public class FavImg extends Photo {

	public FavImg() {

	}

	/**
	 * photo must not be null, since its getters are called without a check.
	 */
	public FavImg(Photo photo) {
		setAPP_ID(photo.getAPP_ID());
		setCreate_date(photo.getCreate_date());
		setCreate_user(photo.getCreate_user());
		setPhoto_id(photo.getPhoto_id());
		setIs_cover(photo.getIs_cover());
		setPhoto_desc(photo.getPhoto_desc());
		setPhoto_name(photo.getPhoto_name());
		setPhoto_path(photo.getPhoto_path());
		setPhoto_type_id(photo.getPhoto_type_id());
		setSort(photo.getSort());
		setUpdate_date(photo.getUpdate_date());
		setUpdate_user(photo.getUpdate_user());
		setNav_id(photo.getNav_id());
		setGuidKey(photo.getGuidKey());
	}
}
