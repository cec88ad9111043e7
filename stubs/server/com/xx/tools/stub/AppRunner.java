/*
 * Starts the app the way its host does, for a person to watch: the backend stand-in, then the
 * manifest's launcher activity under Robolectric, printing each screen it reaches with its visible
 * texts, until a screen waits for input.
 */
package com.xx.tools.stub;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

public class AppRunner {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void run() throws Exception {
            BackendServer.start();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage("com.xx.tools");
            Intent launch = new Intent().setComponent(
                    org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                            .queryIntentActivities(intent, 0).get(0).activityInfo.getComponentName());
            for (int screens = 0; launch != null && screens < 10; screens++) {
                Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, launch).setup().get();
                launch = null;
                long end = System.currentTimeMillis() + 8000;
                while (launch == null && System.currentTimeMillis() < end) {
                    shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                    Thread.sleep(50);
                    launch = Shadows.shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + type.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            }
        }

        private static List<String> texts(View view) {
            List<String> out = new ArrayList<>();
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            if (view instanceof TextView) {
                CharSequence t = ((TextView) view).getText();
                CharSequence h = ((TextView) view).getHint();
                if (t != null && t.length() > 0) {
                    out.add(t.toString());
                } else if (h != null && h.length() > 0) {
                    out.add("[" + h + "]");
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
            return out;
        }
    }
}
