/*
 * Only forwards the FragmentManager to FragmentPagerAdapter, which reuses page fragments it has
 * already added. getItem and getCount stay abstract.
 */
package cn.w.common.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment pages of a ViewPager; subclasses give the pages and their titles.
 */
public abstract class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

	public CustomFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}
}
