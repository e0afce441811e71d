/*
 * Generic favorites store over one DbUtils instance, fetched when the object is constructed. The
 * two toggle methods look up a row by the GuidKey column or by primary id. If a row is found they
 * delete the passed object, otherwise they save it, and they return the FavResultConstants code
 * that handleFavResult turns into icon and toast feedback. The query helpers return null on a
 * DbException, and count returns 0.
 */
package cn.w.common.dao;

import android.content.Context;

import cn.w.common.constants.FavResultConstants;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

public class FavoriteDao<T> {
	public DbUtils db;
	private Context mContext;

	public FavoriteDao(Context context) {
		db = DbHelper.getDbUtils(context);
	}

	/**
	 * 添加或删除收藏
	 * 
	 * @param t
	 * @param key
	 *            数据关键字
	 * @return 收藏操作结果
	 */
	public int addOrDeleteFavPro(T t, String key) {
		boolean isFav = true;
		int result = FavResultConstants.RESULT_ERROR;
		try {
			// Queries t's runtime class, so one instance serves whatever entity it is given; key
			// is compared against the GuidKey column.
			T fav = (T) db.findFirst(t.getClass(),
					WhereBuilder.b("GuidKey", "=", key));

			if (fav == null) {
				isFav = false;
			}

			if (isFav) {
				// Deletes the passed object t, which DbUtils matches through t's own id rather
				// than through the GuidKey that was searched.
				db.delete(t);
				result = FavResultConstants.RESULT_DEL;
			} else {
				// Inserts t, or replaces a row with the same id.
				db.saveOrUpdate(t);
				result = FavResultConstants.RESULT_ADD;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Stays RESULT_ERROR when a DbException occurs, so the caller shows the error toast.
		return result;
	}

	/**
	 * 添加删除收藏ById
	 * 
	 * @param t
	 * @param id
	 * @return
	 */
	public int addOrDeleteById(T t, String id) {
		boolean isFav = true;
		int result = FavResultConstants.RESULT_ERROR;
		try {

			T fav = (T) db.findById(t.getClass(), id);
			if (fav == null) {
				isFav = false;
			}

			if (isFav) {
				db.delete(t);
				result = FavResultConstants.RESULT_DEL;
			} else {

				db.saveOrUpdate(t);
				result = FavResultConstants.RESULT_ADD;
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 删除一组
	 * @param list
	 */
	public void delete(ArrayList<T> list) {
		if (list != null) {
			int size = list.size();
			// Deletes one item at a time, so a failure on one item is printed and the loop goes on
			// with the rest.
			for (int i = 0; i < size; i++) {
				T t = list.get(i);
				try {
					db.delete(t);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public ArrayList<T> findAll(Class clazz) {
		ArrayList<T> list = null;
		try {

			list = (ArrayList<T>) db.findAll(clazz);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<T> findByLimit(Class clazz, int pageIndex, int pageSize) {
		ArrayList<T> list = null;
		Selector s = Selector.from(clazz);

		try {

			// pageIndex goes straight to offset as a row count: with pageIndex 2 and pageSize 10,
			// the query skips 2 rows and returns up to 10.
			list = (ArrayList<T>) db.findAll(s.limit(pageSize).offset(
					pageIndex));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	public int count(Class clazz) {
		int count = 0;
		try {
			// 0 is returned both for an empty table and for a failed query.
			count = (int) db.count(clazz);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return count;
	}

	public T findByGuidKey(Class clazz, String GuidKey) {
		T t = null;
		try {
			t = (T) db.findFirst(clazz, WhereBuilder.b("GuidKey", "=", GuidKey));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return t;
	}

	public T findById(Class clazz, String id) {
		T t = null;
		try {
			t = (T) db.findById(clazz, id);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return t;
	}

}
