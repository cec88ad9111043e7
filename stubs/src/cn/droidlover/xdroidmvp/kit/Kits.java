/* Stand-in for XDroidMvp's Kits: the package version helpers the app calls. */
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Kits {
    public static class Package {
        private static PackageInfo info(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        public static String getVersionName(Context context) {
            return info(context).versionName;
        }

        public static int getVersionCode(Context context) {
            return info(context).versionCode;
        }
    }
}
