/*
 * Turns a favorite toggle result code into user feedback. RESULT_ADD and RESULT_DEL switch a
 * button between the collected and uncollected drawables, and every call ends with a long toast.
 * The result codes come from FavoriteDao's toggle methods. One overload sets the view background;
 * the other sets the image source of an ImageView.
 */
package cn.w.common.constants;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.w.common.R;
import cn.w.common.utils.ToastUtils;

public class FavResultConstants {

	/**
	 * 收藏操作成功：添加，删除
	 */
	public static final int RESULT_ADD = 1;
	public static final int RESULT_DEL = 2;
	/**
	 * 收藏操作失败
	 */
	public static final int RESULT_ERROR = -1;

	/**
	 * 
	 * 为View收藏处理返回结果
	 * 
	 * @param context
	 * @param favResult
	 * @param imgbtn
	 */
	public static void handleFavResult(Context context, int favResult,
			View imgbtn) {

		// Starts with the error text, so any unknown code, such as 0, still shows the error toast
		// and leaves the icon as it was.
		String msg = context.getString(R.string.fav_error);
		if (favResult == RESULT_ADD) {
			imgbtn.setBackgroundResource(R.drawable.foot_collectioned_ico);
			msg = context.getString(R.string.fav_add);
		} else if (favResult == RESULT_DEL) {
			imgbtn.setBackgroundResource(R.drawable.foot_collection_ico);
			msg = context.getString(R.string.fav_del);
		} else if (favResult == RESULT_ERROR) {
			msg = context.getString(R.string.fav_error);
		}

		ToastUtils.showLong(context, msg);
	}

	/**
	 * 处理收藏结果
	 * 
	 * @param context
	 * @param result
	 * @param imgBtn
	 */
	public static void handleFavResult(Context context,int result,ImageView imgBtn)
	{
		String msg=context.getString(R.string.fav_error);
		if (result == RESULT_ADD)
		{
			imgBtn.setImageResource(R.drawable.foot_collectioned_ico);
			msg=context.getString(R.string.fav_add);
		} else if (result==RESULT_DEL)
		{
			imgBtn.setImageResource(R.drawable.foot_collection_ico);
			msg=context.getString(R.string.fav_del);
		} else if (result == RESULT_ERROR)
		{
			msg=context.getString(R.string.fav_error);
		}
		
		ToastUtils.showLong(context, msg);
	}
}
