/*
 * Opens the message page the way a tapped notification does. openNotification sends the
 * notification-opened broadcast with a messageID in its JSON extra; the app's receiver then starts
 * an activity, and that intent is opened in ContentActivity. The tests check that the page fills
 * from the server's messages table, or toasts the server's reason for an unknown id.
 */
package cn.zaltero.caccd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.zaltero.caccd.activity.ContentActivity;

/** Opening a push notification: the receiver opens the message page with the server's message. */
public class PushTest extends AppTest {

    /** The notification-opened broadcast as JPush sends it; returns the page the app then opens. */
    private static ContentActivity openNotification(String messageId) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("cn.zaltero.caccd")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageID\":\"" + messageId + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts the page through the application, so the intent is taken from the
        // application's shadow.
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String text(ContentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void openedNotificationShowsTheMessageTitleAndContent() throws Exception {
        final ContentActivity page = openNotification("2");
        assertEquals("推送内容", text(page, R.id.head_title));
        final JSONObject message = server.table("messages").getJSONObject(1);
        // The message is fetched after the page opens, so the test waits for the title before
        // checking the content loaded into the webview.
        idleUntil(() -> message.getString("Title").equals(text(page, R.id.jpush_title_tv)));
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(message.getString("Content"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void unknownMessageToastsTheServersReason() throws Exception {
        final ContentActivity page = openNotification("99");
        idleUntil(() -> "消息不存在或已删除".equals(lastToast()));
        assertEquals("", text(page, R.id.jpush_title_tv));
    }
}
