/*
 * Shows a product page in a WebView, under a head bar with a more menu and an optional add-to-cart
 * button. The Product from the fragment arguments drives the page URL, the comment and share
 * actions in the popup, and the cart entry. After every page load a script is injected that makes
 * each image of class imgwarp call into the JavascriptInterface bridge, which opens a photo viewer
 * on the tapped image.
 */
package cn.w.product.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.w.common.activity.BaseFragment;
import cn.w.common.constants.CommentTypeConstants;
import cn.w.common.constants.CommonConstants;
import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.iface.LoginIncepter;
import cn.w.common.iface.LoginListener;
import cn.w.common.model.Product;
import cn.w.common.model.ShopcartProduct;
import cn.w.common.utils.DeviceHelp;
import cn.w.common.utils.StringUtils;
import cn.w.common.utils.ToastUtils;
import cn.w.common.utils.share.ShareUtil;
import cn.w.product.R;

public class ProductDetailFragment extends BaseFragment {

	private WebView mWebView;
	private Product mProduct;
	private TextView mComment;
	private TextView mShare;
	private PopupWindow mPopupWindow;
	private int mScreenWidth;
	private int mPopupWindowWidth;
	private ViewGroup mViewGroup;
	
	private boolean mIsHasShopcart = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.product_detail, container, false);
		// Arguments must be read before initWebView, which dereferences mProduct. With no
		// arguments at all mIsHasShopcart keeps its false default, while a bundle lacking the key
		// makes it true.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mProduct = (Product) bundle.get("item");
			mIsHasShopcart = bundle.getBoolean("mIsHasShopcart", true);
		}
		initWebView(view);
		initPopupWindow(inflater);
		return view;
	}

	private void initPopupWindow(LayoutInflater inflater) {
		// The popup reuses detail_foot but hides the collect entry and its divider, leaving only
		// comment and share.
		View contentView = inflater.inflate(R.layout.detail_foot, null);
		mComment = (TextView) contentView.findViewById(R.id.comment);
		mShare = (TextView) contentView.findViewById(R.id.share);
		contentView.findViewById(R.id.collect_linear).setVisibility(View.GONE);
		contentView.findViewById(R.id.line1).setVisibility(View.GONE);
		// setListener must run after mComment and mShare are found, because it sets their click
		// handlers.
		setListener();

		mPopupWindow = new PopupWindow(contentView, CommonConstants.POPUP_WINDOW_WIDTH,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background lets the focusable popup close on an outside touch or the back key
		// on older platform versions.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable());
		mScreenWidth = DeviceHelp.getScreenWidth(getActivity());
		mPopupWindowWidth = mPopupWindow.getWidth();
	}

	@SuppressLint("JavascriptInterface")
	private void initWebView(View view) {
		mWebView = (WebView) view.findViewById(R.id.webView);
		mWebView.setWebViewClient(new WebViewClient() {

			// Every link opens in this same WebView, because the URL is loaded here and true is
			// returned. The bridge is dropped when the target host differs from the product URL's
			// host, and nothing in this class adds it back for later pages.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the product's own site keeps the image bridge.
				if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mProduct.getUrl()).getHost())) {
					view.removeJavascriptInterface("imagelistner");
				}
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				addImageClickListner();
				super.onPageFinished(view, url);
			}

		});
		String url = mProduct.getUrl();
		if (StringUtils.clearStringSpace(url) != null) {
			mWebView.loadUrl(url);
		}
		mWebView.addJavascriptInterface(new JavascriptInterface(),
				"imagelistner");
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
	}

	/**
	 * The script gathers the src of every element with class imgwarp into one array. It then gives
	 * each element a click handler that passes its own src plus that array to openImage through
	 * the bridge name imagelistner.
	 */
	private void addImageClickListner() {
		mWebView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByClassName(\"imgwarp\"); "
				+ "var arrays = new Array(objs.length); "
				+ "for(var i=0;i<objs.length;i++)  "
				+ "{"
				+ "arrays[i] = objs[i].src;"
				+ "}"
				+ "for(var j=0;j<objs.length;j++)  "
				+ "{ "
				+ "objs[j].onclick=function()  "
				+ "    {  "
				+ "window.imagelistner.openImage(this.src,arrays);"
				+ "    }  " + "}" + "})()");
	}

	private void setListener() {
		mComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening comments goes through LoginListener with a LoginIncepter. The fragment
				// to start is named by classPath, with the product ID as a string in contentID and
				// the PRODUCT comment type.
				LoginListener.setLoginInterAndLogin(getActivity(),
						new LoginIncepter() {

							@Override
							public void toLoginCallback() {
								Bundle bundle = new Bundle();
								bundle.putString("contentID",
										"" + mProduct.getId());
								bundle.putInt("commentType",
										CommentTypeConstants.PRODUCT);
								bundle.putString("classPath",
										"cn.w.comments.activity.CommentsFragment");
								bundle.putString("titleName",
										"评论列表");
								startActivityWithFragment(getActivity(), bundle,
										true);
							}
						});
			}
		});
		mShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("title", mProduct.getProductName());
				bundle.putString("text", mProduct.getProductIntro());
				bundle.putString("imageUrl", mProduct.getCoverImg());
				bundle.putString("titleUrl", mProduct.getUrl());
				bundle.putString("url", mProduct.getUrl());
				bundle.putString("siteUrl", mProduct.getUrl());
				ShareUtil.shareInvoke(getFragmentManager(), bundle,
						getActivity());
			}
		});
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup viewGroup) {
		mViewGroup = viewGroup;
		View mHeadRightOne = viewGroup.findViewById(R.id.head_right_one);
		mHeadRightOne.setBackgroundResource(R.drawable.home_more);
		TextView mHeadRightTwo = (TextView) viewGroup.findViewById(R.id.head_right_two);
		// mIsHasShopcart decides whether the second head button shows as the add-to-cart icon or
		// is hidden.
		if (mIsHasShopcart) {
			setViewIcon(mHeadRightTwo, 0, "");
			mHeadRightTwo.setBackgroundResource(R.drawable.details_add_shopping_ico_selector);
			mHeadRightTwo.setVisibility(View.VISIBLE);
		} else {
			mHeadRightTwo.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void headRightOneClick(View v) {
		// For example, a 1080-pixel screen, a 400-pixel popup and an X_OFFSET of 20 give xoff 660.
		// With the anchor at the left edge, the popup then ends 20 pixels short of the right edge.
		int xoff = mScreenWidth - mPopupWindowWidth - CommonConstants.X_OFFSET;
		mPopupWindow.showAsDropDown(mViewGroup, xoff, 0);
	}

	@Override
	public void headRightTwoClick(View v) {
		ShopcartProductDao spd = new ShopcartProductDao();
		// Unlike the list adapter, this does not raise the quantity of a product already in the
		// cart; it only shows a notice.
		if (spd.isSavedById(getActivity(), mProduct.getId())) {
			ToastUtils.showShort(getActivity(), R.string.had_dded);
		} else {
			
			ShopcartProduct sp = ShopcartProduct
					.getShopcartProduct(mProduct);
			boolean saveSuccessed = spd.save(getActivity(), sp);
			if (saveSuccessed) {
				ToastUtils.showShort(getActivity(), R.string.add_success);
			}
		}
	}

	private class JavascriptInterface {

		public void openImage(String img, String[] alldatas) {
			String photoName = "图片详情";
			int position = 1;
			// position starts at 1 and stays 1 if img matches no entry; otherwise it becomes the
			// index of the first match. For example, an img equal to the third of three URLs gives
			// 2.
			if (alldatas == null || alldatas.length <= 0) {
				return;
			}
			for (int i = 0; i < alldatas.length; i++) {
				String str = alldatas[i];
				if (!TextUtils.isEmpty(str) && str.equals(img)) {
					position = i;
					break;
				}
			}
			// The photo viewer is started through the generic fragment host by classPath, with the
			// full URL array and the start position.
			Bundle bundle = new Bundle();
			bundle.putString("classPath",
					"cn.w.photo.activity.PhotoDetailFragment");
			bundle.putBoolean("isProductImg", true);
			bundle.putString("titleName", photoName);
			bundle.putInt("position", position);
			bundle.putStringArray("productArray", alldatas);
			startActivityWithFragment(getActivity(),
					bundle);

		}
	}
}
