/*
 * Binds favourite images to grid cells, showing each photo and, in edit mode, a check box per
 * cell. The selection is held in favImgs, apart from the data list mDatas. Check-box listeners
 * change it one item at a time, and setIsChecked replaces it in one step. When the selection
 * becomes empty or reaches the item count, the adapter posts checkCancel or checkedAll to the
 * owner's handler, which updates the select-all control. Changes made through setIsEdit and
 * setIsChecked show only after the owner calls notifyDataSetChanged.
 */
package cn.w.favorites.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.model.fav.FavImg;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.SdCardUtils;
import cn.w.favorites.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteImgAdapter extends CommonAdapter<FavImg>{
	BitmapUtils mBitmapUtils;
	private boolean mIsEdit=false;
	/**
	 * Selected items. contains and remove use equals, so a duplicate add is skipped and removal
	 * drops only the first match.
	 */
	private ArrayList<FavImg> favImgs = new ArrayList<FavImg>();
	/**
	 * Receives checkedAll and checkCancel when the selection is full or empty.
	 */
	private Handler mHandler;
	public FavoriteImgAdapter(Context context,List<FavImg> mDatas, int itemLayoutId,Handler handler) {
		super(context, mDatas, itemLayoutId);
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
		mHandler = handler;
	}
	
	@Override
	public void convert(CommonViewHolder helper, FavImg item) {
		if (item != null) {
			ImageView imageview = helper.getView(R.id.imageview);
			imageview.setScaleType(ScaleType.FIT_XY);
			mBitmapUtils.display(imageview, item.getPhoto_path());
			TextView tv_desc = helper.getView(R.id.tv_desc);
			// Image cells hide the description text, so they show only the photo and check box.
			tv_desc.setVisibility(View.GONE);
			CheckBox checkbox = helper.getView(R.id.checkbox);
			// The old listener is dropped first, so a recycled row cannot change the selection;
			// the box shows whether this item is selected.
			checkbox.setOnCheckedChangeListener(null);
			checkbox.setTag(item);
			checkbox.setChecked(favImgs.contains(item));
			if (mIsEdit) {
				checkbox.setVisibility(View.VISIBLE);
			} else {
				checkbox.setVisibility(View.GONE);
			}
			checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					// The item is read back from the tag set during binding, so the listener acts
					// on the item this row currently shows.
					FavImg mFavImg = (FavImg) buttonView.getTag();
					PrintLog.i("onCheckedChanged", "onCheckedChanged : " + isChecked);
					
					if (isChecked) {
						//防止重复多选
						if (!favImgs.contains(mFavImg)) {
							favImgs.add(mFavImg);
						}
					} else {
						favImgs.remove(mFavImg);
					}
					// Example: with 5 items, checking the fifth one sends checkedAll, and
					// unchecking the last selected one sends checkCancel. Counts from 1 to 4 send
					// nothing.
					int count = favImgs.size();
					if (count == 0) {
						mHandler.sendEmptyMessage(HandlerConstant.checkCancel);
					}else if (count == getCount()) {
						mHandler.sendEmptyMessage(HandlerConstant.checkedAll);
					}
				}
			});
		}
	}
	public void setIsEdit(boolean isEdit) {
		this.mIsEdit = isEdit;
	}
	/**
	 * Replaces the selection, leaving it empty for false or filling it with every current data
	 * item for true. The caller must call notifyDataSetChanged so the boxes redraw.
	 */
	public void setIsChecked(boolean ischeck) {
		favImgs.clear();
		if (ischeck) favImgs.addAll(mDatas);
	}
	/**
	 * 获取选中的
	 */
	public ArrayList<FavImg> getCheckedFavImgs() {
		// Returns the field itself, not a copy, so it changes with later clicks and is emptied by
		// clear().
		return favImgs;
	}
	
	/**
	 * Replaces the data reference only. The selection and the view are left as they are.
	 */
	public void setList(ArrayList<FavImg> list) {
		mDatas = list;
	}

	/**
	 * Appends to the current data. When there is no list yet, the passed list itself becomes the
	 * data.
	 */
	public void addList(ArrayList<FavImg> list) {
		if (mDatas == null) {
			mDatas = new ArrayList<FavImg>();
			mDatas = list;
		} else {
			mDatas.addAll(list);
		}

	}
	public List<FavImg> getList() {
		return mDatas;
	}
	/**
	 * Empties the data and the selection in place. Later addList calls then append to an empty
	 * list.
	 */
	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
		}
		if (favImgs != null) {
			favImgs.clear();
		}
		
	}
}
