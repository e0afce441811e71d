/*
 * Feedback form with a text area limited to MAX_COUNT characters, a contact field, a clear button
 * and a commit button. onClick checks that both fields are filled, then commit POSTs them through
 * SettingRequest, showing a progress dialog until either callback cancels it. A TextWatcher on the
 * feedback field trims input that goes past the limit.
 */
package cn.w.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.w.common.activity.BaseFragment;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.setting.R;
import cn.w.setting.request.SettingRequest;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Upper bound on feedback length enforced by mTextWatcher; going from 200 to 201 characters
	 * triggers the trim.
	 */
	private static final int MAX_COUNT = 200;
	private EditText mFeedback;
	private EditText mContact;
	private Button mBtnClear;
	private Button mBtnCommit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.feedback, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		mFeedback = (EditText) view.findViewById(R.id.feedback_edit);
		mContact = (EditText) view.findViewById(R.id.feedback_contact_edit);
		mBtnClear = (Button) view.findViewById(R.id.feedback_clear);
		mBtnClear.setOnClickListener(this);
		mBtnCommit = (Button) view.findViewById(R.id.feedback_commit);
		mBtnCommit.setOnClickListener(this);
		mFeedback.addTextChangedListener(mTextWatcher);
	}


	@Override
	public void headRightOneClick(View v) {

	}

	@Override
	public void headRightTwoClick(View v) {

	}

	@Override
	// 替换掉BaseFragment的方法
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		viewGroup.findViewById(R.id.head_right_one).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnClear) {
			mFeedback.setText("");
			mContact.setText("");
		} else if (v == mBtnCommit) {

			String feedback = mFeedback.getText().toString();
			String contact = mContact.getText().toString();

			// Feedback is checked before contact, so when both are empty only the feedback toast
			// appears.
			if (TextUtils.isEmpty(feedback)) {
				ToastUtils.showShort(getActivity(),
						getString(R.string.feedback_no_null));
			} else if (TextUtils.isEmpty(contact)) {
				ToastUtils.showShort(getActivity(),
						getString(R.string.contact_no_null));
			} else {
				commit(feedback, contact);
			}
		}
	}

	/***
	 * 提交反馈
	 * 
	 * @param feedback
	 * @param contact
	 */
	public void commit(String feedback, String contact) {
		SettingRequest setting = new SettingRequest();
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The form fields aren't cleared on success, so the same text stays in place after either
		// outcome.
		paramsMap.put("appID", getAppId());
		paramsMap.put("content", feedback);
		paramsMap.put("telNo", contact);
		RequestParams params = RequestParamsUtils.getParams(paramsMap,
				HttpRequest.HttpMethod.POST);
		progressShow(getString(R.string.comment_commit));
		setting.commitFeedback(params, new WRequestCallBack<String>() {

			@Override
			public void onSuccess(String result) {
				ToastUtils.showShort(getActivity(),
						getString(R.string.feedback_success));
				progressCancel();
			}

			@Override
			public void onFailure() {
				ToastUtils.showShort(getActivity(),
						getString(R.string.feedback_fail));
				progressCancel();
			}
		});
	}

	private TextWatcher mTextWatcher = new TextWatcher() {
		// temp holds the CharSequence passed to beforeTextChanged; afterTextChanged reads its
		// length to decide whether the limit was passed.
		private CharSequence temp;
		private int editStart;
		private int editEnd;
		// Set while the watcher rewrites the text itself so that the setText call below does not
		// re-enter the trimming logic.
		private boolean isChanged = false;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			if (isChanged) {
				return;
			}
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (isChanged) {
				return;
			}
			editStart = mFeedback.getSelectionStart();
			editEnd = mFeedback.getSelectionEnd();
			if (temp.length() > MAX_COUNT) {
				ToastUtils.showLong(getActivity(),
						getString(R.string.feedback_limit_tip));
				// Deletes from one before the cursor to the selection end: with 201 characters and
				// the cursor at 201, index 200 is removed, leaving 200.
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				isChanged = true;
				mFeedback.setText(s.toString());
				isChanged = false;
				// The cursor is put back at tempSelection, captured before the rewrite, since
				// setText resets the selection.
				mFeedback.setSelection(tempSelection);
			}
		}
	};
}
