/*
 * Common base for the app's fragments. It keeps the attached Activity so it can build a lazily
 * created, cancelable progress dialog, which onDestroy dismisses. It builds a layout with loading,
 * error and content panels and switches their visibility. It also starts a ContentActivity found
 * by reflection under the app's package, passing a bundle with classPath, titleName and
 * isRatingShow. inflateBaseView or inflateSerachView must run before any show or set panel method,
 * because only those two methods set the panel fields.
 */
package cn.w.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.w.common.R;
import cn.w.common.iface.IHeadClickListener;
import cn.w.common.utils.DeviceHelp;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements IHeadClickListener  {
  /**
   * Paging state for subclasses: pages count from 1, and nothing in this class changes either
   * value.
   */
  protected int mCurrentPage = 1;
  protected int mTotalPage;
  /**
   * Created by the first progressShow and set back to null by progressCancel, so a single dialog
   * is reused between those calls.
   */
  protected ProgressDialog mProgressDialog;

  /**
   * Set in onAttach, and progressShow reads it, so calling progressShow before the fragment is
   * attached throws a NullPointerException.
   */
  private Activity mActivity;

  private LinearLayout mLoadLy;
  private LinearLayout mContentLy;
  private LinearLayout mErrorLy;
  private TextView mErrorTv;
  private Button mRequestBtn;
  private TextView mLoadingTextTv;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    mActivity = activity;
  }

  @Override
  public void onDestroy() {
    // Dismissing the dialog before super.onDestroy keeps it from still showing after the fragment
    // is gone.
    progressCancel(); // 页面销毁前收起等待框
    super.onDestroy();
  }

  public void progressShow(CharSequence message) {
    // No dialog is shown over an activity that is finishing.
    if (!mActivity.isFinishing()) {
      // The message is applied only when the dialog is created. A later call with different text
      // shows the old message again until progressCancel clears the dialog.
      if (mProgressDialog == null) {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            dialog.cancel();
          }
        });
      }
      mProgressDialog.show();
    }
  }

  public void progressShow() {
    if (!mActivity.isFinishing()) {
      if (mProgressDialog == null) {
        mProgressDialog = new ProgressDialog(mActivity);
        // Uses the default loading string, under the same reuse rule as the overload above.
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            dialog.cancel();
          }
        });
      }
      mProgressDialog.show();
    }
  }

  public void progressCancel() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
      // Clearing the field makes the next progressShow build a fresh dialog that carries the new
      // message.
      mProgressDialog = null;
    }
  }

  /**
   * Collects the children whose Integer tag is positive, walking from the last child to the first,
   * so the result comes out in reverse order. For example, tags 0, 2, 5 give the children tagged 5
   * and then 2. A null or childless group gives null. Every child must carry an Integer tag,
   * because unboxing a null tag throws a NullPointerException.
   */
  public ArrayList<View> getViews(ViewGroup viewGroup) {
    if (viewGroup != null) {
      int counts = viewGroup.getChildCount();
      if (counts > 0) {
        ArrayList<View> viewArray = new ArrayList<View>();
        for (int i = counts - 1; i >= 0; i--) {
          View child = viewGroup.getChildAt(i);
          int tag = (Integer) child.getTag();
          if (tag > 0) {
            viewArray.add(child);
          }
        }
        return viewArray;
      }
    }
    return null;
  }

  protected void setViewIcon(TextView tv, int iconResId, CharSequence text) {
    if (iconResId > 0) {
      getResources().getDrawable(iconResId);
      // The icon goes in the top compound slot, above the text, and a non-positive id clears all
      // four slots.
      tv.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
    } else {
      tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    tv.setText(text);
  }

  /**
   * hidden keyboard panel
   * 
   * @param focus
   *          view whose window token is used
   */
  public void hiddenKeyboardPanel(View focus) {
    // Relies on getActivity, so this works only while the fragment is attached, and focus must be
    // attached to a window for its token to be valid.
    InputMethodManager manager = (InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
  }
  
  /**
   * Each overload looks up the class <package>.activity.ContentActivity by name at run time. If
   * that class is not found, the exception is printed and no activity starts. The bundle always
   * travels under the extra key "bundle".
   */
  public void startActivityWithFragment(Context context, Bundle bundle) {
    try {
      Class clazz = Class.forName(DeviceHelp.getPackage(context)
          + ".activity.ContentActivity");
      Intent intent = new Intent(context, clazz);
      intent.putExtra("bundle", bundle);
      context.startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void startActivityWithFragment(Context context, String classPath,
      String titleName) {
    try {
      Class clazz = Class.forName(DeviceHelp.getPackage(context)
          + ".activity.ContentActivity");
      Intent intent = new Intent(context, clazz);
      // Builds a new Bundle whose classPath and titleName keys tell ContentActivity what to show.
      Bundle bundle = new Bundle();
      bundle.putString("classPath", classPath);
      bundle.putString("titleName", titleName);
      intent.putExtra("bundle", bundle);
      context.startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void startActivityWithFragment(Context context, Bundle bundle,
      boolean hasRating) {
    try {
      Class clazz = Class.forName(DeviceHelp.getPackage(context)
          + ".activity.ContentActivity");
      Intent intent = new Intent(context, clazz);
      // This writes into the caller's own bundle, so the flag stays in it after the call.
      bundle.putBoolean("isRatingShow", hasRating);
      intent.putExtra("bundle", bundle);
      context.startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
  
  public void startActivityWithFragment(Context context, String classPath,
      String titleName, boolean hasRating) {
    try {
      Class clazz = Class.forName(DeviceHelp.getPackage(context)
          + ".activity.ContentActivity");
      Intent intent = new Intent(context, clazz);
      Bundle bundle = new Bundle();
      bundle.putString("classPath", classPath);
      bundle.putString("titleName", titleName);
      bundle.putBoolean("isRatingShow", hasRating);
      intent.putExtra("bundle", bundle);
      context.startActivity(intent);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }

  public View getEmptyView(View fragmentView) {
    // Returns null when the fragment layout has no view with the id empty.
    return fragmentView.findViewById(R.id.empty);
  }

  public String getStringFromResources(int id) {
    return getActivity().getResources().getString(id);
  }

  public Drawable getDrawableFromResource(int id) {
    return getActivity().getResources().getDrawable(id);
  }

  public Resources getResourceses() {
    return getActivity().getResources();
  }

  public String getAppId() {
    return getString(R.string.app_id);
  }
  
  /**
   * Inflates base_view and the given content layout, puts the content inside the contentLy panel
   * and caches all panel views for the show methods. Both layouts are inflated with attachToRoot
   * false, so the caller must return or add the root view itself.
   */
  public View inflateBaseView(LayoutInflater inflater,ViewGroup root,int contentLayoutId) {
    View baseView = inflater.inflate(R.layout.base_view, root, false);
    View contentView = inflater.inflate(contentLayoutId, root, false);
    mLoadLy = (LinearLayout) baseView.findViewById(R.id.loadingLy);
    mErrorLy = (LinearLayout) baseView.findViewById(R.id.errLy);
    mContentLy = (LinearLayout) baseView.findViewById(R.id.contentLy);
    mContentLy.addView(contentView);
    mLoadingTextTv = (TextView)baseView.findViewById(R.id.tv_loading_text);
    mErrorTv = (TextView) baseView.findViewById(R.id.errTv);
    mRequestBtn = (Button) baseView.findViewById(R.id.request_again);
    return baseView;
  }
  
  public View inflateSerachView(LayoutInflater inflater,ViewGroup root,int searchLayoutId) {
    View contentView = inflater.inflate(searchLayoutId, root, false);
    // The search layout must contain the loadingLy, errLy, contentLy, errTv and request_again ids
    // itself. tv_loading_text is not looked up here, so setLoadingText and showLoadViewWithMessage
    // need the inflateBaseView path.
    mLoadLy = (LinearLayout) contentView.findViewById(R.id.loadingLy);
    mErrorLy = (LinearLayout) contentView.findViewById(R.id.errLy);
    mContentLy = (LinearLayout) contentView.findViewById(R.id.contentLy);
    mErrorTv = (TextView) contentView.findViewById(R.id.errTv);
    mRequestBtn = (Button) contentView.findViewById(R.id.request_again);
    return contentView;
  }
  
  /**
   * 显示加载中布局
   */
  public void showLoadView() {
    // After each show method exactly one of the three panels is visible.
    mLoadLy.setVisibility(View.VISIBLE);
    mErrorLy.setVisibility(View.GONE);
    mContentLy.setVisibility(View.GONE);
  }
  
  /**
   * 显示加载中布局
   */
  public void showLoadViewWithMessage(String msg) {
	mLoadLy.setVisibility(View.VISIBLE);
	setLoadingText(msg);
    mErrorLy.setVisibility(View.GONE);
    mContentLy.setVisibility(View.GONE);
  }
  
  /**
   * 设置加载提示语句
   */
  public void setLoadingText(String msg) {
	// The loading text is made visible whenever it is set, and no method here hides it again.
	mLoadingTextTv.setVisibility(View.VISIBLE);
	mLoadingTextTv.setText(msg);
  }
  
  /**
   * 显示错误布局
   */
  public void showErrView() {
    mLoadLy.setVisibility(View.GONE);
    mErrorLy.setVisibility(View.VISIBLE);
    mContentLy.setVisibility(View.GONE);
  }
  
  /**
   * 显示内容布局
   */
  public void showContentView() {
    mLoadLy.setVisibility(View.GONE);
    mErrorLy.setVisibility(View.GONE);
    mContentLy.setVisibility(View.VISIBLE);
  }
  
  /**
   * 设置错误信息
   * @param errInfo
   */
  public void setErrorText(String errInfo) {
    // Null or empty text keeps whatever error text is already shown.
    if (!TextUtils.isEmpty(errInfo)) {
      mErrorTv.setText(errInfo);
    }
  }
  
  /**
   * 设置重新请求按钮
   */
  public void setErrRequestBtn(final View.OnClickListener l) {
    // Clicks on the retry button are forwarded to l, so l must not be null or the click throws.
    mRequestBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        l.onClick(v);
      }
    });
  }
}
