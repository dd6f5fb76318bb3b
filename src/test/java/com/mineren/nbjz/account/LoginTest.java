/*
 * Tests logging in: by phone with an SMS code from the 我的 tab, the checks the login form makes
 * before it asks the server, QQ login that binds a phone the first time, and the 我的 tab catching
 * up on login and logout while its view is gone. SMS codes are read from StubServer.smsCode once a
 * screen has asked for one. The stored session is then compared with the server's user record.
 */
package com.mineren.nbjz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.LoginActivity;
import com.mineren.nbjz.activity.MainActivity;
import com.mineren.nbjz.event.LoginEvent;
import com.mineren.nbjz.event.LoginoutEvent;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import stub.server.StubServer;

public class LoginTest extends AccountTest {

    @Test
    public void phoneLoginShowsTheUserAndSendsThePushId() {
        String phone = "13571000001";
        MainActivity main = openMy();
        // While logged out, tapping the nickname opens the login screen.
        click(main, R.id.tv_nickname);
        Activity login = startNext(main);
        type(login, R.id.et_tel, phone);
        click(login, R.id.tv_send_code);
        assertEquals("短信已发送", lastToast());
        type(login, R.id.et_code, StubServer.smsCode(phone));
        click(login, R.id.tv_login);

        assertTrue(login.isFinishing());
        // A new user without a nickname gets the placeholder text.
        assertEquals("未设置昵称", text(main, R.id.tv_nickname));
        assertEquals(str(StubServer.user(phone), "token"), pref("LOCAL_TOKEN"));
        // Logging in also sends the device's push registration id to the server.
        assertEquals(JPushInterface.getRegistrationID(context), str(StubServer.user(phone), "regId"));
    }

    @Test
    public void loginChecksPhoneThenCodeThenThatACodeWasAskedFor() {
        String phone = "13571000002";
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.et_tel, phone);
        click(login, R.id.tv_login);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.et_code, "123456");
        click(login, R.id.tv_login);
        // A typed code is refused until a code has been asked for, and no request is made: the
        // server has no user for this phone afterwards.
        assertEquals("请先获取验证码", lastToast());
        // With the phone cleared, the send-code button refuses too.
        type(login, R.id.et_tel, "");
        click(login, R.id.tv_send_code);
        assertEquals("请输入手机号", lastToast());
        assertNull(StubServer.user(phone));
        assertFalse(CommonFunction.isLogin(context));
    }

    /** Login and logout while the 我的 tab has no view: the view shows the session when it comes back. */
    @Test
    public void loginAndLogoutWhileTheTabHasNoView() {
        MainActivity main = openMy();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("tab3");
        // commitNow detaches the fragment at once, so the event posted next finds no view; login()
        // stores the session the way the login screen does.
        main.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
        login("13571000004");
        EventBus.getDefault().post(new LoginEvent());
        main.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
        assertEquals("未设置昵称", text(main, R.id.tv_nickname));

        main.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
        // Logout is imitated by clearing the login flag before posting LoginoutEvent.
        PreferencesUtils.setBooleanPreferences(context, "IS_LOGIN_B", false);
        EventBus.getDefault().post(new LoginoutEvent());
        main.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
        assertEquals("点击登录", text(main, R.id.tv_nickname));
    }

    @Test
    public void qqLoginBindsAPhoneOnceThenLogsInDirectly() {
        String phone = "13571000003";
        MainActivity main = openMy();
        click(main, R.id.tv_nickname);
        Activity login = startNext(main);
        // For a QQ account with no phone yet, login finishes and opens a screen for binding a
        // phone.
        click(login, R.id.ll_qq);
        assertTrue(login.isFinishing());

        Activity bind = startNext(login);
        assertEquals("绑定手机", text(bind, R.id.tv_top_title));
        type(bind, R.id.et_tel, phone);
        type(bind, R.id.et_code, "123456");
        click(bind, R.id.tv_login);
        // The bind screen also refuses a code before one has been asked for.
        assertEquals("请先获取验证码", lastToast());
        click(bind, R.id.tv_send_code);
        type(bind, R.id.et_code, StubServer.smsCode(phone));
        click(bind, R.id.tv_login);
        assertTrue(bind.isFinishing());
        assertEquals("QQ用户", text(main, R.id.tv_nickname));
        // After binding, the server's record holds a non-empty tag1, which a later QQ login finds.
        assertFalse(str(StubServer.user(phone), "tag1").isEmpty());

        // A second QQ login with the account already bound logs in at once: no further screen, a
        // success toast and the server's token stored.
        Activity again = start(LoginActivity.class);
        click(again, R.id.ll_qq);
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("登录成功", lastToast());
        assertEquals(str(StubServer.user(phone), "token"), pref("LOCAL_TOKEN"));
    }
}
