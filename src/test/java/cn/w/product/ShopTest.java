/*
 * Shared helpers for the product, cart and order tests, built on AppTest's open, started and
 * server. They rebuild the product tab intent, seed the cart the same way the add buttons store
 * it, deliver taps as real touch events and read the server's seed products. tap and touch
 * dispatch through the root view, so clickable children and list rows receive the event as they
 * would on a device. row scrolls a list position onto the screen first, because only rows on the
 * screen exist as child views.
 */
package cn.w.product;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.w.common.dao.ShopcartProductDao;
import cn.w.common.model.ShopcartProduct;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;

/** Helpers of the product and cart tests: the bases MainActivity sets, the login state, touches on real views. */
public abstract class ShopTest extends AppTest {

    /** Puts seed products into the cart as the add buttons store them: id and count pairs. */
    protected void fillCart(String... idCount) {
        // idCount is read in pairs: ("2", "3", "9", "2") stores product "2" with count 3 and
        // product "9" with count 2. An odd length throws ArrayIndexOutOfBoundsException at
        // idCount[i + 1].
        for (int i = 0; i < idCount.length; i += 2) {
            // The server product is passed through JSON so that every field named like a
            // ShopcartProduct field carries over, price included.
            ShopcartProduct sp = JSON.parseObject(product(idCount[i]).toJSONString(), ShopcartProduct.class);
            sp.setShopNum(idCount[i + 1]);
            new ShopcartProductDao().save(RuntimeEnvironment.getApplication(), sp);
        }
    }

    /** Opens the product tab and waits for its first page. */
    protected static ContentActivity openProducts() throws Exception {
        final ContentActivity a = open(productTab());
        // Ten is the size of the first page.
        idleUntil(() -> list(a).getCount() == 10);
        return a;
    }

    /** The intent of the product tab as MainActivity.intent2Navi builds it for the server's M_PRODUCT entry. */
    protected static Intent productTab() {
        Bundle b = new Bundle();
        // ContentActivity reads these keys from the "bundle" extra, the same extra that bundle()
        // reads back from started intents; every value is a string except isHideBack.
        b.putString("url", "");
        b.putString("nav_id", "103");
        b.putString("Is_Type", "0");
        b.putString("classPath", "cn.w.product.activity.ProductFragment");
        b.putString("titleName", "产品");
        b.putBoolean("isHideBack", true);
        return new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("bundle", b);
    }

    /** Opens the screen an intent names, as the system would. */
    protected static ContentActivity follow(Intent intent) {
        // open receives a copy, so the intent taken from started is left as it was.
        return open(new Intent(intent));
    }

    protected static ListView list(android.app.Activity a) {
        return (ListView) a.findViewById(R.id.list_view);
    }

    protected static Bundle bundle(Intent intent) {
        return intent.getBundleExtra("bundle");
    }

    /** A finger tap at the centre of a view, through the window (so focus rules of list rows apply). */
    protected static void tap(View v) {
        // The centre in the view's own coordinates: a 200 by 80 view is tapped at (100, 40).
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** A finger tap at a point of a view (its own coordinates), through the window. */
    protected static void touch(View v, float localX, float localY) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Adding the view's offset in the window gives the point the root hit-tests; a view at
        // (16, 300) tapped at (100, 40) gets (116, 340).
        float x = at[0] + localX, y = at[1] + localY;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, and the up comes 50 ms later, so the gesture reads as
        // a short tap and not as a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when it handles the up event, so the looper must run before the
        // caller checks what the tap did.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** The on-screen row of a list position (scrolled into view). */
    protected static View row(ListView list, int position) {
        // Only visible rows exist as children; any other position has to be scrolled in first.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            // setSelection only requests a layout, so the list is measured at its current size and
            // laid out in place, which creates the rows right away.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // Children are indexed from the first visible position: position 5 with first visible 3 is
        // child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A seed product as the server has it. */
    protected JSONObject product(String id) {
        // A linear search of the seed table by string id; an unknown id fails the test instead of
        // returning null.
        for (Object row : server.table("products")) {
            if (id.equals(((JSONObject) row).getString("id"))) return (JSONObject) row;
        }
        throw new AssertionError("no product " + id);
    }

    /** The cart as stored. */
    protected static List<ShopcartProduct> cart() {
        return new ShopcartProductDao().getList(RuntimeEnvironment.getApplication());
    }
}
