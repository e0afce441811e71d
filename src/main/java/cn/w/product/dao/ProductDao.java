/*
 * Reads and writes Product rows through the shared xUtils DbUtils from DbHelper: findList returns
 * up to num stored products and saveList inserts or updates a batch. Database errors are printed,
 * not thrown.
 */
package cn.w.product.dao;

import android.content.Context;

import cn.w.common.model.Product;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ProductDao {
	/**
	 * 获取导览数据
	 */
	public List<Product> findList(Context context, int num) {
		// Stays null when the query throws, so callers must handle null as well as an empty list.
		List<Product> list = null;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			list = dbUtils.findAll(Selector.from(Product.class).limit(num));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}


	public boolean saveList(Context context, List<Product> list) {
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// The whole batch is written in one call; false means it threw.
			dbUtils.saveOrUpdateAll(list);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return false;
	}
}
