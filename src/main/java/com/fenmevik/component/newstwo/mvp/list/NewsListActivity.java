/*
 * Shows one news list under a toolbar: the "id" and "name" extras pass to
 * NewsUtil.GetNewsListFragment, which builds the list fragment, and "name" also becomes the
 * toolbar title.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.util.NewsUtil;

/**
 * The news list of a channel or block under a toolbar titled with extra "name"; extra "id" selects the list.
 */
@Route(path = "/news/news_list_activity")
public class NewsListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstwo_activity_matrix_map_two);
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(name);
        // The back button only finishes this activity, so the user returns to whatever screen
        // started it.
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        // The fragment is put into containerId with replace, which leaves at most one list
        // fragment in that container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerId, NewsUtil.GetNewsListFragment(id, name)).commit();
    }
}
