/*
 * Shows the block map for one news id. setupFragmentComponent injects fields through ARouter and
 * gets the Retrofit service, lazyLoadData fetches the block list, and loadMapViewData places each
 * block on BlueMapView at a position from getMapBeanByName. Tapping a marker fills the card with
 * the block's logo and shortened intro and remembers that block. Tapping the card then opens a
 * detail screen chosen by the block's type.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ViewUtil;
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

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

@Route(path = "/news/news_micromatrix_map_fragment")
public class MatrixMapFragment extends BaseLazyLoadFragment {

    @BindView(R2.id.blueMapViewId)
    BlueMapView blueMapView;
    @BindView(R2.id.loadingId)
    LoadingLayout loadingLayout;
    @BindView(R2.id.cardviewId)
    CardView cardView;
    @BindView(R2.id.logoId)
    ImageView logoImageView;
    @BindView(R2.id.introId)
    IntroTextView introTextView;
    private NewsListEntity.BlockBean currentBlockBean;
    List<NewsListEntity.BlockBean> mBlockBeans;

    NewsListService service;


    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Autowired(name = "id")
    String id;//新闻id

    @Override
    public void setupFragmentComponent(@Nullable AppComponent appComponent) {
        // Injection runs first, so id is set before lazyLoadData uses it in the request.
        ARouter.getInstance().inject(this);
        service = ArmsUtils.obtainAppComponentFromContext(getActivity())
                .repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_matrixmap;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Retry reruns the same request; the blocks come back under the same names and replace the
        // earlier markers.
        loadingLayout.setOnRetryClickListener(v -> {
            lazyLoadData();
        });

        blueMapView.setOnItemListenner(blockBean -> {
            currentBlockBean = blockBean;
            cardView.setVisibility(View.VISIBLE);
            // The card is shown even for a null block; logo and intro change only when a block is
            // present.
            if (blockBean != null){
                EasyGlide.loadCircleImage(getActivity(), blockBean.getLogo(), logoImageView);
                String intro = blockBean.getIntro();
                // The intro width is the screen width less 113 dp, set together with a 6-character
                // trim before the text so the cut is measured at that width.
                int width = ViewUtil.getScreenWidth(getActivity()) - ViewUtil.dip2px(getActivity(), 113);
                introTextView.initWidth(width);
                introTextView.initScaleCount(6);
                introTextView.setIntroText(intro);
            }

        });
    }

    @Override
    public void lazyLoadData() {
        // Requests page 0 for the injected id on an IO thread and handles the result on the main
        // thread.
        service.getNewsList(id, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> data) {
                        // Content is shown first, then replaced by the empty or error state when
                        // the result calls for it.
                        loadingLayout.showContent();
                        if (data.isSuccess() && data.getData() != null) {
                            if (data.getData().getBlock().isEmpty()) {
                                loadingLayout.showEmpty();
                                return;
                            }
                            mBlockBeans = data.getData().getBlock();
                            loadMapViewData(data.getData().getBlock());
                        } else {
                            loadingLayout.showError();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        loadingLayout.showError();
                    }
                });
    }


    /**
     * 加载map数据
     */
    public void loadMapViewData(List<NewsListEntity.BlockBean> blockBeans) {
        // Each block gets a marker keyed by its name, and the map is redrawn once after the loop.
        // Blocks added later get higher proxies and win taps where markers overlap.
        for (NewsListEntity.BlockBean blockBean : blockBeans) {
            BlueLocationEntity locationEntity = getMapBeanByName(blockBean.getName());
            blueMapView.addOrSetItemView(blockBean,
                    locationEntity.getWidthPercentage(),
                    locationEntity.getHeightPercentage(),
                    false,
                    locationEntity.getUnSelectBitmapResourceId(),
                    locationEntity.getSelectBitmapResourceId());
        }
        blueMapView.notifycation();

    }


    public BlueLocationEntity getMapBeanByName(String blockName) {
        BlueLocationEntity blueLocationEntity = new BlueLocationEntity();
        // Only the one name listed gets its own spot. Every other block shares the default
        // fractions and is drawn at the same place, where the last one added takes taps. Both
        // cases use the same two marker drawables.
        switch (blockName) {
            case "苍南台商小镇":
                blueLocationEntity.setWidthPercentage(0.49728260869565216);
                blueLocationEntity.setHeightPercentage(0.0);
                break;
            default:
                blueLocationEntity.setWidthPercentage(0.296195652173913);
                blueLocationEntity.setHeightPercentage(0.09337349397590361);
                break;
        }
        blueLocationEntity.setUnSelectBitmapResourceId(R.drawable.newstwo_marker_unselect);
        blueLocationEntity.setSelectBitmapResourceId(R.drawable.newstwo_marker_select);
        return blueLocationEntity;
    }

    @OnClick(R2.id.cardviewId)
    public void onClick(View view) {
        if (view.getId() == R.id.cardviewId) {
            // Does nothing until a marker has been tapped.
            if (currentBlockBean == null) return;
            // Types 49 and 44 open the town detail screen with id and name; any other type goes
            // through NewsUtil with the dispatch service.
            if (("BLOCK"+currentBlockBean.getType()).equals("BLOCK49") || ("BLOCK"+currentBlockBean.getType()).equals("BLOCK44")) {
                ARouter.getInstance()
                        .build("/news/news_town_index_detail_activity")
                        .withString("id", currentBlockBean.getId())
                        .withString("name", currentBlockBean.getName())
                        .navigation();
            }else{
                NewsUtil.IntentNewsListActivity(dispatchNewsDetailService, currentBlockBean.getId(), currentBlockBean.getName());
            }
        }
    }
}
