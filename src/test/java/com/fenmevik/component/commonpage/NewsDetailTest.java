/*
 * Drives the news detail and common web-view screens under Robolectric against the stub server on
 * port 18080 that the base class holds in server, checking page content, comment sending, sharing
 * and link dispatch. Most tests go through open, which builds the detail activity from the given
 * intent and waits until both the HTML and the 评论 label are present; page and inner then read what
 * the shadow WebView last received. find walks only the visible view tree and matches text by
 * prefix. stored reads the server's recorded points by reflection, and http talks to the same
 * server directly to log in or to confirm stored data.
 */
package com.fenmevik.component.commonpage;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.AppTestCase;
import com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailActivity;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.sharesdk.framework.ShareSDK;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsDetailTest extends AppTestCase {

    @Test
    public void detailByExtraLoadsTheHtmlWithTheBundledFontAndTracksTheRead() throws Exception {
        // The id travels as a plain extra; open sets the target class, so the intent needs no
        // component here.
        NewsDetailActivity activity = open(new Intent().putExtra("id", "1001"));
        ShadowWebView.LoadDataWithBaseURL page = page(activity);
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("src:url(\"file:///android_asset/fonts/fang_zheng_lan_ting_hei.TTF\")"));
        assertTrue(page.data.contains("我县开渔节在中心渔港隆重开幕"));
        // find matches by prefix, so this passes for any label that starts with 评论 2.
        assertNotNull(find(activity, "评论 2"));
        // The read may be reported after the page shows, so the test polls until the server holds
        // a ReadNews point for 1001.
        await(() -> stored("ReadNews", "1001"));
    }

    @Test
    public void detailByDeepLinkTakesTheIdFromTheQuery() throws Exception {
        // There is no id extra here; the only id is in the deep link's query, and open keeps the
        // action and data while it sets the class.
        NewsDetailActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("fenmevik://news/detail?id=3001")));
        assertTrue(page(activity).data.contains("六横岛海鲜美食节在六横镇文化广场开幕"));
        assertNotNull(find(activity, "评论 1"));
    }

    @Test
    public void unknownIdShowsTheErrorAndRetryAsksAgain() {
        // Built directly rather than through open, because open waits for a loaded page and an
        // unknown id never produces one.
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", "9999")).setup().get();
        await(() -> find(activity, "重新加载") != null);
        // find skips views that are not shown, so the retry label counts as gone as soon as the
        // click hides it; the second failure then brings up 加载失败.
        find(activity, "重新加载").performClick();
        assertNull(find(activity, "重新加载"));
        await(() -> find(activity, "加载失败") != null);
    }

    @Test
    public void aCommentIsSentAndAnEmptyOneRefused() throws Exception {
        // Logs in over raw HTTP and stores the token from data.token, so the comment is sent as
        // that user.
        String login = http("api/login", "mobile=13800000001&passwd=123456");
        UserConfigUtil.setToken(JsonParser.parseString(login).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString());
        NewsDetailActivity activity = open(new Intent().putExtra("id", "1001"));
        // With an empty input the send is refused by a toast before any request is made.
        find(activity, "发送").performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        EditText input = activity.findViewById(R.id.commit_comment_input);
        input.setText("祝开渔节顺利");
        find(activity, "发送").performClick();
        // The label going from 评论 2 to 评论 3 is the sign the server accepted the comment, after
        // which the input must be empty.
        await(() -> find(activity, "评论 3") != null);
        assertEquals("", input.getText().toString());
        // Checks through the server's own list endpoint, apart from the screen, that the comment
        // was stored.
        assertTrue(http("api/comment/list?id=1001", null).contains("祝开渔节顺利"));
    }

    @Test
    public void sharingGoesThroughTheNamedPlatformOrTheChooserAndEarnsAPoint() throws Exception {
        NewsDetailActivity activity = open(new Intent().putExtra("id", "1001"));
        // Counting the records first lets the test index only the shares it makes itself, whatever
        // earlier tests left behind.
        int before = ShareSDK.getShareRecords().size();
        activity.findViewById(R.id.share_wechat).performClick();
        // As the assertions read it, each record holds the platform name at index 0 and the shared
        // link at index 2.
        String[] shared = ShareSDK.getShareRecords().get(before);
        assertEquals("Wechat", shared[0]);
        assertEquals("http://127.0.0.1:18080/wap/news?id=1001", shared[2]);
        await(() -> stored("Share", "1001"));

        // The toolbar menu opens a chooser dialog, and list item 2 must produce a QQ record, the
        // second one after before.
        activity.findViewById(R.id.public_toolbar_menu).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(2);
        assertEquals("QQ", ShareSDK.getShareRecords().get(before + 1)[0]);
    }

    @Test
    public void aDispatchedLinkOpensTheWebViewPageUnderItsTitle() {
        // Looks up the dispatch service by its ARouter path; it only starts an activity, so the
        // test catches the started intent and builds that activity itself.
        String url = "http://127.0.0.1:18080/wap/news?id=2001";
        ((DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation())
                .startLinkActivity(-1, url, "", "政务服务", "test");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("政务服务", ((TextView) page.findViewById(R.id.common_webview_title)).getText().toString());
        // The common page's web view is also an X5 wrapper, so inner reaches the system WebView to
        // read the last loaded URL.
        assertEquals(url, shadowOf(inner(page.findViewById(R.id.common_webview))).getLastLoadedUrl());
    }

    /** Opens the detail and waits until its page is in the web view. */
    private NewsDetailActivity open(Intent intent) {
        // Sets the component on the caller's intent and keeps any action, data or extras it
        // already has.
        intent.setClass(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Waiting for both lets callers assert on the page or the comment label without polling
        // again.
        await(() -> page(activity) != null && find(activity, "评论") != null);
        return activity;
    }

    private static ShadowWebView.LoadDataWithBaseURL page(NewsDetailActivity activity) {
        // Null until the web view has received loadDataWithBaseURL, which is what open's wait
        // relies on.
        return shadowOf(inner(activity.findViewById(R.id.web_view))).getLastLoadDataWithBaseURL();
    }

    /** The system WebView that the X5 view runs on without the X5 core. */
    private static WebView inner(View x5) {
        return (WebView) ((MyX5WebView) x5).getView();
    }

    private static TextView find(NewsDetailActivity activity, String text) {
        // Starts at the window's decor view, so the toolbar and the content are searched together.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // A hidden view hides its whole subtree from the search, so a label that was hidden reads
        // as absent.
        if (!view.isShown()) {
            return null;
        }
        // Callers pass the start of a label, such as 评论 for any comment count.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        // The loop condition also tests for ViewGroup, so a leaf view ends the search here; the
        // first match in depth-first order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the server stored a point for this behaviour and news id. */
    @SuppressWarnings("unchecked")
    private boolean stored(String behavior, String id) {
        try {
            // points is private to StubServer and is read by reflection; as read below, each entry
            // holds the behaviour at index 1 and the news id at index 2.
            Field points = StubServer.class.getDeclaredField("points");
            points.setAccessible(true);
            // Iterates while holding the server's monitor, so it cannot race any writer that locks
            // the same object.
            synchronized (server) {
                for (String[] point : (List<String[]>) points.get(server)) {
                    if (point[1].equals(behavior) && point[2].equals(id)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception, so the method stays
            // a plain boolean that await can call.
            throw new IllegalStateException(e);
        }
    }

    /** A GET, or a form POST when form is given, to the stub server; the answer's body. */
    private static String http(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        // A non-null form turns the request into a POST with a form-encoded UTF-8 body; null
        // leaves it as the default GET.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream ends the body before the response is read.
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter makes Scanner return the whole body as one token; a status of 400 or
        // more makes getInputStream throw, and an empty body makes next throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
