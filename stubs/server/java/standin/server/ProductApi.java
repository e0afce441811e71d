/* Stand-in back-end (see StandInServer): the endpoints of the product screens. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProductApi {

    static void register(final StandInServer s) {
        // The products of one nav id (productType), in seed order, paged; commentCount counted from the comments.
        s.route("/Product.asmx/GetProductList", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject row : s.where("products", "product_type_id", p.get("productType"))) {
                    if (row.getString("app_id").equals(StandInServer.appId(p))) rows.add(counted(s, row));
                }
                return StandInServer.page(rows, p);
            }
        });
        // The products whose productName contains key (as typed), paged.
        s.route("/Product.asmx/Search", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                List<JSONObject> rows = new ArrayList<JSONObject>();
                String key = String.valueOf(p.get("key"));
                for (JSONObject row : s.where("products", "app_id", StandInServer.appId(p))) {
                    if (row.getString("productName").contains(key)) rows.add(counted(s, row));
                }
                return StandInServer.page(rows, p);
            }
        });
        // The detail page that a product's url names: /product/<id>.html.
        s.route("/product/*", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String id = p.get("*").replace(".html", "");
                for (JSONObject row : s.where("products", "id", id)) {
                    return "<html><body><h1>" + row.getString("productName") + "</h1><p>" + row.getString("productIntro")
                            + "</p><p>¥" + row.getString("price") + "</p>" + row.getString("content") + "</body></html>";
                }
                return "<html><body><h1>" + id + "</h1></body></html>";
            }
        });
    }

    /** A copy of the product with its number of comments (type 1) as commentCount. */
    private static JSONObject counted(StandInServer s, JSONObject product) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(product);
        copy.put("commentCount", String.valueOf(ArticleApi.comments(s, "1", product.getString("id")).size()));
        return copy;
    }
}
