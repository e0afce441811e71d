/*
 * Hands out the private "member" SharedPreferences file, either as the preferences object for
 * reading or as a fresh Editor for writing.
 */
package cn.w.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareHelper {

	public static SharedPreferences.Editor editor(Context context){		
		SharedPreferences sharePre = context.getSharedPreferences("member", Context.MODE_PRIVATE);
		return sharePre.edit();
	}
	
	public static SharedPreferences getShare(Context context){
		return context.getSharedPreferences("member", Context.MODE_PRIVATE);
	}
}
