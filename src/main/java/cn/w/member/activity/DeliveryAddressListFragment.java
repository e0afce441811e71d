/*
 * Shows a member's delivery addresses, loaded by a POST request and cached through DeliveryAddDao,
 * in a list backed by AddressListAdapter. Each row's radio, edit and delete controls report back
 * through onClick(DeliveryAdd, int), which opens the edit screen, asks before deleting, or marks
 * an address as default. Marking a default only changes the local items and currentDeliveryAdd;
 * the change reaches the server in updateDeliveryAdd, which runs when the header back button or
 * the back key is used. When opened with the confirm-order code, tapping a row stores it in the
 * static MemberConstant.mDeliveryAdd and finishes with RESULT_OK.
 */
package cn.w.member.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.dao.DeliveryAddDao;
import cn.w.common.iface.IExceptionCallBack;
import cn.w.common.model.DeliveryAdd;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.EmptyViewUtils;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ShareHelper;
import cn.w.common.utils.ToastUtils;
import cn.w.member.R;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收货地址管理列表
 * 251(确认订单进入)
 *
 */
public class DeliveryAddressListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ListView mAddListView;

    private AddressListAdapter mAddressListAdapter;

    private String mMemberID;

    /**
     * Replaced by each successful load and read only by initContent; rows later removed from the
     * adapter are not removed from this list.
     */
    private List<DeliveryAdd> mDeliveryAddList;

    /**
     * Stays 0 when no arguments were passed, so the fragment then runs in plain management mode.
     */
    private int mFromCode;//来自哪里

    /**
     * Address last marked default by the user; non-null means a default change is still waiting to
     * be sent, and it is cleared again if that address is deleted.
     */
    private DeliveryAdd currentDeliveryAdd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read in onAttach, which runs before onCreateView, so mFromCode is already set when
        // onCreateView decides whether to register the item click listener.
        Bundle args = this.getArguments();
        if (args != null) {
            mFromCode = args.getInt(CommonConstants.CONFIRM_ORDER_REQUEST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflateBaseView(inflater, container,
                R.layout.delivery_address);

        mAddListView = (ListView) view.findViewById(R.id.delivery_address_list);

        mAddressListAdapter = new AddressListAdapter(getActivity(), this,
                getActivity().getLayoutInflater());

        mAddListView.setAdapter(mAddressListAdapter);

        // Rows are tappable as a whole only in confirm-order mode; otherwise only their radio,
        // edit and delete controls react.
        if (mFromCode == CommonConstants.CONFIRM_ORDER_REQUEST_VALUE) {
            mAddListView.setOnItemClickListener(this);
        }

        // Falls back to "0" when no member id has been saved.
        mMemberID = ShareHelper.getShare(getActivity()).getString(MemberConstant.MEMBER_ID,
                "0");

        // The root view has to be focusable in touch mode to receive key events, otherwise
        // backlistener never sees the back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        view.setOnKeyListener(backlistener);

        new EmptyViewUtils().initEmptyView(view, mAddListView);

        // Only the loading state is shown here; the request itself starts in onResume.
        showLoadView();// 显示加载界面

        // The retry button on the error view shows the loading state again and repeats the same
        // list request.
        setErrRequestBtn(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadView();// 显示加载界面
                sendPost();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add or edit
        // screen; the reload replaces the adapter items but leaves currentDeliveryAdd as it was.
        sendPost();
    }

    /**
     * 请求数据
     */
    private void sendPost() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // The request carries only the app id and the member id.
        paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("memberID", mMemberID);

        // Parameters are built for POST to match the method used in the send call below.
        RequestParams params = RequestParamsUtils.getParams(paramsMap,
                HttpRequest.HttpMethod.POST);
        HttpUtils http = HttpUtil.getHttpUtils();

        // 该处返回的数据为json的格式
        http.send(
                HttpRequest.HttpMethod.POST,
                HttpConstant.DOMAIN_URL + HttpConstant.DELIVERY_ADDRESS_URL,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        // Once the activity is gone or finishing, the failure is ignored and no
                        // view is touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The handler passes a display message to the callback, which becomes the
                        // error text before the error view is shown.
                        ExceptionUtil.handleException(getActivity(),
                                exception, new IExceptionCallBack() {

                                    @Override
                                    public void exceptionCallBack(
                                            Throwable error, String showMessage) {
                                        setErrorText(showMessage);
                                    }
                                });
                        showErrView();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        PrintLog.i("onSuccess", "result :" + result);

                        // An empty body, a missing or empty "List" value, or a parse error leaves
                        // the adapter as it was, and the content view is shown anyway.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // The "List" value is taken as raw JSON text and then parsed by
                                // fastjson into DeliveryAdd objects.
                                String List = json.optString("List");
                                if (!TextUtils.isEmpty(List)) {
                                    mDeliveryAddList = JSON.parseArray(List, DeliveryAdd.class);

                                    // 存起来
                                    DeliveryAddDao dao = new DeliveryAddDao();
                                    // The parsed list is cached in the database before the rows
                                    // are rebuilt.
                                    dao.saveAll(mDeliveryAddList, getActivity());

                                    //显示列表
                                    initContent();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showContentView();
                    }
                });
    }

    /**
     * Rebuilds the adapter from mDeliveryAddList; clearing first keeps repeated loads from adding
     * the same rows twice, and a null or empty list leaves the adapter empty.
     */
    private void initContent() {
        // 清空数据
        mAddressListAdapter.clear();

        if (mDeliveryAddList != null && !mDeliveryAddList.isEmpty()) {
            for (DeliveryAdd deliveryAdd : mDeliveryAddList) {
                mAddressListAdapter.add(deliveryAdd);
            }
        }

        mAddressListAdapter.notifyDataSetChanged();
    }

    /**
     * Both header callbacks do nothing here, since the right-hand button is wired in
     * modifyHeadRightViewBg instead.
     */
    @Override
    public void headRightOneClick(View v) {
    }

    @Override
    public void headRightTwoClick(View v) {
    }

    @Override
    public void modifyHeadRightViewBg(ViewGroup headRight) {
        if (headRight != null) {

            // The first right-hand header view is reused as the "add address" button.
            TextView tvWrite = (TextView) headRight
                    .findViewById(R.id.head_right_one);
            tvWrite.setBackgroundResource(R.drawable.head_button_selector);
            setViewIcon(tvWrite, 0, getStringFromResources(R.string.address_add));

            tvWrite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 在这里实现跳转功能
                    startActivityWithFragment(getActivity(), "cn.w.member.activity.DeliveryAddressFragment",
                            getStringFromResources(R.string.address_title));
                }
            });

            ImageButton imageButton = (ImageButton) headRight.findViewById(R.id.head_back);

            imageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A pending default change is submitted first, and updateDeliveryAdd finishes
                    // the activity itself on success or failure; with nothing pending the activity
                    // is finished at once.
                    if (currentDeliveryAdd != null) {
                        updateDeliveryAdd();
                    } else {
                        getActivity().finish();
                    }
                }
            });

        }
    }

    /**
     * Sends every field of currentDeliveryAdd, so it must only be called while that field is
     * non-null. The progress dialog is cancelled in both callbacks; on a ResultID of "1" the local
     * row is updated through the DAO, otherwise the server's "Des" text is toasted, and in every
     * case that reaches an active activity the activity then finishes.
     */
    private void updateDeliveryAdd() {
        progressShow(getString(R.string.progress_message));

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("addressID", String.valueOf(currentDeliveryAdd.getAddressID()));
        // The int flag is sent as text, for example 1 becomes "1".
        paramsMap.put("isDefault", String.valueOf(currentDeliveryAdd.getIsDefault()));

        paramsMap.put("address", currentDeliveryAdd.getAddress());
        paramsMap.put("userName", currentDeliveryAdd.getUserName());
        paramsMap.put("phone", currentDeliveryAdd.getPhone());
        paramsMap.put("zip", currentDeliveryAdd.getZip());

        RequestParams params = RequestParamsUtils.getParams(paramsMap,
                HttpRequest.HttpMethod.POST);
        HttpUtils http = HttpUtil.getHttpUtils();
        // 该处返回的数据为json的格式
        http.send(
                HttpRequest.HttpMethod.POST,
                HttpConstant.DOMAIN_URL + HttpConstant.UPDATE_DELIVERY_ADDRESS_URL, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        // The cancel comes before the activity check so it runs on every failure.
                        progressCancel();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ExceptionUtil.handleException(getActivity(),
                                exception, null);

                        // The activity still closes after a failed update; the default change is
                        // not tried again.
                        getActivity().finish();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        progressCancel();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        String result = responseInfo.result;
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                String ResultID = json.optString("ResultID");
                                // Only the text "1" counts as success; optString returns "" when
                                // the key is absent, which goes to the else branch.
                                if (ResultID != null && ResultID.equals("1")) {
                                    // 在数据库中存储
                                    DeliveryAddDao dao = new DeliveryAddDao();
                                    dao.update(currentDeliveryAdd, getActivity());
                                } else {
                                    ToastUtils.showShort(getActivity(), json.optString("Des"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        getActivity().finish();
                    }
                });
    }

    /**
     * Binds DeliveryAdd items to row views and forwards every row control click to
     * fragment.onClick together with the clicked view's id.
     */
    public class AddressListAdapter extends ArrayAdapter<DeliveryAdd> {

        public LayoutInflater inflater;

        public DeliveryAddressListFragment fragment;

        public AddressListAdapter(Context context,
                                  DeliveryAddressListFragment fragment, LayoutInflater inflater) {

            // The layout id given to the superclass is not used for display, because getView
            // inflates the rows itself.
            super(context, R.layout.delivery_address_row);
            this.fragment = fragment;
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final DeliveryAdd deliveryAdd = this.getItem(position);
            final ViewHolder holder;
            // A new row gets its child views looked up once and kept in a ViewHolder stored as the
            // view's tag, and recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.delivery_address_row, null);

                holder.defaultCb = (RadioButton) convertView.findViewById(R.id.default_address);
                holder.editTv = (TextView) convertView.findViewById(R.id.address_edit);
                holder.delTv = (TextView) convertView.findViewById(R.id.address_delete);

                holder.receivePeoTv = (TextView) convertView.findViewById(R.id.receive_people);
                holder.receivePhoneTv = (TextView) convertView.findViewById(R.id.receive_phone);
                holder.receiveAddTv = (TextView) convertView.findViewById(R.id.receive_address);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both states are set explicitly because a recycled row still carries the checked
            // state of the item it showed before.
            if (deliveryAdd.getIsDefault() == 1) {
                holder.defaultCb.setChecked(true);
            } else {
                holder.defaultCb.setChecked(false);
            }

            // Listeners are set again on every bind so each one holds this position's item, not
            // the item the recycled row showed earlier.
            holder.defaultCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onClick(deliveryAdd, v.getId());
                }
            });

            holder.editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onClick(deliveryAdd, v.getId());
                }
            });

            holder.delTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onClick(deliveryAdd, v.getId());
                }
            });

            holder.receivePeoTv.setText(deliveryAdd.getUserName());
            holder.receivePhoneTv.setText(deliveryAdd.getPhone());
            holder.receiveAddTv.setText(deliveryAdd.getAddress());

            return convertView;
        }

        private final class ViewHolder {
            private RadioButton defaultCb;

            private TextView editTv;

            private TextView delTv;

            private TextView receivePeoTv;

            private TextView receivePhoneTv;

            private TextView receiveAddTv;
        }
    }

    /**
     * Chooses an action from the clicked view's id; any other id does nothing.
     */
    public void onClick(final DeliveryAdd deliveryAdd, int vId) {
        if (vId == R.id.address_edit) {
            // The host activity class is found at runtime under the app's package, e.g. package
            // "a.b" gives "a.b.activity.ContentActivity"; if it is missing, the exception is
            // printed and nothing opens.
            String path = DeviceHelp.getPackage(getActivity()) + ".activity.ContentActivity";
            Class<?> cls = null;
            try {
                cls = Class.forName(path);
                Intent intent = new Intent(getActivity(), cls);
                Bundle bundle = new Bundle();
                // The bundle tells the host which fragment to show, its title, and which address
                // to edit through addressID.
                bundle.putString("classPath", "cn.w.member.activity.DeliveryAddressFragment");
                bundle.putString("titleName", getActivity().getString(R.string.address_title));
                bundle.putInt("addressID", deliveryAdd.getAddressID());
                intent.putExtra("bundle", bundle);
                getActivity().startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if (vId == R.id.address_delete) {// 删除
            // Deletion waits for confirmation; only the positive button calls deleteDeliveryAdd,
            // and the negative button just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.address_delete_hint);
            builder.setPositiveButton(R.string.address_delete_sure,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteDeliveryAdd(deliveryAdd);
                        }
                    });
            builder.setNegativeButton(R.string.address_delete_cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else if (vId == R.id.default_address) {
            onRadioClick(deliveryAdd);
        }
    }

    /**
     * Removes one address on the server with a GET request carrying its addressID. On success it
     * also removes the address from the DAO and the adapter, clears a pending default change for
     * it, and repairs MemberConstant.mDeliveryAdd.
     */
    private void deleteDeliveryAdd(final DeliveryAdd deliveryAdd) {
        progressShow(getString(R.string.progress_message));

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appID", HttpConstant.APP_ID);
        paramsMap.put("addressID", String.valueOf(deliveryAdd.getAddressID()));

        RequestParams params = RequestParamsUtils.getParams(paramsMap,
                HttpRequest.HttpMethod.GET);
        HttpUtils http = HttpUtil.getHttpUtils();
        // 该处返回的数据为json的格式
        http.send(
                HttpRequest.HttpMethod.GET,
                HttpConstant.DOMAIN_URL + HttpConstant.DELETE_DELIVERY_ADDRESS_URL, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException exception, String msg) {
                        progressCancel();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // On failure the error is only reported, and the list and cache stay
                        // unchanged.
                        ExceptionUtil.handleException(getActivity(),
                                exception, null);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        progressCancel();
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        String result = responseInfo.result;
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                String ResultID = json.optString("ResultID");
                                if (ResultID != null && ResultID.equals("1")) {
                                    // 从数据库中删除
                                    DeliveryAddDao dao = new DeliveryAddDao();
                                    dao.deleteDeliveryAdd(deliveryAdd, getActivity());

                                    // Addresses are compared by addressID, so a pending default
                                    // change for the deleted address is dropped and the back
                                    // handling will no longer submit it.
                                    if (currentDeliveryAdd != null && currentDeliveryAdd.getAddressID() == deliveryAdd.getAddressID()) {
                                        currentDeliveryAdd = null;
                                    }

                                    // 从数据中移除
                                    DeliveryAdd tempAdd;
                                    // The item passed in is the instance the adapter returned in
                                    // getView, so remove finds it even if DeliveryAdd defines no
                                    // equals.
                                    mAddressListAdapter.remove(deliveryAdd);
                                    mAddressListAdapter.notifyDataSetChanged();

                                    // 如果数据为空
                                    if (mAddressListAdapter.isEmpty()) {
                                        MemberConstant.mDeliveryAdd = null;
                                    } else if (MemberConstant.mDeliveryAdd != null && MemberConstant.mDeliveryAdd.getAddressID() == deliveryAdd.getAddressID()) {
                                        // 如果不为空
                                        MemberConstant.mDeliveryAdd = mAddressListAdapter.getItem(0);
                                        int count = mAddressListAdapter.getCount();
                                        for (int i = 0; i < count; i++) {
                                            // 找到当前默认的地址
                                            tempAdd = mAddressListAdapter.getItem(i);
                                            if (tempAdd.getIsDefault() == 1) {
                                                MemberConstant.mDeliveryAdd = mAddressListAdapter.getItem(i);
                                                break;
                                            }
                                        }
                                    }
                                    // RESULT_OK tells the calling screen that the address data or
                                    // the selection may have changed.
                                    getActivity().setResult(Activity.RESULT_OK);
                                } else {
                                    // The server's "Des" text explains why the delete was refused.
                                    ToastUtils.showShort(getActivity(), json.optString("Des"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * One pass sets isDefault to 1 on each row whose addressID matches and to 0 on all others;
     * e.g. ids [5, 7, 9] with 7 clicked give flags [0, 1, 0]. Only local state changes here, and
     * the server update is deferred to updateDeliveryAdd.
     */
    public void onRadioClick(DeliveryAdd deliveryAdd) {
        int lenght = mAddressListAdapter.getCount();
        for (int i = 0; i < lenght; i++) {
            if (mAddressListAdapter.getItem(i).getAddressID() == deliveryAdd.getAddressID()) {
                mAddressListAdapter.getItem(i).setIsDefault(1);
                // currentDeliveryAdd is set only when a match is found; if no row matches, it
                // keeps its earlier value.
                currentDeliveryAdd = deliveryAdd;
                currentDeliveryAdd.setIsDefault(1);
            } else {
                mAddressListAdapter.getItem(i).setIsDefault(0);
            }
        }
        mAddressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // This repeats the mode check done when the listener was registered, so the method does
        // nothing outside confirm-order mode.
        if (mFromCode == CommonConstants.CONFIRM_ORDER_REQUEST_VALUE) {
            // The chosen row is stored in the static field for the screen that opened this one,
            // which is told through RESULT_OK.
            MemberConstant.mDeliveryAdd = mAddressListAdapter.getItem(position);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Reacts only to the back key's ACTION_DOWN and sends a pending default change. It returns
     * false, so the event is not consumed and the normal back handling still runs while the
     * request is in progress.
     */
    private View.OnKeyListener backlistener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (currentDeliveryAdd != null) {
                        // 返回时提交默认地址的修改
                        updateDeliveryAdd();
                    }
                }
            }
            return false;
        }
    };
}
