/*
 * Runs the login screen and the screens it starts against the stub server: phone login, refused
 * logins, binding after a WeChat sign-in, register and password reset, and the web links. The
 * tests lean on MineTestCase: type fills fields, click lets the main looper run, nextStarted takes
 * and checks the next started intent, and serverLogin checks accounts with the server directly
 * once a flow ends. Robolectric records activity starts without launching them, so each started
 * screen is built by hand from the captured intent.
 */
package com.fenmevik.component.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenmevik.component.app.MainActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.base.model.RefreshModel;
import com.fenmevik.component.mine.mvp.bindOauthActivity.BindOauthActivity;
import com.fenmevik.component.mine.mvp.login.LoginActivity;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LoginActivity started directly, and the screens it opens. */
public class LoginActivityTest extends MineTestCase {

    @Test
    public void phoneLoginStoresThePersonAndLeavingRefreshesTheMinePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        // Built through a controller so the test can later take the login screen through pause,
        // stop and destroy and watch the mine page.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        TextView button = login.findViewById(R.id.tv_login);
        type(login, R.id.edit_tel, "13800000001");
        // The login button becomes clickable only once both the phone and the password are filled.
        assertFalse(button.isClickable());
        type(login, R.id.edit_pwd, "123456");
        assertTrue(button.isClickable());
        click(button);
        await(login::isFinishing);
        assertFalse(UserConfigUtil.getToken().isEmpty());
        // Right after login the mine page still shows the logged-out header; it changes to the
        // nickname only once the login screen is destroyed.
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        controller.pause().stop().destroy();
        assertEquals("海风", text(main, R.id.tv_nickname));
    }

    @Test
    public void wrongPasswordOrBlankFieldStoresNothing() {
        // Requests run at once, so their answers are in after the main looper has run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            // A wrong password and an all-spaces password are both refused: neither finishes the
            // screen, stores a token or marks the user logged in.
            for (String passwd : new String[]{"654321", "   "}) {
                type(login, R.id.edit_tel, "13800000001");
                type(login, R.id.edit_pwd, passwd);
                click(login.findViewById(R.id.tv_login));
                assertFalse(login.isFinishing());
                assertEquals("", UserConfigUtil.getToken());
                assertFalse(UserInfoContainer.isIsLogin());
            }
        } finally {
            // Restores the default schedulers so the trampoline does not reach the tests that
            // follow.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void weChatLoginBindsAPhoneThenLogsStraightIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.iv_wx_login));
        // The WeChat sign-in reports back later, so the test waits until some start is recorded
        // before checking its class.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent bind = nextStarted(BindOauthActivity.class);
        assertEquals("weixin", bind.getStringExtra("sns_type"));
        // The social id begins with the platform name, so only that prefix is checked.
        assertTrue(bind.getStringExtra("sns_id").startsWith("Wechat-"));

        BindOauthActivity bindScreen = Robolectric.buildActivity(BindOauthActivity.class, bind).setup().get();
        type(bindScreen, R.id.edit_bind_phone, "13800000002");
        click(bindScreen.findViewById(R.id.tv_bind));
        // Binding finishes the bind screen and stores the person the server returns for that
        // phone, whose nickname is 渔港人家.
        await(bindScreen::isFinishing);
        assertEquals("渔港人家", UserInfoContainer.getPeople().getUser().getNickname());

        // The account is bound now: the same WeChat sign-in logs in and fetches both session tokens.
        UserInfoContainer.setPeople(null);
        click(login.findViewById(R.id.iv_wx_login));
        // Finishing alone does not show that the second token is saved, so the wait also reads
        // KEY_TOKEN2 from RefreshModel's preferences.
        await(() -> login.isFinishing() && !RuntimeEnvironment.getApplication()
                .getSharedPreferences(RefreshModel.PREFS, Context.MODE_PRIVATE).getString(RefreshModel.KEY_TOKEN2, "").isEmpty());
        assertEquals("渔港人家", UserInfoContainer.getPeople().getUser().getNickname());
    }

    @Test
    public void registerAndResetShowTheServersRefusal() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each row is one flow, row 0 register and row 1 password reset: a phone the server
        // refuses and its toast, then a phone it accepts and its toast.
        String[][] steps = {{"13800000001", "该手机号已注册", "13900000009", "注册成功"},
                {"13900000008", "该手机号未注册", "13800000002", "密码已重置"}};
        for (int flag = 0; flag < 2; flag++) {
            // flag 0 clicks register and flag 1 clicks forget password; both open the same screen
            // class.
            click(login.findViewById(flag == 0 ? R.id.register : R.id.forget_password));
            Intent intent = nextStarted(RegisterAndUpdatePassActivity.class);
            RegisterAndUpdatePassActivity screen = Robolectric.buildActivity(RegisterAndUpdatePassActivity.class, intent).setup().get();
            // i takes 0 and then 2, pairing steps[flag][i], the phone, with steps[flag][i + 1],
            // the toast expected for it.
            for (int i = 0; i < 4; i += 2) {
                String toast = steps[flag][i + 1];
                type(screen, R.id.edit_register_tel, steps[flag][i]);
                type(screen, R.id.edit_register_pwd, "newpass");
                click(screen.findViewById(R.id.tv_register_submit));
                await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
            }
            // Only the accepted attempt finishes the screen, so after both steps it must be
            // finishing.
            assertTrue(screen.isFinishing());
        }
        // The server now takes newpass both for the account whose password was reset and for the
        // newly registered one.
        assertTrue(serverLogin("13800000002", "newpass").isSuccess());
        assertTrue(serverLogin("13900000009", "newpass").isSuccess());
    }

    @Test
    public void linksOpenTheWebPage() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login.findViewById(R.id.tv_agreement));
        Intent agreement = nextStarted(CommonWebViewActivity.class);
        // The agreement link ends with the app's version and code as AppUtil reports them.
        assertTrue(agreement.getStringExtra("url").endsWith("/agreement/" + AppUtil.getAppVersionAndCode()));
        click(login.findViewById(R.id.iv_zw_login));
        assertTrue(nextStarted(CommonWebViewActivity.class).getStringExtra("url").contains("zjzwfw.gov.cn"));
        // Opening the second link also finishes the login screen.
        assertTrue(login.isFinishing());
    }
}
