/*
 * Shows saved articles as a paged list read from FavoriteDao, with pull-up loading, an edit mode
 * with a checkbox on each row, a select-all box and batch delete. Each load runs in an AsyncTask:
 * the background step counts rows to set mTotalPage and reads a slice, and the UI step either
 * creates the adapter or appends to it. onResume, pull-up and deletion all go through initData,
 * and resume and delete clear the adapter first and reload every page shown so far from offset 0.
 * Select-all state travels both ways: the box drives the adapter through checkHandle, and the
 * adapter reports back through mAllHandler. The host supplies mHandler through setHandler and
 * receives HandlerConstant.cancle when edit mode ends because the list became empty.
 */
package cn.w.favorites.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HandlerConstant;
import cn.w.common.dao.FavoriteDao;
import cn.w.common.iface.IEditChange;
import cn.w.common.model.fav.FavArticle;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;
import cn.w.favorites.R;
import cn.w.favorites.constants.CountConstant;

import java.util.ArrayList;

/**
 * 收藏资讯列表界面
 */
public class FavoriteInfoListFragment extends FavoritesListFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener, IEditChange {

    // 列表
    private ListView mListView;
    /**
     * Created on the first successful load in initData and reused afterwards; it is null until
     * then, which several methods check.
     */
    private FavoriteInfoAdapter mFavoriteInfoAdapter;
    // 刷新控件
    private PullToRefreshView mRefreshView;
    // 是否是编辑模式
    private boolean isEdit = false;

    // 删除条布局
    private RelativeLayout mDeleteBar;
    private TextView mDetele;
    // 全选
    private CheckBox mCheckbox;
    /**
     * Supplied by the host through setHandler; here it is used only to send HandlerConstant.cancle
     * when a reload empties the list during editing.
     */
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView is the root view that the superclass inflates, so initView must run after the
        // super call.
        initView(mView);
        return mView;
    }

    /**
     * 每次返回界面时清空列表并重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFavoriteInfoAdapter != null) {
            mFavoriteInfoAdapter.clear();
        }
        showLoadView();
        // Offset 0 and a size of mCurrentPage pages reload everything already paged in: if
        // PAGE_SIZE is 10 and mCurrentPage is 3, rows 0 to 29 come back. The adapter was cleared
        // above so these rows are not appended twice.
        initData(0, mCurrentPage * CommonConstants.PAGE_SIZE, false);
    }

    private void initView(View view) {

        mListView = (ListView) mView.findViewById(R.id.fav_listview);
        EmptyViewUtils<ListView> emptyViewUtils = new EmptyViewUtils<ListView>();
        emptyViewUtils.initEmptyView(view, mListView);

        mRefreshView = (PullToRefreshView) mView
                .findViewById(R.id.fav_refresh_view);
        // Pull-down refresh stays off; only pull-up at the footer loads more, handled in
        // onFooterRefresh.
        mRefreshView.setHeader(false);
        mRefreshView.setFooter(true);
        mRefreshView.setOnFooterRefreshListener(this);
        mRefreshView.setOnHeaderRefreshListener(this);

        mDeleteBar = (RelativeLayout) view.findViewById(R.id.delete_bar);
        mDetele = (TextView) view.findViewById(R.id.delete);
        mDetele.setOnClickListener(FavoriteInfoListFragment.this);
        mCheckbox = (CheckBox) view.findViewById(R.id.checkbox);
        mCheckbox.setOnCheckedChangeListener(FavoriteInfoListFragment.this);
        mListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        FavArticle favArticle = mFavoriteInfoAdapter
                                .getItem(position);
                        if (favArticle != null) {
                            Bundle bundle = new Bundle();
                            // The detail screen is chosen by the class name in classPath and
                            // receives the article under item_article; startActivityWithFragment
                            // opens it with these extras.
                            bundle.putSerializable("item_article", favArticle);
                            bundle.putString("classPath",
                                    "cn.w.article.activity.ArticleDetailFragment");
                            bundle.putString("titleName",
                                    getString(R.string.article_detail));
                            startActivityWithFragment(getActivity(), bundle);
                        }
                    }
                });

    }



    /**
     * pageIndex is used as a row offset, not a page number: callers pass 0 or (mCurrentPage - 1) *
     * PAGE_SIZE. isLoadMore only decides whether the footer spinner is stopped afterwards.
     */
    private void initData(final int pageIndex, final int pageSize,
            final boolean isLoadMore) {

        new AsyncTask<Integer, Integer, String>() {
            // Filled on the worker thread and read in onPostExecute, which runs on the UI thread
            // after doInBackground finishes.
            ArrayList<FavArticle> list = new ArrayList<FavArticle>();

            @Override
            protected String doInBackground(Integer... params) {

                FavoriteDao<FavArticle> favoriteDao = new FavoriteDao<FavArticle>(
                        getActivity());
                // The total is recomputed on every load, so onFooterRefresh sees a page count that
                // reflects deletions.
                mTotalPage = CountConstant.getPageCount(favoriteDao
                        .count(FavArticle.class));
                list = favoriteDao.findByLimit(FavArticle.class, pageIndex, pageSize);
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                showContentView();
                if (list != null) {
                    // The first load builds the adapter around this list and gives it mAllHandler
                    // so row selection can update the select-all box.
                    if (mFavoriteInfoAdapter == null) {
                        mFavoriteInfoAdapter = new FavoriteInfoAdapter(
                                getActivity(), list,
                                R.layout.favorites_list_item_info, mAllHandler);
                        mListView.setAdapter(mFavoriteInfoAdapter);
                    } else {
                        mFavoriteInfoAdapter.addList(list);
                        mFavoriteInfoAdapter.notifyDataSetChanged();
                        // When a reload leaves no rows, edit mode ends here: the delete bar hides,
                        // the select-all box resets and the host is told to cancel editing.
                        if (mFavoriteInfoAdapter.getCount() == 0 && isEdit) {
                            isEdit = false;
                            mDeleteBar.setVisibility(View.GONE);
                            mCheckbox.setChecked(false);
                            mHandler.sendEmptyMessage(HandlerConstant.cancle);
                        }
                    }
                } else {
                    // A null result adds nothing, so the current rows are only redrawn.
                    if (mFavoriteInfoAdapter != null) {
                        mFavoriteInfoAdapter.notifyDataSetChanged();
                    }
                }
                if (isLoadMore) {
                    // 结束上拉加载
                    mRefreshView.onFooterRefreshComplete();
                }
            }
        }.execute();
    }

    /**
     * Codes 3 and 4 match the ones FavoriteInfoAdapter sends when every row or no row is
     * selected. Calling setChecked here fires onCheckedChanged only if the state actually changes,
     * which then pushes the same state to all rows through checkHandle.
     */
    private Handler mAllHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HandlerConstant.checkedAll:
                mCheckbox.setChecked(true);
                mCheckbox.setText(getString(R.string.cancel_check_all));
                break;
            case HandlerConstant.checkCancel:
                mCheckbox.setChecked(false);
                mCheckbox.setText(getString(R.string.check_all));
                break;
            default:
                break;
            }
        };
    };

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

        // Footer loading is disabled while editing, so no new rows arrive during a selection.
        this.isEdit = isEdit;
        mRefreshView.setFooter(!isEdit);
        if (getIsEdit()) {
            mDeleteBar.setVisibility(View.VISIBLE);
        } else {
            mDeleteBar.setVisibility(View.GONE);
        }
        // If no load has finished yet there is no adapter, and nothing is passed on.
        if (mFavoriteInfoAdapter != null)
            mFavoriteInfoAdapter.setIsEdit(getIsEdit());

    }

    @Override
    public boolean getIsEdit() {
        return isEdit;
    }

    @Override
    public boolean isEditable() {
        // Editing is offered only when no refresh is running and at least one row is shown.
        if (mRefreshView.isNotExeReflesh() && mFavoriteInfoAdapter!=null && mFavoriteInfoAdapter.getCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with mCurrentPage 2 and mTotalPage 3, the page becomes 3 and rows from offset 2
        // * PAGE_SIZE are appended; at mCurrentPage 3 the toast shows instead.
        if (mCurrentPage < mTotalPage) {
            mCurrentPage++;
            // 加载数据
            initData((mCurrentPage - 1) * CommonConstants.PAGE_SIZE,
                    CommonConstants.PAGE_SIZE, true);
        } else {
            ToastUtils.showLong(getActivity(), "加载到底了");
            // The footer has to be closed here as well, because no load runs whose onPostExecute
            // would close it.
            mRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int check;
        // Only the select-all box is handled here; row boxes use the adapter's own listeners.
        if (buttonView == mCheckbox) {
            if (isChecked) {
                check = 1;
                mCheckbox.setText(getString(R.string.cancel_check_all));
            } else {
                check = 0;
                mCheckbox.setText(getString(R.string.check_all));
            }
            // Also reached when mAllHandler sets the box, so the adapter's selection is rewritten
            // to match it.
            checkHandle(mFavoriteInfoAdapter.getCount(), check);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mDetele && mFavoriteInfoAdapter != null) {
            // This is the adapter's current selection, passed directly to the delete task.
            final ArrayList<FavArticle> articleList = mFavoriteInfoAdapter
                    .getCheckedFavArticles();
            if (articleList != null) {
                if (articleList.size() == 0) {
                    ToastUtils.showLong(getActivity(), "请选择要删除的收藏记录！");
                } else {
                    // 确认后删除选中的收藏
                    DialogUtil.showDialog(getActivity(), "确定要删除吗？",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(
                                        final DialogInterface dialog,
                                        int which) {
                                    // The delete runs off the UI thread; the list reload and the
                                    // dialog dismissal wait until it has finished.
                                    new AsyncTask<String, Integer, String>() {

                                        @Override
                                        protected String doInBackground(
                                                String... params) {

                                            FavoriteDao<FavArticle> dao = new FavoriteDao<FavArticle>(
                                                    getActivity());
                                            dao.delete(articleList);
                                            return null;
                                        }

                                        @Override
                                        protected void onPostExecute(
                                                String result) {
                                            // Clearing before initData keeps the reload from being
                                            // appended to the old rows; the same mCurrentPage
                                            // pages are read again.
                                            mFavoriteInfoAdapter.clear();
                                            mFavoriteInfoAdapter.notifyDataSetChanged();
                                            // 调用查询刷新数据
                                            initData(0, mCurrentPage
                                                    * CommonConstants.PAGE_SIZE,
                                                    false);
                                            dialog.dismiss();
                                            ToastUtils.showShort(
                                                    getActivity(), "删除成功！");
                                        };

                                    }.execute("");

                                }
                            });
                }
            }
        }
    }

    /**
     * check is 1 for select all and 0 for none; with no rows or no adapter nothing changes.
     */
    private void checkHandle(int count, int check) {
        boolean isCheck = false;
        if (check == 1) {
            isCheck = true;
        }
        if (count > 0 && mFavoriteInfoAdapter != null) {
            mFavoriteInfoAdapter.setIsChecked(isCheck);
            mFavoriteInfoAdapter.notifyDataSetChanged();
        }
    }


    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }
}
