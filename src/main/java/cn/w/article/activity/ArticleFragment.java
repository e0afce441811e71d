/*
 * Builds the article section's tab pager from a "bundle" extra on the hosting activity's intent;
 * each page is an ArticleListFragment given one "nav_id". mSubNaviList is the shared state:
 * onCreateView fills it, MyPagerAdapter reads it for the page count, the page arguments and the
 * titles, and TabPageIndicator follows the pager.
 */
package cn.w.article.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.w.article.R;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.model.Navi;
import cn.w.common.view.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment {
    private String mNavId;
    private List<Navi> mSubNaviList;
    private String mIsType;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article, container, false);
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        if(bundle != null){
        	mNavId = bundle.getString("nav_id");
        	mIsType = bundle.getString("Is_Type");
        	
        	// Type "1" means a sub-navigation list was supplied; if it is empty, the tab bar is
        	// hidden and a single placeholder page with HAS_TYPE_NO_DATA is shown instead.
        	if("1".equals(mIsType)){
        		mSubNaviList = bundle.getParcelableArrayList("subNaviList");
        		if (mSubNaviList == null || mSubNaviList.isEmpty()) {
        			view.findViewById(R.id.tab_linear).setVisibility(View.GONE);
        			addNavi(CommonConstants.HAS_TYPE_NO_DATA);
        		}
            } else {
            	// Any other type yields one page for the given nav_id, with no tab bar.
            	view.findViewById(R.id.tab_linear).setVisibility(View.GONE);
            	addNavi(mNavId);
            }
        }

        // With no bundle the list stays null and getCount returns 0, so the pager is empty.
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        return view;
    }
    
    /**
     * Creates the list on first use; only the id is set, so the page title of such an entry is
     * whatever getNavName returns for an unset name.
     */
    private void addNavi(String navId){
    	if(mSubNaviList == null){
    	    mSubNaviList = new ArrayList<Navi>();
    	}
    	Navi navi = new Navi();
    	navi.setNavId(navId);
    	mSubNaviList.add(navi);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child fragment manager does not
            // already hold the page for this position.
            Fragment fragment = new ArticleListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("nav_id", mSubNaviList.get(position).getNavId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
        	return mSubNaviList == null ? 0 : mSubNaviList.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
        	// The modulo keeps the index in range; with 3 entries, position 4 maps to entry 1.
        	return mSubNaviList.get(position % mSubNaviList.size()).getNavName();
        }
    }
	
	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		TextView mBtnRightOne = (TextView) viewGroup.findViewById(R.id.head_right_one);
		// Clears the icon and text before the search selector becomes the background.
		setViewIcon(mBtnRightOne, 0, "");
		mBtnRightOne.setBackgroundResource(R.drawable.head_search_ico_selector);
	}

	@Override
	public void headRightOneClick(View v) {
		// Opens the search screen by class name with an empty extra.
		startActivityWithFragment(getActivity(), ArticleSearchFragment.class.getName(), "");
	}

	@Override
	public void headRightTwoClick(View v) {
		Toast.makeText(getActivity(), "rightTwoClick --> 购物车(咨询)", Toast.LENGTH_SHORT).show();
	}
}
