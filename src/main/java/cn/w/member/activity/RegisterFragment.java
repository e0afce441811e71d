/*
 * Builds a registration form with username, password and confirmation fields, checks each field
 * when it loses focus and checks them again when the button is pressed, then posts the new account
 * to the server. onCreateView inflates the layout and caches the three fields that
 * onActivityCreated and regist read, so the focus listeners rely on onCreateView having run first.
 * regist applies its rules in a fixed order (empty username, password length 6 to 12, then match)
 * and stops at the first one that fails. On a ResultID of "1" the hosting activity closes; any
 * other result shows the server's Des text.
 */
package cn.w.member.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.RequestParamsUtils;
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

public class RegisterFragment extends BaseFragment {
	
	/**
	 * These fields are set in onCreateView and read by the focus listeners and regist; they stay
	 * null until the view is inflated.
	 */
	private EditText mEditUserName;
	private EditText mEditPass;
	private EditText mEditRePass;
	private Button mRegistBtn;
	
	/**
	 * Android re-creates fragments through a public no-argument constructor, so this one must
	 * stay.
	 */
	public RegisterFragment(){
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view=inflater.inflate(R.layout.register, container,false);
		mEditUserName=(EditText) view.findViewById(R.id.regist_username);
		mEditPass=(EditText) view.findViewById(R.id.regist_password);
		mEditRePass=(EditText) view.findViewById(R.id.regist_repassword);
		mRegistBtn=(Button) view.findViewById(R.id.btn_regist);
		
		mRegistBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				regist();
			}
		});
		return view;
	}

	/**
	 * The header buttons have no action on this screen.
	 */
	@Override
	public void headRightOneClick(View view) {

	}

	@Override
	public void headRightTwoClick(View view) {

	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup right) {
		// A null header group leaves the header unchanged; otherwise the first right-side header
		// view is hidden.
		if(right!=null){
			TextView headRightOne=(TextView) right.findViewById(R.id.head_right_one);
			headRightOne.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mEditUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Only blur triggers a check, so a hint appears after the user moves to another
				// field, not while typing.
				if (hasFocus) {
				} else {
					// 此处为失去焦点时的处理内容
					if(!getActivity().isFinishing()){
						String userName=mEditUserName.getText().toString();
						if(TextUtils.isEmpty(userName)){
							ToastUtils.showShort(getActivity(), R.string.register_username_hint);
						}
					}
				}
			}
		});
		
		mEditPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
				} else {
					// 此处为失去焦点时的处理内容
					if(!getActivity().isFinishing()){
						String password=mEditPass.getText().toString();
						// Length is counted in characters: "abc12" (5) and a 13-character password
						// fail, while "abc123" (6) passes.
						if(TextUtils.isEmpty(password)||password.length()<6||password.length()>12){
							ToastUtils.showShort(getActivity(), R.string.register_password_hint);
						}
					}
				}
			}
		});
		
		mEditRePass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
				} else {
					// 此处为失去焦点时的处理内容
					if(!getActivity().isFinishing()){
						// The current password field is read at blur time; editing the password
						// later is not rechecked here until the confirmation field loses focus
						// again or regist runs.
						String password=mEditPass.getText().toString();
						String repassword=mEditRePass.getText().toString();
						if(!password.equals(repassword)){
							ToastUtils.showShort(getActivity(), R.string.register_repassword_hint);
						}
					}
				}
			}
		});
	}
	
	
	private void regist(){
		String username=mEditUserName.getText().toString();
		String password=mEditPass.getText().toString();
		String repassword=mEditRePass.getText().toString();
		if(TextUtils.isEmpty(username)){
			ToastUtils.showShort(getActivity(), R.string.register_username_hint);
		}else if(TextUtils.isEmpty(password)||password.length()<6||password.length()>12){
			ToastUtils.showShort(getActivity(), R.string.register_password_hint);
		}else{
			if(!password.equals(repassword)){
				// This uses a different message resource from the confirmation field's blur check.
				ToastUtils.showShort(getActivity(), R.string.register_confirm_pass_true);
			}else{
				Map<String, String> paramsMap=new HashMap<String, String>();
				paramsMap.put("appID", HttpConstant.APP_ID);
				paramsMap.put("userName", username);
				paramsMap.put("pwd", password);
				
				// The three values are packed into POST parameters; appID comes from HttpConstant.
				RequestParams params=RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
				HttpUtils http = HttpUtil.getHttpUtils();
				http.send(HttpRequest.HttpMethod.POST,
		        		HttpConstant.DOMAIN_URL+HttpConstant.REGISTER_URL,
				    params,
				    new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String msg) {
						progressCancel();
						// The error is handled only while the activity is still attached and not
						// closing.
						if (getActivity() != null && !getActivity().isFinishing()) {
							ExceptionUtil.handleException(getActivity(), exception, null);
						} 
						
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						if (getActivity() != null && !getActivity().isFinishing()) {
							String response=result.result;
							if(!TextUtils.isEmpty(response)){
								try {
									JSONObject json=new JSONObject(response);
									// optString gives "" for a missing key, so a response without
									// ResultID takes the failure branch.
									String ResultID=json.optString("ResultID");
					            	if(ResultID!=null&&ResultID.equals("1")){//成功
					            		// On success the hosting activity finishes, which closes
					            		// this form.
					            		getActivity().finish();
					                }else{//失败
					                	progressCancel();
					                	// An absent Des field gives an empty toast.
					                	Toast.makeText(getActivity(), json.optString("Des"), Toast.LENGTH_SHORT).show();
					                }
								} catch (Exception e) {
									// Malformed JSON is logged and the user is told the request failed.
									progressCancel();
									ToastUtils.showShort(getActivity(), R.string.request_failure);
									Log.e("regist", e.getMessage());
								}
								
							}
						} 
					}
		    	
		    });
			    
			}
		}
	}
	
	
}
