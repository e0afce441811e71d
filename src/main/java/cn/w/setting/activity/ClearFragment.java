/*
 * Title-less confirmation dialog for clearing the image cache: the clear button runs
 * BitmapUtils.clearCache on a ThreadHelp worker and closes the dialog, and cancel only closes it.
 */
package cn.w.setting.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import cn.w.common.threadpool.ThreadHelp;
import cn.w.common.utils.BitmapHelper;
import cn.w.setting.R;

public class ClearFragment extends DialogFragment {

	private Button mClearCache;
	private Button mCancel;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Requested on the dialog before the layout is returned, so no title bar is drawn above
		// the buttons.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.clear, container, false);
		mClearCache = (Button) view.findViewById(R.id.clear_cache);
		mCancel = (Button) view.findViewById(R.id.cancel);
		
		mClearCache.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear runs off the main thread and dismiss follows at once, so the dialog
				// closes without waiting for the cache to be emptied.
				ThreadHelp.normalEexecute(new Runnable() {
					@Override
					public void run() {
						//清除缓存
						BitmapHelper.getBitmapUtils(getActivity()).clearCache();
					}
				});
				//dismiss窗口
				dismiss();
			}
		});
		
		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		
		return view;
	}

}
