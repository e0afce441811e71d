/*
 * Saves, reads and deletes the locally stored Contact records through the xUtils DbUtils instance
 * that DbHelper returns for the given context. Errors are printed and not thrown: the write
 * methods return false and getList returns null.
 */
package cn.w.contact.dao;

import android.content.Context;

import cn.w.common.utils.DbHelper;
import cn.w.contact.model.Contact;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ContactDao {
	public boolean save(Context context, List<Contact> list) {
		boolean isSucess=false;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			dbUtils.saveOrUpdateAll(list);
			isSucess=true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return isSucess;
	}

	public List<Contact> getList(Context context) {
		List<Contact> list = null;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// If the query throws, list stays null, so callers must handle null as well as an
			// empty list.
			list = dbUtils.findAll(Contact.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	public boolean deleteAll(Context context) {
		boolean isSucess=false;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			dbUtils.deleteAll(Contact.class);
			isSucess=true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return isSucess;
	}
}
