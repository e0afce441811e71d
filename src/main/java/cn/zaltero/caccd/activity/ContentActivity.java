/*
 * Generic host that shows one fragment named in its intent. onAfterSuperCreate reads the "bundle"
 * extra for a class name, a title and a back-button flag, then builds the fragment by reflection
 * and commits it into the content container. The same fragment serves as the header listener. It
 * receives right-button clicks, activity results, and a call in onStart to style the header once
 * it is attached.
 */
package cn.zaltero.caccd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.w.common.activity.BaseFragment;
import cn.w.common.iface.IHeadClickListener;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.StringUtils;
import cn.zaltero.caccd.R;

public class ContentActivity extends BaseActivity implements View.OnClickListener {

	private IHeadClickListener mHeadClick;
	private Fragment mFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView() {
		// 这个是在子类中实现初始哈view
		return mLayoutInflater.inflate(R.layout.content, null);
	}

	@Override
	protected void onAfterSuperCreate(Bundle savedInstanceState) {
		super.onAfterSuperCreate(savedInstanceState);
		// 接受中间显示的comtent 的imnt并做处理
		Intent intent = getIntent();

		Bundle bundle = intent.getBundleExtra("bundle");
		String className = bundle.getString("classPath");
		String titleName = bundle.getString("titleName");
		boolean isHideBack = bundle.getBoolean("isHideBack");
			// True removes the back button from the layout; false keeps it visible.
			mBtnBack.setVisibility(isHideBack ? View.GONE : View.VISIBLE);
		mTvTitle.setText(titleName);
		if (StringUtils.clearStringSpace(className) != null)
			try {
				// The class must be a BaseFragment with a public no-argument constructor. Any
				// failure is only logged, which leaves the content area empty.
				Class<?> fClass = Class.forName(className);
				BaseFragment fragment = (BaseFragment) fClass.newInstance();
				mFragment = fragment;
				// The whole intent bundle is passed on, so the fragment can read url, nav_id and
				// the other keys set by the launcher.
				fragment.setArguments(bundle); // 传递参数
				mBtnRightOne.setOnClickListener(this);
				mBtnRightTwo.setOnClickListener(this);
				// From here on, onClick and onActivityResult delegate to the fragment.
				setIHeadClick(fragment);
				commitTransaction(fragment, R.id.content);
			} catch (Exception e) {
				PrintLog.e("error", e.toString());
			}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(mFragment != null ){
			// Header styling is handed to the fragment only after it has been attached.
			if (mFragment.isAdded()) {
				mHeadClick.modifyHeadRightViewBg(mRlHeadContainer);
			}else{
				onStart();
				PrintLog.i("fragment" ," 等待fragment被attach到activity之后初始化headContainer");
			}
		}


	}

	public void setIHeadClick(IHeadClickListener headClick) {
		mHeadClick = headClick;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_right_one:
			mHeadClick.headRightOneClick(v);
			break;
		case R.id.head_right_two:
			mHeadClick.headRightTwoClick(v);
			break;
		default:
			break;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mHeadClick != null) {
			mHeadClick.onActivityResult(requestCode, resultCode, data);
		}
	};

	/**
	 * 在TabActivity里面，按返回键，执行onBackPressed方法，但不能销毁当前的Activity
	 * 解决方法：重写onKeyDown方法，屏蔽返回键，自己执行onBackPressed方法。
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res = false;
		// Only the back key in a hosted activity is diverted and consumed; all other keys keep the
		// default handling.
		if (getParent() != null && keyCode == KeyEvent.KEYCODE_BACK) {
			getParent().onBackPressed(); // 父Activity执行响应操作
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

}
