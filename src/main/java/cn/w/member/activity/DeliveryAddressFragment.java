/*
 * Shows a form for adding a new delivery address or editing an existing one, then sends it to the
 * server. onAttach reads the member ID from shared preferences and, when the arguments carry a
 * nonzero addressID, loads that address from the local DAO. onCreateView binds the four input
 * fields, and onActivityCreated attaches focus-loss hints and pre-fills the fields when an address
 * was loaded. The header button's label depends on whether an address was loaded, and tapping it
 * runs checkPost. checkPost either posts a new address or updates the loaded one and mirrors that
 * change into the local DAO. A reply whose ResultID is "1" closes the activity; any other reply
 * shows the server's Des text.
 */
package cn.w.member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.dao.DeliveryAddDao;
import cn.w.common.model.DeliveryAdd;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ShareHelper;
import cn.w.common.utils.ToastUtils;
import cn.w.member.R;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeliveryAddressFragment extends BaseFragment {

    /**
     * The four input fields are bound in onCreateView and stay null until then.
     */
    private EditText mEditPnone;
    private EditText mEditPeople;
    private EditText mEditAddress;
    private EditText mEditZip;
    
    /**
     * Falls back to "0" when no member ID is stored, and is sent as memberID only when adding an
     * address.
     */
    private String mMemberID;
    
    /**
     * Non-null only in edit mode, and this decides both the header label and which request
     * checkPost sends.
     */
    private DeliveryAdd mDeliveryAdd;
    
    

	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
		
		// onAttach runs before onCreateView, so mDeliveryAdd is already loaded when
		// onActivityCreated fills the fields.
		mMemberID = ShareHelper.getShare(getActivity()).getString(MemberConstant.MEMBER_ID, "0");
		// getInt returns 0 when the key is absent, so a missing addressID is treated as adding a
		// new address.
		int addressId = this.getArguments().getInt("addressID");
		
		if (addressId != 0)
		{
			DeliveryAddDao dao = new DeliveryAddDao();
			mDeliveryAdd = dao.findDeliveryAddById(addressId, getActivity());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		View view = inflater.inflate(R.layout.address_add, null);
		
		mEditPnone = (EditText) view.findViewById(R.id.receive_phone);
		mEditPeople = (EditText) view.findViewById(R.id.receive_people);
		mEditAddress = (EditText) view.findViewById(R.id.receive_address);
		mEditZip = (EditText) view.findViewById(R.id.receive_zip);
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
    	
		super.onActivityCreated(savedInstanceState);
		
		// These focus listeners only show a hint and block nothing; checkPost repeats the same
		// checks before any request is sent.
		mEditPnone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    		
    		@Override
			public void onFocusChange(View v, boolean hasFocus) {
				
    			if (!hasFocus)
    			{
    				// Skips the hint when focus is lost because the activity is closing.
    				if (!getActivity().isFinishing())
    				{
    					String phone = mEditPnone.getText().toString();
    					// Checks only the length: a 10- or 12-character entry triggers the hint,
    					// but 11 characters of any kind pass.
    					if (TextUtils.isEmpty(phone) || phone.length() != 11)
    					{
    						ToastUtils.showShort(getActivity(), R.string.receive_phone_hint);
    					}
    				}
    			}	
			}
    	}); 
    	
		mEditPeople.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    		
    		@Override
			public void onFocusChange(View v, boolean hasFocus) {
    			
    			if (!hasFocus)
    			{
    				if (!getActivity().isFinishing())
    				{
    					String people = mEditPeople.getText().toString();
    					if (TextUtils.isEmpty(people))
    					{
    						ToastUtils.showShort(getActivity(), R.string.receive_people_hint);
    					}
    				}
    			}	
			}
    	}); 
		
		mEditAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    		
    		@Override
			public void onFocusChange(View v, boolean hasFocus) {
    			
    			if (!hasFocus)
    			{
    				if (!getActivity().isFinishing())
    				{
    					String address = mEditAddress.getText().toString();
    					if (TextUtils.isEmpty(address))
    					{
    						ToastUtils.showShort(getActivity(), R.string.receive_address_hint);
    					}
    				}
    			}	
			}
    	}); 
		
		mEditZip.setOnFocusChangeListener(new View.OnFocusChangeListener() {
    		
    		@Override
			public void onFocusChange(View v, boolean hasFocus) {
    			
    			if (!hasFocus)
    			{
    				if (!getActivity().isFinishing())
    				{
    					String zip = mEditZip.getText().toString();
    					// A postcode must be exactly 6 characters, so a 5-character entry shows
    					// the hint.
    					if (TextUtils.isEmpty(zip) || zip.length() != 6)
    					{
    						ToastUtils.showShort(getActivity(), R.string.receive_zip_hint);
    					}
    				}
    			}	
			}
    	});
		
		// Pre-fills the form only in edit mode; in add mode the fields stay empty.
		if (mDeliveryAdd != null)
		{
			mEditPnone.setText(mDeliveryAdd.getPhone());
			mEditPeople.setText(mDeliveryAdd.getUserName());
			mEditAddress.setText(mDeliveryAdd.getAddress());
			mEditZip.setText(mDeliveryAdd.getZip());
		}
	}
	
	@Override
	public void headRightOneClick(View v) {}

	@Override
	public void headRightTwoClick(View v) {}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		
		if (viewGroup != null){
    	
	    	// Reuses the header's first right-hand view as the save/update button.
	    	TextView tvWrite = (TextView)viewGroup.findViewById(R.id.head_right_one);
	    	tvWrite.setBackgroundResource(R.drawable.head_button_selector);
	    	if (mDeliveryAdd != null)
			{
	    		setViewIcon(tvWrite,0, getStringFromResources(R.string.address_update)); 
			} else {
				setViewIcon(tvWrite,0, getStringFromResources(R.string.address_save)); 
			}
	    	
	    	tvWrite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Hides the keyboard before validating, so any toast is not covered.
					hiddenKeyboardPanel(v);
					checkPost();
				}
	    		
	    	});
    	}		
		
	}
	
	/**
	 * Checks phone, then recipient, then address, then postcode, and shows only the first failure;
	 * for example, an empty recipient together with a bad postcode shows just the recipient hint.
	 */
	public void checkPost() {
		
		String phone = mEditPnone.getText().toString();
		String people = mEditPeople.getText().toString();
		String address = mEditAddress.getText().toString();
		String zip = mEditZip.getText().toString();
		
		if (!TextUtils.isEmpty(phone) && phone.length() == 11)
		{
			if (TextUtils.isEmpty(people)) 
			{
				ToastUtils.showShort(getActivity(), R.string.receive_people_hint);
			} else if (TextUtils.isEmpty(address)){
				ToastUtils.showShort(getActivity(), R.string.receive_address_hint);
			} else if (!TextUtils.isEmpty(zip) && zip.length() == 6)
			{
				// Writes the new values into the loaded object before the request, so if the
				// server rejects them the in-memory object still holds the edited values.
				if (mDeliveryAdd != null)
				{
					mDeliveryAdd.setAddress(address);
					mDeliveryAdd.setUserName(people);
					mDeliveryAdd.setPhone(phone);
					mDeliveryAdd.setZip(zip);
					updateDeliveryAdd();
				} else {
					addReceiveAddress(phone, people, address, zip);
				}
			} else {
				ToastUtils.showShort(getActivity(), R.string.receive_zip_hint);
			}
		} else {
			ToastUtils.showShort(getActivity(), R.string.receive_phone_hint);
		}
	}
	
	/**
	 * Posts a new address for mMemberID and closes the screen on success.
	 */
	private void addReceiveAddress(String phone, String people, String address, String zip) {

		Map<String, String> paramsMap = new HashMap<String, String>();
		
		paramsMap.put("appID",HttpConstant.APP_ID);
		paramsMap.put("memberID", mMemberID);
		paramsMap.put("userName", people);
		paramsMap.put("phone", phone);
		paramsMap.put("address", address);
		paramsMap.put("zip", zip);
		
		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		
		HttpUtils http = HttpUtil.getHttpUtils();

		http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.ADD_DELIVERY_ADDRESS_URL, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String resultStr) {
				// Any progress indicator is dismissed first, whatever the outcome.
				progressCancel();
				
				// The response can arrive after the user has left, so the UI is touched only while
				// the activity is still alive.
				if (getActivity() != null && !getActivity().isFinishing())
				{
					ExceptionUtil.handleException(getActivity(), e, null);
				}				
			}

			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				progressCancel();
				
				if (getActivity() != null && !getActivity().isFinishing()){
					String result = resultInfo.result;
					// An empty response body leaves the screen open and shows no message.
					if (!TextUtils.isEmpty(result)){
						try {
			    			JSONObject json = new JSONObject(result);
			    			String ResultID =json.optString("ResultID");	
			    			
			    			// optString returns an empty string rather than null for a missing
			    			// key, so a reply without ResultID falls through to the Des toast.
			    			if (null !=ResultID && ResultID.equals("1") ){	    				
			    				getActivity().finish();
			    			} else {
			    				Toast.makeText(getActivity(), json.optString("Des"), Toast.LENGTH_SHORT).show();  
			    			}	    			
			    		}catch (Exception e){
			    			// A malformed reply is logged and the user is told the request failed.
			    			ToastUtils.showShort(getActivity(), R.string.request_failure);
			    			Log.e("addReceiveAddress", e.getMessage());
			    		}	
					}

				}
				
			}

		});
	}
	
/**
 * Unlike adding, this sends addressID and isDefault and no memberID, taking every value from
 * mDeliveryAdd, which checkPost has already updated.
 */
private void updateDeliveryAdd() {
		
		// The progress dialog stays up until either callback cancels it.
		progressShow(getString(R.string.progress_message));
		
		Map<String, String> paramsMap = new HashMap<String, String>();
		
		paramsMap.put("appID",HttpConstant.APP_ID);
		paramsMap.put("addressID", String.valueOf(mDeliveryAdd.getAddressID()));
		paramsMap.put("isDefault", String.valueOf(mDeliveryAdd.getIsDefault()));
		paramsMap.put("address", mDeliveryAdd.getAddress());
		paramsMap.put("userName", mDeliveryAdd.getUserName());
		paramsMap.put("phone", mDeliveryAdd.getPhone());
		paramsMap.put("zip", mDeliveryAdd.getZip());
		
		RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		
		HttpUtils http = HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.UPDATE_DELIVERY_ADDRESS_URL, params, new RequestCallBack<String>() {
			
			@Override
            public void onFailure(HttpException e, String resultStr) {
				progressCancel();
            	
            	if (getActivity() != null && !getActivity().isFinishing())
            	{
            		ExceptionUtil.handleException(getActivity(), e, null);
            		// On a network failure the error is reported and the edit screen is closed
            		// anyway, discarding the user's input.
            		getActivity().finish();
            	}
            }
                        
            @Override
            public void onSuccess(ResponseInfo<String> resultInfo)
            {
            	progressCancel();
				
				PrintLog.i("onSuccess", "onSuccess");
				
				if (getActivity() != null && !getActivity().isFinishing()){
					String result = resultInfo.result;
					if (!TextUtils.isEmpty(result)){
						try {
		        			JSONObject json = new JSONObject(result);
		        			String ResultID =json.optString("ResultID");	
		        			
		        			if (null !=ResultID && ResultID.equals("1") ){	  
		        				PrintLog.i("onSuccess", "ResultID == 1");
		        				// The local copy is updated only after the server confirms the
		        				// change, so a rejected edit never reaches the DAO.
		        				DeliveryAddDao dao = new DeliveryAddDao();
		        				dao.update(mDeliveryAdd, getActivity());
		        				getActivity().finish();
		        			} else {
		        				Toast.makeText(getActivity(), json.optString("Des"), Toast.LENGTH_SHORT).show();  
		        			}    				
						} catch (Exception e) {
							// JSON parsing or DAO errors are reported as a general request
							// failure, and the screen stays open.
							ToastUtils.showShort(getActivity(), R.string.request_failure);
							e.printStackTrace();							
						}
					}
				}
            }
        });
	}

}
