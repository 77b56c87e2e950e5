/*
 * Tests the town maps against the stub server: the town tab inside MainActivity with its failure
 * and retry, the marker map screen with its info card, and how the intro text view cuts long text.
 * Map views are tapped through Screen.tap at fractions of their laid-out size, so a tap lands on
 * the same region whatever size Robolectric gives the view. The intents those taps start are
 * caught and, where needed, built into the next screen.
 */
package com.fenmevik.component.newstwo.maps;

import android.content.Intent;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import com.fenmevik.component.app.AppTestCase;
import com.fenmevik.component.app.MainActivity;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.NewsListActivity;
import com.fenmevik.component.newstwo.mvp.matrixmap.MatirxMapTwoActivity;
import com.fenmevik.component.newstwo.mvp.matrixmap.one.IntroTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapsTest extends AppTestCase {

    @Test
    public void townMapRetriesAfterAFailureAndOpensTheTappedTown() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View tabs = activity.findViewById(R.id.tab_layout);
        await(() -> Screen.find(tabs, "乡镇") != null);
        // Stopping the server before the tab is opened makes its first load fail, so the loading
        // view offers 重新加载.
        server.stop();
        Screen.find(tabs, "乡镇").performClick();
        await(() -> activity.findViewById(R.id.loadingId) != null
                && Screen.find(activity.findViewById(R.id.loadingId), "重新加载") != null);
        // A new server on the same port answers the retry, and it is put back in the base class's
        // server field.
        server = StubServer.start(18080);
        Screen.find(activity.findViewById(R.id.loadingId), "重新加载").performClick();
        View map = activity.findViewById(R.id.blue_map_twoviewId);
        // Taps need a laid-out map, so the test waits until it is shown with a width above zero.
        await(() -> map.isShown() && map.getWidth() > 0);

        // The fractions of width and height put the tap on one town's area; this one leads to the
        // town index detail route.
        Screen.tap(map, map.getWidth() * 0.49f, map.getHeight() * 0.45f); // 大柘镇, type 49
        assertTrue(Screen.lostRoute("/news/news_town_index_detail_activity"));
        // This town opens the news list instead and passes its id in the intent.
        Screen.tap(map, map.getWidth() * 0.49f, map.getHeight() * 0.82f); // 王村口镇, type 1
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("203", intent.getStringExtra("id"));
        // The list takes its toolbar title from the intent and loads that town's news from the
        // server.
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, intent).setup().get();
        assertEquals("王村口镇", ((TextView) list.findViewById(R.id.public_toolbar_title)).getText().toString());
        await(() -> Screen.find(list.getWindow().getDecorView(), "王村口镇红色研学基地挂牌") != null);
    }

    @Test
    public void markerMapShowsTheTappedBlocksCardAndOpensItsNews() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatirxMapTwoActivity.class)
                .putExtra("id", "200").putExtra("name", "乡镇地图");
        MatirxMapTwoActivity activity = Robolectric.buildActivity(MatirxMapTwoActivity.class, start).setup().get();
        assertEquals("乡镇地图", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        View map = activity.findViewById(R.id.blueMapViewId);
        View card = activity.findViewById(R.id.cardviewId);
        // Towns without a position of their own share the default marker; the last one added (王村口镇) takes the tap.
        await(() -> {
            // Markers appear only once the map data is in, so the tap is repeated inside await
            // until the card shows; 12 and 16 pixels are added to the fractional point as they
            // stand.
            Screen.tap(map, (int) (map.getWidth() * 0.296195652173913) + 12, (int) (map.getHeight() * 0.09337349397590361) + 16);
            return card.isShown();
        });
        // The card's intro text belongs to the tapped town.
        String intro = ((TextView) activity.findViewById(R.id.introId)).getText().toString();
        assertTrue(intro, intro.startsWith("王村口镇地处县境南部"));

        // Tapping the card opens that town's news list with its id and name.
        card.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("203", intent.getStringExtra("id"));
        assertEquals("王村口镇", intent.getStringExtra("name"));
    }

    @Test
    public void introTextViewCutsALongIntroToItsLines() {
        // One line per sentence: the test's legacy graphics break lines only at line ends.
        String intro = "石练镇历史悠久，文化底蕴深厚。\n镇内保存有明清古民居、古石桥和古驿道。\n"
                + "全镇以生态农业和文化旅游为主导产业。\n每年举办的民俗文化节吸引了四方来客。";
        IntroTextView view = new IntroTextView(RuntimeEnvironment.getApplication());
        // The width is the whole intro measured as one line, so no sentence needs wrapping and the
        // four sentences make four lines.
        int width = (int) view.getPaint().measureText(intro);
        // With only two lines allowed, setIntroText has to shorten the four-line text.
        view.setMaxLines(2);
        view.initWidth(width);
        view.initScaleCount(6);
        view.setIntroText(intro);

        String shown = view.getText().toString();
        // The shown text must end in three dots and, without them, be a prefix of the intro.
        assertTrue(shown, shown.endsWith("...") && intro.startsWith(shown.substring(0, shown.length() - 3)));
        // A StaticLayout at the same width and paint confirms the shortened text fits in at most
        // the two allowed lines.
        assertTrue(new StaticLayout(shown, view.getPaint(), width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getLineCount() <= 2);
    }
}
