/*
 * Exercises the activity and report screens against the stub server: the tabbed list reached from
 * the main screen's report icon, the full-screen variant opened by route, and the report form.
 * Each test catches the intent an action starts, checks its target class and then builds that
 * activity by hand. Screen.find locates rows by their text, and Screen.lostRoute confirms that a
 * route navigation took place.
 */
package com.fenmevik.component.newstwo.activityfact;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.app.AppTestCase;
import com.fenmevik.component.app.MainActivity;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.maps.Screen;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFactActivity;
import com.fenmevik.component.newstwo.mvp.activityfact.ActivityAndFactListActivity;
import com.fenmevik.component.report.ReportSubmitActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityFactTest extends AppTestCase {

    /**
     * The application whose shadow records the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportIconOpensTheActivityAndReportTabs() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.iv_report).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAndFactListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityAndFactListActivity activity = Robolectric.buildActivity(ActivityAndFactListActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabLayoutId);
        // The tabs use a custom view, so each title is read from its tab_name text view and not
        // from the tab itself.
        assertEquals("活动", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_name)).getText().toString());
        assertEquals("报料", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_name)).getText().toString());

        // The rows come from the server, so the test waits for this title before using it.
        await(() -> Screen.find(screen, "六横环岛健步走") != null);
        TextView row = Screen.find(screen, "六横环岛健步走");
        ListView activities = (ListView) row.getParent();
        // The row is clicked as a ListView item at its own position, the path that navigates to
        // the activity detail route.
        activities.performItemClick(row, activities.getPositionForView(row), 0);
        assertTrue(Screen.lostRoute("/activity/activity_detail"));

        // Selecting the second tab must move the pager to page 1 and mark the tab's custom view as
        // selected, keeping tabs and pages in step.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.activity_fact_viewpagerId)).getCurrentItem());
        assertTrue(tabs.getTabAt(1).getCustomView().isSelected());
        await(() -> Screen.find(screen, "六横客运码头附近路灯不亮") != null);
    }

    @Test
    public void fullScreenVariantShowsTheFormAndActivitiesAndGoesBack() {
        // Here the full-screen variant is reached only through its ARouter path; its started
        // intent is caught like any other.
        ARouter.getInstance().build("/news/news_activity_and_fact_activity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAndFactActivity.class.getName(), intent.getComponent().getClassName());
        ActivityAndFactActivity activity = Robolectric.buildActivity(ActivityAndFactActivity.class, intent).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tablayout_activity_factId);
        assertEquals("新闻报料", tabs.getTitleView(0).getText().toString());
        assertEquals("活动报名", tabs.getTitleView(1).getText().toString());
        // The report form is the first tab's page and shows without a tab click.
        assertTrue(activity.findViewById(R.id.report_contentId).isShown());
        // Clicking the second title loads the activities list from the server.
        tabs.getTitleView(1).performClick();
        await(() -> Screen.find(activity.getWindow().getDecorView(), "少儿海洋知识竞赛") != null);

        activity.findViewById(R.id.fragment_activity_fact_backId).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportButtonOpensTheFormWhichRefusesAnEmptyTextAndSendsAReportThatTheListShows() {
        ActivityAndFactListActivity tabs = Robolectric.setupActivity(ActivityAndFactListActivity.class);
        tabs.findViewById(R.id.fragment_interactive_baoliaoId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportSubmitActivity.class.getName(), intent.getComponent().getClassName());
        ReportSubmitActivity activity = Robolectric.buildActivity(ReportSubmitActivity.class, intent).setup().get();
        assertEquals("报料", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        EditText content = activity.findViewById(R.id.report_contentId);
        EditText contact = activity.findViewById(R.id.report_contactId);
        // With both fields empty the send is refused by a toast before any request.
        activity.findViewById(R.id.report_sendId).performClick();
        assertEquals("请输入报料内容", ShadowToast.getTextOfLatestToast());

        content.setText("渔港东侧护栏松动，请尽快修理。");
        contact.setText("13900000009");
        activity.findViewById(R.id.report_sendId).performClick();
        // Both fields emptying is taken as the sign that the report went through, after which the
        // success toast is read.
        await(() -> content.length() == 0 && contact.length() == 0);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // A fresh list screen loads the reports from the server again, so the new report showing
        // there proves it was stored.
        ActivityAndFactListActivity list = Robolectric.setupActivity(ActivityAndFactListActivity.class);
        ((TabLayout) list.findViewById(R.id.tabLayoutId)).getTabAt(1).select();
        await(() -> Screen.find(list.getWindow().getDecorView(), "渔港东侧护栏松动，请尽快修理。") != null);
        // The parent of the new report's row is taken as the report list.
        ListView reports = (ListView) Screen.find(list.getWindow().getDecorView(), "渔港东侧护栏松动").getParent();
        assertEquals(3, reports.getCount());
    }
}
