/*
 * Backs a list or grid with a list of items. getView fetches or creates a row holder for the
 * single item layout, passes it with the row's item to the subclass's convert, and returns the row
 * view. Count, item lookup and item id are all read from mDatas on each call.
 */
package cn.w.common.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器: rows come from one item layout, and subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mDatas;
	protected final int mItemLayoutId;

	public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = datas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		// An out-of-range position returns null rather than throwing; with 3 items, position 3
		// gives null.
		return position >= 0 && position < getCount() ? mDatas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder helper = CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
		// convert must fill every view it uses, since a recycled row still shows the previous
		// item's values.
		convert(helper, getItem(position));
		return helper.getConvertView();
	}

	public abstract void convert(CommonViewHolder helper, T item);
}
