/* Stand-in back-end (see StandInServer): the endpoints of the member screens. Members keep the MD5 of their
 * password in "pwd" (never answered); third-party members are keyed by "source" and their platform user id. */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

class MemberApi {

    /** The Member keys the app reads (server.md §5). */
    static final String[] MEMBER_KEYS = {"MemberID", "APP_ID", "UserName", "Area", "Mobile_Phones", "Member_Img",
            "Create_date", "NickName"};

    static void register(final StandInServer s) {
        s.route("/Member.asmx/MemberLogin", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject m = account(s, StandInServer.appId(p), "", p.get("userName"));
                if (m == null || !m.getString("pwd").equals(p.get("pwd"))) {
                    return StandInServer.result(0, "用户名或密码错误");
                }
                JSONObject o = StandInServer.result(1, "");
                o.put("UserInfo", info(m));
                return o;
            }
        });
        s.route("/Member.asmx/RegistMember", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String name = p.get("userName"), pwd = p.get("pwd");
                if (name == null || name.trim().isEmpty() || pwd == null || pwd.length() < 6 || pwd.length() > 12) {
                    return StandInServer.result(0, "用户名或密码不符合要求");
                }
                if (account(s, StandInServer.appId(p), "", name) != null) {
                    return StandInServer.result(0, "用户名已存在");
                }
                JSONObject m = newMember(s, StandInServer.appId(p), "", name);
                m.put("pwd", StandInServer.md5(pwd));
                return StandInServer.result(1, "");
            }
        });
        s.route("/Member.asmx/ThirdMemberLogin", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String source = p.get("source"), uid = p.get("userName");
                if (source == null || source.isEmpty() || uid == null || uid.isEmpty()) {
                    return StandInServer.result(0, "第三方账号信息不完整");
                }
                JSONObject m = account(s, StandInServer.appId(p), source, uid);
                if (m == null) {
                    m = newMember(s, StandInServer.appId(p), source, uid);
                    m.put("NickName", p.get("nickName"));
                    m.put("Member_Img", p.get("coverImg"));
                }
                JSONObject o = StandInServer.result(1, "");
                o.put("UserInfo", info(m));
                Object address = "";
                for (JSONObject a : s.where("addresses", "MemberID", m.getString("MemberID"))) {
                    if (a.getIntValue("IsDefault") == 1) address = a;
                }
                o.put("AddressInfo", address);
                return o;
            }
        });
        s.route("/Member.asmx/EidteMember", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject m = first(s.where("members", "MemberID", p.get("memberID")));
                if (m == null) return StandInServer.result(0, "会员不存在");
                String des;
                if (p.containsKey("nickName")) {
                    m.put("NickName", p.get("nickName"));
                    des = "昵称修改成功";
                } else if (p.containsKey("phone")) {
                    String phone = p.get("phone");
                    if ("0".equals(phone)) {
                        m.put("Mobile_Phones", "");
                        des = "手机解除绑定成功";
                    } else if (phone.matches("\\d{11}")) {
                        m.put("Mobile_Phones", phone);
                        des = "手机绑定成功";
                    } else {
                        return StandInServer.result(0, "手机号码格式不正确");
                    }
                } else if (p.containsKey("memberImg")) {
                    byte[] image;
                    try {
                        image = Base64.getMimeDecoder().decode(p.get("memberImg"));
                    } catch (IllegalArgumentException e) {
                        image = new byte[0];
                    }
                    if (image.length == 0) return StandInServer.result(0, "头像上传失败");
                    JSONArray avatars = s.table("avatars");
                    String name = "member" + m.getString("MemberID") + "_" + (avatars.size() + 1) + ".jpg";
                    JSONObject avatar = new JSONObject(true);
                    avatar.put("name", name);
                    avatar.put("data", image);
                    avatars.add(avatar);
                    m.put("Member_Img", StandInServer.BASE + "/avatar/" + name);
                    des = "头像修改成功";
                } else {
                    return StandInServer.result(0, "没有要修改的资料");
                }
                JSONObject o = StandInServer.result(1, des);
                o.put("UserInfo", info(m));
                return o;
            }
        });
        s.route("/avatar/*", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject avatar = first(s.where("avatars", "name", p.get("*")));
                return avatar == null ? null : avatar.get("data");
            }
        });
        s.route("/Member.asmx/EditPwd", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject m = first(s.where("members", "MemberID", p.get("memberID")));
                if (m == null) return StandInServer.result(0, "会员不存在");
                if (!String.valueOf(m.getString("pwd")).equals(p.get("oldPwd"))) {
                    return StandInServer.result(0, "原密码错误");
                }
                m.put("pwd", p.get("newPwd"));
                return StandInServer.result(1, "密码修改成功");
            }
        });
        s.route("/Member.asmx/GetAddressList", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject o = StandInServer.result(1, "");
                o.put("List", s.where("addresses", "MemberID", p.get("memberID")));
                return o;
            }
        });
        s.route("/Member.asmx/AddAddress", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                String memberId = p.get("memberID");
                if (first(s.where("members", "MemberID", memberId)) == null) {
                    return StandInServer.result(0, "会员不存在");
                }
                int id = 0;
                for (Object a : s.table("addresses")) id = Math.max(id, ((JSONObject) a).getIntValue("AddressID"));
                JSONObject a = new JSONObject(true);
                a.put("AddressID", id + 1);
                a.put("APP_ID", StandInServer.appId(p));
                a.put("MemberID", Integer.parseInt(memberId));
                a.put("UserName", p.get("userName"));
                a.put("Phone", p.get("phone"));
                a.put("Address", p.get("address"));
                a.put("Zip", p.get("zip"));
                a.put("create_datetime", StandInServer.now());
                a.put("IsDefault", s.where("addresses", "MemberID", memberId).isEmpty() ? 1 : 0);
                s.table("addresses").add(a);
                return StandInServer.result(1, "");
            }
        });
        s.route("/Member.asmx/EditeAddress", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject a = first(s.where("addresses", "AddressID", p.get("addressID")));
                if (a == null) return StandInServer.result(0, "地址不存在");
                a.put("UserName", p.get("userName"));
                a.put("Phone", p.get("phone"));
                a.put("Address", p.get("address"));
                a.put("Zip", p.get("zip"));
                boolean isDefault = "1".equals(p.get("isDefault"));
                List<JSONObject> mine = s.where("addresses", "MemberID", a.getString("MemberID"));
                if (isDefault) {
                    for (JSONObject other : mine) other.put("IsDefault", 0);
                }
                a.put("IsDefault", isDefault ? 1 : 0);
                keepDefault(mine);
                return StandInServer.result(1, "");
            }
        });
        s.route("/Member.asmx/DeleteAddress", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                JSONObject a = first(s.where("addresses", "AddressID", p.get("addressID")));
                if (a == null) return StandInServer.result(0, "地址不存在");
                s.table("addresses").remove(a);
                keepDefault(s.where("addresses", "MemberID", a.getString("MemberID")));
                return StandInServer.result(1, "");
            }
        });
    }

    /** The member of this app with that source ("" = registered here) and user name, or null. */
    static JSONObject account(StandInServer s, String appId, String source, String userName) {
        for (JSONObject m : s.where("members", "UserName", userName)) {
            if (source.equals(m.getString("source")) && String.valueOf(appId).equals(m.getString("APP_ID"))) return m;
        }
        return null;
    }

    static JSONObject newMember(StandInServer s, String appId, String source, String userName) {
        int id = 0;
        for (Object m : s.table("members")) id = Math.max(id, ((JSONObject) m).getIntValue("MemberID"));
        JSONObject m = new JSONObject(true);
        m.put("MemberID", String.valueOf(id + 1));
        m.put("APP_ID", appId);
        m.put("UserName", userName);
        m.put("Mobile_Phones", "");
        m.put("Member_Img", "");
        m.put("Create_date", StandInServer.now());
        m.put("source", source);
        s.table("members").add(m);
        return m;
    }

    /** What the app may see of a member: never "pwd". */
    static JSONObject info(JSONObject m) {
        JSONObject o = new JSONObject(true);
        for (String key : MEMBER_KEYS) {
            if (m.containsKey(key)) o.put(key, m.get(key));
        }
        return o;
    }

    /** A member's non-empty address list keeps exactly one default (the first one when none is left). */
    static void keepDefault(List<JSONObject> addresses) {
        for (JSONObject a : addresses) {
            if (a.getIntValue("IsDefault") == 1) return;
        }
        if (!addresses.isEmpty()) addresses.get(0).put("IsDefault", 1);
    }

    static JSONObject first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
