/*
 * Lets the signed-in member change their password. Focus listeners check each field as the user
 * leaves it, showing hints that do not block anything. modifyPass repeats the decisive checks
 * before posting the old and new passwords, each passed through Md5Utils.getMD5_32. The server's
 * reply is shown to the user as a toast.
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

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.HttpConstant;
import cn.w.common.constants.MemberConstant;
import cn.w.common.utils.ExceptionUtil;
import cn.w.common.utils.HttpUtil;
import cn.w.common.utils.Md5Utils;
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

/**
 * 修改密码
 *
 */
public class ModifyPassFragment extends BaseFragment {

	/**
	 * Old, new and confirmation password fields, plus the submit button that runs modifyPass.
	 */
	private EditText mEditOldPass;
	private EditText mEditPass;
	private EditText mEditRePass;
	private Button mModifyBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.modify_pass, container, false);
		
		mEditOldPass = (EditText) view.findViewById(R.id.modify_old_pass);
		mEditPass = (EditText) view.findViewById(R.id.modify_new_pass);
		mEditRePass = (EditText) view.findViewById(R.id.modify_confirm_new_pass);
		mModifyBtn = (Button) view.findViewById(R.id.btn_modify);
		mModifyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				modifyPass();
			}
		});
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mEditOldPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Fires on blur only. Lengths outside 6 to 12 give a hint, for example a
				// 5-character "abc12".
				if (!hasFocus && !getActivity().isFinishing()) {
					String oldPass = mEditOldPass.getText().toString();
					if (TextUtils.isEmpty(oldPass) || oldPass.length() < 6 || oldPass.length() > 12) {
						ToastUtils.showShort(getActivity(), R.string.modify_old_pass_hint);
					}
				}
			}
		});
		
		mEditPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus && !getActivity().isFinishing()) {
					String password = mEditPass.getText().toString();
					if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 12) {
						ToastUtils.showShort(getActivity(), R.string.modify_new_pass_hint);
					}
				}
			}
		});
		
		mEditRePass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus && !getActivity().isFinishing()) {
					// Compares against the new-password field and clears the confirmation on a
					// mismatch, so the user must retype it.
					String password = mEditPass.getText().toString();
					String repassword = mEditRePass.getText().toString();
					if (!password.equals(repassword)) {
						ToastUtils.showShort(getActivity(),R.string.modify_confirm_pass_true);
						mEditRePass.setText("");
					}
				}
			}
		});
	}

	@Override
	public void headRightOneClick(View v) {
		
	}

	@Override
	public void headRightTwoClick(View v) {
		
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		if (viewGroup != null) {
			TextView tvRgtOne = (TextView) viewGroup
					.findViewById(R.id.head_right_one);
			tvRgtOne.setVisibility(View.GONE);
		}
	}

	/**
	 * Validates in order and stops at the first failure with a toast. Only when all checks pass is
	 * a request sent.
	 */
	private void modifyPass() {
		String oldPasd = mEditOldPass.getText().toString();
		String password = mEditPass.getText().toString();
		String repassword = mEditRePass.getText().toString();

		// Here the old password is only checked for emptiness; the 6 to 12 length rule is applied
		// only by its blur listener.
		if (TextUtils.isEmpty(oldPasd)) {
			ToastUtils.showShort(getActivity(), R.string.modify_old_pass_hint);
		} else if (TextUtils.isEmpty(password) || password.length() < 6
				|| password.length() > 12) {
			// A 13-character password fails the upper bound, just as a 5-character one fails the
			// lower bound.
			ToastUtils.showShort(getActivity(), R.string.modify_new_pass_hint);
		} else if (!password.equals(repassword)) {
			ToastUtils.showShort(getActivity(),
					R.string.modify_confirm_pass_true);
			mEditRePass.setText("");
		} else {
			progressShow(getString(R.string.modifying));

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("appID", HttpConstant.APP_ID);
			// This requires a cached member in MemberConstant.mMember.
			paramsMap.put("memberID", MemberConstant.mMember.getMemberID());
			// Only the Md5Utils results enter the request map, never the typed text.
			paramsMap.put("oldPwd", Md5Utils.getMD5_32(oldPasd));
			paramsMap.put("newPwd", Md5Utils.getMD5_32(password));
			
			RequestParams params = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);
			HttpUtils http = HttpUtil.getHttpUtils();
			http.send(HttpRequest.HttpMethod.POST, HttpConstant.DOMAIN_URL + HttpConstant.MODIFY_PASS, params, new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException exception, String msg) {
							progressCancel();
							if (getActivity() != null
									&& !getActivity().isFinishing()) {
								ExceptionUtil.handleException(getActivity(),
										exception, null);

							}
						}

						@Override
						public void onSuccess(ResponseInfo<String> info) {
							// The keyboard is hidden before the closing check, on every successful
							// response.
							hiddenKeyboardPanel(mEditOldPass);
							progressCancel();
							if (getActivity() != null
									&& !getActivity().isFinishing()) {
								String result = info.result;
								if (!TextUtils.isEmpty(result)) {
									try {
										JSONObject json = new JSONObject(result);
										String ResultID = json
												.optString("ResultID");
										// The server's Des message is shown for any parsed reply,
										// whatever its ResultID.
										ToastUtils.showLong(getActivity(),
												json.optString("Des"));
										if (ResultID != null
												&& ResultID.equals("1")) {
											
										}

									} catch (Exception e) {
										ToastUtils.showShort(getActivity(), R.string.request_failure);
										// A parse failure shows the generic failure toast and logs
										// the exception message.
										Log.e("modifypass", e.getMessage());
									}
								}
							}
						}
					});
		}
	}
}
