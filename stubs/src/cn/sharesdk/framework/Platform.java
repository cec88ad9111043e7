/*
 * Stand-in for ShareSDK's Platform (WeChat sign-in and share). Sign-in is not rebuilt: showUser
 * reports the WeChat account a run sets in the System properties "wechat.openid" and
 * "wechat.headimgurl", or cancels when none is set. A share is taken and reported as done.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignored; in ShareSDK, passing false lets sign-in go through the installed WeChat client.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing and calls no listener; ShareSDK's authorize starts WeChat sign-in and reports
     * through the listener.
     */
    public void authorize() {
    }

    public void showUser(String account) {
        String openId = System.getProperty("wechat.openid");
        if (openId == null || openId.isEmpty()) {
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId);
        user.put("headimgurl", System.getProperty("wechat.headimgurl", ""));
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }

    public void share(ShareParams params) {
        ShareSDK.shared.add(params);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    public static class ShareParams {
        private int shareType;
        private String url;
        private String title;
        private String text;
        private android.graphics.Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
