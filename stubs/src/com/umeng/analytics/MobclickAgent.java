/* Stand-in for Umeng's MobclickAgent: analytics event calls; this stand-in records and sends nothing (no-op). */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** No-op: there is no analytics backend in this build. */
    public static void onEvent(Context context, String eventId) {
    }
}
