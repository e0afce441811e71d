/*
 * Stores delivery addresses locally through the xUtils DbUtils instance that DbHelper provides.
 * saveAll replaces the whole table. update keeps a single default address before writing the
 * edited one. Every method catches exceptions and logs them instead of throwing, so callers only
 * see a null result or an unchanged outcome.
 */
package cn.w.common.dao;

import android.content.Context;
import android.util.Log;

import cn.w.common.model.DeliveryAdd;
import cn.w.common.utils.DbHelper;

import com.lidroid.xutils.DbUtils;

import java.util.List;

public class DeliveryAddDao
{

	public void saveAll(List<DeliveryAdd> list, Context context)
	{
		try
		{
			if (list != null && !list.isEmpty())
			{
				DbUtils dbUtil = DbHelper.getDbUtils(context);

				// Deletes before saving so the table holds exactly the given list; a null or empty
				// list skips both steps and keeps the old rows.
				dbUtil.deleteAll(DeliveryAdd.class);

				dbUtil.saveAll(list);
			}
		} catch (Exception e)
		{
			Log.e("saveAll", e.getMessage());
		}
	}

	public void update(DeliveryAdd deliveryAdd, Context context)
	{
		try
		{
			DbUtils dbUtils = DbHelper.getDbUtils(context);
			List<DeliveryAdd> list = dbUtils.findAll(DeliveryAdd.class);
			if (list != null && !list.isEmpty())
			{
				for (DeliveryAdd delAdd : list)
				{
					delAdd.setIsDefault(0);
				}
				// Clears IsDefault on every stored row first. After the write below, only the
				// passed address can be default, and only if its own IsDefault is 1.
				dbUtils.updateAll(list, "IsDefault");
			}

			// Writes only these five columns of the row matching the object's id; other columns
			// keep their stored values.
			dbUtils.update(deliveryAdd, "UserName", "Phone", "Address", "Zip",
					"IsDefault");

		} catch (Exception e)
		{
			Log.e("update", e.getMessage());
		}
	}

	public DeliveryAdd findDeliveryAddById(int id, Context context)
	{
		try
		{
			DbUtils dbUtils = DbHelper.getDbUtils(context);
			return dbUtils.findById(DeliveryAdd.class, id);
		} catch (Exception e)
		{
			Log.e("findDeliveryAddById", e.getMessage());
		}
		// Null means either no row with that id or a caught error; the caller cannot tell which.
		return null;
	}

	public List<DeliveryAdd> findDeliveryList(Context context)
	{
		try
		{
			DbUtils dbUtils = DbHelper.getDbUtils(context);
			return dbUtils.findAll(DeliveryAdd.class);
		} catch (Exception e)
		{
			Log.e("findDeliveryAddById", e.getMessage());
		}

		return null;

	}

	public void deleteDeliveryAdd(DeliveryAdd deliveryAdd, Context context)
	{
		try
		{
			DbUtils dbUtils = DbHelper.getDbUtils(context);
			dbUtils.delete(deliveryAdd);
		} catch (Exception e)
		{
			Log.e("findDeliveryAddById", e.getMessage());
		}
	}
}
