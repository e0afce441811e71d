/*
 * Base screen with a shared header bar and a content frame. onCreate inflates the base layout,
 * binds the header views, asks the subclass for its body through onCreateView, and only then calls
 * onAfterSuperCreate. Subclass setup in that hook can therefore use both the header fields and the
 * body. Subclasses also get fragment replacement and a reusable progress dialog that onDestroy
 * dismisses.
 */
package cn.zaltero.caccd.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zaltero.caccd.R;

@SuppressLint("NewApi")
public abstract class BaseActivity extends FragmentActivity {

	protected ImageButton mBtnBack;
	protected TextView mTvTitle, mBtnRightOne, mBtnRightTwo, mTvNum;
	protected RelativeLayout mRlHeadContainer;
	protected LayoutInflater mLayoutInflater;
	/** 描述：等待加载框 */
	protected ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before onCreateView runs, since subclasses inflate their body with it.
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.base);
		mRlHeadContainer = (RelativeLayout) findViewById(R.id.head_container);
		mBtnBack = (ImageButton) findViewById(R.id.head_back);
		mTvTitle = (TextView) findViewById(R.id.head_title);
		mBtnRightOne = (TextView) findViewById(R.id.head_right_one);
		mBtnRightTwo = (TextView) findViewById(R.id.head_right_two);
		mTvNum = (TextView) findViewById(R.id.head_num);
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When hosted inside a parent such as a tab activity, the parent handles back, so
				// this activity is not finished.
				if (getParent() != null)
					getParent().onBackPressed();
				else
					finish();
			}
		});
		// 添加子类的view
		View view = onCreateView();
		// A null view leaves the base content frame untouched; otherwise any children already in
		// the frame are replaced by this one view.
		if (view != null) {
			FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_view);
			if (frameLayout != null) {
				frameLayout.removeAllViews();
				frameLayout.addView(view);
			}
		}
		// Runs last, so overrides see the bound header fields and the inserted body.
		onAfterSuperCreate(savedInstanceState);
	}

	protected void onAfterSuperCreate(Bundle savedInstanceState) {
	}

	/**
	 * Replaces whatever fragment occupies the container. The commit runs asynchronously and throws
	 * if called after the activity has saved its state.
	 */
	public void commitTransaction(Fragment fragment, int Containerview) {
		FragmentManager fm = getSupportFragmentManager(); // 只能用这个FragmentActivity的才可以
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(Containerview, fragment);
		ft.commit();
	}

	public abstract View onCreateView();

	/** 等待框显示 */
	protected void progressShow(CharSequence charSequence) {
		if (!isFinishing()) {
			// Built once and reused, so a later call keeps the first message until progressCancel
			// clears the field.
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage(charSequence);
				mProgressDialog.setCancelable(true);
				mProgressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								dialog.cancel();
							}
						});
			}
			mProgressDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		progressCancel(); // 销毁前收起等待框
		super.onDestroy();
	}

	/** 等待框取消 */
	protected void progressCancel() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}


}
