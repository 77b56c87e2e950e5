/*
 * Checks that MainActivity shows one tab per selected channel of the stub server, in order, and
 * that the 我的 button switches pages. The expected names come from the same data file the stub
 * server uses, so the test follows that file.
 */
package com.fenmevik.component.app;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnTheChannelTabsAndSwitchesToTheMinePage() throws Exception {
        List<String> channels = new ArrayList<>();
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs.
        for (JsonElement sub : JsonParser.parseReader(new FileReader("stubs/server/data.json"))
                .getAsJsonObject().getAsJsonObject("menu").getAsJsonArray("sub")) {
            channels.add(sub.getAsJsonObject().get("name").getAsString());
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Waiting for an exact count, not just a nonzero one, makes sure the menu reload has
        // finished.
        await(() -> tabs.getTabCount() == channels.size());
        for (int i = 0; i < channels.size(); i++) {
            assertEquals(channels.get(i), tabs.getTitleView(i).getText().toString());
        }

        // No await follows, so the page switch must happen within the click itself.
        activity.findViewById(R.id.tab_mine).performClick();
        assertTrue(activity.findViewById(R.id.tv_nickname).isShown());
        assertFalse(tabs.isShown());
    }
}
