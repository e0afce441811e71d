/* Stand-in for ShareSDK's per-platform account data, written for this project. An empty user id: not authorized. */
package cn.sharesdk.framework;

public class PlatformDb {
    String userId = "";
    String userName = "";
    String userIcon = "";

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
