/*
 * Shows one article in a WebView and offers comment, share and favorite actions in a popup footer
 * opened from the header's first right button. The Article arrives as the serializable
 * "item_article" argument: its URL is loaded into the WebView, and its id keys both the favorite
 * lookup and the favorite toggle. onResume checks FavoriteDao on a worker thread and passes the
 * matching icon to mHandler, which sets it on mCollect. Toggling a favorite runs in an AsyncTask
 * and hands the DAO result to FavResultConstants for feedback.
 */
package cn.w.article.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.w.article.R;
import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommentTypeConstants;
import cn.w.common.constants.CommonConstants;
import cn.w.common.constants.FavResultConstants;
import cn.w.common.dao.FavoriteDao;
import cn.w.common.iface.LoginIncepter;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.Article;
import cn.w.common.model.fav.FavArticle;
import cn.w.common.threadpool.ThreadHelp;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.share.ShareUtil;

public class ArticleDetailFragment extends BaseFragment {
	private Article mArticle;
	private String mUrl;
	private TextView mComment;
	private TextView mShare;
	private ImageView mCollect;
	private LinearLayout mCollectLinearLayout;
	private int mScreenWidth;
	private int mPopupWindowWidth;
	private PopupWindow mPopupWindow;
	private Bundle mBundle;
	private ViewGroup mViewGroup;
	
	/**
	 * Handler() binds to the looper of the thread that builds the fragment, so handleMessage can
	 * touch mCollect safely from worker results.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			// msg.what carries a drawable resource id, not a message code.
			mCollect.setImageResource(msg.what);
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.article_detail, container, false);
		mBundle = getArguments();
		// Without arguments mUrl stays null and the WebView loads nothing.
		if (mBundle != null) {
			mArticle = (Article) mBundle.getSerializable("item_article");
			mUrl = mArticle.getUrl();
		}
		initWebView(view);
		initPopupWindow(inflater);
		return view;
	}
	
	private void initPopupWindow(LayoutInflater inflater){
		View contentView = inflater.inflate(R.layout.detail_foot, null);
		mComment = (TextView) contentView.findViewById(R.id.comment);
		mShare = (TextView) contentView.findViewById(R.id.share);
		mCollect = (ImageView) contentView.findViewById(R.id.collect);
		mCollectLinearLayout = (LinearLayout) contentView.findViewById(R.id.collect_linear);
		// Must run after the four views above are found, because each listener is attached to one
		// of them.
		setListener();
		mPopupWindow = new PopupWindow(contentView, CommonConstants.POPUP_WINDOW_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background lets the popup close on outside taps and on the back key.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		mScreenWidth = DeviceHelp.getScreenWidth(getActivity());
		// This is the width passed to the constructor; headRightOneClick uses it to right-align
		// the popup.
		mPopupWindowWidth = mPopupWindow.getWidth();
	}
	
	private void dismissPopupWindow(){
		if(mPopupWindow.isShowing()){
			mPopupWindow.dismiss();
		}
	}

	private void initWebView(View view) {
		WebView webView = (WebView) view.findViewById(R.id.webView);
		webView.setWebViewClient(new WebViewClient() {
			// Links open inside this same WebView; returning true tells the WebView the load is
			// already handled.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		if (!TextUtils.isEmpty(mUrl)) {
			webView.loadUrl(mUrl);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The database lookup runs off the main thread, and only the chosen icon id is posted back
		// through mHandler.
		ThreadHelp.normalEexecute(new Runnable() {
			@Override
			public void run() {
				FavoriteDao<FavArticle> dao = new FavoriteDao<FavArticle>(getActivity());
				// The id is used as a string key, the same form the favorite toggle passes to
				// addOrDeleteById.
				FavArticle fav = dao.findById(FavArticle.class, String.valueOf(mArticle.getId()));
				if(fav == null){
					mHandler.sendEmptyMessage(R.drawable.foot_collection_ico);
				}else{
					mHandler.sendEmptyMessage(R.drawable.foot_collectioned_ico);
				}
			}
		});
	}
	
	private void setListener(){
		mComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopupWindow();
				// The comment list is opened only from the LoginIncepter callback, so it is routed
				// through LoginListener first.
				LoginListener.setLoginInterAndLogin(getActivity(), new LoginIncepter() {
					@Override
					public void toLoginCallback() {
						Bundle bundle = new Bundle();
						bundle.putString("contentID", String.valueOf(mArticle.getId()));
						bundle.putInt("commentType", CommentTypeConstants.ARTICLE);
						// The target fragment is named by class path, so it is resolved by name
						// rather than by a compile-time reference.
						bundle.putString("classPath", "cn.w.comments.activity.CommentsFragment");
						bundle.putString("titleName", getString(R.string.comment_list));
						startActivityWithFragment(getActivity(), bundle, false);
					}
				});
			}
		});
		
		mShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopupWindow();
				Bundle bundle = new Bundle();
				bundle.putString("title", mArticle.getTitle());
				// The title doubles as the share text.
				bundle.putString("text", mArticle.getTitle());
				bundle.putString("imageUrl", mArticle.getImgPath());
				bundle.putString("titleUrl", mArticle.getUrl());//标题的超链接
				bundle.putString("url", mArticle.getUrl());
				bundle.putString("siteUrl", mArticle.getUrl());
				ShareUtil.shareInvoke(getFragmentManager(), bundle, getActivity());
			}
		});
		
		mCollectLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopupWindow();
				// Adds the article if it is not stored or removes it if it is, on a background
				// thread; the Integer result tells which outcome happened.
				new AsyncTask<Article, Integer, Integer>(){
					@Override
					protected Integer doInBackground(Article... params) {
						FavArticle fav = FavArticle.getFavArticle(params[0]);
						FavoriteDao<FavArticle> favoriteDao = new FavoriteDao<FavArticle>(getActivity());
						return favoriteDao.addOrDeleteById(fav, String.valueOf(fav.getId()));
					}
					protected void onPostExecute(Integer result) {
						// onPostExecute runs on the main thread, so the icon can be updated here
						// directly.
						FavResultConstants.handleFavResult(getActivity(), result, mCollect);
					};
					
				}.execute(mArticle);
			}
		});
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		// Keeps the header group as the anchor for the popup.
		mViewGroup = viewGroup;
		viewGroup.findViewById(R.id.head_right_one).setBackgroundResource(
				R.drawable.home_more);
	}
	
	@Override
	public void headRightOneClick(View v) {
		// For example, with a 1080-pixel screen, a 300-pixel popup and an offset of 20, xoff is
		// 760, placing the popup's right edge 20 pixels from the screen edge when the header
		// starts at the left edge.
		int xoff = mScreenWidth - mPopupWindowWidth - CommonConstants.X_OFFSET;
		mPopupWindow.showAsDropDown(mViewGroup, xoff, 0);
	}
	
	@Override
	public void headRightTwoClick(View v) {

	}
}
