/*
 * Shows one web page in a WebView with JavaScript enabled. The page is the url passed in the
 * fragment's arguments under the key "url", loaded when the view is created. The title bar hooks
 * from the base fragment do nothing, except that the first right-hand head button is hidden.
 */
package cn.w.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.w.common.R;

/**
 * Single page (M_SINGLE): shows the navigation entry's url.
 */
public class WebViewFragment extends BaseFragment {
	private WebView mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.webview, container, false);
		mWebView = (WebView) fragmentView.findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Links open inside this page rather than in a browser.
		mWebView.setWebViewClient(new WebViewClient());
		// The arguments must hold a "url" string before the view is created; with no arguments
		// set, this line throws NullPointerException.
		mWebView.loadUrl(getArguments().getString("url"));
		return fragmentView;
	}

	@Override
	public void headRightOneClick(View v) {
	}

	@Override
	public void headRightTwoClick(View v) {
	}

	@Override
	public void modifyHeadRightViewBg(ViewGroup titleBar) {
		titleBar.findViewById(R.id.head_right_one).setVisibility(View.GONE);
	}
}
