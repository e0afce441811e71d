/*
 * Builds a three-tab order screen in which each tab is an OrderListFragment created with a
 * different order-status argument, and a TabPageIndicator shows the tab titles. onCreateView fills
 * pageList before it builds the adapter, because the adapter reads pageList for its page count,
 * titles and items. The pager uses the child fragment manager, so the tab fragments are nested
 * inside this fragment.
 */
package cn.w.member.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.OrderStatusConstants;
import cn.w.common.utils.PrintLog;
import cn.w.common.view.CustomFragmentPagerAdapter;
import cn.w.common.view.indicator.TabPageIndicator;
import cn.w.member.R;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment {
    private ViewPager          viewPager;
    /**
     * The list order is the tab order, and each entry's tag decides which order status getItem
     * passes to the list fragment it creates.
     */
    private ArrayList<Pager>   pageList = new ArrayList<Pager>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_order, container, false);

        // initData has to run first, because setAdapter inside initView asks the adapter for
        // getCount, which is pageList.size().
        initData();
        initView(view);
        return view;
    }

    private void initData() {
        // Clearing first keeps the list at exactly three entries if onCreateView runs again on the
        // same fragment instance.
        pageList.clear();
        pageList.add(new Pager(1, getString(R.string.order_all)));
        pageList.add(new Pager(2, getString(R.string.order_payed)));
        pageList.add(new Pager(3, getString(R.string.order_unpayed)));
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
                getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 2, every page stays within reach of the current one, so
        // no tab is torn down while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        TabPageIndicator indicator = (TabPageIndicator) view
                .findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void headRightOneClick(View v) {
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This screen has no action for the first head button, so it is hidden.
            viewGroup.findViewById(R.id.head_right_one).setVisibility(View.GONE);
        }
    }

    private class Pager {
        public int    tag;

        public String name;

        public Pager() {
        }

        public Pager(int tag, String name) {
            this.tag = tag;
            this.name = name;
        }
    }

    private class MyFragmentPagerAdapter extends CustomFragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PrintLog.i("PagerAdapter", "PagerAdapter  position :" + position);
            Bundle bundle = new Bundle();
            Fragment fragment = null;
            // Tag 1 maps to ORDER_ALL, 2 to ORDER_PAYED and 3 to ORDER_UNPAY, and each value is
            // passed to the new list fragment as the "orderStatus" int argument.
            Pager pager = pageList.get(position);
            if (pager.tag == 1) {
                fragment = new OrderListFragment();
                bundle.putInt("orderStatus", OrderStatusConstants.ORDER_ALL);
                fragment.setArguments(bundle);
            } else if (pager.tag == 2) {
                fragment = new OrderListFragment();
                bundle.putInt("orderStatus", OrderStatusConstants.ORDER_PAYED);
                fragment.setArguments(bundle);
            } else if (pager.tag == 3) {
                fragment = new OrderListFragment();
                bundle.putInt("orderStatus", OrderStatusConstants.ORDER_UNPAY);
                fragment.setArguments(bundle);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For the three valid positions the modulo changes nothing; it only wraps a larger
            // position, for example 4 % 3 = 1.
            return pageList.get(position % pageList.size()).name;
        }

    }
}
