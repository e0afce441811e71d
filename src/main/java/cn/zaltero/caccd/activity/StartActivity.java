/*
 * Shows a splash screen for three seconds and then replaces itself with MainActivity. onCreate
 * sets the API base URL and creates a handler that holds the activity only weakly. onResume
 * schedules message 1 and onPause cancels it, so the switch happens only while the screen stays in
 * front. Pressing back ends the whole process.
 */
package cn.zaltero.caccd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;
import cn.w.common.constants.HttpConstant;
import cn.zaltero.caccd.R;

import java.lang.ref.WeakReference;

/**
 * @Description: app 启动页
 */

public class StartActivity extends Activity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start);

        // Copies the API base URL from resources into the static HttpConstant.DOMAIN_URL, a value
        // shared by the whole process.
        HttpConstant.DOMAIN_URL = getString(R.string.api_url);
        handler = new MyHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        JPushInterface.onResume(this);
        // After 3000 ms MainActivity is opened. onPause takes the message back, so each resume posts one.
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        handler.removeMessages(1);
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Called right after startActivity so the fade-in applies to this switch; finish removes
        // the splash, so back from MainActivity does not return here.
        overridePendingTransition(R.anim.splash_screen_alpha_in, R.anim.splash_screen_hold);
        finish();
    }

    /**
     * Static, so it keeps no hidden reference to the activity; if the activity is gone when
     * message 1 arrives, the message is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<StartActivity> myActivity;

        public MyHandler(StartActivity activity) {
            myActivity = new WeakReference<StartActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            StartActivity activity = myActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.goToMainActivity();
                        break;
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with a repeat count of 0, finishes the activity and kills the
        // process; repeats fall through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            finish();
            Process.killProcess(Process.myPid());
        }
        return super.onKeyDown(keyCode, event);
    }
}
