/*
 * Binds saved videos to rows and tracks which ones are selected in edit mode. favVideos holds the
 * selection across row recycling: each row's checkbox is drawn from it and updates it. Whenever
 * the selection becomes empty or reaches getCount(), the adapter posts checkCancel or checkedAll
 * to the handler given in the constructor, so the owner can sync its select-all box. setIsChecked
 * replaces the whole selection for select-all.
 */
package cn.w.favorites.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.w.common.activity.CommonAdapter;
import cn.w.common.activity.CommonViewHolder;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.model.fav.FavVideo;
import cn.w.common.utils.SdCardUtils;
import cn.w.favorites.R;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏视频列表apdater
 */
public class FavoriteVideoAdapter extends CommonAdapter<FavVideo>{

	// 是否编辑,默认不编辑
	private boolean mIsEdit = false;
	
	BitmapUtils mBitmapUtils;
	//保存选中的FavVideo
	private ArrayList<FavVideo> favVideos = new ArrayList<FavVideo>();
	/**
	 * Receives checkCancel and checkedAll; it must be non-null by the time any row checkbox is
	 * toggled.
	 */
	private Handler mHandler;
	public FavoriteVideoAdapter(Context context, List<FavVideo> mDatas,
			int itemLayoutId,Handler handler) {
		super(context, mDatas, itemLayoutId);
		mBitmapUtils = SdCardUtils.getBitmapUtils(context);
		mHandler = handler;
	}

	@Override
	public void convert(CommonViewHolder helper, FavVideo item) {

		if (item != null) {
			ImageView imageview = helper.getView(R.id.imageview);
			// 图片地址
			mBitmapUtils.display(imageview, item.getCoverImg());
			// 标题
			helper.setText(R.id.tv_desc, item.getTitle());
			CheckBox checkbox = helper.getView(R.id.checkbox);
			
			// The old listener is dropped first, so a recycled row cannot change the selection;
			// the box shows whether this video is selected.
			checkbox.setOnCheckedChangeListener(null);
			// 绑定Object
			checkbox.setTag(item);
			checkbox.setChecked(favVideos.contains(item));
			// 如果编辑出现编辑框
			if (mIsEdit) {
				checkbox.setVisibility(View.VISIBLE);
			} else {
				checkbox.setVisibility(View.GONE);
			}
			
			//设置点击多选框事件，将选中的对象保存到ArrayList数组中
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// The video is read from the tag rather than from item, so it is the item most
					// recently bound to this box.
					FavVideo mFavVideo = (FavVideo)buttonView.getTag();
					if(isChecked){
						if(!favVideos.contains(mFavVideo)){
							favVideos.add(mFavVideo);
						}
					}else{
						favVideos.remove(mFavVideo);
					}
					// Example: with 3 rows, ticking the third makes the size 3 and sends
					// checkedAll; unticking the last selected one sends checkCancel. Sizes in
					// between send nothing.
					int count = favVideos.size();
					if(count == 0){
						mHandler.sendEmptyMessage(HandlerConstant.checkCancel);										
					}else if(count == getCount()){
						mHandler.sendEmptyMessage(HandlerConstant.checkedAll);
					}
				}
			});
		}
	}
	
	/**
	 * 设置是否编辑
	 * @param isEdit
	 */
	public void setIsEdit(boolean isEdit) {
		// Only the flag changes; rows show or hide their boxes on the next bind, so the caller
		// must redraw the list.
		mIsEdit = isEdit;
	}
	
	/**
	 * 设置是否全部选中
	 * @param isCheck
	 */
	public void setIsChecked(boolean isCheck) {
		// Select all copies every current row into the selection; deselect leaves it empty.
		favVideos.clear();
		if (isCheck) favVideos.addAll(mDatas);
	}
	/**
	 * 获取选中的视频
	 */
	public ArrayList<FavVideo> getCheckedFavVideos(){
		// The live list is returned, so callers see later changes to the selection.
		return this.favVideos;
	}
	public void setList(ArrayList<FavVideo> list) {
		mDatas = list;
	}

	public void addList(ArrayList<FavVideo> list) {
		if (mDatas == null) {
			mDatas = new ArrayList<FavVideo>();
			mDatas = list;
		} else {
			mDatas.addAll(list);
		}
	}
	/*
	 * 清除数据和选中项
	 */
	public void clear() {
		// Both the rows and the selection are emptied, so no stale video stays selected after a
		// reload.
		if (mDatas != null) {
			mDatas.clear();
		}
		if(favVideos!=null){
			favVideos.clear();
		}
	}
}
