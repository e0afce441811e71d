/*
 * List adapter for search keywords built on CommonAdapter, in which each row shows one KeyWord's
 * text. addList and clear change mDatas in place.
 */
package cn.w.common.activity;

import android.content.Context;
import android.widget.TextView;

import cn.w.common.R;
import cn.w.common.model.KeyWord;

import java.util.ArrayList;
import java.util.List;

public class KeyWordAdapter extends CommonAdapter<KeyWord> {
  private static final int ITEM_LAYOUT_ID = R.layout.search_keyword_list_item;

  public KeyWordAdapter(Context context) {
    super(context, null, ITEM_LAYOUT_ID);
  }

  public KeyWordAdapter(Context context, List<KeyWord> mDatas, int itemLayoutId) {
    super(context, mDatas, itemLayoutId);
  }

  @Override
  public void convert(CommonViewHolder helper, KeyWord item) {
    // The row's root view is cast straight to TextView, so the item layout's root must be a
    // TextView.
    TextView btn = ((TextView) helper.getConvertView());
    btn.setText(item.getKeyWord());
  }

  /**
   * list must not be null, because addAll throws on null. Like clear, this method does not call
   * notifyDataSetChanged itself.
   */
  public void addList(List<KeyWord> list) {
    if (mDatas == null) {
      mDatas = new ArrayList<KeyWord>();
    }
    mDatas.addAll(list);
  }

  public void clear() {
    if (mDatas != null) {
      mDatas.clear();
    }
  }
}
