/*
 * Shows the routed report-and-activity fragment full screen, in a container built in code with no
 * layout file or toolbar. The fragment supplies its own back button.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;

/**
 * Full-screen host of the report form and activity list tabs; the fragment brings its own back button.
 */
@Route(path = "/news/news_activity_and_fact_activity")
public class ActivityAndFactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs this id, because replace below looks the container up by the same
        // id.
        container.setId(R.id.containerId);
        setContentView(container);
        // The fragment is obtained by path, so this screen works with whatever fragment is
        // registered there.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/news_activity_and_fact_fragment").navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.containerId, fragment).commit();
    }
}
