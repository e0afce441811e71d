/*
 * Lists saved favourite images in a grid. Records are read from FavoriteDao on a background task
 * and shown through FavoriteImgAdapter. Each resume clears the adapter and reloads from offset 0
 * as many records as the pages already shown. In edit mode the cells show check boxes, and the
 * delete button removes the checked images in the background and then reloads. The adapter reports
 * full or empty selection through mAllHandler to keep the select-all box in step, and tapping a
 * cell opens a photo detail page with the whole list.
 */
package cn.w.favorites.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.dao.FavoriteDao;
import cn.w.common.model.fav.FavImg;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.ToastUtils;
import cn.w.favorites.R;
import cn.w.favorites.constants.CountConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavoriteImgGridFragment extends FavoritesGridFragment{
	private FavoriteImgAdapter mFavoriteImgAdapter;
	protected boolean isEdit = false;
	/**
	 * The no-argument Handler delivers on the thread that creates the fragment, which is where
	 * mCheckbox may be changed. The labels flip so the box offers the opposite action.
	 */
	protected Handler mAllHandler = new Handler() { // 全选按钮业务处理
		@Override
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
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mFavoriteImgAdapter != null) {
			// Clearing first matters because initData appends to an existing adapter, so without
			// it the reloaded rows would repeat the old ones.
			mFavoriteImgAdapter.clear();
		}
		showLoadView();
		// Example: with mCurrentPage 3 and PAGE_SIZE 10, initData receives 0 and 30, which
		// restores the rows that were loaded before.
		initData(0, mCurrentPage * CommonConstants.PAGE_SIZE, false);
	}

	@Override
	public void initData(final int pageIndex, final int pageSize, final boolean isLoadMore) {

		new AsyncTask<Integer, Integer, String>() {
			// Filled in doInBackground and read in onPostExecute. AsyncTask runs these in that
			// order, so the main thread sees the loaded list.
			ArrayList<FavImg> list = new ArrayList<FavImg>();

			@Override
			protected String doInBackground(Integer... params) {
				FavoriteDao<FavImg> favimg = new FavoriteDao<FavImg>(getActivity());
				// The total page count is recomputed from the stored row count on every load.
				mTotalPage = CountConstant.getPageCount(favimg.count(FavImg.class));
				list = favimg.findByLimit(FavImg.class, pageIndex, pageSize);
				return null;
			}

			protected void onPostExecute(String result) {
				showContentView();
				if (list != null) {
					// The first load creates the adapter and wires item clicks. Later loads only
					// append to it.
					if (mFavoriteImgAdapter == null) {
						mFavoriteImgAdapter = new FavoriteImgAdapter(getActivity(), list,
								R.layout.favorites_grid_item_img, mAllHandler);
						mGridView.setAdapter(mFavoriteImgAdapter);
						mGridView.setOnItemClickListener(FavoriteImgGridFragment.this);
					} else {
						mFavoriteImgAdapter.addList(list);
						if (mFavoriteImgAdapter != null) {
							mFavoriteImgAdapter.notifyDataSetChanged();
						}
						// If the grid becomes empty while editing, edit mode is left, the delete
						// bar is hidden and mHandler receives the cancle message.
						if (mFavoriteImgAdapter.getCount() == 0 && isEdit) {
							isEdit = false;
							mDeleteBar.setVisibility(View.GONE);
							mCheckbox.setChecked(false);
							mHandler.sendEmptyMessage(HandlerConstant.cancle);
						}
					}
				} else {
					if (mFavoriteImgAdapter != null) {
						mFavoriteImgAdapter.notifyDataSetChanged();
					}
				}

				// The footer's refresh state is completed only for load-more requests.
				if (isLoadMore) {
					mRefreshView.onFooterRefreshComplete();
				}
			}
		}.execute();
	}
	
	@Override
	protected void checkAllOrNo(boolean isCheckAll) {
		// A null adapter means nothing has loaded yet, so there is nothing to select.
		if (mFavoriteImgAdapter != null) {
			mFavoriteImgAdapter.setIsChecked(isCheckAll);
			mFavoriteImgAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public boolean isEditable() {

		// Editing is offered only when isNotExeReflesh reports true and the grid holds at least
		// one image.
		return mRefreshView.isNotExeReflesh() && mFavoriteImgAdapter != null
				&& mFavoriteImgAdapter.getCount() > 0;
	}
	@Override
	public void onClick(View v) {
		if (v == mDetele && mFavoriteImgAdapter != null) {
			// This is the adapter's live selection list. The delete task reads it only after the
			// user confirms the dialog.
			final ArrayList<FavImg> list = mFavoriteImgAdapter.getCheckedFavImgs();
			if (list.size() == 0) {
				ToastUtils.showLong(getActivity(), "请选择要删除的收藏记录！");
				return;
			}
			DialogUtil.showDialog(getActivity(), "确定要删除吗？",
					new DialogInterface.OnClickListener() {

				@Override
				public void onClick(final DialogInterface dialog, int which) {
					new AsyncTask<String, Integer, String>() {
						@Override
						protected String doInBackground(String... params) {
							FavoriteDao<FavImg> dao = new FavoriteDao<FavImg>(getActivity());
							dao.delete(list);
							return null;
						}

						@Override
						protected void onPostExecute(String result) {
							// The reload after deletion starts again from offset 0, so the adapter
							// is emptied first to avoid appended duplicates.
							mFavoriteImgAdapter.clear();
							mFavoriteImgAdapter.notifyDataSetChanged();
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
	public void editChange(boolean isEdit) {
		this.isEdit = isEdit;
		mRefreshView.setFooter(!isEdit);
		if (getIsEdit()) {
			mDeleteBar.setVisibility(View.VISIBLE);
		} else {
			mDeleteBar.setVisibility(View.GONE);
		}
		if (mFavoriteImgAdapter != null) {
			// The adapter only records the flag, so the boxes change on its next redraw.
			mFavoriteImgAdapter.setIsEdit(getIsEdit());
		}
	}
	@Override
	public boolean getIsEdit() {
		return isEdit;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The detail fragment is named by class path in the bundle. It receives the whole current
		// list and the tapped position so it can start at that image.
		FavImg favImg = mFavoriteImgAdapter.getItem(position);
		List<FavImg> list=mFavoriteImgAdapter.getList();
		if (favImg != null && list!=null) {
			String photoName = favImg.getPhoto_name();
			// An image without a name gets a fixed fallback title.
			if (TextUtils.isEmpty(photoName)) {
				photoName = "图片详情";
			}
			Bundle bundle=new Bundle();
			bundle.putString("classPath", "cn.w.photo.activity.PhotoDetailFragment");
			bundle.putString("titleName", photoName);
			bundle.putInt("position", position);
			bundle.putSerializable("favList", (Serializable) list);
			startActivityWithFragment(getActivity(), bundle);
		}
	}
}
