/*
 * Robolectric tests that drive the news navigation screen of MainActivity against the stub server:
 * the channel tabs, the channel edit dialog, the location-based change-address prompt, and the top
 * buttons and back handling. Each test calls start() to launch the activity, then finds fragments
 * in the navigation fragment's child fragment manager by their tags. Log-ins and location are set
 * up before start(), so the activity sees them from its first load. Routes the app opens but does
 * not contain are detected from LostRouteService log entries, not from started activities.
 */
package com.fenmevik.component.newstwo.navigation;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmevik.component.app.AppTestCase;
import com.fenmevik.component.app.LostRouteService;
import com.fenmevik.component.app.MainActivity;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.maps.Screen;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NavigationTest extends AppTestCase {

    /**
     * Set by start(); null until a test calls it.
     */
    private MainActivity activity;
    /**
     * The channel tab row of the navigation screen.
     */
    private SlidingTabLayout tabs;

    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        tabs = activity.findViewById(R.id.tab_layout);
    }

    /**
     * Tab titles in display order, read from each tab's title view; used to check both which
     * channels are present and their order.
     */
    private List<String> tabNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTitleView(i).getText().toString());
        }
        return names;
    }

    /** Whether the app was sent to a route it does not contain. */
    private static boolean lost(String path) {
        // A null message never matches, because equals is called on the given path.
        return ShadowLog.getLogsForTag(LostRouteService.TAG).stream().anyMatch(log -> path.equals(log.msg));
    }

    /**
     * Throws NullPointerException if no fragment is tagged with the route path, for example when
     * start() has not run yet.
     */
    private FragmentManager navigationChildren() {
        return activity.getSupportFragmentManager().findFragmentByTag("/news/news_navigation_fragment")
                .getChildFragmentManager();
    }

    private Fragment child(String tag) {
        return navigationChildren().findFragmentByTag(tag);
    }

    @Test
    public void channelsShowAnErrorThenTheServersMenuAfterRetry() {
        // Stopping the server before launch makes the first channel request fail, so the loading
        // view shows the retry text instead of tabs.
        server.stop();
        start();
        await(() -> Screen.find(activity.findViewById(R.id.base_loading_view), "重新加载") != null);
        // The server has to come back on 18080, the same port logIn() posts to, before retry is
        // clicked; otherwise the retry would fail again.
        server = StubServer.start(18080);
        Screen.find(activity.findViewById(R.id.base_loading_view), "重新加载").performClick();
        await(() -> tabs.getTabCount() == 4);
        // The four tabs must appear in the server's menu order, not merely be present.
        assertEquals(Arrays.asList("推荐", "要闻", "六横", "乡镇"), tabNames());
        assertTrue(tabs.isShown());
    }

    @Test
    public void topAdvertImageIsLoaded() {
        start();
        ImageView advert = activity.findViewById(R.id.guoqiId);
        await(() -> advert.getDrawable() != null);
    }

    @Test
    public void weatherBadgeShowsTheTemperatureAndOpensTheWeatherPage() {
        start();
        TextView badge = activity.findViewById(R.id.tv_weather_logo);
        await(() -> "23 C°".equals(badge.getText().toString()));
        ImageView icon = activity.findViewById(R.id.iv_weather_logo);
        // Checks which drawable resource the icon was created from, so the icon is compared by
        // resource id rather than by pixels.
        assertEquals(R.drawable.weather_sunny, shadowOf(icon.getDrawable()).getCreatedFromResId());
        badge.performClick();
        // The weather page is not in this build, so the click shows up as a lost-route log entry.
        assertTrue(lost("/weather/weather_activity"));
    }

    private DialogFragment openChannelDialog() {
        activity.findViewById(R.id.tab_add_tvId).performClick();
        // Idling the main looper lets the dialog's fragment transaction run; without it
        // child("TAB_DIALOG") can still be null.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) child("TAB_DIALOG");
    }

    @Test
    public void aLoggedOutUsersEditIsKeptAndShownAfterTheReload() {
        start();
        await(() -> tabs.getTabCount() == 4);
        DialogFragment dialog = openChannelDialog();
        // Edit mode must be on first; with edit mode off, clicking a channel does something other
        // than remove it (see the logged-in test, where such a click adds a channel).
        Screen.find(dialog.getView(), "编辑").performClick();
        Screen.find(dialog.getView(), "要闻").performClick();
        dialog.dismiss();
        // The removed channel is gone and the other three keep their order, even though this user
        // is logged out.
        await(() -> tabNames().equals(Arrays.asList("推荐", "六横", "乡镇")));
    }

    private static void logIn() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:18080/api/login").openConnection();
        login.setDoOutput(true);
        // Writing to the output stream makes HttpURLConnection send a POST.
        login.getOutputStream().write("mobile=13800000001&passwd=123456".getBytes(StandardCharsets.UTF_8));
        JsonObject reply = new Gson().fromJson(new InputStreamReader(login.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        // The user object sits under "data" in the reply; it is stored in UserInfoContainer and
        // its token in UserConfigUtil, so the app starts as a logged-in user.
        PersonalInfo people = new Gson().fromJson(reply.get("data"), PersonalInfo.class);
        UserInfoContainer.setPeople(people);
        UserConfigUtil.setToken(people.getToken());
    }

    @Test
    public void editedChannelsAreStoredAndReloadedWithTheAddedOneSelectedAndRemovingItSelectsTheNewLast() throws Exception {
        logIn();
        start();
        await(() -> tabs.getTabCount() == 4);

        DialogFragment dialog = openChannelDialog();
        // Clicked while edit mode is off, so the channel is added rather than removed.
        Screen.find(dialog.getView(), "视频").performClick();
        Screen.find(dialog.getView(), "编辑").performClick();
        Screen.find(dialog.getView(), "要闻").performClick();
        dialog.dismiss();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        await(() -> {
            // Each poll moves the main looper clock forward 200 ms, so work the app posts with a
            // delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The added channel goes to the end (index 3) and becomes the selected page.
            return tabNames().equals(Arrays.asList("推荐", "六横", "乡镇", "视频")) && pager.getCurrentItem() == 3;
        });

        DialogFragment again = openChannelDialog();
        Screen.find(again.getView(), "编辑").performClick();
        Screen.find(again.getView(), "视频").performClick();
        again.dismiss();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Removing the selected last channel moves the selection to the new last tab, index 2.
            return tabNames().equals(Arrays.asList("推荐", "六横", "乡镇")) && pager.getCurrentItem() == 2;
        });
    }

    private static void locateAtLiuheng() {
        // Location access is granted first, because the app only reads the position when it has
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location liuheng = new Location(LocationManager.GPS_PROVIDER);
        liuheng.setLatitude(29.72);
        liuheng.setLongitude(122.13);
        // Only the last known GPS fix is set, so no location updates are sent.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, liuheng);
    }

    private void confirmChangeAddress() {
        // The prompt is a dialog fragment tagged CHANGE_ADDRESS; it appears only after the app has
        // read the location.
        await(() -> child("CHANGE_ADDRESS") != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) child("CHANGE_ADDRESS")).getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void confirmingTheChangeAddressPutsLiuhengFirstForALoggedOutUser() {
        locateAtLiuheng();
        start();
        confirmChangeAddress();
        await(() -> tabNames().equals(Arrays.asList("六横", "推荐", "要闻", "乡镇")));
        // For a logged-out user, the choice is kept as a flag in UserConfigUtil rather than as a
        // stored channel order.
        assertTrue(UserConfigUtil.isUnLoginliuHengSetting());
    }

    @Test
    public void confirmingTheChangeAddressStoresTheOrderAndSelectsLiuhengForALoggedInUser() throws Exception {
        logIn();
        locateAtLiuheng();
        start();
        await(() -> tabs.getTabCount() == 4);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Tab 3 is selected first, so ending on item 0 proves that confirming changed the
        // selection.
        pager.setCurrentItem(3, false);
        confirmChangeAddress();
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Liuheng moves to the front and the other three keep their order.
            return tabNames().equals(Arrays.asList("六横", "推荐", "要闻", "乡镇")) && pager.getCurrentItem() == 0;
        });
    }

    @Test
    public void topButtonsOpenSearchReportTheHotlineDialerAndBackLeaves() {
        start();
        activity.findViewById(R.id.news_layout_search_right_menusId).performClick();
        assertTrue(lost("/search/search_two_activity"));
        // Idling between clicks clears work queued by the previous click before the next button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_report).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(report.getComponent().getClassName().endsWith("ActivityAndFactListActivity"));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.iv_tel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hotline numbers are items in the TEL dialog's list; the order of the two numbers is
        // checked too.
        ListView numbers = ((AlertDialog) ((DialogFragment) child("TEL")).getDialog()).getListView();
        assertEquals("0580-6081234", numbers.getAdapter().getItem(0));
        assertEquals("0580-6085678", numbers.getAdapter().getItem(1));
        // Simulates a tap on the second row (position 1, id 1); a null view is accepted here.
        numbers.performItemClick(null, 1, 1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals("tel:0580-6085678", dial.getDataString());

        // A child page that takes the press keeps the app open.
        Fragment page = new BackTakingPage();
        // The page has to sit in the navigation fragment's child manager for the back press to
        // reach it; rl_search is just a container to add it to.
        navigationChildren().beginTransaction().add(R.id.rl_search, page).commitNow();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Removing the page again lets the next back press reach the activity's default handling.
        page.getFragmentManager().beginTransaction().remove(page).commitNow();

        // No video plays and no child page takes the press, so back leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Public and static, as Android requires for fragments it can recreate; it claims every back
     * press it receives.
     */
    public static class BackTakingPage extends Fragment implements FragmentBackHandler {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty view is enough, since only the back handling matters here.
            return new View(inflater.getContext());
        }

        @Override
        public boolean onBackPressed() {
            return true;
        }
    }
}
