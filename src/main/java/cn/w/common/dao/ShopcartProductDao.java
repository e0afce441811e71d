/*
 * Local shopping cart store. Each product is a row keyed by its id, isChecked marks whether it is
 * selected, and shopNum holds the quantity as a string. Each method fetches DbUtils from DbHelper
 * and prints any DbException. Results come back as a boolean for success or as the queried list,
 * which is null on failure. save inserts without a lookup; for a product already present,
 * isSavedById and updateShopNumById raise its quantity instead.
 */
package cn.w.common.dao;

import android.content.Context;

import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ShopcartProductDao
{
	/*
	 * 先检测商品在购物车是否已存在
	 */
	public boolean isSaved(Context context, ShopcartProduct sp)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			// The row is looked up by sp.getId(); any stored row with that id counts as saved.
			ShopcartProduct sp2 = db.findById(
					ShopcartProduct.class, sp.getId());
			if (sp2 != null)
			{
				result = true;
			}

		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public boolean isSavedById(Context context, String id)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			ShopcartProduct sp = db.findById(
					ShopcartProduct.class, id);
			if (sp != null)
			{
				result = true;
			}

		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public boolean save(Context context, ShopcartProduct sp)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			// Plain insert with no existence check; false means the DbException path was taken.
			db.save(sp);

			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回购物车中所有物品
	 * 
	 * @param context
	 * @return
	 */
	public List<ShopcartProduct> getList(Context context)
	{

		List<ShopcartProduct> list = null;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			list = db.findAll(ShopcartProduct.class);

		} catch (DbException e)
		{
			e.printStackTrace();
		}
		// Null when the query fails, so callers need a null check before iterating.
		return list;
	}

	/**
	 * 返回购物车中用户选中的所有物品
	 * 
	 * @param context
	 * @return
	 */
	public List<ShopcartProduct> getCheckedItems(Context context)
	{

		List<ShopcartProduct> list = null;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			// Returns only the rows whose isChecked column matches true, which are the items the
			// user selected.
			list = db.findAll(ShopcartProduct.class,
					WhereBuilder.b("isChecked", "=", true));
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 从购物车删除一个商品
	 * 
	 * @param context
	 * @param sp
	 * @return
	 */
	public boolean delete(Context context, ShopcartProduct sp)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			db.delete(sp);
			result = true;

		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public boolean deleteList(Context context, List<ShopcartProduct> list)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			// Removes all the given entities in one call; true means only that no DbException was
			// thrown.
			db.deleteAll(list);
			result = true;

		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public boolean updateList(Context context, List<ShopcartProduct> list)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			// Writes only the shopNum column of each item, so any other changes held in these
			// objects are not stored.
			db.updateAll(list, "shopNum");
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public boolean updateShopNumById(Context context, String id)
	{
		boolean result = false;
		DbUtils db = DbHelper.getDbUtils(context);
		try
		{
			ShopcartProduct sp = db.findById(
					ShopcartProduct.class, id);
			if (sp != null)
			{
				// shopNum is text, so it is parsed, increased and written back, for example "3"
				// becomes "4". A non-numeric value throws NumberFormatException, which this catch
				// does not handle, so it reaches the caller.
				int shopNum = Integer.parseInt(sp.getShopNum());
				shopNum++;
				sp.setShopNum(String.valueOf(shopNum));
				db.update(sp, "shopNum");
			}
			// Also true when no row has that id and nothing changes.
			result = true;
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return result;
	}
}
