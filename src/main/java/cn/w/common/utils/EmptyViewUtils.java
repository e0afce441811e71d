package cn.w.common.utils;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.w.common.view.wallfall.MultiColumnPullToRefreshListView;

/**
 * Finds the view with id android.R.id.empty inside contentView and sets it as the empty view of a
 * list, a multi-column pull-to-refresh list or a grid. Any other type, or a null adapterView, is
 * left untouched.
 */
public class EmptyViewUtils<T> {

    /**
     * 初始化EmtyView
     * @param contentView View
     * @param adapterView 更换为空的View
     */
    public void initEmptyView(View contentView, T adapterView) {
        if(adapterView == null) {
            return;
        }

        // The ListView test runs first, so any ListView subtype takes that branch.
        if(adapterView instanceof ListView) {
            ((ListView)adapterView).setEmptyView(contentView.findViewById(android.R.id.empty));
        } else if (adapterView instanceof MultiColumnPullToRefreshListView) {
            ((MultiColumnPullToRefreshListView)adapterView).setEmptyView(contentView.findViewById(android.R.id.empty));
        } else if (adapterView instanceof GridView) {
            ((GridView)adapterView).setEmptyView(contentView.findViewById(android.R.id.empty));
        }
    }
}
