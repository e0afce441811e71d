/*
 * Builds a DialogFragment by reflection from the class name stored under "className" in a bundle,
 * and gives it that same bundle as its arguments.
 */
package cn.w.share.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

public class FragmentUtil {
	/**
	 * 创建分享的Fragment
	 * @param bundle 带类名（键值为className）的数据包
	 * @return 生成的Fragment
	 */
	public static DialogFragment newShareFragmentInstance(Bundle bundle) {
		DialogFragment fragment = null;
		if (bundle != null) {
			// Any failure, such as a missing or unknown class name, no public no-argument
			// constructor, or a type that is not a DialogFragment, is logged and returns null. A
			// null bundle also returns null, without logging.
			try {
			String className = bundle.getString("className");
			Class<?> cls = Class.forName(className);
			fragment = (DialogFragment) cls.newInstance();
			fragment.setArguments(bundle);
			} catch (Exception e) {
				Log.e("error", e.toString());
			}
		}
		return fragment;
	}
}
