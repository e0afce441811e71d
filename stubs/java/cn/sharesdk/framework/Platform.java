/* Stand-in for ShareSDK's Platform, written for this project. Sharing records the share and reports completion;
 * sign-in authorizes an account for this device. Both answer on a fresh worker thread, as the SDK does. */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Every share made, in order (platform name in each ShareParams). */
    public static final List<ShareParams> SHARED = new ArrayList<ShareParams>();
    /** The accounts authorized on this device, by platform name. */
    private static final Map<String, PlatformDb> ACCOUNTS = new HashMap<String, PlatformDb>();

    private final Context context;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /**
     * Accounts live in this static map for the process only and are shared by every instance with
     * the same name; ShareSDK's PlatformDb keeps them stored on the device.
     */
    public PlatformDb getDb() {
        synchronized (ACCOUNTS) {
            PlatformDb db = ACCOUNTS.get(getName());
            if (db == null) {
                db = new PlatformDb();
                ACCOUNTS.put(getName(), db);
            }
            return db;
        }
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /**
     * Ignored here; in ShareSDK, true turns off single sign-on through the platform's client app,
     * so authorization goes through a web page.
     */
    public void SSOSetting(boolean disable) {
    }

    public boolean isValid() {
        return getDb().getUserId().length() > 0;
    }

    public void removeAccount() {
        PlatformDb db = getDb();
        db.userId = db.userName = db.userIcon = "";
    }

    public void authorize() {
        showUser(null);
    }

    /** Authorizes this device's account on the platform and reports its profile. */
    public void showUser(String account) {
        PlatformDb db = getDb();
        db.userId = getName().toLowerCase() + "_device_user";
        db.userName = getName() + "用户";
        int server = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        db.userIcon = (server == 0 ? "" : context.getString(server)) + "/img/" + getName().toLowerCase() + ".png";
        final HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("nickname", db.userName);
        res.put("icon", db.userIcon);
        complete(ACTION_USER_INFOR, res);
    }

    public void share(ShareParams params) {
        params.platform = getName();
        synchronized (SHARED) {
            SHARED.add(params);
        }
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * Only onComplete is ever called here; ShareSDK also reports failures through onError and
     * cancellation through onCancel.
     */
    private void complete(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        }).start();
    }

    public static class ShareParams {
        String platform;
        private String title, titleUrl, text, imageUrl, url, siteUrl;
        private int shareType;

        public String getPlatform() { return platform; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
    }
}
