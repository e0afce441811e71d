/*
 * Runs as a single Robolectric test with native graphics and drives the app's real startup in
 * order: the server, the application's onCreate, the splash, MainActivity and the first content
 * page. Each screen is built from the intent the previous one started. Waits use main-looper
 * idling: simulated time for the splash, and a real-time poll for the tab bar. show is called once
 * per screen and uses collect to print the visible text before it writes the PNG.
 */
package cn.zaltero.caccd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.zaltero.caccd.activity.ContentActivity;
import cn.zaltero.caccd.activity.MainActivity;
import cn.zaltero.caccd.activity.StartActivity;
import standin.server.StandInServer;

/**
 * The start command (mvn -Pstart test): the host's part of starting the app as a phone would. Starts the stand-in
 * server, launches StartActivity with the manifest's FactoryApplication, waits out the splash, lets MainActivity
 * build its tabs from the server, opens the current tab's ContentActivity from its tab intent (Robolectric's
 * TabHost does not), and prints and screenshots each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before anything in the app runs, so requests made during startup have a server
        // to reach.
        StandInServer.start();
        // A phone starts the app with its SD card in; Robolectric created it with none, so it starts again mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RuntimeEnvironment.getApplication().onCreate();
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        show("1-splash", splash);
        // Advances the paused main looper by three simulated seconds so delayed work posted by the
        // splash runs; the intent it started is then read from the shadow.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup footer = (ViewGroup) main.findViewById(R.id.home_group);
        // Polls for up to ten real seconds, idling the main looper every 20 ms, until the footer
        // group has children, which means the tab bar was built from the server's reply. Once the
        // deadline passes, it carries on with an empty footer.
        long end = System.currentTimeMillis() + 10000;
        while (footer.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TabHost tabHost = main.getTabHost();
        Intent tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
        ContentActivity page = Robolectric.buildActivity(ContentActivity.class, tab).setup().get();
        // One more idle so that work the page posted during setup runs before its screen is
        // captured.
        shadowOf(Looper.getMainLooper()).idle();
        show("2-main", main);
        show("3-tab-" + tabHost.getCurrentTab(), page);
    }

    /**
     * Lays the decor view out at exactly 480 by 800 pixels and prints the collected text under the
     * screen name and activity class. It then draws the view into a bitmap of the same size and
     * writes it as name.png, overwriting any earlier file of that name.
     */
    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + sb);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree. TextViews, including buttons and edit fields, add their non-empty
     * text indented by two spaces, and WebViews add their current URL.
     */
    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof WebView) {
            sb.append("  [page] ").append(((WebView) view).getUrl()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
