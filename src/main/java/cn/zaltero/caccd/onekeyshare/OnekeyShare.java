/*
 * Gathers share content through setters into private fields. In show, it copies them into a
 * ShareSDK ShareParams for one named platform and shares there. The setters may be called in any
 * order before show; nothing is validated, and any field left unset goes into the params as null.
 * The customize callback gets the platform and the filled params just before sharing, so anything
 * it changes overrides the setter values. disableSSOWhenAuthorize has an empty body and changes
 * nothing.
 */
package cn.zaltero.caccd.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 快捷分享: 由字段组成分享参数，在指定平台上直接分享（无编辑界面）
 */
public class OnekeyShare {

	private String title;
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String url;
	private String siteUrl;
	private boolean silent;
	private String platform;
	private PlatformActionListener callback;
	private ShareContentCustomizeCallback customizeCallback;

	public OnekeyShare() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/** 授权时不使用SSO（无客户端授权可用） */
	public void disableSSOWhenAuthorize() {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	/**
	 * 直接分享到指定平台。没有编辑界面：非静默或未指定平台时什么也不做。
	 */
	public void show(Context context) {
		// A share needs both silent set to true and a platform name; otherwise show returns at
		// once and no listener is ever called.
		if (!silent || platform == null) {
			return;
		}
		Platform p = ShareSDK.getPlatform(context, platform);
		if (p == null) {
			return;
		}
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setTitleUrl(titleUrl);
		params.setText(text);
		params.setImageUrl(imageUrl);
		params.setUrl(url);
		params.setSiteUrl(siteUrl);
		// Runs after every setter value is copied, so the callback's edits are the ones that get
		// shared.
		if (customizeCallback != null) {
			customizeCallback.onShare(p, params);
		}
		p.setPlatformActionListener(callback);
		p.share(params);
	}
}
