/*
 * Checks the mine page hosted in MainActivity against the stub server: its header, the contact
 * rows, menu routing, the invite-code dialog and the QR scan. openMinePage starts MainActivity,
 * switches to the mine tab and keeps the activity in main. MineTestCase supplies the clicks, the
 * view searches and a direct server login, which puts the app in a logged-in state without driving
 * the login screen.
 */
package com.fenmevik.component.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenmevik.component.app.LostRouteService;
import com.fenmevik.component.app.MainActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.mine.mvp.login.LoginActivity;
import com.skateboard.zxinglib.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page inside MainActivity. */
public class MineFragmentTest extends MineTestCase {

    /**
     * Set by openMinePage, which each test calls first.
     */
    private MainActivity main;

    private void openMinePage() {
        main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
    }

    @Test
    public void headerFollowsTheLoginState() {
        openMinePage();
        assertEquals("登录/注册", text(main, R.id.tv_nickname));
        logIn("13800000001", "123456");
        // logIn only stores the token and the person, so the refresh event is posted by hand to
        // make the header show the nickname.
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        assertEquals("海风", text(main, R.id.tv_nickname));
    }

    @Test
    public void contactRowsComeFromTheServerAndThePhoneRowDials() {
        openMinePage();
        // The contact rows fill from a server answer, so the test waits for the phone text before
        // reading either row.
        await(() -> text(main, R.id.tv_tel).length() > 0);
        assertEquals("news@example.com", text(main, R.id.tv_mail));
        click(main.findViewById(R.id.rl_report_tel));
        // The row opens a confirm dialog, whose button is found by its text in the dialog's own
        // window.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0580-1234567", dial.getDataString());
    }

    @Test
    public void menuRowNavigatesToItsRoute() {
        openMinePage();
        click(main.findViewById(R.id.ll_collect));
        // The route is checked through the log LostRouteService writes under its tag, which holds
        // the path it was given.
        assertTrue(ShadowLog.getLogsForTag(LostRouteService.TAG).stream().anyMatch(l -> "/mine/my_favorite_activity".equals(l.msg)));
    }

    @Test
    public void inviteCodeNeedsLoginThenTheServerAnswerIsToasted() {
        openMinePage();
        click(main.findViewById(R.id.ll_mine_invite_code));
        // Logged out, the row opens the login screen and shows no invite dialog.
        nextStarted(LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        logIn("13800000001", "123456");
        for (String code : new String[]{"LH1001", "LH1002"}) {
            click(main.findViewById(R.id.ll_mine_invite_code));
            View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) find(window, v -> v instanceof EditText)).setText(code);
            click(withText(window, "确定"));
            // LH1001 is refused as the logged-in user's own code; LH1002 is accepted.
            String answer = "LH1001".equals(code) ? "不能填写自己的邀请码" : "邀请成功";
            await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void scanOpensTheScannerAndItsResultOpensTheLink() {
        // Granting both permissions first lets the scan row start the scanner without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMinePage();
        click(main.findViewById(R.id.san_a_sanId));
        Intent scan = nextStarted(CaptureActivity.class);

        String link = "http://127.0.0.1:18080/wap/news?id=1001";
        // Hands the scanner's result back to MainActivity as if CaptureActivity had returned it;
        // the link in it must open the common web page.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.KEY_DATA, link));
        assertEquals(link, nextStarted(CommonWebViewActivity.class).getStringExtra("url"));
    }
}
