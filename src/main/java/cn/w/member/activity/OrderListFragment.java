/*
 * Shows a paged list of the member's orders for the one status given in the "orderStatus"
 * argument, and loads further pages when the user pulls up the footer. mCurrentPage and mTotalPage
 * are not declared in this class, so they come from BaseFragment; initData reads mCurrentPage for
 * the request and stores mTotalPage from the reply, and onFooterRefresh compares the two to decide
 * whether to fetch more. Tapping a row opens OrderDetailFragment with that order's number and
 * status.
 */
package cn.w.member.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.MemberConstant;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.view.PullToRefreshView;
import cn.w.member.R;
import cn.w.member.activity.adapter.MyOrderAdapter;
import cn.w.member.model.MyOrder;
import cn.w.member.model.Order;
import cn.w.member.request.OrderRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderListFragment extends BaseFragment implements
        PullToRefreshView.OnFooterRefreshListener {
    private MyOrderAdapter   mMyOrderAdapter;

    private int              orderStatus;

    private PullToRefreshView  mRefreshView;

    private ListView         mListView;

    private OrderRequest     mOrderRequest;

    private View             emptyView;

    @Override
    public void headRightOneClick(View v) {
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.findViewById(R.id.head_right_one).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflateBaseView(inflater, container, R.layout.myorder_list);
        // The status comes from the argument MyOrderFragment puts on each tab, and it is sent as
        // statusID in every request.
        orderStatus = getArguments().getInt("orderStatus");
        PrintLog.i("orderStatus", "orderStatus : " + orderStatus);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume empties the existing adapter and starts again from page 1, so returning from
        // the detail screen shows fresh data. The adapter object is kept, so the new first page is
        // appended to the now-empty adapter through addList.
        if (mMyOrderAdapter != null) {
            mMyOrderAdapter.clear();
        }
        showLoadView();
        mCurrentPage = 1;
        initData();
    }

    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.order_list);
        EmptyViewUtils<Object> emptyViewUtils = new EmptyViewUtils<Object>();
        emptyViewUtils.initEmptyView(view, mListView);
        mRefreshView = (PullToRefreshView) view.findViewById(R.id.refresh_view);
        mRefreshView.setHeader(false);
        // Only the footer pull is enabled; it triggers onFooterRefresh, which loads the next page.
        mRefreshView.setFooter(true);
        mRefreshView.setOnFooterRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (mMyOrderAdapter != null) {
                    Order order = mMyOrderAdapter.getItem(position);
                    if (order != null) {
                        Bundle bundle = new Bundle();
                        // OrderDetailFragment reads orderNo and orderStatus from these arguments,
                        // and its status checks decide whether it offers cancel or delete.
                        bundle.putString("classPath",
                                "cn.w.member.activity.OrderDetailFragment");
                        bundle.putString("titleName",
                                getString(R.string.order_detail));
                        bundle.putString("orderNo",
                                order.getOrderNo());
                        // The status is put as an int, as OrderDetailFragment reads it.
                        bundle.putInt("orderStatus", order.getOrderStatus());
                        startActivityWithFragment(getActivity(), bundle);
                    }
                }
            }
        });
        setErrRequestBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadView();
                initData();
            }
        });
    }

    private void initData() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // PAGE_SIZE and mCurrentPage together pick the slice of orders; for example, pageIndex 2
        // asks for the second block of PAGE_SIZE orders.
        paramsMap.put("statusID", String.valueOf(orderStatus));
        paramsMap.put("appID", getAppId());
        paramsMap.put("memberID", MemberConstant.getMemberNo());
        paramsMap.put("pageSize",
                String.valueOf(CommonConstants.PAGE_SIZE));
        paramsMap.put("pageIndex",
                String.valueOf(mCurrentPage));
        RequestParams params = RequestParamsUtils.getParams(paramsMap,
                HttpRequest.HttpMethod.POST);
        mOrderRequest = new OrderRequest();
        mOrderRequest.getOrderList(getActivity(), params,
                new WRequestCallBack<MyOrder<Order>>() {

                    @Override
                    public void onSuccess(MyOrder<Order> obj) {
                        if (obj != null) {
                            // The total page count is refreshed on every response, so
                            // onFooterRefresh always compares against the latest value.
                            mTotalPage = obj.getTotalPage();
                            ArrayList<Order> list = obj.getList();
                            if (list != null) {
                                // The first page that arrives creates the adapter, and later pages
                                // are appended to it. A null list leaves the adapter unchanged.
                                if (mMyOrderAdapter == null) {
                                    mMyOrderAdapter = new MyOrderAdapter(
                                            getActivity(), list,
                                            R.layout.order_list_item);
                                    mListView.setAdapter(mMyOrderAdapter);
                                } else {
                                    mMyOrderAdapter.addList(list);
                                    mMyOrderAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // The footer is released on success and on failure alike, so the pull
                        // indicator does not stay spinning.
                        mRefreshView.onFooterRefreshComplete();
                        showContentView();
                    }

                    @Override
                    public void onFailure() {
                        // If a later page fails, mCurrentPage has already been increased, so the
                        // retry button requests that same failed page again.
                        mRefreshView.onFooterRefreshComplete();
                        showErrView();
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // With mCurrentPage 2 and mTotalPage 3, page 3 is requested. At page 3 of 3, a "reached
        // the end" toast is shown and the footer is released without a request.
        if (mCurrentPage < mTotalPage) {
            mCurrentPage++;
            initData();
        } else {
            ToastUtils.showLong(getActivity(), "加载到底了");
            mRefreshView.onFooterRefreshComplete();
        }
    }

}
