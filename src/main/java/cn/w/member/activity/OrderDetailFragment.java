/*
 * Shows one order's recipient, order number, time, total price and product list, and offers a pay
 * action and a cancel-or-delete action. The orderNo and orderStatus arguments drive everything:
 * the status sets isOrderCanDelete, which chooses both the head button label and which server
 * action headRightOneClick sends. onResume reloads the details each time the fragment resumes. The
 * head button tvOrder is set up disabled in modifyHeadRightViewBg and is enabled only after a
 * detail response arrives with a non-null body. Paying fetches a pay-info string from the server,
 * hands it to AliPayUtils, and finishes the activity when the payment callback returns.
 */
package cn.w.member.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.MemberConstant;
import cn.w.common.constants.OrderStatusConstants;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.PayInfo;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.model.base.BaseBean;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.utils.alipay.AliPayCallBack;
import cn.w.common.utils.alipay.AliPayUtils;
import cn.w.common.utils.alipay.AliResult;
import cn.w.common.view.ListViewInScrollView;
import cn.w.member.R;
import cn.w.member.activity.adapter.OrderProductAdapter;
import cn.w.member.model.AddressInfo;
import cn.w.member.model.MyOrderDetail;
import cn.w.member.model.Order;
import cn.w.member.request.OrderRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailFragment extends BaseFragment {
    private ListViewInScrollView mProductList;

    private TextView             mRecipient;

    private TextView             mPhone;

    private TextView             mAddress;

    private TextView             mPrice;

    private TextView             mOderNo;

    private TextView             mOrderTime;

    private TextView             tvOrderPay;

    private Bundle               bundle;

    /**
     * The default is replaced by the "orderStatus" argument in onCreateView.
     */
    private int                  mOrderStatus = 1;

    private OrderProductAdapter  mOrderproAdapter;

    private TextView             tvOrder;

    /**
     * True means the head button deletes the order, and false means it cancels it. A successful
     * cancel flips this to true.
     */
    private boolean              isOrderCanDelete;

    private Dialog               mDialog;

    private OrderRequest         mOrderRequest;

    private String               orderNo      = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflateBaseView(inflater, container, R.layout.order_detail);

        bundle = getArguments();
        // getArguments must be non-null here; the list screen supplies orderNo and orderStatus
        // when it opens this fragment.
        orderNo = bundle.getString("orderNo");
        mOrderStatus = bundle.getInt("orderStatus");
        // An unpaid order can only be cancelled, while a paid or closed order can be deleted. Any
        // other status leaves the flag at its default of false, so the button offers cancel.
        if (mOrderStatus == OrderStatusConstants.ORDER_UNPAY) {
            // 未支付
            isOrderCanDelete = false;
        } else if (mOrderStatus == OrderStatusConstants.ORDER_PAYED
                || mOrderStatus == OrderStatusConstants.ORDER_CLOSE) {
            // 已支付或已关闭
            isOrderCanDelete = true;
        }
        initView(view);
        setErrRequestBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadView();
                initData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen when the user comes back, for example
        // from the payment flow.
        showLoadView();
        initData();
    }

    private void initView(View view) {
        mRecipient = (TextView) view.findViewById(R.id.contact_format);
        mPhone = (TextView) view.findViewById(R.id.phone_format);
        mAddress = (TextView) view.findViewById(R.id.address_format);
        mProductList = (ListViewInScrollView) view
                .findViewById(R.id.product_list);
        mPrice = (TextView) view.findViewById(R.id.product_price);
        mOderNo = (TextView) view.findViewById(R.id.order_no);
        mOrderTime = (TextView) view.findViewById(R.id.order_time);
        tvOrderPay = (TextView) view.findViewById(R.id.order_pay);
        tvOrderPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("orderNum", orderNo);
                paramsMap.put("appID", getAppId());
                // The pay-info request is a POST carrying only orderNum and appID, without the
                // memberID that the detail request sends.
                RequestParams params = RequestParamsUtils.getParams(paramsMap,
                        HttpRequest.HttpMethod.POST);
                OrderRequest requset = new OrderRequest();
                requset.getPayInfo(getActivity(), params,
                        new WRequestCallBack<PayInfo>() {

                            @Override
                            public void onSuccess(PayInfo obj) {
                                // Only a body that reports isSuccess starts payment. Its pay-info
                                // string goes to AliPayUtils.pay, and the callback shows the
                                // result status as a toast and then finishes the activity whatever
                                // that status is.
                                if (obj != null && obj.isSuccess()) {
                                    String orderInfo = obj.getPayInfo();
                                    new AliPayUtils(getActivity(),
                                            new AliPayCallBack() {

                                                @Override
                                                public void payCallBack(
                                                        AliResult result) {
                                                    ToastUtils.showShort(
                                                            getActivity(),
                                                            result.getResultStatus());
                                                    getActivity().finish();
                                                }
                                            }).pay(orderInfo);
                                } else {
                                    // A refused request shows the server message only when one is
                                    // present; otherwise nothing is shown.
                                    if (obj != null && !TextUtils.isEmpty(obj.getMsg())) {
                                        ToastUtils
                                                .showLong(getActivity(),
                                                        obj.getMsg());
                                    }
                                }

                            }

                            @Override
                            public void onFailure() {
                                ToastUtils.showLong(getActivity(), "获取支付信息失败");
                            }
                        });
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
        paramsMap.put("orderNum", orderNo);
        paramsMap.put("appID", getAppId());
        // The detail request is a GET with orderNum, appID and the current member number.
        paramsMap.put("memberID", MemberConstant.getMemberNo());
        RequestParams params = RequestParamsUtils.getParams(paramsMap,
                HttpRequest.HttpMethod.GET);
        mOrderRequest = new OrderRequest();
        mOrderRequest.getOrderDetail(getActivity(), params,
                new WRequestCallBack<MyOrderDetail<ShopcartProduct>>() {

                    @Override
                    public void onSuccess(MyOrderDetail<ShopcartProduct> obj) {
                        if (obj != null) {
                            // The cancel or delete button becomes usable only once the order
                            // details have loaded.
                            tvOrder.setEnabled(true);
                            // 联系人信息
                            AddressInfo address = obj.getAddressInfo();
                            // Each section is filled only if the response contains it, so a
                            // missing section keeps the text it already showed.
                            if (address != null) {
                                mRecipient
                                        .setText(String.format(
                                                getString(R.string.contact_format),
                                                address.getRecipient()));
                                mPhone.setText(String.format(
                                        getString(R.string.phone_format),
                                        address.getPhone()));
                                mAddress.setText(String.format(
                                        getString(R.string.address_format),
                                        address.getAddress()));
                            }

                            // 订单信息
                            Order order = obj.getOrder();
                            if (order != null) {
                                mOderNo.setText(String.format(
                                        getString(R.string.order_no),
                                        order.getOrderNo()));
                                mOrderTime.setText(String.format(
                                        getString(R.string.order_time),
                                        order.getOrderTime()));

                                mPrice.setText(String.format(
                                        getString(R.string.total_price_format),
                                        order.getTotalPrice()));
                            }

                            // 订单内商品列表
                            ArrayList<ShopcartProduct> list = obj.getList();
                            if (list != null) {
                                // Each load builds a new adapter, so a reload replaces the product
                                // rows and does not append to them.
                                mOrderproAdapter = new OrderProductAdapter(
                                        getActivity(), list,
                                        R.layout.order_detail_item);
                                mProductList.setAdapter(mOrderproAdapter);
                            }
                            mProductList.smoothScrollBy(0, 0);
                            showContentView();
                        } else {
                            // A null body disables the head button and shows the error view with a
                            // "no data" message, while a network failure at 362 shows the error
                            // view without that text.
                            if (tvOrder != null) {
                                tvOrder.setEnabled(false);
                            }
                            showErrView();
                            setErrorText("暂无数据");
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (tvOrder != null) {
                            tvOrder.setEnabled(false);
                        }
                        showErrView();
                    }
                });
    }

    @Override
    public void headRightOneClick(View v) {
        // The confirm text follows the current flag, so after a successful cancel the same button
        // asks to confirm a delete.
        String message = isOrderCanDelete ? getStringFromResources(R.string.order_delete_msg)
                : getStringFromResources(R.string.order_cancel_msg);

        View.OnClickListener onCancelLisener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mDialog is assigned at the end of headRightOneClick, before either button can be
                // pressed, so these listeners can dismiss it.
                mDialog.dismiss();
            }
        };
        View.OnClickListener onSureLisener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                progressShow(isOrderCanDelete ? getStringFromResources(R.string.post_delete)
                        : getStringFromResources(R.string.post_cancel));
                // Delete and cancel send the same POST parameters; the isOrderCanDelete argument
                // to deleteOrCloseOrder tells the two actions apart.
                Map<String, String> psMap = new HashMap<String, String>();
                psMap.put("orderNum", orderNo);
                psMap.put("appID", getAppId());
                psMap.put("memberID", MemberConstant.getMemberNo());
                RequestParams ps = RequestParamsUtils.getParams(psMap,
                        HttpRequest.HttpMethod.POST);
                mOrderRequest = new OrderRequest();
                mOrderRequest.deleteOrCloseOrder(getActivity(),
                        isOrderCanDelete, ps, new WRequestCallBack<BaseBean>() {

                            @Override
                            public void onSuccess(BaseBean obj) {
                                progressCancel();
                                if (obj != null) {
                                    // After a successful delete the screen closes. After a
                                    // successful cancel the button is relabelled to delete, the
                                    // flag is flipped so the next press deletes, and the details
                                    // are reloaded.
                                    if (obj.getCode() == BaseBean.SUCCESS) {
                                        if (isOrderCanDelete) {
                                            getActivity().finish();
                                        } else {
                                            if (tvOrder != null)
                                                tvOrder.setText(getStringFromResources(R.string.order_delete));
                                            isOrderCanDelete = true;
                                            initData();
                                        }
                                    }
                                    // The server message is shown whether or not the code was
                                    // SUCCESS, so it also carries the reason for a refusal.
                                    if (!TextUtils.isEmpty(obj.getMsg())) {
                                        ToastUtils.showLong(getActivity(),
                                                obj.getMsg());
                                    }
                                }

                            }

                            @Override
                            public void onFailure() {
                                // A network failure only hides the progress dialog and shows no
                                // message.
                                progressCancel();
                            }
                        });
            }
        };
        mDialog = DialogUtil.showCustomDialog(getActivity(), null, message, null,
                null, onSureLisener, onCancelLisener);
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The first head button becomes the cancel/delete button, labelled from the flag as it
            // stands when the head is built. It stays disabled until initData gets a response with
            // a non-null body.
            tvOrder = (TextView) viewGroup.findViewById(R.id.head_right_one);
            setViewIcon(tvOrder, 0, isOrderCanDelete ? getStringFromResources(R.string.order_delete) :
                getStringFromResources(R.string.order_cancel));
            tvOrder.setPadding(10, 0, 10, 0);
            tvOrder.setBackgroundResource(R.drawable.head_button_selector);
            tvOrder.setEnabled(false);
        }
    }

}
