/*
 * Static helpers for the locally stored navigation entries. saveAll only adds rows, so replacing
 * the stored set requires deleteAll to be called first. deleteAll reports success as a boolean,
 * saveAll reports nothing, and findAll returns a list even when the query fails.
 */
package cn.w.common.dao;

import android.content.Context;

import cn.w.common.model.Navi;
import cn.w.common.utils.DbHelper;
import cn.w.common.utils.PrintLog;

import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;

public class NaviDao {
	/**
	 * 清空本地所有导航
	 * @param context
	 */
	public static boolean deleteAll(Context context) {
		DbUtils db = DbHelper.getDbUtils(context);
		boolean result = false;
		try {
			db.deleteAll(Navi.class);
			result = true;
		} catch (Exception e) {
			PrintLog.e("deleteAll", "清空本地所有导航出错！！！");
		}

		return result;
	}

	/**
	 * 保存所有导航
	 * @param nList
	 * @param context
	 */
	public static void saveAll(List<Navi> nList, Context context) {

		DbUtils db = DbHelper.getDbUtils(context);
		try {
			// Errors are only logged, so the caller cannot tell whether the entries were stored.
			db.saveAll(nList);
		} catch (Exception e) {
			PrintLog.e("saveAll", "保存所有导航出错！！！");
		}
	}

	public static List<Navi> findAll(Context context) {
		DbUtils db = DbHelper.getDbUtils(context);
		List<Navi> list = new ArrayList<Navi>();

		try {
			List<Navi> found = db.findAll(Navi.class);
			
			// A null or empty result, and any error, leave the empty list in place, so callers can
			// iterate without a null check.
			if(found!=null&&!found.isEmpty())
			{
				list = found;
			}
		} catch (Exception e) {
			PrintLog.e("findAll", "查找所有导航出错！！！");
		}

		return list;
	}
}
