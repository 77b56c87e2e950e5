/*
 * Hosts the top-level news screen: a tab strip and ViewPager of channels, a search bar, a weather
 * badge and an advert image. When lazyLoadData first runs, ARouter fills the autowired services,
 * then the presenter is asked for the advert and navigation data and the weather service for the
 * current temperature. The channel editing dialog and the address dialog report back through
 * EventBus tags. Those handlers store a NewChannelEvent and send a new sort order to the
 * presenter, and refreshTabLayout later uses that stored event to pick the tab to show. The
 * selected tab is kept both as an index and as a channel id, so it can be restored after the list
 * changes.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.BackHandlerHelper;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.base.fragment.FragmentBackHandler;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;
import com.fenmevik.component.commonservice.weather.AllWeatherBean;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.LocationService;
import com.fenmevik.component.commonservice.weather.OnLocationCallBack;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.navigation.di.DaggerNewsNavigationFragmentComponent;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.SortBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.Subscriber;

/**
 * The route path lets other modules create this fragment through ARouter. Back presses come in
 * through FragmentBackHandler.
 */
@Route(path = "/news/news_navigation_fragment")
public class NewsNavigationFragment extends BaseLazyLoadFragment<NewsNavigationPresenter> implements NewsNavigationContract.View, FragmentBackHandler {

    @BindView(R2.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.rl_search)
    ViewGroup rlSearch;
    @BindView(R2.id.base_loading_view)
    LoadingLayout loadingLayout;
    @BindView(R2.id.iv_weather_logo)
    ImageView ivWeatherLogo;
    @BindView(R2.id.tv_weather_logo)
    TextView tvWeatherLogo;
    @BindView(R2.id.guoqiId)
    ImageView guoqiImageView;

    /**
     * Filled by the Dagger component built in setupFragmentComponent, together with both channel
     * lists below.
     */
    @Inject
    NewsNavigationAdapter mAdapter;

    /**
     * Index and id of the current tab. The id survives reordering, and the index is the fallback
     * when the id is gone.
     */
    private int mSelectedIndex;
    private String mSelectedChannelId;

    /**
     * Channels shown as tabs. mUnSelectData holds the rest, and both feed the channel dialog.
     */
    @Inject
    List<MenuEntity.SubBean> mSelectData;
    @Inject
    List<MenuEntity.OtherBean> mUnSelectData;

    /**
     * Last channel edit from the dialog or the address change. It stays null until one arrives,
     * and refreshTabLayout only restores the selection when it is set.
     */
    private NewChannelEvent newChannelEvent;

    @Override
    public void lazyLoadData() {
        // Autowired services are filled here, so this must run before requestData reads
        // weatherService.
        ARouter.getInstance().inject(this);
        requestData();
    }

    private void requestData() {
        mPresenter.advertTop();
        mPresenter.requestNavigationData();
        // The weather lookup is skipped when ARouter did not resolve the service.
        if (weatherService != null){
            weatherService.getBaseWeatherData(new OnWeatherCallBack() {
                @Override
                public void loadBaseWeatherData(BaseWeatherBean baseWeatherBean) {
                    if (baseWeatherBean != null) {
                        // Any failure, such as an empty lives list, is swallowed and leaves the
                        // badge as it was.
                        try {
                            // Only the first live entry is shown, for example temperature 18 shown
                            // as "18 C°".
                            tvWeatherLogo.setText(baseWeatherBean.getLives().get(0).getTemperature() + " C°");
                            ivWeatherLogo.setImageResource(baseWeatherBean.getLives().get(0).getWeatherIcon());
                        } catch (Exception e) {

                        }

                    }
                }

                @Override
                public void loadAllWeatherData(AllWeatherBean allWeatherBean) {

                }
            });
        }

    }
    /**
     * Both services are looked up by route name during ARouter.inject and stay null until
     * lazyLoadData has run.
     */
    @Autowired(name = "/weather/service/weather_setting")
    WeatherService weatherService;
    @Autowired(name = "/weather/service/location_setting")
    LocationService locationService;
    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_news_nav;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerNewsNavigationFragmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Retry runs the whole request again: advert, navigation data and weather.
        loadingLayout.setLoadingImage(R.mipmap.loading_news_list);
        loadingLayout.setOnRetryClickListener(view -> requestData());

        viewPager.setAdapter(mAdapter);
        // Keeps up to ten pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(10);
        // The tab strip reads titles from the adapter, so the pager must already have its adapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void advertTopSuccess(String url) {
        // Clears the search bar's background colour and loads the advert URL into guoqiImageView.
        rlSearch.setBackgroundColor(Color.TRANSPARENT);
        EasyGlide.loadImage(getActivity(),url,guoqiImageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.showContent();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }


    @Override
    public void refreshTabLayout() {
        // The tabs are redrawn every time, even when there is no edit to restore a selection from.
        tabLayout.notifyDataSetChanged();

        if (newChannelEvent == null) {
            return;
        }

        List<String> ids = new ArrayList<>();
        for (Channel channel : newChannelEvent.selectedDatas) {
            ids.add(channel.getChannelId());
        }
        // With no newly added channel, the current channel stays selected if it survived the edit.
        // Otherwise the old index is clamped to the list, so index 7 in a list that shrank to 5
        // becomes 4, and that channel's id is taken.
        if (TextUtils.isEmpty(newChannelEvent.firstAddChannelId)) {

            if (!ids.contains(mSelectedChannelId)) {
                mSelectedIndex = Math.min(mSelectedIndex, mSelectData.size() - 1);
                mSelectedChannelId = mSelectData.get(mSelectedIndex).getId();
                viewPager.setCurrentItem(mSelectedIndex, false);
            } else {
                setViewpagerPosition(mSelectedChannelId);
            }
        } else {
            // A newly added channel takes priority and is opened.
            setViewpagerPosition(newChannelEvent.firstAddChannelId);
        }
    }

    @Override
    public void isTabAppointAddress() {
        if (locationService != null){
            locationService.init(getActivity());
            locationService.isAppointAddress(new OnLocationCallBack() {
                @Override
                public void loadLocationData(boolean isAppointAddress) {
                    // The address dialog opens in debug builds, or when the location service
                    // reports the appointed address. Otherwise the callback ends here.
                    if (!(AppUtil.isDebug() || isAppointAddress)) {
                        return;
                    }

                    DialogFragment changeAddressDialog = (DialogFragment) ARouter.getInstance()
                            .build("/common_page/common_page_change_address_dialog_fragment")
                            .navigation();
                    // Using the child fragment manager ties the dialog's lifetime to this
                    // fragment.
                    changeAddressDialog.show(getChildFragmentManager(), "CHANGE_ADDRESS");
                }
            });
        }

    }

    /**
     * Runs when the address dialog is confirmed. The backward loop moves every entry with that
     * name to the front while the rest keep their order: for [A,B,X,C], i=2 swaps to [A,X,B,C] and
     * i=1 swaps to [X,A,B,C].
     */
    @Override
    @Subscriber(tag = "commonpage/dialogfragment_change_address_confirm")
    public void changeAddress(Object o) {
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            if (i != 0 && TextUtils.equals(mAdapter.getData().get(i).getName(), "六横")) {
                Collections.swap(mAdapter.getData(), i, i - 1);
            }
        }
        // A logged-in user gets the new order sent to the server. Otherwise only a local setting
        // is stored and the pager and tabs are refreshed.
        if (UserInfoContainer.isIsLogin()) {
            List<Channel> list = new ArrayList<>();
            for (MenuEntity.SubBean subBean : mAdapter.getData()) {
                Channel channel = new Channel();
                channel.setChannelSortId(subBean.getSort());
                channel.setChannelName(subBean.getName());
                channel.setChannelId(subBean.getId());
                channel.setChannelSelect(true);
                channel.setItemtype(3);
                list.add(channel);
            }
            // The first channel, now the moved one, is passed as the newly added id, so
            // refreshTabLayout opens it once the sort completes.
            newChannelEvent = new NewChannelEvent(list, mAdapter.getData().get(0).getId());
            requestSort(newChannelEvent);
        }else {
            UserConfigUtil.setUnLoginliuHengSetting(true);
            mAdapter.notifyDataSetChanged();
            tabLayout.notifyDataSetChanged();
        }

    }

    /**
     * Exposes the child fragment manager and host activity through the view contract.
     */
    @Override
    public FragmentManager getViewFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public Context getViewActivity() {
        return getActivity();
    }

    @OnClick({R2.id.news_layout_search_right_menusId,
            R2.id.iv_weather_logo,
            R2.id.tv_weather_logo,
            R2.id.iv_tel,
            R2.id.iv_report,
            R2.id.tab_add_tvId})
    public void onClick(View view) {
        // One handler serves all six bound views and branches on the id. The weather icon and the
        // weather text open the same screen.
        if (view.getId() == R.id.news_layout_search_right_menusId) {
            ARouter.getInstance()
                    .build("/search/search_two_activity")
                    .navigation();
        } else if (view.getId() == R.id.iv_tel) {
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/common_page/tel_dialog_fragment").navigation();
            dialogFragment.show(getChildFragmentManager(), "TEL");
        } else if (view.getId() == R.id.iv_report){
            ARouter.getInstance().build("/news/news_activity_and_factlist_activity").navigation();
        } else if (view.getId() == R.id.iv_weather_logo || view.getId() == R.id.tv_weather_logo) {
            ARouter.getInstance().build("/weather/weather_activity").navigation();
        }else if (view.getId() == R.id.tab_add_tvId){
            showTabDialog();
        }
    }

    private void showTabDialog() {
        // Nothing opens before the presenter is injected or while there are no selected channels.
        if (mPresenter == null || mSelectData == null || mSelectData.size() == 0) {
            return;
        }


        ArrayList<Channel> dataSelected = new ArrayList<>();
        ArrayList<Channel> dataUnSelected = new ArrayList<>();

        // Selected channels are marked true and the others false. The dialog gets both lists as
        // parcelables and reports back through the EventBus tags below.
        for (MenuEntity.SubBean subBean : mSelectData) {
            Channel channel = new Channel();
            channel.setChannelId(subBean.getId());
            channel.setChannelName(subBean.getName());
            channel.setChannelSortId(subBean.getSort());
            channel.setChannelSelect(true);
            dataSelected.add(channel);
        }

        for (MenuEntity.OtherBean otherBean : mUnSelectData) {
            Channel channel = new Channel();
            channel.setChannelId(otherBean.getId());
            channel.setChannelName(otherBean.getName());
            channel.setChannelSortId(otherBean.getSort());
            channel.setChannelSelect(false);
            dataUnSelected.add(channel);
        }
        DialogFragment channelDialogFragment = (DialogFragment) ARouter.getInstance().build("/common_page/common_page_channel_dialog_fragment")
                .withParcelableArrayList("dataSelected", dataSelected)
                .withParcelableArrayList("dataUnSelected", dataUnSelected)
                .navigation();
        channelDialogFragment.show(getChildFragmentManager(),"TAB_DIALOG");
    }


    /**
     * The dialog sends a channel id when the user picks a tab to jump to.
     */
    @Subscriber(tag = "commonpage/haved_verpager_page_pass_channel_id")
    private void selectChannelEvent(String channelId) {
        setViewpagerPosition(channelId);
    }

    /**
     * The event is stored before sorting, because refreshTabLayout reads it once the presenter
     * finishes the sort.
     */
    @Subscriber(tag = "commonpage/haved_verpager_page_pass_all_data")
    private void updateChannel(NewChannelEvent event) {

        if (event == null) {
            return;
        }
        newChannelEvent = event;

        if (newChannelEvent.selectedDatas != null) {
            requestSort(event);
        }
    }

    /**
     * When the id is not found, the previous index and id stay in place and the pager is moved
     * back to them.
     */
    private void setViewpagerPosition(String channelId) {
        if (mSelectData == null || StringUtils.isEmpty(channelId)) {
            return;
        }

        for (int i = 0; i < mSelectData.size(); i++) {
            if (TextUtils.equals(mSelectData.get(i).getId(), channelId)) {
                mSelectedChannelId = mSelectData.get(i).getId();
                mSelectedIndex = i;
                break;
            }
        }

        // The switch waits 100 ms so the adapter and tabs can update first. The null check covers
        // a view that was unbound in the meantime.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(mSelectedIndex, false);
                }
            }
        }, 100);
    }

    /**
     * Keeps the set of existing sort values and hands them out again in the new tab order.
     */
    private void requestSort(NewChannelEvent event) {
        List<Integer> sortList = new ArrayList<>();
        for (Channel channel : event.selectedDatas) {
            sortList.add(channel.getChannelSortId());
        }

        // Example: channels C(5), A(1), B(3) in new order give sorted [1,3,5], so C gets 1, A gets
        // 3 and B gets 5.
        Collections.sort(sortList);

        List<SortBean> list = new ArrayList<>();

        for (int i = 0; i < event.selectedDatas.size(); i++) {
            SortBean bean = new SortBean();
            bean.setId(event.selectedDatas.get(i).getChannelId());
            bean.setSort(sortList.get(i));
            list.add(bean);
        }

        // The list of id and sort pairs goes to the presenter as a JSON string.
        mPresenter.sort(new Gson().toJson(list));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every video player when the fragment is destroyed, so none keeps playing after the
        // screen is gone.
        JZVideoPlayer.releaseAllVideos();
    }

    // The video player gets the back press first.
    @Override
    public boolean onBackPressed() {

        if (JZVideoPlayer.backPress()) {
            return true;
        }
        // Child fragments get the press next. If none takes it, false leaves back handling to the
        // host.
        return BackHandlerHelper.handleBackPress(this);
    }
}
