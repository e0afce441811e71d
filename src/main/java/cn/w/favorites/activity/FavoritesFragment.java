/*
 * Hosts the favorites screen: a ViewPager with three tabs for videos, photos and articles, plus a
 * header button that toggles edit mode on the current tab. pageList holds a tag and title per tab;
 * the pager adapter builds the child for each tag, hands it mHandler and records it in editList at
 * its position. isEdit mirrors the current tab: onPageSelected reloads it from the child,
 * headRightOneClick toggles it and passes it down, and children reset it through mHandler.
 */
package cn.w.favorites.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.iface.IEditChange;
import cn.w.common.utils.PrintLog;
import cn.w.common.view.CustomFragmentPagerAdapter;
import cn.w.common.view.indicator.TabPageIndicator;
import cn.w.favorites.R;

import java.util.ArrayList;

/**
 * FavoritesFragment
 * 
 * 收藏
 * 
 **/
public class FavoritesFragment extends BaseFragment{
	private ViewPager viewPager;
	/**
	 * Index is the tab position; getCount and getPageTitle read it, so it must be filled before
	 * the pager gets its adapter.
	 */
	private ArrayList<Pager> pageList = new ArrayList<Pager>();
	
	private boolean isEdit = false;//是否是编辑模式
	/**
	 * Indexed like pageList, and filled as getItem creates each child.
	 */
	private ArrayList<IEditChange> editList = new ArrayList<IEditChange>();

	private TextView tvEdit;
	
	/**
	 * Given to every child through setHandler. what 1 sets the header to "cancel" and what 2 sets
	 * it to "edit" and ends edit mode; children send 2 when their list empties in edit mode.
	 */
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HandlerConstant.editable:
				tvEdit.setText(R.string.cancel);
            	break;
            case HandlerConstant.cancle:
				isEdit = false;
				tvEdit.setText(R.string.edit);
            	break;
            }
        };
    }; 
	
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		
		View view = inflater.inflate(R.layout.favorites, container,false);
		
		// initData runs first because the adapter set up in initView reads pageList for its count.
		initData();
		initView(view);
		
		return view;
	}
	
	
	private void initView(View view) {
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		//适配器
		MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(adapter);
		// With three tabs a limit of 2 keeps every other page alive from any selected tab.
		viewPager.setOffscreenPageLimit(2);
		
		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
		indicator.setViewPager(viewPager);
						
		//设置change 
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				PrintLog.i("PagerAdapter",
						"onPageSelected :" + position);
				//获取当前在编辑状态
				if (editList != null) {
					// Each tab keeps its own edit mode, so switching tabs reads the new child's
					// flag and relabels the header to match.
					isEdit = editList.get(position).getIsEdit();
					PrintLog.i("PagerAdapter", "isEdit :" + isEdit);
					// tvEdit stays null until modifyHeadRightViewBg has run.
					if (tvEdit != null) {
						if (isEdit) {
		            		tvEdit.setText(R.string.cancel);
		            	} else {
		            		tvEdit.setText(R.string.edit);
		            	}
					}
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	private void initData() {
		pageList.clear();
		pageList.add(new Pager(1, getString(R.string.fav_video)));
		pageList.add(new Pager(2, getString(R.string.fav_photo)));
		pageList.add(new Pager(3, getString(R.string.fav_article)));
	}

	
	@Override
	public void headRightOneClick(View v) {
		//获取当前 编辑监听
		IEditChange iEditChange = editList.get(viewPager.getCurrentItem());
		//判断是否都在编辑状态
		boolean isEditable = iEditChange.isEditable();
		// A tab that is refreshing or empty ignores the button, leaving both the flag and the
		// label unchanged.
		if (!isEditable) {
			return;
		}
		
		TextView view = (TextView) v;
		if (isEdit) {
			isEdit = false;
			view.setText(R.string.edit);
		} else {
			isEdit = true;
			view.setText(R.string.cancel);
		}
		
		// Only the current child is told; the other tabs keep their own flags.
		iEditChange.editChange(isEdit);
	}
	
	@Override
	public void headRightTwoClick(View v) {
		
		
	}
	
	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		if (viewGroup != null) {
			tvEdit = (TextView) viewGroup.findViewById(R.id.head_right_one);
			setViewIcon(tvEdit, 0, getStringFromResources(R.string.edit));
			tvEdit.setBackgroundResource(R.drawable.head_button_selector);
		}
	}
	
	/**
	 * ViewPager 的适配
	 */
	private class MyFragmentPagerAdapter extends CustomFragmentPagerAdapter {
		
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			PrintLog.i("PagerAdapter",
					"PagerAdapter  position :" + position);
			BaseFragment fragment = null;
			Pager pager = pageList.get(position);
			// The tag picks the fragment class: 1 video grid, 2 image grid, 3 info list.
			if (pager.tag == 1) {
				fragment = new FavoriteVideoGridFragment();
				((FavoriteVideoGridFragment)fragment).setHandler(mHandler);
				
				// Stored at the pager position so editList.get(position) finds the child for a
				// tab.
				editList.add(position, (IEditChange)fragment);
			} else if (pager.tag == 2) {
				fragment = new FavoriteImgGridFragment();
				((FavoriteImgGridFragment)fragment).setHandler(mHandler);
				
				editList.add(position, (IEditChange)fragment);
			} else if (pager.tag == 3) {
				fragment = new FavoriteInfoListFragment();
				((FavoriteInfoListFragment)fragment).setHandler(mHandler);
				
				editList.add(position, (IEditChange)fragment);
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			return pageList.size();
		}
		
		@Override
	    public CharSequence getPageTitle(int position) {
	        // Wraps an out-of-range position back into the list; with three tabs, position 4 gives
	        // the photo tab.
	        position = position % pageList.size();
	        return pageList.get(position).name;
	    }
	}

	/**
	 * Tab description: tag selects the child fragment in getItem, and name is the tab title.
	 */
	private class Pager {
		public int tag;
		public String name;
		
		public Pager() {
			
		}
		public Pager(int tag , String name) {
			this.tag = tag;
			this.name = name;
		}
	}
	
}
