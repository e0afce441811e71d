/*
 * Drives the contact tab inside ContentActivity. openTab fills the tab's bundle, opens the
 * fragment and waits for the loading layout to hide. assertContactShown then checks the text
 * fields and the AMap camera, marker and info window. The tests cover a fresh load, a second load
 * after the server is stopped (cached contact plus the error layout and retry button), a recreated
 * view, and the phone tap that asks in a dialog before starting an ACTION_DIAL intent.
 */
package cn.w.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** J25 contact page, J26 call. */
public class ContactTest extends AppTest {

    /**
     * Expected in three places: the address field, the marker title and the open info window's
     * text.
     */
    private static final String ADDRESS = "北京市东城区东长安街1号";

    /** What MainActivity sets before it builds the tabs. */
    /** The contact tab as MainActivity.intent2Navi builds it. */
    private ContentActivity openTab() throws Exception {
        // ContactFragment reads these keys; the url is passed as an empty string.
        Bundle b = new Bundle();
        b.putString("url", "");
        b.putString("nav_id", "104");
        b.putString("Is_Type", "0");
        b.putBoolean("isHideBack", true);
        final ContentActivity a = open("cn.w.contact.activity.ContactFragment", "联系我们", b);
        // Loading counts as over once loadingLy is no longer VISIBLE, whether the request worked
        // or failed, so the server-down test also gets past this wait.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.loadingLy).getVisibility() != View.VISIBLE;
            }
        });
        return a;
    }

    private static String text(ContentActivity a, int id) {
        // Casts without a check, so id must name a TextView in a's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Company, person, phone and address; map centred on the GCJ-02 point with the address marker's window open. */
    private static void assertContactShown(ContentActivity a) {
        assertEquals("北京泽拓科技有限公司", text(a, R.id.company_name));
        assertEquals("联系人：李经理", text(a, R.id.contacts));
        assertEquals("电话：010-65881234", text(a, R.id.phone_num));
        assertEquals(ADDRESS, text(a, R.id.address));
        MapView mapView = (MapView) a.findViewById(R.id.map);
        AMap map = mapView.getMap();
        LatLng target = map.getCameraPosition().target;
        // Latitude and longitude may differ by up to 1e-6 degrees, while the zoom must be exactly
        // 18.
        assertEquals(39.90865674, target.latitude, 1e-6);
        assertEquals(116.39762729, target.longitude, 1e-6);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
        List<Marker> markers = map.getMapScreenMarkers();
        // The last marker on screen is taken as the address marker; any markers before it are not
        // checked.
        Marker marker = markers.get(markers.size() - 1);
        assertEquals(ADDRESS, marker.getTitle());
        assertEquals(target, marker.getPosition());
        // The map view's texts must be the address and one newline and nothing else, so the info
        // window shows only the title.
        assertEquals(ADDRESS + "\n", texts(mapView));
    }

    @Test
    public void contactPageShowsTheServersContactOnTheMap() throws Exception {
        ContentActivity a = openTab();
        assertEquals(View.VISIBLE, a.findViewById(R.id.contentLy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.head_right_one).getVisibility());
        assertContactShown(a);
    }

    @Test
    public void contactPageKeepsTheCachedContactWhenTheServerIsDown() throws Exception {
        // The first open fills the cache; the second, with the server stopped, must show errLy and
        // request_again and still the same contact.
        openTab();
        StandInServer.stop();
        ContentActivity a = openTab();
        assertEquals(View.VISIBLE, a.findViewById(R.id.errLy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.request_again).getVisibility());
        assertContactShown(a);
    }

    @Test
    public void aRecreatedViewShowsTheContactOnItsNewMap() throws Exception {
        ContentActivity a = openTab();
        recreateView(a);
        // The recreated view loads again, so the wait repeats before its new MapView is checked.
        idleUntil(() -> a.findViewById(R.id.loadingLy).getVisibility() != View.VISIBLE);
        assertContactShown(a);
    }

    @Test
    public void callAsksFirstThenDialsTheNumber() throws Exception {
        ContentActivity a = openTab();
        a.findViewById(R.id.phone_num).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first line of the dialog's texts is compared with msg_is_dial.
        assertEquals(string(R.string.msg_is_dial), texts(dialog.getWindow().getDecorView()).split("\n")[0]);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The idle gives any posted start a chance to run, so the null below means cancel really
        // started nothing.
        idleFor(100);
        assertNull(started(a));

        // A second tap, this time confirmed with the positive button.
        a.findViewById(R.id.phone_num).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the number exactly as shown, dashes included.
        assertEquals("tel:010-65881234", dial.getData().toString());
    }
}
