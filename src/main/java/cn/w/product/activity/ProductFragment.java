/*
 * Shows a tabbed pager of product lists inside a header with search and cart buttons. onCreateView
 * reads nav settings from the host activity's intent bundle into mSubNaviList, and the inner pager
 * adapter builds one ProductListFragment per entry, passing that entry's nav id as argument
 * "nav_id". When Is_Type is "1" the supplied sub-navigation list drives the tabs; otherwise, or
 * when that list is missing or empty, the tab strip is hidden and a single entry is added. The
 * cart badge mHeadNum starts as the sum of stored cart quantities and is public so child list
 * fragments can raise it.
 */
package cn.w.product.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.model.Navi;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.view.indicator.TabPageIndicator;
import cn.w.product.R;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends BaseFragment {
    /**
     * Cart count badge in the header; assigned in modifyHeadRightViewBg, then read and rewritten
     * by ProductListFragment.setShopNum.
     */
    public TextView mHeadNum;
    /**
     * Source of the pager's pages and tab titles; stays null when the intent carries no bundle,
     * which gives a pager with zero pages.
     */
    private List<Navi> mSubNaviList;

    private String mNavId;
    private String mIsType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product, container, false);
        // Settings come from the activity's intent extra "bundle", not from this fragment's
        // arguments.
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mNavId = bundle.getString("nav_id");
            mIsType = bundle.getString("Is_Type");
            if("1".equals(mIsType)) {
                mSubNaviList = bundle.getParcelableArrayList("subNaviList");
                if(mSubNaviList == null || mSubNaviList.isEmpty()) {
                    view.findViewById(R.id.tab_linear).setVisibility(View.GONE);
                    // A type screen with no subtypes gets one page whose nav id is the
                    // HAS_TYPE_NO_DATA marker, so the child shows empty content without a request.
                    addNavi(CommonConstants.HAS_TYPE_NO_DATA);
                }
            } else {
                view.findViewById(R.id.tab_linear).setVisibility(View.GONE);
                // Any Is_Type other than "1", null included, gives a single untabbed page for this
                // screen's own nav id.
                addNavi(mNavId);
            }
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager nests the pages, so getParentFragment in each
        // ProductListFragment returns this fragment.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        return view;
    }

    /**
     * Appends one entry with only its nav id set, creating the list first if needed.
     */
    private void addNavi(String navId){
        if(mSubNaviList == null) {
            mSubNaviList = new ArrayList<Navi>();
        }
        Navi navi = new Navi();
        navi.setNavId(navId);
        mSubNaviList.add(navi);
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        TextView mBtnRightOne = (TextView) viewGroup.findViewById(R.id.head_right_one);
        setViewIcon(mBtnRightOne, 0, "");

        mBtnRightOne.setBackgroundResource(R.drawable.head_search_ico_selector);

        TextView mBtnRightTwo = (TextView) viewGroup.findViewById(R.id.head_right_two);

        mBtnRightTwo.setVisibility(View.VISIBLE);

        setViewIcon(mBtnRightTwo, 0, "");

        mBtnRightTwo.setBackgroundResource(R.drawable.head_shopping_ico_selector);

        mHeadNum = (TextView) viewGroup.findViewById(R.id.head_num);

        // The badge is the total quantity, not the number of rows: rows with shopNum "2" and "3"
        // give 5.
        List<ShopcartProduct> bpList = new ShopcartProductDao().getList(getActivity());
        if (bpList != null && !bpList.isEmpty()) {

            int totalNum = 0;
            for (ShopcartProduct s : bpList) {
                totalNum = totalNum + Integer.parseInt(s.getShopNum());
            }

            mHeadNum.setText(String.valueOf(totalNum));
            mHeadNum.setVisibility(View.VISIBLE);
        } else {
            mHeadNum.setVisibility(View.GONE);
            // The hidden badge still holds "0" so setShopNum can add to it.
            mHeadNum.setText("0");
        }
    }

    @Override
    public void headRightOneClick(View v) {
        startActivityWithFragment(getActivity(), ProductSearchFragment.class.getName(), "");
    }

    @Override
    public void headRightTwoClick(View v) {
        startActivityWithFragment(getActivity(), "cn.w.shopcart.activity.ShopCartFragment", getString(R.string.shop_cart));
    }

    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment yet for the position;
            // each page receives its nav id through its arguments.
            Fragment fragment = new ProductListFragment();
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
            // The modulo keeps the index inside the list for any non-negative position.
            return mSubNaviList.get(position % mSubNaviList.size()).getNavName();
        }
    }
}
