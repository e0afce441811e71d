/*
 * Shared base for the favorites grid tabs: inflates the grid layout with a pull-to-refresh
 * wrapper, a delete bar and a select-all checkbox, and handles all their events itself. It keeps
 * the paging state and turns a footer pull into an initData call for the next page. A checkbox
 * change becomes a call to checkAllOrNo. initData, onClick, onItemClick, checkAllOrNo and the
 * IEditChange methods are empty or return false here, for subclasses to fill in.
 */
package cn.w.favorites.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.iface.IEditChange;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;
import cn.w.favorites.R;

public class FavoritesGridFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,View.OnClickListener,CompoundButton.OnCheckedChangeListener,PullToRefreshView.OnFooterRefreshListener,PullToRefreshView.OnHeaderRefreshListener,IEditChange{
	protected View mView;
	
	protected PullToRefreshView mRefreshView;
	protected GridView mGridView;
	
	protected RelativeLayout mDeleteBar;
	protected TextView mDetele;
	protected CheckBox mCheckbox;
	
	/**
	 * One-based count of pages loaded; subclasses reload mCurrentPage × PAGE_SIZE rows on a
	 * refresh.
	 */
	protected int mCurrentPage = 1;
	/**
	 * Set by subclasses after each load; it is 0 before the first one, so an early footer pull
	 * reports the end.
	 */
	protected int mTotalPage;
		
	/**
	 * Set by the parent through setHandler; subclasses send messages such as cancle through it.
	 */
	protected Handler mHandler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflateBaseView(inflater, container, R.layout.favorites_grid);
		
		initView(mView);
		
		return mView;
	}
	
	/**
	 * init view
	 */
	private void initView(View view) {
		if (view != null) {
			mRefreshView = (PullToRefreshView) view.findViewById(R.id.fav_refresh_view);
			// Pull-down is off and only pull-up load-more is on; subclasses switch the footer for
			// edit mode.
			mRefreshView.setHeader(false);
			mRefreshView.setFooter(true);
			mRefreshView.setOnFooterRefreshListener(this);
			mRefreshView.setOnHeaderRefreshListener(this);
			mGridView = (GridView) view.findViewById(R.id.gridview);
			mGridView.setOnItemClickListener(this);
			//空数据处理
			EmptyViewUtils<GridView> emptyViewUtils = new EmptyViewUtils<GridView>();
			//添加空试图
			emptyViewUtils.initEmptyView(view , mGridView);
			
			mDeleteBar = (RelativeLayout) view.findViewById(R.id.delete_bar);
			mDetele = (TextView) view.findViewById(R.id.delete);
			mDetele.setOnClickListener(this);
			mCheckbox = (CheckBox) view.findViewById(R.id.checkbox);
			mCheckbox.setOnCheckedChangeListener(this);
		}
	}
	
		
	/**
	 * init data
	 */
	public void initData(int pageIndex, int pageSize, boolean isLoadMore) {
		
	}
	
	//item 的点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	
	//点击事件
	@Override
	public void onClick(View v) {
			
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Also runs when code changes the checkbox's state, so a change made from code also calls
		// checkAllOrNo.
		if (buttonView == mCheckbox) {
			boolean flag = false;
			if (isChecked) {
				//选择
				flag = true;
				mCheckbox.setText(getString(R.string.cancel_check_all));
			} else {
				//取消选择
				flag = false;
				mCheckbox.setText(getString(R.string.check_all));
			}
			
			checkAllOrNo(flag);
		}
	}
	
	
	protected void checkAllOrNo(boolean ischeck) {
		
	}

	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With mCurrentPage 1 and mTotalPage 3, a pull moves to page 2 and asks for PAGE_SIZE rows
		// from offset PAGE_SIZE; on the last page no load runs, so the spinner is ended right
		// after the toast.
		if (mCurrentPage < mTotalPage) {
			mCurrentPage ++;
			initData((mCurrentPage - 1) * CommonConstants.PAGE_SIZE, CommonConstants.PAGE_SIZE, true);
		} else {
			//提示到底了
			ToastUtils.showLong(getActivity(), "加载到底了");
			//停止加载
			mRefreshView.onFooterRefreshComplete();
		}
		
	}

	@Override
	public boolean getIsEdit() {
		
		return false;
	}


	@Override
	public boolean isEditable() {
		
		return false;
	}

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	@Override
	public void headRightOneClick(View v) {
		
	}
	
	@Override
	public void headRightTwoClick(View v) {
		
		
	}	
	
	@Override
	public void editChange(boolean isEdit) {
	}
		
	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		
	}
}
