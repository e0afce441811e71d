/*
 * Reads, saves and deletes cached Article rows through the DbUtils instance from DbHelper. Each
 * method catches DbException and prints it instead of throwing: finds then return null, and save
 * or delete return false.
 */
package cn.w.article.dao;

import android.content.Context;

import cn.w.common.model.Article;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 资讯dao 数据库操作
 */
public class ArticleDao {

	public List<Article> findList(Context context, String info_type_id, int limit) {
		List<Article> list = null;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// Rows of one info_type_id, with the newest update_date first and at most limit rows.
			list = dbUtils.findAll(Selector.from(Article.class)
					.where(WhereBuilder.b("info_type_id", "=", info_type_id)).orderBy("update_date", true).limit(limit));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	public List<Article> findList(Context context) {
		List<Article> list = null;
		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// Every cached article, of every type, with no order applied.
			list = dbUtils.findAll(Article.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return list;
	}

	public boolean saveList(Context context, List<Article> list) {
		boolean isSuccessed = true;

		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// Inserts new rows and updates ones that already exist, all in one call.
			dbUtils.saveOrUpdateAll(list);
		} catch (DbException e) {
			isSuccessed = false;
			e.printStackTrace();
		}
		return isSuccessed;
	}

	public boolean deleteByTypeId(Context context, String info_type_id) {
		boolean isSuccessed = true;

		DbUtils dbUtils = DbHelper.getDbUtils(context);
		try {
			// Removes every cached article of the given type.
			dbUtils.delete(Article.class, WhereBuilder.b("info_type_id", "=", info_type_id));
		} catch (DbException e) {
			isSuccessed = false;
			e.printStackTrace();
		}
		return isSuccessed;
	}
}
