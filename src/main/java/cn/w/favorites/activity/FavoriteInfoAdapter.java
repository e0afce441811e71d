/*
 * Binds favourite articles to list rows, showing image, title, creator and formatted release date,
 * plus a check box in edit mode. The selection is held in favArticles, apart from the data list
 * mDatas. Check-box listeners change it one item at a time, and setIsChecked replaces it in one
 * step. When the selection becomes empty or reaches the item count, the adapter posts checkCancel
 * or checkedAll to the owner's handler so its select-all control can follow. Edit mode and the
 * selection state show only after the owner calls notifyDataSetChanged.
 */
package cn.w.favorites.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.model.fav.FavArticle;
import cn.w.common.utils.SdCardUtils;
import cn.w.common.utils.TimeUtils;
import cn.w.favorites.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteInfoAdapter extends CommonAdapter<FavArticle>{
	BitmapUtils mBitmapUtils;
	private boolean mIsEdit=false;
	/**
	 * Selected articles. contains and remove use equals, so a duplicate add is skipped and removal
	 * drops the first match.
	 */
	private ArrayList<FavArticle> favArticles = new ArrayList<FavArticle>();
	private Handler mHandler;
	
	public FavoriteInfoAdapter(Context context,List<FavArticle> mDatas, int itemLayoutId,Handler handler) {
		super(context, mDatas, itemLayoutId);
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
		mHandler = handler;
	}
	
	@Override
	public void convert(CommonViewHolder helper, FavArticle item) {
		if (item != null) {
			ImageView imageview = helper.getView(R.id.imageview);
			mBitmapUtils.display(imageview, item.getImgPath());
			helper.setText(R.id.tv_desc, item.getTitle());
			helper.setText(R.id.tv_source, item.getCreateUser());
			// The date pattern is read from the string resources each time a row is bound and
			// applied to the release date.
			helper.setText(R.id.tv_time,TimeUtils.getSpecialTime(mContext.getResources().getString(R.string.data_pattern), item.getReleaseDate()));
			
			CheckBox checkbox = helper.getView(R.id.checkbox);
			// The old listener is dropped first, so a recycled row cannot change the selection;
			// the box shows whether this item is selected.
			checkbox.setOnCheckedChangeListener(null);
			checkbox.setTag(item);
			checkbox.setChecked(favArticles.contains(item));
			if (mIsEdit) {
				checkbox.setVisibility(View.VISIBLE);
			} else {
				checkbox.setVisibility(View.GONE);
			}
			checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
					// The article is read from the tag set during binding, so a recycled row acts
					// on the item it currently shows.
					FavArticle favArticle = (FavArticle) buttonView.getTag();
					if (isChecked) {
						//防止重复多选
						if (!favArticles.contains(favArticle)) {
							favArticles.add(favArticle);
						}
					} else {
						favArticles.remove(favArticle);
					}
					// Example: with 4 articles, selecting the fourth one sends checkedAll, and
					// clearing the last selected one sends checkCancel. Counts from 1 to 3 send
					// nothing.
					int count = favArticles.size();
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
	 * Replaces the selection, leaving it empty for false or filling it with every current article
	 * for true. The owner must call notifyDataSetChanged to redraw the boxes.
	 */
	public void setIsChecked(boolean isCheck) {
		favArticles.clear();
		if (isCheck) favArticles.addAll(mDatas);
	}
	/**
	 * 获取选中的
	 */
	public ArrayList<FavArticle> getCheckedFavArticles() {
		
		// Returns the field itself, not a copy, so it reflects later clicks and is emptied by
		// clear().
		return favArticles;
	}
	
	/**
	 * Replaces only the data reference. The selection and the view are left as they are.
	 */
	public void setList(ArrayList<FavArticle> list) {
		mDatas = list;
	}

	/**
	 * Appends to the current data. When there is no list yet, the passed list becomes the data.
	 */
	public void addList(ArrayList<FavArticle> list) {
		if (mDatas == null) {
			mDatas = new ArrayList<FavArticle>();
			mDatas = list;
		} else {
			mDatas.addAll(list);
		}

	}
	
	/**
	 * Empties the data and the selection in place, so a following addList starts from an empty
	 * list.
	 */
	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
		}
		if (favArticles != null) {
			favArticles.clear();
		}
		
	}
}
