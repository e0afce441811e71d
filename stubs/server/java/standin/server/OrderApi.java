/* Stand-in back-end (see StandInServer): the endpoints of the order screens. An order keeps its member, the address
 * copied in ("Address": UserName, Phone, Address) and its lines ("Lines": product id, Count, price at order time);
 * Total and countTotal are worked out from the lines. StatusID: 0 unpaid, 1 paid (seed data only), 2 closed. */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class OrderApi {

    static void register(final StandInServer s) {
        // products = "id$count,id$count"; the totals come from the products' prices.
        s.route("/Orders.asmx/AddOrder", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String memberId = p.get("memberID");
                if (MemberApi.first(s.where("members", "MemberID", memberId)) == null) {
                    return StandInServer.result(0, "会员不存在");
                }
                JSONObject address = null;
                for (JSONObject a : s.where("addresses", "AddressID", p.get("addressID"))) {
                    if (a.getString("MemberID").equals(memberId)) address = a;
                }
                if (address == null) return StandInServer.result(0, "收货地址不存在");
                JSONArray lines = new JSONArray();
                String products = p.get("products");
                for (String pair : products == null || products.isEmpty() ? new String[0] : products.split(",")) {
                    String[] idCount = pair.split("\\$");
                    JSONObject product = MemberApi.first(s.where("products", "id", idCount[0]));
                    if (product == null) return StandInServer.result(0, "商品不存在");
                    int count;
                    try {
                        count = idCount.length == 2 ? Integer.parseInt(idCount[1]) : 0;
                    } catch (NumberFormatException e) {
                        count = 0;
                    }
                    if (count < 1) return StandInServer.result(0, "商品数量不正确");
                    JSONObject line = new JSONObject(true);
                    line.put("id", product.getString("id"));
                    line.put("Count", String.valueOf(count));
                    line.put("price", product.getString("price"));
                    lines.add(line);
                }
                if (lines.isEmpty()) return StandInServer.result(0, "没有要购买的商品");
                JSONObject order = new JSONObject(true);
                order.put("OrderNum", newOrderNum(s));
                order.put("APP_ID", StandInServer.appId(p));
                order.put("MemberID", memberId);
                order.put("CreateTime", StandInServer.now());
                order.put("StatusID", 0);
                order.put("Remark", p.get("remark"));
                JSONObject copy = new JSONObject(true);
                for (String key : new String[] {"UserName", "Phone", "Address"}) copy.put(key, address.get(key));
                order.put("Address", copy);
                order.put("Lines", lines);
                s.table("orders").add(order);
                JSONObject o = StandInServer.result(1, "");
                o.put("orderInfo", payInfo(order));
                return o;
            }
        });
        // statusID -1 = all; newest first, paged; each order with its first line as "product".
        s.route("/Orders.asmx/OrderListbyStatus", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String status = p.get("statusID");
                List<JSONObject> mine = new ArrayList<JSONObject>();
                for (JSONObject order : s.where("orders", "MemberID", p.get("memberID"))) {
                    if ("-1".equals(status) || order.getString("StatusID").equals(status)) mine.add(order);
                }
                Collections.sort(mine, new Comparator<JSONObject>() {
                    public int compare(JSONObject a, JSONObject b) {
                        int c = b.getString("CreateTime").compareTo(a.getString("CreateTime"));
                        return c != 0 ? c : b.getString("OrderNum").compareTo(a.getString("OrderNum"));
                    }
                });
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject order : mine) rows.add(order(s, order));
                JSONObject o = StandInServer.result(1, "");
                o.putAll(StandInServer.page(rows, p));
                return o;
            }
        });
        s.route("/Orders.asmx/OrderItems", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject order = mine(s, p);
                if (order == null) return StandInServer.result(0, "订单不存在");
                JSONObject o = StandInServer.result(1, "");
                o.put("Order", order(s, order));
                o.put("Address", order.get("Address"));
                o.put("realPay", total(order));
                JSONArray items = new JSONArray();
                for (Object line : order.getJSONArray("Lines")) items.add(line(s, (JSONObject) line));
                o.put("List", items);
                return o;
            }
        });
        // Only an unpaid order can be paid.
        s.route("/Orders.asmx/GetPayInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject order = MemberApi.first(s.where("orders", "OrderNum", p.get("orderNum")));
                if (order == null) return StandInServer.result(0, "订单不存在");
                int status = order.getIntValue("StatusID");
                if (status != 0) return StandInServer.result(0, status == 1 ? "订单已支付" : "订单已关闭");
                JSONObject o = StandInServer.result(1, "");
                o.put("orderInfo", payInfo(order));
                return o;
            }
        });
        // Unpaid orders close (StatusID 2); paid or closed ones can be deleted.
        s.route("/Orders.asmx/CloseOrder", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject order = mine(s, p);
                if (order == null) return StandInServer.result(0, "订单不存在");
                if (order.getIntValue("StatusID") != 0) return StandInServer.result(0, "只能取消未付款的订单");
                order.put("StatusID", 2);
                return StandInServer.result(1, "订单已取消");
            }
        });
        s.route("/Orders.asmx/DeleteOrder", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject order = mine(s, p);
                if (order == null) return StandInServer.result(0, "订单不存在");
                if (order.getIntValue("StatusID") == 0) return StandInServer.result(0, "未付款的订单不能删除");
                s.table("orders").remove(order);
                return StandInServer.result(1, "订单已删除");
            }
        });
    }

    /** The order orderNum of the member memberID, or null. */
    static JSONObject mine(StandInServer s, Map<String, String> p) {
        for (JSONObject order : s.where("orders", "OrderNum", p.get("orderNum"))) {
            if (order.getString("MemberID").equals(p.get("memberID"))) return order;
        }
        return null;
    }

    /** An Order as the app reads it (server.md §5). */
    static JSONObject order(StandInServer s, JSONObject order) {
        JSONObject o = new JSONObject(true);
        for (String key : new String[] {"OrderNum", "MemberID", "CreateTime", "StatusID"}) o.put(key, order.get(key));
        int count = 0;
        for (Object line : order.getJSONArray("Lines")) count += ((JSONObject) line).getIntValue("Count");
        o.put("Total", total(order).toPlainString());
        o.put("countTotal", String.valueOf(count));
        o.put("product", line(s, order.getJSONArray("Lines").getJSONObject(0)));
        return o;
    }

    /** Σ price × count of the lines. */
    static BigDecimal total(JSONObject order) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Object l : order.getJSONArray("Lines")) {
            JSONObject line = (JSONObject) l;
            total = total.add(new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getString("Count"))));
        }
        return total;
    }

    /** An order line as a ShopcartProduct: the product's keys with the ordered price and Count. */
    static JSONObject line(StandInServer s, JSONObject line) {
        JSONObject product = MemberApi.first(s.where("products", "id", line.getString("id")));
        JSONObject o = new JSONObject(true);
        if (product != null) o.putAll(product);
        o.put("id", line.getString("id"));
        o.put("price", line.getString("price"));
        o.put("Count", line.getString("Count"));
        return o;
    }

    static String payInfo(JSONObject order) {
        return "out_trade_no=" + order.getString("OrderNum") + "&total_fee=" + total(order).toPlainString();
    }

    /** yyyyMMddHHmmss and a serial that no order has yet. */
    static String newOrderNum(StandInServer s) {
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        for (int n = 1; ; n++) {
            String num = stamp + String.format("%03d", n);
            if (s.where("orders", "OrderNum", num).isEmpty()) return num;
        }
    }
}
