/*
 * Opens the share dialog. It writes into the caller's bundle the class name of the app's
 * ShareFragment, built from the package name, asks FragmentUtil for a DialogFragment from that
 * bundle, and shows it under the tag "sharefragment".
 */
package cn.w.common.utils.share;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import cn.w.common.utils.DeviceHelp;
import cn.w.share.utils.FragmentUtil;

/**
 * 分享: opens the app's share dialog with the share fields in bundle.
 */
public class ShareUtil {

	public static void shareInvoke(FragmentManager fm, Bundle bundle, Context context) {
		// The bundle is changed in place, so the caller's bundle keeps the className key
		// afterwards.
		bundle.putString("className", DeviceHelp.getPackage(context) + ".activity.ShareFragment");
		DialogFragment fragment = FragmentUtil.newShareFragmentInstance(bundle);
		// When no fragment comes back, nothing is shown and no error is raised.
		if (fragment != null) {
			fragment.show(fm, "sharefragment");
		}
	}
}
