/* Stand-in back-end (see StandInServer): navigation, version check, usage log, images and single pages. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Registers routes that keep no per-user state: image and QR paths all return one bundled PNG,
 * pages render from the pages table or their bare name, versions compare against the first version
 * row, and logs are stored without signKey.
 */
class ShellApi {

    static void register(final StandInServer s) throws IOException {
        final byte[] png = StandInServer.read(StandInServer.class.getResourceAsStream("/img/placeholder.png"));
        StandInServer.Route image = new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                return png;
            }
        };
        s.route("/img/*", image);
        s.route("/diy/app/createQrcode/*", image);
        s.route("/page/*", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                for (JSONObject page : s.where("pages", "name", p.get("*"))) {
                    return "<html><body><h1>" + page.getString("title") + "</h1>" + page.getString("body") + "</body></html>";
                }
                return "<html><body><h1>" + p.get("*") + "</h1></body></html>";
            }
        });
        s.route("/Nav.asmx/GetNavByAPPID", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                return StandInServer.list(s.table("nav"));
            }
        });
        s.route("/Version.asmx/VersionInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject latest = s.table("version").getJSONObject(0);
                if (compare(p.get("version"), latest.getString("version")) >= 0) {
                    return StandInServer.result(0, "");
                }
                JSONObject o = StandInServer.result(1, latest.getString("Des"));
                o.put("type", latest.getIntValue("type"));
                o.put("Address", latest.getString("Address"));
                return o;
            }
        });
        s.route("/SysPhoneLogAPI/savePhoneLog", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject entry = new JSONObject(true);
                entry.putAll(p);
                entry.remove("signKey");
                s.table("logs").add(entry);
                return StandInServer.result(1, "");
            }
        });
    }

    /** Compares dotted version numbers: negative when a is older than b. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
