/*
 * Runs the member login screen, by typed username and password or through a QQ Zone, Sina Weibo or
 * Tencent Weibo authorization. The typed path posts the MD5 of the password to the login endpoint.
 * The platform path hands control to LoginPlatform, which reports back through mHandler, and
 * platLogin then posts that platform's cached user data to the third-party login endpoint. Both
 * paths store the returned Member in MemberDao and in the static MemberConstant.mMember, then send
 * MSG_AUTH_LOGIN to mHandler. There the member id and, if the box is checked, the credentials are
 * written to shared preferences before the activity finishes. Each request shows a progress
 * dialog, and every outcome calls progressCancel.
 */
package cn.w.member.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.iface.IExceptionCallBack;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.DeliveryAdd;
import cn.w.common.model.Member;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.Md5Utils;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ShareHelper;
import cn.w.common.utils.StringUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.member.R;
import cn.w.member.dao.MemberDao;
import cn.w.member.utils.LoginPlatform;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The lint suppression covers mHandler, an anonymous inner Handler that holds this fragment so its
 * cases can call platLogin, progressCancel and getActivity.
 */
@SuppressLint("HandlerLeak")
public class LoginFragment extends BaseFragment implements View.OnClickListener {

	private EditText mEditUserName;
	private EditText mEditPass;
	private Button mLoginBtn;
	private Button mRegistBtn;
	private ImageView mcheanTv;
	/**
	 * Filled from preferences in onCreateView, but read only when MSG_AUTH_LOGIN is handled.
	 * Toggling it after a request starts still decides what gets saved.
	 */
	private CheckBox mRememberCb;
	private TextView mQQplatTv,mSinaplatTv,mTencentPlatTv;
	@SuppressLint("NewApi")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Every clickable view routes to onClick, which tells them apart by view id.
		View view =inflater.inflate(R.layout.login, container, false);
		mEditUserName=(EditText) view.findViewById(R.id.edit_username);
		mEditPass=(EditText) view.findViewById(R.id.edit_password);
		mcheanTv= (ImageView) view.findViewById(R.id.chean_password);
		mLoginBtn=(Button) view.findViewById(R.id.btn_login);
		mRegistBtn=(Button) view.findViewById(R.id.btn_regist);
		mRememberCb=(CheckBox) view.findViewById(R.id.login_remember);
		
		mQQplatTv=(TextView) view.findViewById(R.id.qq_plat);
		mSinaplatTv=(TextView) view.findViewById(R.id.sina_plat);
		mTencentPlatTv=(TextView) view.findViewById(R.id.tencent_plat);
		
		mLoginBtn.setOnClickListener(this);
		mRegistBtn.setOnClickListener(this);
		mcheanTv.setOnClickListener(this);
		
		mQQplatTv.setOnClickListener(this);
		mSinaplatTv.setOnClickListener(this);
		mTencentPlatTv.setOnClickListener(this);
		
		SharedPreferences share=ShareHelper.getShare(getActivity());
		String remember=share.getString(MemberConstant.LOGIN_REMEMBER, null);
		// Any non-null value under LOGIN_REMEMBER counts as remembered. The handler writes "true"
		// to set it, and putString with null removes the key to clear it.
		if(remember!=null){
			mEditUserName.setText(share.getString(MemberConstant.USERNAME, ""));
			mEditPass.setText(share.getString(MemberConstant.PASSWORD, ""));
			mRememberCb.setChecked(true);
		}else {
			mRememberCb.setChecked(false);
		}
		return view;
	}
	
	
	@Override
	public void headRightOneClick(View v) {
	}

	@Override
	public void headRightTwoClick(View v) {
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		// With a null group the header keeps its defaults. Otherwise the right button is hidden
		// and the title set to the login string.
		if (viewGroup != null) {
			TextView rText = (TextView) viewGroup
					.findViewById(R.id.head_right_one);
			rText.setVisibility(View.GONE);
			TextView tvTitle = (TextView) viewGroup.findViewById(R.id.head_title);
			tvTitle.setText(R.string.login);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Runs before the id checks, so the keyboard closes for every click, including clearing
		// the password.
		hiddenKeyboardPanel(v);
		if(v.getId()==R.id.btn_login){//登录
			String username=mEditUserName.getText().toString();
			String password=mEditPass.getText().toString();
			// Only truly empty fields are rejected. A username of spaces still goes to the server.
			if(TextUtils.isEmpty(username)||TextUtils.isEmpty(password)){
				Toast.makeText(getActivity(),getActivity().getString(R.string.login_msg),Toast.LENGTH_SHORT).show();
			}else{//进行登录操作
				progressShow(getString(R.string.logining));
				login(username, password);
			}
		}else if(v.getId()==R.id.btn_regist){//注册
			// The host activity is looked up by name from the app's package at runtime. If that
			// class is absent the stack trace is printed and nothing opens. ContentActivity
			// receives the fragment class name and title inside a nested "bundle" extra.
			String classPath = DeviceHelp.getPackage(getActivity())+".activity.ContentActivity";
			try {
				Class cons=Class.forName(classPath);
				Intent intent=new Intent(getActivity(),cons);
				Bundle bundle=new Bundle();
				bundle.putString("classPath", "cn.w.member.activity.RegisterFragment");
				bundle.putString("titleName",getActivity().getString(R.string.register));
				intent.putExtra("bundle", bundle);
				getActivity().startActivity(intent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}else if(v.getId()==R.id.qq_plat){//qq
			// The dialog opened here is closed by mHandler on error or cancel. On completion it
			// stays open through platLogin's request until that request's callback closes it.
			progressShow(getString(R.string.logining));
			Platform qq=new QZone(getActivity());
			LoginPlatform.paltformLogin(qq, mHandler);
		}else if(v.getId()==R.id.sina_plat){//新浪微博
			progressShow(getString(R.string.logining));
			Platform sinaWb=new SinaWeibo(getActivity());
			LoginPlatform.paltformLogin(sinaWb, mHandler);
		}else if(v.getId()==R.id.tencent_plat){//腾讯微博
			progressShow(getString(R.string.logining));
			Platform tencentWb=new TencentWeibo(getActivity());
			LoginPlatform.paltformLogin(tencentWb, mHandler);
		}else if(v.getId()==R.id.chean_password){
		   mEditPass.setText("");	
		}
	}

	/**
	 *功能简述: 
	 * 登录
	 */
	private void login(final String username,final String password){
		Map<String,String> paramsMap=new HashMap<String,String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("userName", username);
		// The raw password is still captured by the callback below, so it can reach MSG_AUTH_LOGIN
		// for the remember option.
		paramsMap.put("pwd", Md5Utils.getMD5_32(password));
		RequestParams params=RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);		
		HttpUtils http=HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.LOGIN_URL, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				// The dialog is cancelled before the activity check. The request can outlive the
				// screen, and getActivity is then null.
				progressCancel();
				if(getActivity()==null||getActivity().isFinishing()){
					return;
				}
				ExceptionUtil.handleException(getActivity(), exception, new IExceptionCallBack() {
					@Override
					public void exceptionCallBack(Throwable ex, String errInfo) {
						ToastUtils.showShort(getActivity(), errInfo);
					}
				});
			}
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				progressCancel();
				if(getActivity()==null||getActivity().isFinishing()){
					return;
				}
				String result=info.result;
				// An empty body ends silently; the dialog is already gone.
				if(!TextUtils.isEmpty(result)){
					try {
						JSONObject json=new JSONObject(result);
						String ResultID=json.optString("ResultID");
						// Only a ResultID of "1" counts as success. Any other value shows the
						// server's "Des" text. A success with empty UserInfo leaves the screen as
						// it is.
						if(ResultID!=null&&ResultID.equals("1")){
							String userInfo=json.optString("UserInfo");
							if(!TextUtils.isEmpty(userInfo)){
								Member member=JSON.parseObject(userInfo,Member.class);
								MemberDao memberDao=new MemberDao();
								// The old record is deleted and then saved again, so the stored
								// member is replaced rather than duplicated.
								memberDao.deleteById(getActivity(), member.getMemberID());
								memberDao.save(getActivity(), member);
								MemberConstant.mMember=member;
								
								// Completion goes through mHandler, like the platform path. The
								// bundle marks the own-account platform and carries the member id,
								// the server's username and the typed password.
								Message msg=new Message();
								msg.what=MemberConstant.MSG_AUTH_LOGIN;
								Bundle bundle=new Bundle();
								bundle.putString(MemberConstant.LOGIN_PLAT, MemberConstant.LOGIN_MY_PLAT_VALUE);
								bundle.putString(MemberConstant.MEMBER_ID, member.getMemberID());
								bundle.putString(MemberConstant.USERNAME,  member.getUserName());
								bundle.putString(MemberConstant.PASSWORD, password);
								msg.setData(bundle);
								mHandler.sendMessage(msg);
							}
						}else{
							Toast.makeText(getActivity(), json.optString("Des"),Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						PrintLog.d("LoginError", result);
						Toast.makeText(getActivity(), getActivity().getString(R.string.login_failed),Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	
	private void platLogin(final Bundle bundle){
		// The bundle comes from the MSG_AUTH_COMPLETE message. Its platform name picks the
		// ShareSDK platform, whose local db supplies icon, nickname and user id.
		final String platName=bundle.getString(MemberConstant.LOGIN_PLAT);
		Platform plat=ShareSDK.getPlatform(getActivity(),platName);
		String icon=plat.getDb().getUserIcon();
		String nickName=plat.getDb().getUserName();
		String memberId=plat.getDb().getUserId();
		String source="";
		// For example, SinaWeibo.NAME gives source "swb". A name matching none of the three leaves
		// source empty.
		if(platName.equals(SinaWeibo.NAME)){
			source="swb";
		}else if(platName.equals(TencentWeibo.NAME)){
			source="twb";
		}else if(platName.equals(QZone.NAME)){
			source="QQ";
		}
		Map<String,String> paramsMap=new HashMap<String,String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		// The platform user id is sent as userName, so the server keys third-party members by it.
		paramsMap.put("userName", memberId);
		paramsMap.put("nickName", nickName);
		paramsMap.put("coverImg", icon);
		paramsMap.put("source", source);
		RequestParams params=RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
		HttpUtils http=HttpUtil.getHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.THRID_MEMBER_LOGIN_URL, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				progressCancel();
				if(getActivity()==null||getActivity().isFinishing()){
					return;
				}
				ExceptionUtil.handleException(getActivity(), exception, new IExceptionCallBack() {
					@Override
					public void exceptionCallBack(Throwable ex, String errInfo) {
						ToastUtils.showShort(getActivity(), errInfo);
					}
				});
			}
			@Override
			public void onSuccess(ResponseInfo<String> resultInfo) {
				progressCancel();
				if(getActivity()==null||getActivity().isFinishing()){
					return;
				}
				String result=resultInfo.result;
				if(!TextUtils.isEmpty(result)){
					try {
						JSONObject json=new JSONObject(result);
						String ResultID=json.optString("ResultID");
						if(ResultID!=null&&ResultID.equals("1")){
							String userInfo=json.optString("UserInfo");
							if(!TextUtils.isEmpty(userInfo)){
								Member member=JSON.parseObject(userInfo,Member.class);
								MemberDao memberDao=new MemberDao();
								memberDao.deleteById(getActivity(), member.getMemberID());
								memberDao.save(getActivity(), member);
								MemberConstant.mMember=member;
								
								Message msg=new Message();
								msg.what=MemberConstant.MSG_AUTH_LOGIN;
								// The bundle from LoginPlatform is reused with MEMBER_ID added, so
								// its entries reach MSG_AUTH_LOGIN unchanged.
								bundle.putString(MemberConstant.MEMBER_ID, member.getMemberID());
								msg.setData(bundle);
								mHandler.sendMessage(msg);
							}
							// Checked whenever ResultID is "1", even when UserInfo is empty. The
							// address goes only into static MemberConstant.mDeliveryAdd.
							// sendMessage only queues, so when this callback runs on the handler's
							// thread the address is set before MSG_AUTH_LOGIN is handled.
							String AddressInfo=json.optString("AddressInfo");
							if(StringUtils.clearStringSpace(AddressInfo)!=null){
								DeliveryAdd deliveryAdd=JSON.parseObject(AddressInfo, DeliveryAdd.class);
								MemberConstant.mDeliveryAdd=deliveryAdd;
							}
						}else{
							Toast.makeText(getActivity(), json.optString("Des"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						PrintLog.d("LoginError", result);
						Toast.makeText(getActivity(), getActivity().getString(R.string.login_failed),Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	
	/**
	 * Created with the fragment and bound to the looper of the thread that built it. LoginPlatform
	 * and both login callbacks all report here.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// No progressCancel here, because platLogin's callbacks close the dialog.
			case MemberConstant.MSG_AUTH_COMPLETE://qq、新浪微博、腾讯微博登录
				Bundle bundle=msg.getData();
				platLogin(bundle);
				break;
			case MemberConstant.MSG_AUTH_ERROR://登录失败
				progressCancel();
				// The early return has the same effect as break. The dialog is already closed
				// either way.
				if(getActivity()==null||getActivity().isFinishing()){
					return;
				}
				Toast.makeText(getActivity(), getActivity().getString(R.string.login_failed),Toast.LENGTH_SHORT).show();
				break;
			case MemberConstant.MSG_AUTH_CANCEL:
				progressCancel();
				break;
			case MemberConstant.MSG_AUTH_LOGIN:
				Bundle data=msg.getData();
				String memberId=data.getString(MemberConstant.MEMBER_ID);
				// The member id is always stored. Username and password are stored or blanked
				// depending on the checkbox at this moment.
				SharedPreferences.Editor editor=ShareHelper.editor(getActivity());
				editor.putString(MemberConstant.MEMBER_ID, memberId);
				if(mRememberCb.isChecked()){
					String userName=data.getString(MemberConstant.USERNAME);
					String password=data.getString(MemberConstant.PASSWORD);
					editor.putString(MemberConstant.LOGIN_REMEMBER, "true");
					editor.putString(MemberConstant.USERNAME,userName);
					editor.putString(MemberConstant.PASSWORD, password);
				}else{
					editor.putString(MemberConstant.USERNAME,"");
					editor.putString(MemberConstant.PASSWORD, "");
					// Putting null removes LOGIN_REMEMBER. The next onCreateView then finds null
					// and leaves the box unchecked with empty fields.
					editor.putString(MemberConstant.LOGIN_REMEMBER, null);
				}
				// commit writes at once and returns only after that, so the preferences are saved
				// before the login action runs and the activity finishes.
				editor.commit();
				LoginListener.doActionWhitLoginIntercept(getActivity());
				getActivity().finish();
				break;

			default:
				break;
			}
		};
	};
	
}
