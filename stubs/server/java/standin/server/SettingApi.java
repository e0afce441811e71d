/* Stand-in back-end (see StandInServer): the endpoints of the setting screens and the push message page. */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class SettingApi {

    static void register(final StandInServer s) {
        s.route("/Version.asmx/Copyright", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                for (JSONObject app : s.where("copyright", "appID", StandInServer.appId(p))) {
                    JSONObject o = StandInServer.result(1, "");
                    o.put("copyright", app.getString("copyright"));
                    return o;
                }
                return StandInServer.result(0, "应用不存在");
            }
        });
        s.route("/FeedBack.asmx/AddFeedBack", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String content = p.get("content"), telNo = p.get("telNo");
                if (content == null || content.isEmpty() || telNo == null || telNo.isEmpty()) {
                    return StandInServer.result(0, "反馈内容和联系方式不能为空");
                }
                if (content.length() > 200) {
                    return StandInServer.result(0, "反馈内容不能超过200字");
                }
                JSONObject entry = new JSONObject(true);
                entry.put("appID", StandInServer.appId(p));
                entry.put("content", content);
                entry.put("telNo", telNo);
                entry.put("create_date", StandInServer.now());
                s.table("feedback").add(entry);
                return StandInServer.result(1, "");
            }
        });
        s.route("/Message.asmx/MessageInfo", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                for (JSONObject msg : s.where("messages", "Message_ID", p.get("messageID"))) {
                    if (msg.getString("APP_ID").equals(StandInServer.appId(p))) {
                        JSONObject o = StandInServer.result(1, "");
                        o.put("MessageInfo", msg);
                        return o;
                    }
                }
                return StandInServer.result(0, "消息不存在或已删除");
            }
        });
    }
}
