/* Stand-in back-end (see StandInServer): the endpoints of the article screens and of the comments (articles and
 * products), and the article pages that the articles' Url fields point to. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ArticleApi {

    static void register(final StandInServer s) {
        // Articles of one type (a sub-nav id), newest update_date first, paged; CommentCount counted from the comments.
        s.route("/SingleInfo.asmx/GetSingleList", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                return StandInServer.page(articles(s, s.where("articles", "info_type_id", p.get("infoType"))), p);
            }
        });
        // Articles whose title or content contains the key, newest first, paged.
        s.route("/SingleInfo.asmx/Search", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String key = String.valueOf(p.get("key"));
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (Object row : s.table("articles")) {
                    JSONObject a = (JSONObject) row;
                    if (a.getString("title").contains(key) || String.valueOf(a.getString("context")).contains(key)) rows.add(a);
                }
                return StandInServer.page(articles(s, rows), p);
            }
        });
        // The page an article's Url points to: /article/<info_content_id>.html
        s.route("/article/*", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                for (JSONObject a : s.where("articles", "info_content_id", p.get("*").replace(".html", ""))) {
                    return "<html><body><h1>" + a.getString("title") + "</h1><p>" + a.getString("release_date") + "</p><p>"
                            + a.getString("context") + "</p></body></html>";
                }
                return "<html><body><h1>文章不存在</h1></body></html>";
            }
        });
        // Comments of one article (commentType 2) or product (1), newest first, paged, with the average rating.
        s.route("/Comment.asmx/CommentList", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                List<JSONObject> rows = comments(s, p.get("commentType"), p.get("contentID"));
                float sum = 0;
                int rated = 0;
                List<JSONObject> items = new ArrayList<JSONObject>();
                for (JSONObject c : rows) {
                    if (c.getFloatValue("rating") > 0) {
                        sum += c.getFloatValue("rating");
                        rated++;
                    }
                    JSONObject item = new JSONObject(true);
                    for (String key : new String[] {"NickName", "create_datetime", "rating", "comment", "CoverImg"}) {
                        item.put(key, c.get(key));
                    }
                    items.add(item);
                }
                JSONObject o = StandInServer.page(items, p);
                o.put("totalrating", rated == 0 ? 0 : Math.round(sum * 10 / rated) / 10f);
                return o;
            }
        });
        // A logged-in member's comment, stored with the member's NickName (or UserName) and Member_Img.
        s.route("/Comment.asmx/AddComment", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String content = p.get("content"), contentId = p.get("contentID");
                if (content == null || content.trim().isEmpty()) return StandInServer.result(0, "评论内容不能为空");
                if (contentId == null || contentId.trim().isEmpty()) return StandInServer.result(0, "评论对象不存在");
                List<JSONObject> members = s.where("members", "MemberID", p.get("memberID"));
                if (members.isEmpty()) return StandInServer.result(0, "请先登录");
                JSONObject m = members.get(0);
                String nick = m.getString("NickName");
                JSONObject c = new JSONObject(true);
                c.put("appID", StandInServer.appId(p));
                c.put("commentType", p.get("commentType"));
                c.put("contentID", contentId);
                c.put("MemberID", m.getString("MemberID"));
                c.put("NickName", nick == null || nick.isEmpty() ? m.getString("UserName") : nick);
                c.put("CoverImg", m.getString("Member_Img") == null ? "" : m.getString("Member_Img"));
                c.put("rating", Float.parseFloat(p.get("rating") == null ? "0" : p.get("rating")));
                c.put("comment", content);
                c.put("create_datetime", StandInServer.now());
                s.table("comments").add(c);
                return StandInServer.result(1, "");
            }
        });
    }

    /** Copies of the articles, newest update_date first, each with its number of comments as CommentCount. */
    private static List<JSONObject> articles(StandInServer s, List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject a : rows) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(a);
            copy.put("CommentCount", comments(s, "2", a.getString("info_content_id")).size());
            out.add(copy);
        }
        Collections.sort(out, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("update_date").compareTo(a.getString("update_date"));
            }
        });
        return out;
    }

    /** The comments on one content, newest first (of equal times, the later stored first). */
    static List<JSONObject> comments(StandInServer s, String type, String contentId) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : s.where("comments", "contentID", contentId)) {
            if (c.getString("commentType").equals(type)) rows.add(0, c);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return b.getString("create_datetime").compareTo(a.getString("create_datetime"));
            }
        });
        return rows;
    }
}
