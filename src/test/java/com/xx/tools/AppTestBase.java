package com.xx.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelectorActivity;
import com.xx.tools.data.PreManager;
import com.xx.tools.data.UserData;
import com.xx.tools.mobel.UserBean;
import com.xx.tools.stub.BackendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final BackendServer server = BackendServer.start();
    private static int phoneSeq = (int) (System.nanoTime() % 1000000);

    @Before
    public void clearStoredUser() throws Exception {
        Field f = PreManager.class.getDeclaredField("preManager");
        f.setAccessible(true);
        f.set(null, null);
        forgetLastTap();
    }

    /** The double-tap guard is static: an earlier tap must not swallow the next submit. */
    protected static void forgetLastTap() throws Exception {
        Field last = com.xx.tools.util.DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    protected static String newPhone() {
        return "139" + String.format("%08d", phoneSeq++);
    }

    /** Calls the backend as the app does: POST with query parameters and the userId header. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String userId, String name, String... params) {
        try {
            StringBuilder url = new StringBuilder("http://app.service.example/app/api/x/1.0.0/0/" + name + ".json?");
            for (int i = 0; i < params.length; i += 2) {
                url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("userId", userId);
            c.setDoOutput(true);
            c.getOutputStream().close();
            Map<String, Object> reply = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
            assertTrue(name + ": " + reply.get("message"), (Boolean) reply.get("success"));
            return reply;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, Object> data(Map<String, Object> reply) {
        return (Map<String, Object>) reply.get("data");
    }

    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> list(Map<String, Object> reply) {
        return (List<Map<String, Object>>) reply.get("data");
    }

    /** Registers a new user with the role (0 manager, 1 team leader, 2 worker) and returns its id. */
    protected static String signUp(String name, int role) {
        String phone = newPhone();
        api("", "getVerifyCode", "phone", phone, "type", "2");
        Map<String, Object> user = data(api("", "userRegist", "phone", phone, "code", server.lastCode(phone),
                "userRole", String.valueOf(role), "realName", name, "wxOpenId", "", "headImage", ""));
        return id(user.get("userId"));
    }

    /** Stores the user as logged in, as the login screen does, and logs into IM. */
    protected static void loginAs(String userId) {
        clearPreferences();
        String json = new Gson().toJson(data(api(userId, "userDetail")));
        UserData.saveUserData(org.robolectric.RuntimeEnvironment.getApplication(), new Gson().fromJson(json, UserBean.User.class));
        imLogin(userId);
    }

    /** Logs into IM under the id. */
    protected static void imLogin(String id) {
        EMClient.getInstance().login(id, "", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Creates a project (projectType 0) or team (1) owned by the user and returns its id. */
    protected static String createProject(String userId, String name, int type) {
        api(userId, "projectCreate", "projectName", name, "projectType", String.valueOf(type), "beProjectId", "", "memberUserIds", "");
        for (Map<String, Object> p : list(api(userId, "projectList", "projectType", String.valueOf(type)))) {
            if (name.equals(p.get("projectName"))) {
                return id(p.get("projectId"));
            }
        }
        throw new AssertionError("project not listed");
    }

    /** A JSON number as the id string the app sends. */
    protected static String id(Object number) {
        return String.valueOf(((Number) number).intValue());
    }

    private static void clearPreferences() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Ends the screens a test started, so that their pending replies don't reach the next test. */
    @org.junit.After
    public void destroyScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        started.clear();
        // ButterKnife enables clicks again from a posted runnable, which a test may leave queued
        shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Lets the main looper run, with real time for the server's replies, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static void waitShown(Activity activity, String text) {
        waitShown(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the view shows the text. */
    protected static void waitShown(View view, String text) {
        long end = System.currentTimeMillis() + 30000;
        while (!shown(view).contains(text)) {
            assertTrue("never shown: " + text + " in " + shown(view), System.currentTimeMillis() < end);
            waitUntil(() -> true);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view as a finger would: only once it is scrolled into the window and nothing covers it. */
    protected static void tap(View view) {
        reach(view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fails unless a finger can reach the view: it and its parents are shown, it is enabled, it has a size, it lies in its
     * window once scrolled to, and a touch on its centre lands on it (or on it through a part that isn't tapped).
     */
    protected static void reach(View view) {
        assertTrue("no such view", view != null);
        shadowOf(getMainLooper()).idle();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        android.graphics.Rect seen = new android.graphics.Rect();
        String name = describe(view);
        assertTrue("not shown: " + name, view.isShown());
        assertTrue("disabled: " + name, view.isEnabled());
        assertTrue("no size: " + name, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("outside the window: " + name, view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        View root = view.getRootView();
        int[] at = new int[2];
        root.getLocationInWindow(at);
        View hit = touched(root, seen.exactCenterX() - at[0], seen.exactCenterY() - at[1]);
        for (View v = hit; v != view; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue("covered by " + describe(hit) + ": " + name, v != null);
        }
    }

    /** The view that takes a touch at (x, y), in the view's own coordinates, as touch dispatch picks it. */
    private static View touched(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View hit = touched(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(), y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static String describe(View view) {
        String name = view == null || view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view == null ? "nothing" : view.getClass().getSimpleName() + " " + name
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    protected static void type(Activity activity, int id, String text) {
        reach(activity.findViewById(id));
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown in the view tree, for checks on what a person sees. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The main screen that openTab opened. */
    protected com.xx.tools.ui.MainActivity main;

    /** Logs the user in, opens the main screen, shows the tab and returns the tab's view. */
    protected View openTab(String userId, int tabId) {
        loginAs(userId);
        main = start(com.xx.tools.ui.MainActivity.class);
        click(main, tabId);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Logs the user in and returns the Work tab once its project (or empty state) is shown. */
    protected View openWork(String userId, String waitFor) {
        View work = openTab(userId, R.id.tv_tab_work);
        waitShown(work, waitFor);
        return work;
    }

    /** Taps a view of the tab that openTab showed and returns the screen it opens. */
    protected <T extends Activity> T openFromTab(View tab, int id) throws Exception {
        tap(tab.findViewById(id));
        return follow(nextStarted(main));
    }

    /** Taps the screen's view and returns the screen it opens. */
    protected static <T extends Activity> T openFrom(Activity from, int id) throws Exception {
        click(from, id);
        return follow(nextStarted(from));
    }

    /** The list row (a child of a RecyclerView) that shows the text, once it shows, scrolling the lists to it as a person would. */
    protected static View row(View root, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = scrollTo(root, text)) != null);
        return found[0];
    }

    /** The innermost list row under the view that shows the text, scrolling each list through its rows to find it. */
    private static View scrollTo(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || !(root instanceof android.view.ViewGroup)) {
            return null;
        }
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < count; position++) {
                android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                if (holder == null || !shown(holder.itemView).contains(text)) {
                    list.scrollToPosition(position);
                    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                    holder = list.findViewHolderForAdapterPosition(position);
                }
                if (holder != null && shown(holder.itemView).contains(text)) {
                    View inner = scrollTo(holder.itemView, text);
                    return inner != null ? inner : holder.itemView;
                }
            }
            return null;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollTo(group.getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, as a finger on the item would. */
    protected static void tapRow(View root, String text) {
        tap(row(root, text));
    }

    /** Picks the row of the open picker dialog and confirms it. */
    protected static void pick(int row) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.NumberPicker wheel = find(dialog.getWindow().getDecorView(), android.widget.NumberPicker.class);
        if (row >= 0) {
            wheel.setValue(row);
        }
        tap(find(dialog.getWindow().getDecorView(), "确定"));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible view that shows exactly this text. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a picture tile: the picker stand-in returns one new file, which the screen uploads. */
    protected static void addPhoto(Activity screen, View tile) throws Exception {
        File f = File.createTempFile("site", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        System.setProperty("picture.files", f.getPath());
        tap(tile);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get());
        shadowOf(screen).receiveResult(request.intent, picker.getResultCode(), picker.getResultIntent());
        waitUntil(() -> "上传成功".equals(lastToast()));
    }
}
