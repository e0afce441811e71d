/*
 * Shows one paged product list for the product type passed in argument "nav_id". sendPost requests
 * the current page with appID, productType, pageSize and pageIndex, and each successful page is
 * appended to ProductAdaper. Pull-down, the retry button and the error view all clear the list and
 * restart at page 1, while pull-up moves to the next page until mTotalPage. The HAS_TYPE_NO_DATA
 * marker skips requests entirely. Tapping a row opens ProductDetailFragment, and setShopNum raises
 * the cart badge of the parent ProductFragment.
 */
package cn.w.product.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Product;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.StringUtils;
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
 * 查询所有的产品
 */
public class ProductListFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * One-based page to request next; reset to 1 before every reload and raised by one on pull-up.
     */
    private int mPageIndex = 1;

    /**
     * Upper bound for pull-up paging; while it holds 0, every pull-up ends at the last-page toast
     * without a request.
     */
    public int mTotalPage = 0;

    private PullToRefreshView mRefresh;

    private ListView mListView;

    private ProductAdaper mProductAdaper;

    private Button mRequestAgainBtn;

    private ProductRequest mProductRequest = new ProductRequest();

    private String mProductType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateBaseView(inflater, container, R.layout.product_list);
        mRefresh = (PullToRefreshView) view.findViewById(R.id.refresh);
        // Both pull directions are enabled; complete() ends whichever one triggered a request.
        mRefresh.setFooter(true);
        mRefresh.setHeader(true);
        mRefresh.setOnHeaderRefreshListener(this);
        mRefresh.setOnFooterRefreshListener(this);
        mListView = (ListView) view.findViewById(R.id.list_view);
        mProductAdaper = new ProductAdaper(this);
        mListView.setAdapter(mProductAdaper);
        mListView.setOnItemClickListener(this);
        mRequestAgainBtn = (Button) view.findViewById(R.id.request_again);
        mRequestAgainBtn.setOnClickListener(new RequestAgainListener());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mProductType = bundle.getString("nav_id");
            // With no nav id, or no arguments at all, nothing is requested and the list stays
            // empty.
            if (!TextUtils.isEmpty(mProductType)) {
                // The marker nav id set by ProductFragment means the type has no subtypes: the
                // retry button is hidden and no request is sent.
                if(CommonConstants.HAS_TYPE_NO_DATA.equals(mProductType)) {
                    mRequestAgainBtn.setVisibility(View.GONE);
                    showContentView();
                } else {
                    sendPost();
                }
            }
        }
        EmptyViewUtils<ListView> tEmptyViewUtils = new EmptyViewUtils<ListView>();
        tEmptyViewUtils.initEmptyView(view, mListView);
        // The error view's retry restarts from page 1, the same way a pull-down does.
        setErrRequestBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductAdaper.clear();
                mPageIndex = 1;
                sendPost();

            }
        });
        return view;
    }

    /**
     * Issues a GET for mPageIndex; the page is not changed here, so callers must set it first.
     */
    private void sendPost() {
        showLoadView();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("productType", mProductType);
        paramsMap.put("pageSize", String.valueOf(CommonConstants.PAGE_SIZE));
        paramsMap.put("pageIndex", String.valueOf(mPageIndex));
        RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);
        mProductRequest.list(this, HttpConstant.DOMAIN_URL + HttpConstant.PRODUCT_LIST_URL, params,new WRequestCallBack<List<Product>>(){

            @Override
            public void onSuccess(List<Product> tList) {
                // Refresh indicators are stopped before the activity check, so they end even when
                // the result is dropped.
                complete();
                // The response may arrive after the activity has closed; in that case the views
                // are left alone.
                if(getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                initContent(tList);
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

    /**
     * Appends rather than replaces, which is why every page-1 reload clears the adapter first; an
     * empty page leaves the list as it is.
     */
    private void initContent(List<Product> tList) {
        if (tList != null && !tList.isEmpty()) {
            mProductAdaper.addList(tList);
        }
        mProductAdaper.notifyDataSetChanged();
    }

    private void complete() {
        mRefresh.onFooterRefreshComplete();
        mRefresh.onHeaderRefreshComplete();
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        View mBtnRightOne = viewGroup.findViewById(R.id.head_right_one);
        mBtnRightOne.setVisibility(View.GONE);
    }

    @Override
    public void headRightOneClick(View v) {

    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Product product = mProductAdaper.getItem(position);
        if (product != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", product);
            bundle.putString("classPath", ProductDetailFragment.class.getName());
            bundle.putString("titleName", getString(R.string.product_detail));
            startActivityWithFragment(getActivity(), bundle);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // For example, on page 3 of 3 this shows the toast, stops the indicator and sends nothing.
        if (mPageIndex >= mTotalPage) {
            ToastUtils.showShort(getActivity(), R.string.last_page);
            complete();
            return;
        }
        // The index is raised before the request, and a failed request does not lower it again.
        mPageIndex++;
        sendPost();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mProductAdaper.clear();
        mPageIndex = 1;
        sendPost();
    }

    /**
     * Adds one to the parent's badge text, so "4" becomes "5"; the cast assumes the parent is a
     * ProductFragment whose modifyHeadRightViewBg has already set mHeadNum.
     */
    public void setShopNum(){
        Fragment fragment = getParentFragment();
        if(fragment != null) {
            ProductFragment productFragment = (ProductFragment) fragment;
            String shopNumStr = productFragment.mHeadNum.getText().toString();
            // Blank badge text counts as 0.
            if(StringUtils.clearStringSpace(shopNumStr) == null) {
                shopNumStr = "0";
            }
            int shopNum = Integer.parseInt(shopNumStr) + 1;
            productFragment.mHeadNum.setText(String.valueOf(shopNum));
            productFragment.mHeadNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry button handler that uses the same reset-and-reload steps as pull-down.
     */
    private class RequestAgainListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mProductAdaper.clear();
            mPageIndex = 1;
            sendPost();
        }
    }

}
