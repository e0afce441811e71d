/*
 * The order-confirmation screen. It shows the delivery address held in MemberConstant, the
 * products passed in the fragment arguments and their totals, then submits the order and starts an
 * Alipay payment. onCreateView finds the views, loads the data and wires the listeners in that
 * order, because initData writes into views and the adapter that initView creates. Tapping the
 * address opens an address-list screen for a result, and onActivityResult reads the shared address
 * again. Paying posts an id$count product string, deletes the bought items from the local cart,
 * pays with the returned order info and then opens the order list.
 */
package cn.w.shopcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.DeliveryAdd;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.MathUtil;
import cn.w.common.utils.NetUtils;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.utils.alipay.AliPayCallBack;
import cn.w.common.utils.alipay.AliPayUtils;
import cn.w.common.utils.alipay.AliResult;
import cn.w.common.view.ListViewInScrollView;
import cn.w.shopcart.R;
import cn.w.shopcart.request.ConfirmOrderRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderFragment extends BaseFragment {
	private RelativeLayout mAddressRelativeLayout;
	private TextView mRecipients;
	private TextView mContact;
	private TextView mAddress;
	private TextView mFillMsg;

	private EditText mLeaveMsg;
	private TextView mTotalNum;
	private TextView mTotalPrice;
	private TextView mDiscountTotalPrice;
	private TextView mPayBtn;
	private ScrollView mScrollView;

	private ListViewInScrollView mListView;
	private ConfirmOrderAdapter mAdapter;
	/**
	 * Used only after a successful order, to remove the bought products from the stored cart.
	 */
	private ShopcartProductDao mShopcartProductDao = new ShopcartProductDao();
	/**
	 * Stays null until initContent reads the arguments. The totals, the pay check and sendPost all
	 * read it, while the adapter holds its own list of the same items.
	 */
	private List<ShopcartProduct> mList = null;

	/**
	 * A copy of MemberConstant.mDeliveryAdd. Null means no address has been chosen, and the pay
	 * button then refuses to submit.
	 */
	private DeliveryAdd mDeliveryAdd;
	private ConfirmOrderRequest mConfirmOrderRequest = new ConfirmOrderRequest();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.confirm_order, container, false);
		initView(view);
		initData();
		setListener();
		return view;
	}

	@Override
	public void headRightOneClick(View view) {

	}

	@Override
	public void headRightTwoClick(View view) {

	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup head) {
		//隐藏右侧按钮
		head.findViewById(R.id.head_right_one).setVisibility(View.GONE);
	}


	private void initView(View view) {
		mScrollView = (ScrollView) view.findViewById(R.id.scrollView);
		mScrollView.smoothScrollTo(0, 0);
		mAddressRelativeLayout = (RelativeLayout) view.findViewById(R.id.address_list);
		mRecipients = (TextView) view.findViewById(R.id.recipients);
		mContact = (TextView) view.findViewById(R.id.contact);
		mAddress = (TextView) view.findViewById(R.id.address);
		mFillMsg = (TextView) view.findViewById(R.id.fill_msg);

		mListView = (ListViewInScrollView) view.findViewById(R.id.list_view);
		mAdapter = new ConfirmOrderAdapter(getActivity());
		mListView.setAdapter(mAdapter);

		mLeaveMsg = (EditText) view.findViewById(R.id.leave_msg);
		mTotalNum = (TextView) view.findViewById(R.id.total_num);
		mTotalPrice = (TextView) view.findViewById(R.id.total_price);
		mDiscountTotalPrice = (TextView) view.findViewById(R.id.discount_total_price);
		mPayBtn = (TextView) view.findViewById(R.id.pay);
	}
	
	private void initData() {
		mDeliveryAdd = MemberConstant.mDeliveryAdd;
		initRecipientsMsg();
		initContent();
		//计算价格
		initCountPrice();
	}
	
	/**
	 * Switches between showing the chosen address and showing the fill-in prompt. The background
	 * is the same in both branches.
	 */
	private void initRecipientsMsg() {
		if(mDeliveryAdd!=null){
			mAddressRelativeLayout.setBackgroundResource(R.drawable.ad_bg);
			mFillMsg.setVisibility(View.GONE);
			setRecipientsMsg();
		}else{
			mAddressRelativeLayout.setBackgroundResource(R.drawable.ad_bg);
			mFillMsg.setVisibility(View.VISIBLE);
			mRecipients.setVisibility(View.GONE);
			mContact.setVisibility(View.GONE);
			mAddress.setVisibility(View.GONE);
		}
	}
	
	//获取要购买的商品
	private void initContent() {
		//从传过来的数据包中获取要购买的商品
		Bundle bundle = getArguments();
        if(bundle != null){
        	// An unchecked cast, so the value under CONFIRM_ORDER_LIST must be a serialized List
        	// of ShopcartProduct.
        	mList = (List<ShopcartProduct>) bundle.getSerializable(CommonConstants.CONFIRM_ORDER_LIST);
        }
		if(mList!=null && !mList.isEmpty()){
			for (ShopcartProduct shopcartProduct : mList) {
				// Market price is overwritten with the price for every item, so the two totals in
				// initCountPrice come out equal.
				shopcartProduct.setMarketPrice(shopcartProduct.getPrice());
			}
			mAdapter.setList(mList);
		}
		// Runs even when nothing was added, so the list still redraws.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 统计价格
	 */
	private void initCountPrice() {
		// Sums the purchase counts and two money totals over mList. For example, counts "2" and
		// "3" give totalNum 5.
		int totalNum = 0;
		double totalMarketPrice = 0.00;
		double totalPrice = 0.00;
		if(mList!=null && !mList.isEmpty()){
			for (ShopcartProduct shopcartProduct : mList) {
				String num = shopcartProduct.getShopNum();
				String productMarketPrice = shopcartProduct.getMarketPrice();
				String productPrice = shopcartProduct.getPrice();
				
				// A null or non-numeric count throws NumberFormatException and stops the screen
				// from being built.
				totalNum += Integer.parseInt(num);
				double countItemMarketPrice = MathUtil.bigDecimalMul(productMarketPrice, num);
				// The MathUtil helpers take strings, so the running double total goes through
				// String.valueOf on each pass.
				totalMarketPrice = MathUtil.bigDecimalAdd(String.valueOf(totalMarketPrice), String.valueOf(countItemMarketPrice));
				
				double countItemPrice = MathUtil.bigDecimalMul(productPrice, num);
				totalPrice = MathUtil.bigDecimalAdd(String.valueOf(totalPrice), String.valueOf(countItemPrice));
			}
			
			// The labels are set only when the list has items. Otherwise they keep their layout
			// text.
			mTotalNum.setText(String.format(getString(R.string.format_total_num), totalNum));
			mTotalPrice.setText(String.format(getString(R.string.format_total_market_price), String.valueOf(totalMarketPrice)));
			mDiscountTotalPrice.setText(String.format(getString(R.string.format_total_discount_price), String.valueOf(totalPrice)));
		}
	}

	private void setListener() {
		mAddressRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The target activity is found by reflection from the app's package name. The
				// bundle tells it which fragment to show and what title to use.
				String classPath = DeviceHelp.getPackage(getActivity()) + ".activity.ContentActivity";
				try {
					Class<?> cls = Class.forName(classPath);
					Intent intent = new Intent(getActivity(), cls);
					Bundle bundle = new Bundle();
					bundle.putString("titleName", getString(R.string.address_title));
					bundle.putString("classPath", "cn.w.member.activity.DeliveryAddressListFragment");
					bundle.putInt(CommonConstants.CONFIRM_ORDER_REQUEST_KEY, CommonConstants.CONFIRM_ORDER_REQUEST_VALUE);
					intent.putExtra("bundle", bundle);
					// Started from the host activity, so the result goes to the activity's
					// onActivityResult. This fragment's onActivityResult runs only if the activity
					// passes the result on.
					getActivity().startActivityForResult(intent, 1);
					
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				
			}
		});
		
		mPayBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Submitting needs at least one product and a chosen address. Otherwise it only
				// shows a toast.
				if(mList == null || mList.isEmpty() || mDeliveryAdd == null){
					ToastUtils.showLong(getActivity(), R.string.please_fill_recipients_msg);
				}else{
					sendPost();
				}
			}
		});
	}
	
	

	private void sendPost() {
		String products = "";
		int size = mList.size();
		// Joins the products as id$count pairs separated by commas. For example, items 7 with
		// count "2" and 9 with count "1" give "7$2,9$1".
		for (int i = 0; i < size; i++) {
			ShopcartProduct item = mList.get(i);
			products = products + item.getId() + "$" + item.getShopNum();
			if(i != size - 1){
				products += ",";
			}
		}
		
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("products", products);
        // MemberConstant.mMember must be set, meaning a member is logged in, or this throws
        // NullPointerException.
        paramsMap.put("memberID", MemberConstant.mMember.getMemberID());
        paramsMap.put("remark", mLeaveMsg.getText().toString());
        paramsMap.put("addressID", String.valueOf(mDeliveryAdd.getAddressID()));
        RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
        mConfirmOrderRequest.list(params, HttpConstant.DOMAIN_URL + HttpConstant.ORDER_ADD_URL, new WRequestCallBack<String>() {
			@Override
			public void onSuccess(String orderInfo) {
				// Any non-empty body counts as a created order and is used as the Alipay order
				// info.
				if(!TextUtils.isEmpty(orderInfo)){
					ToastUtils.showShort(getActivity(), getString(R.string.add_order_successed));
					PrintLog.d("TAG", orderInfo);
					//成功后删除相应的购物车商品
					if(!mShopcartProductDao.deleteList(getActivity(), mList)){
						ToastUtils.showShort(getActivity(), "删除失败");
					}
					AliPayUtils alipay = new AliPayUtils(getActivity(), new AliPayCallBack() {
						@Override
						public void payCallBack(AliResult result) {
							ToastUtils.showShort(getActivity(), result.getResultStatus());
							Bundle bundle = new Bundle();
							bundle.putString("classPath", "cn.w.member.activity.MyOrderFragment");
				        	bundle.putString("titleName", getString(R.string.my_order));
				        	startActivityWithFragment(getActivity(), bundle);
				    		getActivity().finish();
						}
					});
					alipay.pay(orderInfo);
				}else{
					ToastUtils.showShort(getActivity(), getString(R.string.add_order_failure));
				}
			}
			
			@Override
			public void onFailure() {
				// Tells a missing network apart from other request failures only so that it can
				// show a different message.
				if(!NetUtils.isNetworkConnected(getActivity())){
					ToastUtils.showShort(getActivity(), getString(R.string.no_network));
				}else{
					ToastUtils.showShort(getActivity(), getString(R.string.request_failure));
				}
			}
		});
	}

	/**
	 * mDeliveryAdd must not be null here. It is called only from the non-null branch of
	 * initRecipientsMsg.
	 */
	private void setRecipientsMsg() {
		mRecipients.setVisibility(View.VISIBLE);
		mContact.setVisibility(View.VISIBLE);
		mAddress.setVisibility(View.VISIBLE);
		mRecipients.setText(String.format(getString(R.string.format_recipients), mDeliveryAdd.getUserName()));
		mContact.setText(String.format(getString(R.string.format_contact), mDeliveryAdd.getPhone()));
		mAddress.setText(String.format(getString(R.string.format_address), mDeliveryAdd.getAddress()));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, so any OK result reads the shared address again and redraws
		// it.
		if(resultCode == Activity.RESULT_OK){
			//获取选择的地址
			mDeliveryAdd = MemberConstant.mDeliveryAdd;
			initRecipientsMsg();
		}
	}

}
