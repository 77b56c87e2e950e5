/*
 * Supplies a ViewPager with one page per menu channel, taking each tab title from the channel name
 * and building each page through an ARouter route chosen by the channel's type string. Types with
 * no matching branch get a plain news list from NewsUtil. getItemPosition always answers
 * POSITION_NONE, so each notifyDataSetChanged makes the pager drop and rebuild every page from the
 * current list. remove changes the list and notifies in one step. setData only swaps the list, so
 * a caller must notify afterwards. getData hands out the live list, and callers that reorder it
 * change the pages directly.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.List;

public class NewsNavigationAdapter extends FragmentStatePagerAdapter {

    /**
     * Channels in tab order. getCount reports zero when this is null, so the pager then asks for
     * no titles or pages.
     */
    private List<MenuEntity.SubBean> mData;

    public NewsNavigationAdapter(FragmentManager fm, List<MenuEntity.SubBean> mData) {
        super(fm);
        this.mData = mData;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. The pager calls this only for pages it does not already
        // hold or has dropped.
        MenuEntity.SubBean subBean = mData.get(position);
        // The literal sits on the left of each equals, so a null type matches no branch and
        // reaches the fallback instead of throwing. "47" and "29" open the same route.
        if ("47".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
        } else if ("26".equals(subBean.getType())) { //专题活动
            // "26" and "138" both open the subject list route with id, name and type, so both
            // types show the same kind of page.
            return (Fragment) ARouter.getInstance().build("/news/news_subject_list_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();

        } else if ("77".equals(subBean.getType())){
            return (Fragment) ARouter.getInstance().build("/news/news_town_index_fragment")
                    .withString("id", mData.get(position).getId())
                    .withString("name", mData.get(position).getName())
                    .withString("type", mData.get(position).getType())
                    .navigation();

        } else if ("41".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/matrix/fragment_matrix").navigation();
        } else if ("29".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/tv/tv_fragment").navigation();
        } else if ("30".equals(subBean.getType())) { //广播直播间
            return (Fragment) ARouter.getInstance().build("/tv/tv_broadcast_fragment").navigation();
        } else if ("101".equals(subBean.getType())) {
            // This route gets only the channel id, with no name or type.
            return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_map_two_fragment")
                    .withString("id", subBean.getId())
                    .navigation();
        } else if ("38".equals(subBean.getType())) { //直播回放
            return (Fragment) ARouter.getInstance().build("/tv/tv_vod_fragment").navigation();
        } else if ("35".equals(subBean.getType())) { //微矩阵
            return (Fragment) ARouter.getInstance().build("/news/news_micromatrix_fragment")
                    .withString("id", subBean.getId())
                    .withString("name", subBean.getName())
                    .withString("type", subBean.getType())
                    .navigation();
        }else if ("33".equals(subBean.getType())||"23".equals(subBean.getType())) { //网页
            // Two types share the web page route. The type is sent with a "BLOCK" prefix, so type
            // "33" arrives as "BLOCK33".
            return (Fragment) ARouter.getInstance().build("/common_page/common_page_webview_fragment")
                    .withString("url", subBean.getLink_url())
                    .withString("type", "BLOCK" + subBean.getType())
                    .withString("id", subBean.getId())
                    .withString("title", subBean.getName())
                    .navigation();
        } else if ("34".equals(subBean.getType())) { //政务互动
             return (Fragment) ARouter.getInstance().build("/common_page/common_page_ask_policy_fragment")
                     .withString("id",subBean.getId())
                     .navigation();
        } else if ("128".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/short_video_list_fragment")
                    .withString("id",mData.get(position).getId())
                    .withString("name",mData.get(position).getName())
                    .withString("type",mData.get(position).getType())
                    .navigation();
        } else if ("127".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/news_sub_menu_fragment")
                    .withString("id",subBean.getId())
                    .withString("name",subBean.getName())
                    .withString("type",subBean.getType())
                    .navigation();
        } else if ("138".equals(subBean.getType())) {
            return (Fragment) ARouter.getInstance().build("/news/news_subject_list_fragment")
                    .withString("id", subBean.getId())
                    .withString("name", subBean.getName())
                    .withString("type", subBean.getType())
                    .navigation();
        }
        // Any type not matched above, null included, lands here and gets a news list built from
        // the channel id and name.
        return NewsUtil.GetNewsListFragment(subBean.getId(),subBean.getName());
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * The position must be valid for the list. After removal the notify makes the pager rebuild
     * all pages, so later pages move up by one.
     */
    public void remove(int position) {
        mData.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Does not notify, so pager and tabs keep showing the old list until notifyDataSetChanged is
     * called.
     */
    public void setData(List<MenuEntity.SubBean> mData) {
        this.mData = mData;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it act on the pages.
     */
    public List<MenuEntity.SubBean> getData() {
        return mData;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged recreate all fragments, which
        // reordering and removal rely on.
        return PagerAdapter.POSITION_NONE;
    }
}
