/*
 * Hosts two routed fragments in one container and switches between them with two tabs. A click on
 * a tab calls showPage with that tab's index into PAGES. showPage creates a page through ARouter
 * the first time, later only shows or hides it, and marks the matching tab selected. Back presses
 * go to BackHandlerHelper first.
 */
package com.fenmevik.component.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;

/**
 * The launcher: the news page and the mine page, with a switch between them.
 */
@Route(path = "/app/main_activity")
public class MainActivity extends AppCompatActivity {

    /**
     * Each entry is both the ARouter path used to build the page and the fragment tag used to find
     * it again; index 0 is news and 1 is mine.
     */
    private static final String[] PAGES = {"/news/news_navigation_fragment", "/mine/mine_fragment"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_main);
        findViewById(R.id.tab_news).setOnClickListener(v -> showPage(0));
        findViewById(R.id.tab_mine).setOnClickListener(v -> showPage(1));
        // After a recreation the fragment manager restores the pages itself, so the first page is
        // only added on a fresh start.
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    /** Shows one page and hides the other; each page is created the first time it is shown. */
    private void showPage(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Example for index 1 on its first click: news is found and hidden, mine is not found, so
        // it is built and added under its path as tag.
        for (int i = 0; i < PAGES.length; i++) {
            Fragment page = manager.findFragmentByTag(PAGES[i]);
            if (i == index && page == null) {
                transaction.add(R.id.main_container, (Fragment) ARouter.getInstance().build(PAGES[i]).navigation(), PAGES[i]);
            } else if (i == index) {
                transaction.show(page);
            } else if (page != null) {
                transaction.hide(page);
            }
        }
        // commitNow applies the change at once, so a quick second tap already finds the page just
        // added by its tag instead of adding a duplicate.
        transaction.commitNow();
        findViewById(R.id.tab_news).setSelected(index == 0);
        findViewById(R.id.tab_mine).setSelected(index == 1);
    }

    @Override
    public void onBackPressed() {
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
