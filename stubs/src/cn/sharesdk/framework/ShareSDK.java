/* Stand-in for ShareSDK: hands out the WeChat platforms and keeps what was shared. */
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ShareSDK {
    /** Shares taken, in order: the stand-in's record of what the app sent to WeChat. */
    public static final List<Platform.ShareParams> shared = new ArrayList<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
