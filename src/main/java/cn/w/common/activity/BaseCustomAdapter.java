/*
 * Base list adapter that keeps a backing ArrayList and a LayoutInflater for subclasses. getCount
 * and getItem tolerate a null list, addData appends to the list and updateData swaps in the
 * caller's list. Neither method calls notifyDataSetChanged, so a caller that wants the view
 * refreshed must do it afterwards.
 */
package cn.w.common.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseCustomAdapter<T> extends BaseAdapter {
  /** Remember our context so we can use it when constructing views. */
  protected Context mContext;
  protected ArrayList<T> mList;
  protected LayoutInflater mLayoutInflater;

  public BaseCustomAdapter(Context mContext, ArrayList<T> list) {
    super();
    this.mContext = mContext;
    this.mList = list;
    // The null check runs before getSystemService, which would fail on a null context.
    if (mContext == null) {
      throw new NullPointerException("context can't be null !!!");
    }
    mLayoutInflater = (LayoutInflater) this.mContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // A null list counts as zero rows, so the adapter can be built before any data arrives.
    return this.mList != null ? this.mList.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Returns null when the list is empty. Otherwise position must be in range, or ArrayList
    // throws IndexOutOfBoundsException.
    return getCount() > 0 ? this.mList.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // The row id is just the position, so ids change when rows are inserted before a given row.
    return position;
  }

  public void addData(ArrayList<T> data) {
    if (data != null) {
      int count = data.size();
      if (mList == null) {
        mList = new ArrayList<T>();
      }

      for (int i = 0; i < count; i++) {
        // Items are appended one by one to the end, and duplicates are kept.
        mList.add(data.get(i));
      }
    }
  }

  public void updateData(ArrayList<T> data) {
    if (data != null) {
      if (mList == null) {
        mList = new ArrayList<T>();
      }

      // The caller's list replaces the old reference outright, so later changes the caller makes
      // to that list show up in the adapter.
      mList = data;
    }
  }
}
