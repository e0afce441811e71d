/*
 * Runs product search with a keyword box, a history list and a paged result list that share one
 * screen. initKeyword shows up to SearchHelper.RECORD_10 saved product keywords and hides the
 * results. search saves the keyword, clears the results and requests page 1 through sendPost, and
 * initProduct switches to the result list only when a page comes back with products. Clearing the
 * box, by typing or with the clean icon, returns to the history list. Pull-up paging reads the
 * keyword from the box again and stops at mTotalPage, and tapping a row either re-runs a past
 * keyword or opens ProductDetailFragment.
 */
package cn.w.product.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.activity.KeyWordAdapter;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.KeyWord;
import cn.w.common.model.Product;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.SearchHelper;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;
import cn.w.product.R;
import cn.w.product.request.ProductRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品搜索页
 */
public class ProductSearchFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Switches between two lists. One is the saved keyword history (mToWhere TO_SEARCH_RESULT), the
     * other is the search results inside mRefresh (mToWhere TO_DETAIL). onItemClick relies on
     * mToWhere to know which adapter a position belongs to.
     */
    private ImageView mSearch;
    private ImageView mClean;
    private EditText mEdit;
    private TextView mCancel;
    private ListView mKeyWordListView;
    private KeyWordAdapter mKeyWordAdapter;
    /**
     * Written only by initKeyword and initProduct, each of which also sets the matching list
     * visible, so it tracks whichever list is shown.
     */
    private int mToWhere = SearchHelper.TO_SEARCH_RESULT;
    /**
     * Footer holding the clear-history button; made visible only when history is non-empty, and
     * hidden after a successful clear.
     */
    private View mFooterView;
    private Button mClearHistory;

    private ListView mProductListView;
    private ProductAdaper mProductAdaper;
    private PullToRefreshView mRefresh;
    /**
     * One-based page of the current search; reset to 1 by search and raised by pull-up.
     */
    private int mPageIndex = 1;
    /**
     * Upper bound for pull-up paging; while it holds 0, every pull-up ends at the last-page toast.
     */
    public int mTotalPage = 0;
    private ProductRequest mProductRequest = new ProductRequest();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflateSerachView(inflater, container, R.layout.product_search);
        mSearch = (ImageView) view.findViewById(R.id.search);
        mClean = (ImageView) view.findViewById(R.id.clean);
        mEdit = (EditText) view.findViewById(R.id.edit);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mFooterView = inflater.inflate(R.layout.clear_history, null);
        mClearHistory = (Button) mFooterView.findViewById(R.id.clear_history);
        mKeyWordListView = (ListView) view.findViewById(R.id.list_view);
        // The footer is added as not selectable, so taps on it do not reach onItemClick and cannot
        // be read as a keyword row.
        mKeyWordListView.addFooterView(mFooterView, null, false);
        mKeyWordAdapter = new KeyWordAdapter(getActivity());
        mKeyWordListView.setAdapter(mKeyWordAdapter);

        mKeyWordListView.setOnItemClickListener(this);

        mRefresh = (PullToRefreshView) view.findViewById(R.id.refresh);
        mRefresh.setFooter(true);
        mRefresh.setHeader(true);
        mRefresh.setOnHeaderRefreshListener(this);
        mRefresh.setOnFooterRefreshListener(this);
        mProductListView = (ListView) view.findViewById(R.id.list_view1);
        // The results list shows the android.R.id.empty view while its adapter has no rows.
        mProductListView.setEmptyView(view.findViewById(android.R.id.empty));
        mProductAdaper = new ProductAdaper(this);
        mProductListView.setAdapter(mProductAdaper);
        // Both lists share onItemClick, which tells them apart by mToWhere rather than by the
        // parent view.
        mProductListView.setOnItemClickListener(this);

        // The screen opens on the history list before any listener is attached.
        initKeyword();
        setListener();
        EmptyViewUtils<ListView> tEmptyViewUtils = new EmptyViewUtils<ListView>();
        tEmptyViewUtils.initEmptyView(view, mProductListView);
        // The error view's retry searches again with the current box text, so an empty box only
        // gets the input toast.
        setErrRequestBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductAdaper.clear();
                mPageIndex = 1;
                search(mEdit.getText().toString());
            }
        });
        return view;
    }

    /**
     * Switches the screen to the history list and reloads it from storage, clearing the adapter
     * first so entries are not duplicated.
     */
    private void initKeyword() {
        mKeyWordListView.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
        mToWhere = SearchHelper.TO_SEARCH_RESULT;
        mKeyWordAdapter.clear();
        List<KeyWord> tList = SearchHelper.getKeyWords(getActivity(), SearchHelper.TYPE_PRODUCT, SearchHelper.RECORD_10);
        if (tList != null && !tList.isEmpty()) {
            mKeyWordAdapter.addList(tList);
            mFooterView.setVisibility(View.VISIBLE);
        }
        mKeyWordAdapter.notifyDataSetChanged();
    }

    /**
     * Issues a GET for the keyword at mPageIndex without changing the page, so callers set it
     * first. The callbacks stop the refresh indicators, then skip UI work if the activity is gone.
     */
    private void sendPost(String keyword) {
        showLoadView();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("key", keyword);
        paramsMap.put("pageSize", String.valueOf(CommonConstants.PAGE_SIZE));
        paramsMap.put("pageIndex", String.valueOf(mPageIndex));
        RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);
        mProductRequest.list(this, HttpConstant.DOMAIN_URL + HttpConstant.PRODUCT_SEARCH_URL, params,new WRequestCallBack<List<Product>>(){

            @Override
            public void onSuccess(List<Product> tList) {
                complete();
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                initProduct(tList);
                showContentView();
            }

            @Override
            public void onFailure() {
                complete();
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showErrView();
            }
        });
    }

    private void initProduct(List<Product> tList) {
        if (tList != null && !tList.isEmpty()) {
            // Only a page that contains products switches the screen to the result list.
            mToWhere = SearchHelper.TO_DETAIL;
            mProductAdaper.addList(tList);
            mKeyWordListView.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        } else {
            // A null or empty page, whatever its page number, switches back to the history list.
            initKeyword();
        }

        mProductAdaper.notifyDataSetChanged();
    }

    /**
     * Only an empty string is rejected, so whitespace is still searched. The keyword is saved to
     * history before the request, so it is saved even if the request fails. Existing results are
     * cleared first and the search starts at page 1.
     */
    private void search(String keyword) {
        if (keyword == null || "".equals(keyword)) {
            ToastUtils.showShort(getActivity(), R.string.please_input_keyword);
            return;
        }
        mProductAdaper.clear();
        SearchHelper.addKeyWord(getActivity(), keyword, SearchHelper.TYPE_PRODUCT);
        mPageIndex = 1;
        sendPost(keyword);
    }

    private void setListener() {
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenKeyboardPanel(v);
                String keyword = mEdit.getText().toString();
                search(keyword);
            }
        });
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit.setText("");
            }
        });
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hiddenKeyboardPanel(v);
                String keyword = mEdit.getText().toString();
                search(keyword);
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText calls made by the clean icon and by
                // tapping a history row.
                String keyword = mEdit.getText().toString();

                // Emptying the box hides the clean icon and returns to the history list.
                if (keyword == null || "".equals(keyword)) {
                    mClean.setVisibility(View.GONE);
                    initKeyword();
                    return;
                }
                // Moves the cursor to the end of the text; this changes only the selection, so
                // this watcher is not called again.
                mEdit.setSelection(keyword.length());
                mClean.setVisibility(View.VISIBLE);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure the history and footer are left as they are, and only a toast is
                // shown.
                boolean isDeleteSuccessed = SearchHelper.deleteKeyWord(getActivity(), SearchHelper.TYPE_PRODUCT);
                if (!isDeleteSuccessed) {
                    ToastUtils.showShort(getActivity(), R.string.clear_history_failure);
                    return;
                }
                mFooterView.setVisibility(View.GONE);
                initKeyword();
            }
        });
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        // The whole right side of the header is hidden on this screen.
        viewGroup.setVisibility(View.GONE);
    }

    @Override
    public void headRightOneClick(View v) {
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A history tap fills the box, which shows the clean icon through the text watcher, and
        // then searches that keyword.
        if (mToWhere == SearchHelper.TO_SEARCH_RESULT) {
            String keyword = mKeyWordAdapter.getItem(position).getKeyWord();
            mEdit.setText(keyword);
            search(keyword);
        } else if (mToWhere == SearchHelper.TO_DETAIL) {

            // A null item is ignored.
            Product product = mProductAdaper.getItem(position);
            if (product != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", product);
                bundle.putString("classPath", ProductDetailFragment.class.getName());
                bundle.putString("titleName", getString(R.string.product_detail));
                startActivityWithFragment(getActivity(), bundle);
            }
        }
    }

    private void complete() {
        mRefresh.onFooterRefreshComplete();
        mRefresh.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // For example, on page 2 of 2 this shows the toast, stops the indicator and sends nothing.
        if (mPageIndex >= mTotalPage) {
            ToastUtils.showShort(getActivity(), R.string.last_page);
            complete();
            return;
        }
        // The keyword is read from the box at this point, so any text edited since the last search
        // is what the next page uses.
        mPageIndex++;
        String keyword = mEdit.getText().toString();
        // With an empty box no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        sendPost(keyword);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Going through search saves the keyword to history again and, with an empty box, only
        // shows the input toast.
        mProductAdaper.clear();
        mPageIndex = 1;
        search(mEdit.getText().toString());
    }
}
