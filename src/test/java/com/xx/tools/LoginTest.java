/*
 * Drives the welcome, phone-code login, role selection and WeChat bind screens under Robolectric,
 * and checks which activity each screen starts next and what PreManager holds afterwards. Users
 * are made either through signUp and loginAs or by walking the screens themselves. loginWithPhone
 * returns the intent the login screen started, and registerAsWorker follows that intent, so
 * registering a phone has to come before logging that phone in again. The WeChat test sets the
 * wechat.openid system property, and the @After method clears it.
 */
package com.xx.tools;

import android.app.Dialog;
import android.content.Intent;

import com.xx.tools.data.PreManager;
import com.xx.tools.ui.MainActivity;
import com.xx.tools.ui.start.activity.LoginActivity;
import com.xx.tools.ui.start.activity.SelectedRoleActivity;
import com.xx.tools.ui.start.activity.WechatLoginBindPhoneActivity;
import com.xx.tools.ui.start.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @After
    public void noWechatAccount() {
        // Only the WeChat test sets this property, and clearing it after every test keeps its
        // value from reaching the next test.
        System.clearProperty("wechat.openid");
    }

    @Test
    public void startWithoutStoredUserReachesLogin() {
        // No user is logged in here, so the first activity the welcome screen starts must be the
        // login screen.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void startWithStoredUserOpensMainScreen() {
        // Role 2 is the same number that unknownPhoneRegistersWithRoleAndName expects after the
        // worker row is picked. The user is stored before the welcome screen starts.
        loginAs(signUp("老用户", 2));
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void sendCodeTextsTheCode() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        click(login, R.id.tv_send_code);
        // The send button's label ending in "s" is taken as the sign that the code request went
        // out, and lastCode is read only after that wait.
        waitUntil(() -> text(login, R.id.tv_send_code).endsWith("s"));
        assertNotNull(server.lastCode(phone));
    }

    @Test
    public void emptyPhoneSendsNothing() {
        LoginActivity login = start(LoginActivity.class);
        // Clicking send with the phone field empty must put an error on the field. The button must
        // keep its first label, so no countdown started.
        click(login, R.id.tv_send_code);
        assertEquals("请输入手机号码", ((android.widget.TextView) login.findViewById(R.id.edit_phone)).getError().toString());
        assertEquals("获取验证码", text(login, R.id.tv_send_code));
    }

    /** Logs a phone in through the login screen and returns the screen it opened. */
    private Intent loginWithPhone(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        click(login, R.id.tv_send_code);
        waitUntil(() -> text(login, R.id.tv_send_code).endsWith("s"));
        // The code typed is the one the server recorded for this phone, which is why the label
        // wait above has to finish first.
        type(login, R.id.edit_code, server.lastCode(phone));
        // With phone and code both filled in, the login button is still disabled here; it is
        // clicked only after the click on R.id.cb.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.cb);
        click(login, R.id.btn_login);
        // The intent is returned instead of followed, so each caller checks whether it points to
        // role selection or to the main screen.
        return nextStarted(login);
    }

    /** Picks the worker role and enters a real name in SelectedRoleActivity. */
    private Intent registerAsWorker(Intent roleScreen, String name) throws Exception {
        SelectedRoleActivity role = follow(roleScreen);
        click(role, R.id.rl_worker);
        // The worker row opens a dialog for the real name, and getLatestDialog returns it because
        // it is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.edit_name)).setText(name);
        tap(dialog.findViewById(R.id.btn_config));
        return nextStarted(role);
    }

    @Test
    public void unknownPhoneRegistersWithRoleAndName() throws Exception {
        String phone = newPhone();
        // newPhone gives a phone that has no account, so the login routes to role selection and
        // passes the phone as the "phone" extra.
        Intent next = loginWithPhone(phone);
        assertEquals(SelectedRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
        assertEquals(MainActivity.class.getName(), registerAsWorker(next, "王工").getComponent().getClassName());
        PreManager pre = PreManager.instance(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals("王工", pre.getRealName());
        assertEquals(2, pre.getType());
    }

    @Test
    public void registeredPhoneLogsInToMainScreen() throws Exception {
        String phone = newPhone();
        // The first pass registers the phone. clearStoredUser then drops the local user, so the
        // second login has to rebuild phone and name from the server's record, which the asserts
        // below check.
        registerAsWorker(loginWithPhone(phone), "李工");
        clearStoredUser();
        Intent next = loginWithPhone(phone);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        PreManager pre = PreManager.instance(org.robolectric.RuntimeEnvironment.getApplication());
        assertEquals(phone, pre.getPhone());
        assertEquals("李工", pre.getRealName());
        MainActivity main = follow(next);
        // A registered user with a role must stay on the main screen; compare
        // wechatOnlyUserIsAskedForARole in MainTest, where MainActivity does start another screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void wechatAccountWithoutPhoneBindsAndRegisters() throws Exception {
        // nanoTime makes the open id new on every run, so the account starts with no phone bound
        // and the bind screen must appear.
        System.setProperty("wechat.openid", "wx-" + System.nanoTime());
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_wx_login);
        Intent bind = nextStarted(login);
        assertEquals(WechatLoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        WechatLoginBindPhoneActivity binder = follow(bind);
        String phone = newPhone();
        type(binder, R.id.edit_phone, phone);
        click(binder, R.id.tv_send_code);
        // On the bind screen the wait is on the server having a code, not on the button label as
        // on the login screen.
        waitUntil(() -> server.lastCode(phone) != null);
        type(binder, R.id.edit_code, server.lastCode(phone));
        assertFalse(binder.findViewById(R.id.btn_login).isEnabled());
        click(binder, R.id.cb);
        click(binder, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(binder).getComponent().getClassName());
        // the new WeChat user now logs in straight to the main screen
        clearStoredUser();
        // A fresh LoginActivity with no stored user shows that the open id alone is now enough to
        // reach the main screen.
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.iv_wx_login);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
