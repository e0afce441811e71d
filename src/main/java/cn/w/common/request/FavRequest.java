/*
 * Adds and removes favourites in the local database through the DbUtils from DbHelper. Each
 * outcome goes to a WRequestCallBack, and database errors are caught rather than thrown. Both
 * methods are static synchronized, so only one add or delete runs at a time.
 */
package cn.w.common.request;

import android.content.Context;

import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.FavoriteItem;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

/**
 * FavRequest 类描述： 收藏请求类
 * 
 * 
 */
public class FavRequest {
	public static synchronized void addFav(Context context,
			FavoriteItem favoriteItem,
			WRequestCallBack<FavoriteItem> wcallBack) {
		boolean isSuccess = false;
		// A null item does nothing, and the callback is not called at all.
		if (favoriteItem != null) {
			DbUtils db = DbHelper.getDbUtils(context);
			try {
				db.save(favoriteItem);
				isSuccess = true;
			} catch (DbException e) {
				isSuccess = false;
				e.printStackTrace();
			} finally {
				// Runs in finally, so the callback fires exactly once per non-null item, after the
				// save attempt.
				if (isSuccess) {
					wcallBack.onSuccess(favoriteItem);
				} else {
					wcallBack.onFailure();
				}
			}

		}

	}

	public static synchronized void delFav(Context context,
			ArrayList<FavoriteItem> list,
			WRequestCallBack<FavoriteItem> wcallBack) {
		// A null or empty list returns without calling the callback.
		if (list != null && list.size() > 0) {
			DbUtils db = DbHelper.getDbUtils(context);
			// Each item is deleted on its own and a failure does not stop the loop. A list of
			// three with one failed delete therefore gives two onSuccess calls and one onFailure.
			for (FavoriteItem item : list) {
				boolean isSuccess = false;
				try {
					db.delete(item);
					isSuccess = true;
				} catch (DbException e) {
					isSuccess = false;
					e.printStackTrace();
				} finally {
					if (isSuccess) {
						wcallBack.onSuccess(item);
					} else {
						wcallBack.onFailure();
					}
				}

			}

		}
	}
}
