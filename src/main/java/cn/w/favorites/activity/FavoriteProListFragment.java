/*
 * Shows a product favorites list built in memory: initData fills mList with ten FavProduct entries
 * with fixed values, and FavoriteProAdapter displays them. Edit mode is only recorded and changes
 * no rows.
 */
package cn.w.favorites.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.w.common.model.fav.FavProduct;
import cn.w.favorites.R;

import java.util.ArrayList;

/**
 * 商品收藏
 */
public class FavoriteProListFragment extends FavoritesListFragment {

	private ListView mListView;
	private ArrayList<FavProduct> mList = new ArrayList<FavProduct>();
	private boolean isEdit = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		// 找到控件
		mListView = (ListView) mView.findViewById(R.id.fav_listview);
		// mList is filled before the adapter is created around it, so the first draw already has
		// all ten rows.
		initData();
		mListView.setAdapter(new FavoriteProAdapter(getActivity(), mList,
				R.layout.favorites_list_item_pro));
		// Row taps have no effect.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		return mView;
	}

	private void initData() {

		// Clearing first keeps repeated calls from growing the list past ten entries.
		mList.clear();
		for (int i = 0; i < 10; i++) {
			FavProduct product = new FavProduct();
			product.setProductName("name" + i);
			product.setCoverImg("http://4.su.bdimg.com/bigicon/24/115.png?9");
			product.setCommentNum(100);
			product.setProductIntro("sadasda");
			product.setProductPrice(10f);
			mList.add(product);
		}
	}

	@Override
	public void headRightOneClick(View v) {

	}

	@Override
	public void headRightTwoClick(View v) {

	}

	/**
	 * 改变右标准标题样式
	 */
	@Override
	public void modifyHeadRightViewBg(ViewGroup layout) {
	}

	@Override
	public void editChange(boolean isEdit) {
		// Only the flag is stored; the list and the adapter do not react to it.
		this.isEdit = isEdit;
	}

	@Override
	public boolean getIsEdit() {
		return isEdit;
	}
}
