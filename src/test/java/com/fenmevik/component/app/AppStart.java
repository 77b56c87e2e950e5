package com.fenmevik.component.app;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): launches MainActivity under Robolectric against the stub server
 * and prints what its screen shows. Not part of the test suite (its name matches no test pattern).
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        await(() -> tabs.getTabCount() > 0);
        System.out.println("== MainActivity shows: " + ScreenText.of(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.tab_mine).performClick();
        await(() -> true);
        System.out.println("== after the 我的 switch: " + ScreenText.of(activity.getWindow().getDecorView()));
    }
}
