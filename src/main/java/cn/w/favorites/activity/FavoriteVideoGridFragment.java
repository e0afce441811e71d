/*
 * Shows favorite videos in a paged grid with an edit mode for deleting several at once. initData
 * reads a slice from FavoriteDao on a background thread, then either builds the
 * FavoriteVideoAdapter or appends to it. The adapter reports select-all changes back through
 * mAllHandler. onResume and a finished delete both clear the adapter and reload every page loaded
 * so far from offset 0. The parent header drives editChange, and when the grid empties in edit
 * mode the fragment leaves edit mode itself and tells the parent through mHandler.
 */
package cn.w.favorites.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.dao.FavoriteDao;
import cn.w.common.model.fav.FavVideo;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.ToastUtils;
import cn.w.favorites.R;
import cn.w.favorites.constants.CountConstant;

import java.util.ArrayList;

/**
 * FavoriteVideoGridFragment
 * 
 * 收藏girdview , 展现图片为网格模式
 * 
 **/
public class FavoriteVideoGridFragment extends FavoritesGridFragment{
	private FavoriteVideoAdapter mFavoriteVideoAdapter;
	
	protected boolean isEdit = false;//是否是编辑模式
		
	/**
	 * Handed to the adapter when it is built; keeps the select-all checkbox and its label in step
	 * when the adapter reports that all items, or no longer all items, are checked.
	 */
	protected Handler mAllHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HandlerConstant.checkedAll:
    			mCheckbox.setChecked(true);
    			mCheckbox.setText(getString(R.string.cancel_check_all));
                break;
            case HandlerConstant.checkCancel:
    			mCheckbox.setChecked(false);
    			mCheckbox.setText(getString(R.string.check_all));
            	break;
            }
        };
    }; 
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	//当创建（onCreate）的Fragment或者是被暂停（onStop）的Fragment在已经显示在用户界面上的时候，会调用onResume
	@Override
	public void onResume() {
		super.onResume();
		
		if (mFavoriteVideoAdapter != null) {
			mFavoriteVideoAdapter.clear();
		}
		showLoadView();
		// Reloads everything paged in so far in one call: with mCurrentPage 3 this asks for 3 ×
		// PAGE_SIZE rows from offset 0, so the depth reached by load-more survives a return to
		// this screen.
		initData(0, mCurrentPage * CommonConstants.PAGE_SIZE, false);
	}

	@Override
	public boolean isEditable() {
		// Editing is allowed only when the refresh view reports no refresh running and the grid
		// holds at least one item; FavoritesFragment ignores the header's edit button otherwise.
		if (mRefreshView.isNotExeReflesh() && mFavoriteVideoAdapter != null && mFavoriteVideoAdapter.getCount() > 0) {
			return true;
		}
		
		return false;
	}
	
	//item 的点击事件
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		FavVideo favVideo = mFavoriteVideoAdapter.getItem(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("item_video", favVideo);
		bundle.putString("classPath", "cn.w.video.activity.VideoDetailFragment");
		bundle.putString("titleName", getString(R.string.video_detail));
		
		startActivityWithFragment(getActivity(), bundle);
	}
	
	//点击事件
	@Override
	public void onClick(View v) {
		if (v == mDetele && mFavoriteVideoAdapter != null) {
			final ArrayList<FavVideo> list = mFavoriteVideoAdapter.getCheckedFavVideos();
			// An empty selection stops here with a toast, so neither the dialog nor the delete
			// runs.
			if (list.size() == 0) {
				ToastUtils.showLong(getActivity(), "请选择要删除的收藏记录！");
				return;
			}
			
			DialogUtil.showDialog(getActivity(), "确定要删除吗？", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					new AsyncTask<String, Integer, String>() {
						protected String doInBackground(String... params) {
							// The delete runs off the main thread, on the selection captured when
							// delete was tapped.
							FavoriteDao<FavVideo> dao = new FavoriteDao<FavVideo>(getActivity());
							dao.delete(list);
							return null;
						}
						
						protected void onPostExecute(String result) {
							// Reloads the same depth from 0 so the remaining items fill the grid.
							// The adapter is cleared here first, on the main thread.
							mFavoriteVideoAdapter.clear();
							mFavoriteVideoAdapter.notifyDataSetChanged();
							initData(0, mCurrentPage * CommonConstants.PAGE_SIZE, false);
							dialog.dismiss();
							ToastUtils.showShort(getActivity(), "删除成功！");
						}
					}.execute("");
				}
			});
		} 
	}
	
	@Override
	protected void checkAllOrNo(boolean isCheckAll) {
		// Skipped while there are no items, so toggling the checkbox on an empty grid changes only
		// its label.
		if (mFavoriteVideoAdapter != null && mFavoriteVideoAdapter.getCount() > 0) {
			//更新
			mFavoriteVideoAdapter.setIsChecked(isCheckAll);
			mFavoriteVideoAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void initData(final int pageIndex, final int pageSize, final boolean isLoadMore) {		
		new AsyncTask<String, Integer, String>() {
			ArrayList<FavVideo> list = new ArrayList<FavVideo>();
			protected String doInBackground(String... params) {
				FavoriteDao<FavVideo> favoriteDao = new FavoriteDao<FavVideo>(getActivity());
				// Recomputed from the full row count on each load, so onFooterRefresh sees
				// deletions made since the last load.
				mTotalPage = CountConstant.getPageCount(favoriteDao.count(FavVideo.class));
				
				// pageIndex is used as a row offset: callers pass 0 or (mCurrentPage - 1) ×
				// PAGE_SIZE.
				list = favoriteDao.findByLimit(FavVideo.class, pageIndex, pageSize);
				
				return null;
			}
			
			protected void onPostExecute(String result) {
				showContentView();
				
				if (list != null) {
					//适配器
					if (mFavoriteVideoAdapter == null) {
						// The first load builds and attaches the adapter; later loads append,
						// which refills it after a clear.
						mFavoriteVideoAdapter = new FavoriteVideoAdapter(getActivity(), list, R.layout.favorites_grid_item_img ,mAllHandler);
						mGridView.setAdapter(mFavoriteVideoAdapter);
					} else{
						mFavoriteVideoAdapter.addList(list);
						if (mFavoriteVideoAdapter != null ) {
							mFavoriteVideoAdapter.notifyDataSetChanged();
						}
						
						// If the last items were deleted while editing, edit mode ends here and
						// the parent is told through mHandler to reset its header button to edit.
						if (mFavoriteVideoAdapter.getCount() == 0 && isEdit == true) {
							isEdit = false;
							mDeleteBar.setVisibility(View.GONE);
							mCheckbox.setChecked(false);
							mHandler.sendEmptyMessage(HandlerConstant.cancle);
						}
					}
					
				} else if (mFavoriteVideoAdapter != null){
					mFavoriteVideoAdapter.notifyDataSetChanged();
				}
				
				if (isLoadMore) {
					mRefreshView.onFooterRefreshComplete();
				}
				
			}
		}.execute("");
	}
	
	@Override
	public void editChange(boolean isEdit) {
		this.isEdit = isEdit;
		
		// Load-more is switched off while editing, so the grid cannot grow under a selection.
		mRefreshView.setFooter(!isEdit);
		
		if (getIsEdit()) {
			//展现选择条
			mDeleteBar.setVisibility(View.VISIBLE);
		} else {
			//隐藏选择条
			mDeleteBar.setVisibility(View.GONE);
		}
		
		// 重新绘制界面
		if (mFavoriteVideoAdapter != null) {
			mFavoriteVideoAdapter.setIsEdit(getIsEdit());
		}
	}
	
	@Override
	public boolean getIsEdit() {
		return isEdit;
	}
			
}
