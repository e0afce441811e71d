/*
 * Hosts the app's bottom tab bar. onCreate sets the shared HTTP constants, checks for an upgrade,
 * and loads the navigation list from the server, falling back to the stored NaviDao copy on
 * failure. Three fixed local entries are appended, then initMenu turns the leading entries into
 * tabs and foot buttons and folds the rest into a "more" tab. Each tab hosts a ContentActivity
 * whose bundle names the fragment class, chosen by intent2Navi from the navi tag. Foot clicks go
 * through NaviOnClickListener, which shares currentPositon and naviView with initMenu.
 */
package cn.zaltero.caccd.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.w.common.constants.HttpConstant;
import cn.w.common.dao.NaviDao;
import cn.w.common.iface.WRequestCallBack;
import cn.w.common.model.Navi;
import cn.w.common.model.UpgradeInfo;
import cn.w.common.request.NaviRequest;
import cn.w.common.request.VersionRequest;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.DialogUtil;
import cn.w.common.utils.ImageUtils;
import cn.w.common.utils.NetUtils;
import cn.w.common.utils.PrintLog;
import cn.w.common.utils.RequestParamsUtils;
import cn.w.common.utils.StringUtils;
import cn.w.common.utils.SysLogUtils;
import cn.w.common.utils.ToastUtils;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.utils.NaviUtil;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class MainActivity extends TabActivity {

	public static String IS_SHOW_BACK = "is_show_back";
	private BitmapUtils bitmapUtils;
	private LayoutInflater inflater;
	public int foot_hover_id;
	private LinearLayout mainGroup;
	private TabHost tabHost;
	private Dialog mDialog;
	private Context mContext;
	/**
	 * Navigation entries in display order. sendPost's callback replaces the whole list, and
	 * addLocalNavi then extends it in place.
	 */
	private ArrayList<Navi> mNaviList = new ArrayList<Navi>();
	/**
	 * Entries that do not fit on the bar; rebuilt by initMenu and handed to the more tab.
	 */
	private ArrayList<Navi> mMoreNavList = new ArrayList<Navi>();
	/**
	 * Foot views in creation order, so index i holds the view for position i.
	 */
	private List<View> naviView = new ArrayList<View>();
	/**
	 * Position of the highlighted foot view; initMenu sets it to 0 and each foot click overwrites
	 * it.
	 */
	private int currentPositon;
	/**
	 * Entries at positions below this count get their own tab. The foot at this position becomes
	 * the more button when the list is longer.
	 */
	private int bottomNum = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mContext = this;
		// No network only shows a toast; loading continues so sendPost can fall back to stored
		// data.
		if (!NetUtils.isNetworkConnected(mContext)) {
			ToastUtils.showLong(mContext, getString(R.string.no_network));
		}
		// Set before checkAppUpgrade and sendPost run, since both put HttpConstant.APP_ID into
		// their request parameters.
		HttpConstant.DOMAIN_URL = getString(R.string.api_url);
		HttpConstant.APP_ID = getString(R.string.app_id);
		HttpConstant.SERVER_URL = getString(R.string.server_url);//域名

		DeviceHelp.initDensity(this);
		SysLogUtils.sysLog(this, "1");
		// Must run before sendPost's callback reaches initMenu, which uses tabHost, inflater and
		// mainGroup.
		initView();
		checkAppUpgrade();
		sendPost();// 从本地或者网络来加载navi数据

	}

	/**
	 * 描述：初始化控件
	 */
	private void initView() {
		tabHost = getTabHost();// 全局变量
		inflater = getLayoutInflater();// 获取layout
		bitmapUtils = new BitmapUtils(this);// 获得图片工具类
		mainGroup = (LinearLayout) findViewById(R.id.home_group);// 标题栏布局
	}

	private void sendPost() {//读取本地资料及网络资料
		// 从本地及网络读取资料
		progressShow("加载中");
		NaviRequest naviRequest = new NaviRequest();
		RequestParams rp = new RequestParams();
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		rp = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.GET);// 返回RequestParams类
		naviRequest.listNavi(MainActivity.this, rp, new WRequestCallBack<List<Navi>>() {
					@Override
					public void onFailure() {
						PrintLog.i("request", "mainActivity onFailure");
						// Falls back to the locally stored list so the bar can still be built
						// without a server reply.
						mNaviList = (ArrayList<Navi>) NaviDao.findAll(mContext);
						initData();
						progressCancel();
					}
					@Override
					public void onSuccess(List<Navi> obj) {
						PrintLog.i("request", "mainActivity onSuccess");
						// The list is cast to ArrayList, so the request has to deliver that type
						// or the cast throws.
						mNaviList = (ArrayList<Navi>) obj;
						initData();
						progressCancel();
					}
				});
	}

	/**
	 * 描述：初始化数据,并将数据更新调用InitMenu更新界面元素
	 */
	private void initData() {
		// Runs before initMenu, so the three local entries always sit after the loaded ones.
		addLocalNavi(mNaviList);// 更新本地的数据与网络的合并
		initMenu(); // 更新页面元素
	}

	/**
	 * Appends member, favorite and setting entries with an empty navId and isType "0". Their image
	 * path is a drawable id written as a string, which addNaviButton recognises and loads as a
	 * resource. Each call appends three more entries to the list passed in.
	 */
	private void addLocalNavi(ArrayList<Navi> naviList) {

		Navi member = new Navi();
		member.setNavName(getString(R.string.nav_member));
		member.setNavId("");
		member.setIsType("0");
		member.setTag(NaviUtil.M_MEMBER);
		member.setSubMoudle(null);
		member.setSubNaviList(null);
		member.setImagePath(String.valueOf(R.drawable.home_personal));
		naviList.add(member);

		Navi favorite = new Navi();
		favorite.setNavName(getString(R.string.my_favorite));
		favorite.setNavId("");
		favorite.setIsType("0");
		favorite.setTag(NaviUtil.M_FAVORITE);
		favorite.setSubMoudle(null);
		favorite.setSubNaviList(null);
		favorite.setImagePath(String.valueOf(R.drawable.home_love));
		naviList.add(favorite);

		Navi setting = new Navi();
		setting.setNavName(getString(R.string.nav_setting));
		setting.setNavId("");
		setting.setIsType("0");
		setting.setTag(NaviUtil.M_SETTING);
		setting.setSubMoudle(null);
		setting.setSubNaviList(null);
		setting.setImagePath(String.valueOf(R.drawable.home_setting));
		naviList.add(setting);
	}

	/**
	 * Walks the list once. Positions below bottomNum get a tab and a foot button. Position
	 * bottomNum gets the more button and starts the overflow list, and later positions only join
	 * that list. With 7 entries, 0 to 3 become tabs and the more tab at index 4 receives entries
	 * 4, 5 and 6; with exactly 4 entries no more tab is added.
	 */
	public void initMenu() {
		// Cleared first so a rebuild does not keep overflow entries from an earlier list.
		mMoreNavList.clear();
		if (mNaviList != null) {

			int count = mNaviList.size();// 数量
			Navi naviMore = new Navi();
			naviMore.setTag(NaviUtil.MORE);
			naviMore.setNavName(getString(R.string.more));
			View footView; // 标题栏元素
			TextView nameTv;// 标题栏文字
			ImageView iconIv;// 标题栏图标
			for (int i = 0; i < count; i++) {// 执行底栏的更新
				if (i <= bottomNum) {

					footView = getFootView(i);
					nameTv = (TextView) footView.findViewById(R.id.navi_title);
					iconIv = (ImageView) footView.findViewById(R.id.navi_ico);

					// Position 0 starts highlighted, matching the setCurrentTab(0) call at the
					// end.
					if (i == 0) {
						currentPositon = 0;
						footView.setBackground(getResources().getDrawable(
								R.drawable.foot_nav_second_bg));
						footView.findViewById(R.id.llBottomImg)
								.setBackground(
										getResources().getDrawable(
												R.drawable.nav_bg));
					}
					if (i < bottomNum) {
						Navi navi = mNaviList.get(i);
						intent2Navi(mContext, tabHost, navi, i, null, true);
						addNaviButton(nameTv, iconIv, footView, navi);
					} else {
						// This slot shows the more button, so its own entry moves into the
						// overflow list.
						mMoreNavList.add(mNaviList.get(bottomNum));
						addNaviButton(nameTv, iconIv, footView, naviMore);
					}
				} else {
					mMoreNavList.add(mNaviList.get(i));
				}
			}
			// The more tab gets index bottomNum, the same as the more foot view's tag, so clicking
			// that foot selects it.
			if (count > bottomNum)// 导航数量超过bottomNum时添加“更多”页
				intent2Navi(mContext, tabHost, naviMore, bottomNum,
						mMoreNavList, false);
		}
		tabHost.setCurrentTab(0);
	}

	@SuppressLint("UseValueOf")
	private View getFootView(int i) {
		// Inflated against mainGroup without attaching, so the root gets LinearLayout params;
		// addNaviButton attaches it later.
		View view = inflater.inflate(R.layout.foot, mainGroup, false);
		LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		view.setLayoutParams(ll);
		// This boxed position is read back in NaviOnClickListener as the tab index.
		view.setTag(new Integer(i));
		naviView.add(view);// 将创建的view添加到naviView中
		view.setOnClickListener(new NaviOnClickListener(view, i));
		return view;
	}

	/**
	 * Fills the label and icon by tag. The more tag uses fixed text and a drawable. Other tags use
	 * the navi name and an image path that is either a numeric resource id, as addLocalNavi
	 * writes, or a remote path resolved by ImageUtils.getUrl and loaded by BitmapUtils. The foot
	 * view is added to the bar even when nav or its tag is empty, which leaves a blank button.
	 */
	private void addNaviButton(TextView nameTv, ImageView iconIv, View footView,
			Navi nav) {
		if (nav != null) {
			String tag = nav.getTag();
			if (!TextUtils.isEmpty(tag)) {
				if (tag.equals(NaviUtil.MORE)) {
					nameTv.setText("更多");
					iconIv.setImageResource(R.drawable.home_more);
				} else {
					nameTv.setText(nav.getNavName());
					String imagePath = nav.getImagePath();
					if (StringUtils.checkIsImageId(imagePath))
						iconIv.setImageResource(Integer.parseInt(imagePath));
					else
						bitmapUtils.display(iconIv, ImageUtils.getUrl(imagePath));
				}
			}
		}
		mainGroup.addView(footView);
	}


	/**
	 * Builds the ContentActivity intent for one navi and maps its tag to a fragment class name.
	 * When tabHost is given, the intent becomes a tab; when tabHost is null, the intent is started
	 * directly. A navi with an empty tag produces nothing.
	 */
	public static void intent2Navi(Context context, TabHost tabHost, Navi navi,
			int i, ArrayList<Navi> list, boolean isHideBack) {
		if (navi != null) {
			String tag = navi.getTag();
			if (!TextUtils.isEmpty(tag)) {
				String class_path = ""; // classpath
				String titleName = navi.getNavName();
				Bundle bundle = new Bundle();
				String navId = navi.getNavId();
				String isType = navi.getIsType();
				String url = navi.getUrl();
				bundle.putString("url", url);
				bundle.putString("nav_id", navId);
				bundle.putString("Is_Type", isType);

				ArrayList<Navi> subNaviList = (ArrayList<Navi>) navi
						.getSubNaviList();
				// Lists go into the bundle only when non-empty, so the fragment sees a missing key
				// instead of an empty list.
				if (subNaviList != null && subNaviList.size() > 0)
					bundle.putParcelableArrayList("subNaviList", subNaviList);
				ArrayList<String> subMoudleList = (ArrayList<String>) navi
						.getSubMoudle();
				if (subMoudleList != null && subMoudleList.size() > 0)
					bundle.putStringArrayList("subMoudleList", subMoudleList);

				if (NaviUtil.MORE.equals(tag)) {
					class_path = MoreFragment.class.getName();
					// Only the more tag carries the overflow entries, under moreNaviList.
					if (list != null)
						bundle.putParcelableArrayList("moreNaviList", list);
				} else if (NaviUtil.M_SINGLE.equals(tag)) {
					class_path = "cn.w.common.activity.WebViewFragment";
				} else if (NaviUtil.M_ARTICLE.equals(tag)) {
					class_path = "cn.w.article.activity.ArticleFragment";
				} else if (NaviUtil.M_PRODUCT.equals(tag)) {
					class_path = "cn.w.product.activity.ProductFragment";
				} else if (NaviUtil.M_ALBUM.equals(tag)) {
					class_path = "cn.w.photo.activity.PhotoFragment";
				} else if (NaviUtil.M_VIDEO.equals(tag)) {
					class_path = "cn.w.video.activity.VideoFragment";
				} else if (NaviUtil.M_CONTACT.equals(tag)) {
					class_path = "cn.w.contact.activity.ContactFragment";
				} else if (NaviUtil.M_SHOPPING.equals(tag)) {
					class_path = "";
				} else if (NaviUtil.M_MESSAGE.equals(tag)) {
					class_path = "";
				} else if (NaviUtil.M_MEMBER.equals(tag)) {
					class_path = "cn.w.member.activity.MemberFragment";
				} else if (NaviUtil.M_SETTING.equals(tag)) {
					class_path = "cn.w.setting.activity.SettingFragment";
				} else if (NaviUtil.M_FAVORITE.equals(tag)) {
					class_path = "cn.w.favorites.activity.FavoritesFragment";
				} else if (NaviUtil.M_SELLER.equals(tag)) {
					class_path = "cn.w.seller.activity.SellerFragment";
				}
				// ContentActivity reads classPath, titleName and isHideBack from this bundle to
				// build and title the fragment.
				Intent fragmentIntent = new Intent(context,
						ContentActivity.class);
				if (class_path != null) {
					bundle.putString("classPath", class_path);
					bundle.putString("titleName", titleName);
					bundle.putBoolean("isHideBack", isHideBack);
					fragmentIntent.putExtra("bundle", bundle);
				}
				if (tabHost != null) {
					// Combining tag and position keeps tab ids distinct even when two navis share
					// a tag; e.g. position 2 of a tag gives "tab" + tag + "2".
					tabHost.addTab(tabHost.newTabSpec("tab" + tag + i)
							.setIndicator(tag + i).setContent(fragmentIntent));
				} else {
					context.startActivity(fragmentIntent);
				}
			}

		}
	}

	/**
	 * 返回键监听
	 */
	@Override
	public void onBackPressed() {
		PrintLog.i("onBackPressed", "onBackPressed");
		// Replaces the default back action with an exit confirmation, so back alone does not
		// finish this activity.
		mDialog = DialogUtil.showCustomDialog(this,
				getString(R.string.comfirm),
				String.format(getString(R.string.exit_format),
						getString(R.string.app_name)),
				getString(R.string.exit), null, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// Exit stops ShareSDK and writes a log entry before finishing and closing
						// the dialog.
						ShareSDK.stopSDK(MainActivity.this);
						SysLogUtils.sysLog(MainActivity.this, "2");
						finish();
						mDialog.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
	}

	/**
	 * Bound to one foot view and its position. On click it stores the position in currentPositon
	 * and restyles every child of mainGroup so that only that position is highlighted. It then
	 * selects the tab whose index is the view's tag.
	 */
	public class NaviOnClickListener implements View.OnClickListener {
		private View footView;
		private int clickPosition;

		public NaviOnClickListener(View footView, int clickPosition) {
			this.footView = footView;
			this.clickPosition = clickPosition;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {

			View curView = naviView.get(currentPositon);
			currentPositon = clickPosition;
			int count = mainGroup.getChildCount();
			// The loop index lines up with positions because foot views were added to mainGroup in
			// position order.
			for (int i = 0; i < count; i++) {
				if (i == currentPositon) {// 当前点击或者打开的界面

					mainGroup.getChildAt(i).setBackground(
							getResources().getDrawable(
									R.drawable.foot_nav_second_bg));
					mainGroup.getChildAt(i).findViewById(R.id.llBottomImg)
							.setBackground(
									getResources().getDrawable(
											R.drawable.nav_bg));
				} else {
					mainGroup.getChildAt(i).setBackground(null);
					mainGroup.getChildAt(i).findViewById(R.id.llBottomImg)
							.setBackground(null);
				}
			}
			// For the more button this is bottomNum, which is the more tab's index.
			int index = (Integer) footView.getTag();
			tabHost.setCurrentTab(index);
		}
	}

	/**
	 * Posts the app id, installed version name and platform name; a failed request is ignored so
	 * startup carries on.
	 */
	public void checkAppUpgrade() {
		VersionRequest versionRequest = new VersionRequest();
		RequestParams rp = new RequestParams();
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("appID", HttpConstant.APP_ID);
		paramsMap.put("version", DeviceHelp.getVersionName(mContext));
		paramsMap.put("type", DeviceHelp.getPlatName());
		rp = RequestParamsUtils.getParams(paramsMap, HttpRequest.HttpMethod.POST);//返回RequestParams类
		versionRequest.checkAppUpgrade(mContext, rp,
				new WRequestCallBack<UpgradeInfo>() {

					@Override
					public void onFailure() {
					}

					@Override
					public void onSuccess(final UpgradeInfo obj) {
						if (obj != null && obj.isUpgrade()) {
							String title = obj.getMessage();
							// A blank server message falls back to the default upgrade text.
							if (TextUtils.isEmpty(title)) {
								title = getString(R.string.upgrade_new_version);
							}
							upgradeDialog = DialogUtil.showCustomDialog(
									mContext, "", title,
									getString(R.string.sure),
									obj.getCancelStr(), new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// Confirm opens the app URL from the server through an
											// ACTION_VIEW intent.
											Intent intent = new Intent();
											intent.setAction(Intent.ACTION_VIEW);
											Uri content_url = Uri.parse(obj
													.getAppUrl());
											intent.setData(content_url);
											startActivity(intent);
											upgradeDialog.dismiss();
										}
									}, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// When getType() returns 1, declining finishes the
											// activity and kills the process, so the app cannot
											// continue without upgrading.
											if (obj.getType() == 1) {
												MainActivity.this.finish();
												Process
														.killProcess(Process
																.myPid());
											}
											upgradeDialog.dismiss();
										}
									});
						}
					}
				});
	}

	/**
	 * Kept as a field so the button listeners created together with the dialog can dismiss it.
	 */
	Dialog upgradeDialog;

	@Override
	protected void onDestroy() {
		// Dismisses any progress dialog first so it does not outlive the activity's window.
		progressCancel(); // 销毁前收起等待框
		super.onDestroy();
	}

	/** 等待框显示 */
	protected void progressShow(CharSequence charSequence) {
		// Mirrors BaseActivity's helper because this class extends TabActivity. The dialog is
		// built once, so a second call with other text still shows 加载中 until progressCancel clears
		// it.
		if (!isFinishing()) {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(this);
				mProgressDialog.setMessage(charSequence);
				mProgressDialog.setCancelable(true);
				mProgressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								dialog.cancel();
							}
						});
			}
			mProgressDialog.show();
		}
	}

	/** 等待框取消 */
	protected void progressCancel() {
		// Nulling the field lets the next progressShow build a fresh dialog with its own message.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/** 描述：等待加载框 */
	protected ProgressDialog mProgressDialog;
}
