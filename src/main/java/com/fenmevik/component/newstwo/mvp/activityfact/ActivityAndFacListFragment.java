/*
 * Builds a two-page tabbed screen. initData fills paired title and fragment lists, fetching each
 * fragment from ARouter by route path, wraps them in MyPagerAdapter and gives that to the
 * ViewPager. It then links the TabLayout to the pager and gives each tab a custom view, taking its
 * text from the same title list and its background from whether it is the first or last tab. A
 * bound click opens the report submission screen through ARouter.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/news_activity_and_factlist_fragment")
public class ActivityAndFacListFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.tabLayoutId)
    TabLayout tabLayout;
    @BindView(R2.id.activity_fact_viewpagerId)
    ViewPager viewPager;

    /**
     * Fragments and titles are matched by index, so both lists must be filled in the same order
     * and to the same length.
     */
    List<Fragment>listFragment = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private MyPagerAdapter adapter;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_activity_fact_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titles.add("活动");
        titles.add("报料");

        // Each route is expected to resolve to a Fragment instance, and the cast relies on that.
        listFragment.add((Fragment) ARouter.getInstance().build("/activity/activity_list_fragment").navigation());
        listFragment.add((Fragment) ARouter.getInstance().build("/report/report_list_fragment").navigation());
        adapter = new MyPagerAdapter(getChildFragmentManager(), listFragment, titles);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive instead of destroying the
        // off-screen one on a swipe.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager has already created one tab per page, so getTabAt(i) finds a tab for
        // each index below getCount.
        for (int i=0;i<adapter.getCount();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_fragment_tv);
            LinearLayout tabRoot = tab.getCustomView().findViewById(R.id.tv_item_tv_tab_rootId);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_name);
            textView.setText(titles.get(i));
            // With the two pages here, index 0 gets the left selector and index 1 (getCount - 1)
            // gets the right one; any tab in between would get no background.
            if (i == 0) {
                tabRoot.setBackgroundResource(R.drawable.newstwo_interactive_tab_left_selector);
            } else if(i == (adapter.getCount()-1)){
                tabRoot.setBackgroundResource(R.drawable.newstwo_interactive_tab_right_selector);
            }
        }
    }

    @OnClick(R2.id.fragment_interactive_baoliaoId)
    public void onClick(View view){
        if (view.getId() == R.id.fragment_interactive_baoliaoId){
            ARouter.getInstance().build("/report/report_submit_activity").navigation();
        }
    }

    /**
     * Left empty: this fragment injects nothing.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * ViewPager适配器
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the caller's list itself, so later changes to listFragment are seen here.
         */
        private List<Fragment> fragments; // 每个Fragment对应一个Page
        private List<String> mTitle;// 每个页卡添加标题

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitle) {
            super(fm);
            this.fragments = fragments;
            this.mTitle = mTitle;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitle must have at least getCount entries, or this throws for the last positions.
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
