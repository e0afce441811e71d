/*
 * On each opened-notification broadcast, reads the JPush extra string from the intent and hands
 * it, with the context, to ReceiverUtils.start2Activity.
 */
package cn.zaltero.caccd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.w.common.utils.ReceiverUtils;

/**
 * 用户点开推送通知: 把通知附带的JSON（含messageID）交给ReceiverUtils，打开推送内容页
 */
public class PushOpenedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// An intent without extras still reaches start2Activity, with a null string.
		ReceiverUtils.start2Activity(context, extras == null ? null : extras.getString(JPushInterface.EXTRA_EXTRA));
	}
}
