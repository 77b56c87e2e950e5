/*
 * Loads the block list for the routed id and turns each named block into a clickable area on
 * BlueMapTwoView, then opens a detail screen for whichever area is tapped. setupFragmentComponent
 * injects id and builds the Retrofit NewsListService, and initData wires the retry and map-tap
 * listeners. lazyLoadData fetches on an IO thread and, back on the main thread, switches
 * LoadingLayout between loading, content, empty and error states before handing the blocks on.
 * loadMapViewData asks getMapBeanByName for each block's rectangle from a fixed table keyed by
 * trimmed name, registers it on the view and requests a redraw.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/news/news_micromatrix_map_two_fragment")
public class MatrixMapTwoFragment extends BaseLazyLoadFragment {

    /**
     * Filled from the fragment arguments by the injector and passed as the first argument of
     * getNewsList.
     */
    @Autowired(name = "id")
    String id;
    @BindView(R2.id.blue_map_twoviewId)
    BlueMapTwoView blueMapTwoView;
    @BindView(R2.id.loadingId)
    LoadingLayout loadingLayout;
    NewsListService service;
    /**
     * Injected as the provider found at this route path, not from the arguments.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    /**
     * Holds the block list from the latest successful, non-empty load.
     */
    List<NewsListEntity.BlockBean> mBlockBeans;
    @Override
    public void setupFragmentComponent(@Nullable AppComponent appComponent) {
        // Injection comes first so id is set before any load. The service is then taken from the
        // app component reached through getActivity(), so the fragment must already be attached.
        ARouter.getInstance().inject(this);
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_matrixmap_two;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A retry tap repeats the whole fetch, including the loading state.
        loadingLayout.setOnRetryClickListener(v -> lazyLoadData());
        blueMapTwoView.setOnItemListenner(bean -> {
                // Prefixing "BLOCK" turns getType() into a string whatever its type, so this
                // matches types that print as 49 or 44. Those open the town index detail screen
                // with the block's id and name.
                if (("BLOCK" + bean.getType()).equals("BLOCK49") || ("BLOCK" + bean.getType()).equals("BLOCK44")) {
                    //乡镇首页
                   ARouter.getInstance().build("/news/news_town_index_detail_activity")
                            .withString("id", bean.getId())
                            .withString("name", bean.getName())
                            .navigation();

                } else {
                    Log.i("TestUser", "cxcxcx="+bean.getCategory_town_id());
                    // Every other type opens a news list through NewsUtil, passing the block's
                    // town category id, id and name.
                    NewsUtil.IntentNewsListActivity(bean.getCategory_town_id(), bean.getId(), bean.getName());
                }
        });
    }

    @Override
    public void lazyLoadData() {
        loadingLayout.showLoading();
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // LoadingLayout and the map view may be touched.
        service.getNewsList(id, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> newsListEntityBaseEntity) {

                        // Content is shown first and then replaced by the empty or error state
                        // when the response calls for it.
                        loadingLayout.showContent();
                        if (newsListEntityBaseEntity.isSuccess() && newsListEntityBaseEntity.getData() != null) {
                            if (newsListEntityBaseEntity.getData().getBlock().isEmpty()) {
                                // An empty block list leaves any areas registered by an earlier
                                // load in place.
                                loadingLayout.showEmpty();
                            } else {
                                mBlockBeans = newsListEntityBaseEntity.getData().getBlock();
                                // The view only adds or replaces areas by name, so after a retry
                                // that returns fewer blocks the old ones stay clickable.
                                loadMapViewData(newsListEntityBaseEntity.getData().getBlock());
                            }
                        } else {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        // A failure reported through onFail shows the error state, whose retry
                        // button calls lazyLoadData again.
                        loadingLayout.showError();
                    }
                });

    }

    /**
     * Walks the list in order; because the view keys areas by name, a later block with the same
     * name replaces an earlier one.
     */
    private void loadMapViewData(LinkedList<NewsListEntity.BlockBean> data) {
        for (NewsListEntity.BlockBean item : data) {
            // Blocks without a name are skipped because the name is both the lookup key into the
            // table below and the view's map key.
            if (StringUtils.isEmpty(item.getName())) {
                continue;
            }
            BlueLocationTwoEntity locationEntity = getMapBeanByName(item.getName(), item);
            // Names missing from the table are still registered, with a zero-size rectangle that
            // the hit test never matches.
            blueMapTwoView.addOrSetItemView(locationEntity);
        }
        // BlueMapTwoView does not override drawing, so this redraw shows the same image. New areas
        // take effect on the next touch because the hit test reads the map directly.
        blueMapTwoView.notifycation();
    }

    /**
     * Maps a town name to its clickable area on the map image, as fractions of the view size.
     */
    private BlueLocationTwoEntity getMapBeanByName(String name, NewsListEntity.BlockBean item) {
        BlueLocationTwoEntity locationTwoEntity = new BlueLocationTwoEntity();
        locationTwoEntity.setBlockBean(item);
        // The switch matches on the trimmed name, but addOrSetItemView stores the block bean's
        // untrimmed name. A name with surrounding spaces therefore still finds its rectangle here
        // but is kept under its spaced form.
        switch (name.trim()) {
            // Each case sets left, top, right and bottom as fractions of the view size. Here the
            // area spans 0.6685 to 0.7883 of the width and 0 to 0.1446 of the height. On a 720 x
            // 650 view that is about x 481 to 567 and y 0 to 94.
            case "北界镇":
                locationTwoEntity.setLeftPercentage(0.6685236768802229);
                locationTwoEntity.setTopPercentage(0.0);
                locationTwoEntity.setRightPercentage(0.7883008356545961);
                locationTwoEntity.setBottomPercentage(0.14461538461538462);
                break;
            case "高坪乡":
                locationTwoEntity.setLeftPercentage(0.3342618384401114);
                locationTwoEntity.setTopPercentage(0.12);
                locationTwoEntity.setRightPercentage(0.45125348189415043);
                locationTwoEntity.setBottomPercentage(0.5723076923076923);
                break;
            case "应村乡":
                locationTwoEntity.setLeftPercentage(0.49025069637883006);
                locationTwoEntity.setTopPercentage(0.08615384615384615);
                locationTwoEntity.setRightPercentage(0.6100278551532033);
                locationTwoEntity.setBottomPercentage(0.23076923076923078);
                break;
            case "云峰街道":
                locationTwoEntity.setLeftPercentage(0.8495821727019499);
                locationTwoEntity.setTopPercentage(0.09846153846153846);
                locationTwoEntity.setRightPercentage(0.9972144846796658);
                locationTwoEntity.setBottomPercentage(0.24);
                break;
            case "新路湾镇":
                locationTwoEntity.setLeftPercentage(0.6462395543175488);
                locationTwoEntity.setTopPercentage(0.17846153846153845);
                locationTwoEntity.setRightPercentage(0.7966573816155988);
                locationTwoEntity.setBottomPercentage(0.3230769230769231);
                break;
            case "湖山乡":
                locationTwoEntity.setLeftPercentage(0.20055710306406685);
                locationTwoEntity.setTopPercentage(0.2953846153846154);
                locationTwoEntity.setRightPercentage(0.31754874651810583);
                locationTwoEntity.setBottomPercentage(0.44);
                break;
            case "金竹镇":
                locationTwoEntity.setLeftPercentage(0.3871866295264624);
                locationTwoEntity.setTopPercentage(0.2676923076923077);
                locationTwoEntity.setRightPercentage(0.5041782729805014);
                locationTwoEntity.setBottomPercentage(0.4123076923076923);
                break;
            case "三仁畲族乡":
                locationTwoEntity.setLeftPercentage(0.5877437325905293);
                locationTwoEntity.setTopPercentage(0.3046153846153846);
                locationTwoEntity.setRightPercentage(0.7799442896935933);
                locationTwoEntity.setBottomPercentage(0.4492307692307692);
                break;
            case "濂竹乡":
                locationTwoEntity.setLeftPercentage(0.8690807799442897);
                locationTwoEntity.setTopPercentage(0.28615384615384615);
                locationTwoEntity.setRightPercentage(0.9888579387186629);
                locationTwoEntity.setBottomPercentage(0.4338461538461538);
                break;
            case "西畈乡":
                locationTwoEntity.setLeftPercentage(0.04735376044568245);
                locationTwoEntity.setTopPercentage(0.40307692307692305);
                locationTwoEntity.setRightPercentage(0.16434540389972144);
                locationTwoEntity.setBottomPercentage(0.5476923076923077);
                break;
            case "大柘镇":
                locationTwoEntity.setLeftPercentage(0.43175487465181056);
                locationTwoEntity.setTopPercentage(0.39384615384615385);
                locationTwoEntity.setRightPercentage(0.5487465181058496);
                locationTwoEntity.setBottomPercentage(0.5353846153846153);
                break;
            case "黄沙腰镇":
                locationTwoEntity.setLeftPercentage(0.06406685236768803);
                locationTwoEntity.setTopPercentage(0.56);
                locationTwoEntity.setRightPercentage(0.2116991643454039);
                locationTwoEntity.setBottomPercentage(0.7015384615384616);
                break;
            case "蔡源乡":
                locationTwoEntity.setLeftPercentage(0.25348189415041783);
                locationTwoEntity.setTopPercentage(0.48);
                locationTwoEntity.setRightPercentage(0.37047353760445684);
                locationTwoEntity.setBottomPercentage(0.6215384615384615);
                break;
            // This case has the same horizontal bounds as the previous one, and its top (0.5077)
            // lies above that one's bottom (0.5354). In that shared band, the view's HashMap order
            // decides which of the two is reported.
            case "石练镇":
                locationTwoEntity.setLeftPercentage(0.43175487465181056);
                locationTwoEntity.setTopPercentage(0.5076923076923077);
                locationTwoEntity.setRightPercentage(0.5487465181058496);
                locationTwoEntity.setBottomPercentage(0.6523076923076923);
                break;
            case "妙高街道":
                locationTwoEntity.setLeftPercentage(0.6629526462395543);
                locationTwoEntity.setTopPercentage(0.4492307692307692);
                locationTwoEntity.setRightPercentage(0.8133704735376045);
                locationTwoEntity.setBottomPercentage(0.5938461538461538);
                break;
            case "焦滩乡":
                locationTwoEntity.setLeftPercentage(0.3064066852367688);
                locationTwoEntity.setTopPercentage(0.6215384615384615);
                locationTwoEntity.setRightPercentage(0.4233983286908078);
                locationTwoEntity.setBottomPercentage(0.7630769230769231);
                break;
            case "垵口乡":
                locationTwoEntity.setLeftPercentage(0.584958217270195);
                locationTwoEntity.setTopPercentage(0.5969230769230769);
                locationTwoEntity.setRightPercentage(0.7019498607242339);
                locationTwoEntity.setBottomPercentage(0.7384615384615385);
                break;
            case "柘岱口乡":
                // A left fraction of 0 puts the area at the view's left edge, though the strict x
                // > left test leaves x = 0 itself outside it.
                locationTwoEntity.setLeftPercentage(0);
                locationTwoEntity.setTopPercentage(0.7784615384615384);
                locationTwoEntity.setRightPercentage(0.1532033426183844);
                locationTwoEntity.setBottomPercentage(0.9230769230769231);
                break;
            case "龙洋乡":
                locationTwoEntity.setLeftPercentage(0.2395543175487465);
                locationTwoEntity.setTopPercentage(0.7753846153846153);
                locationTwoEntity.setRightPercentage(0.3593314763231198);
                locationTwoEntity.setBottomPercentage(0.92);
                break;
            case "王村口镇":
                locationTwoEntity.setLeftPercentage(0.4233983286908078);
                locationTwoEntity.setTopPercentage(0.7507692307692307);
                locationTwoEntity.setRightPercentage(0.5682451253481894);
                locationTwoEntity.setBottomPercentage(0.8923076923076924);
                break;
            default:
                // All-zero bounds make left equal right, so x > 0 and x < 0 can never both hold
                // and names missing from the table stay unclickable.
                locationTwoEntity.setLeftPercentage(0.0);
                locationTwoEntity.setTopPercentage(0.0);
                locationTwoEntity.setRightPercentage(0.0);
                locationTwoEntity.setBottomPercentage(0.0);
                locationTwoEntity.setBlockBean(item);
        }
        return locationTwoEntity;
    }
}
