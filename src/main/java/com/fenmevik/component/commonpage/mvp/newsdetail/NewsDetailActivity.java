/*
 * Shows one news article: it takes the article id from the router or a deep link, asks the
 * presenter for the detail, renders the returned HTML in a web view and hands comment and share
 * data to an embedded comment fragment. setupActivityComponent fills the dependencies and must run
 * before initData, which calls the presenter and reads id. setView is the presenter's callback; it
 * stores the detail in mNewDetail, which the share buttons read, so sharing does nothing until a
 * load has succeeded. Pause, resume and destroy are passed on to the web view.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.R2;
import com.fenmevik.component.commonpage.base.BaseDeepLinkActivity;
import com.fenmevik.component.commonpage.mvp.comment.commit.CommitCommentFragment;
import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.di.DaggerNewsDetailComponent;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonpage.mvp.webview.MyX5WebView;
import com.fenmevik.component.commonpage.mvp.webview.NewMyX5Util;
import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.mine.MineService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Describe: 新闻详情页
 */
@Route(path = "/common_page/common_page_news_detail_activity")
public class NewsDetailActivity extends BaseDeepLinkActivity<NewsDetailPresenter>
        implements NewsDetailContract.View,
        CommentContract.View {

    /**
     * Assigned by NewsDetailActivity_ViewBinding from R.id.web_view; set to null in onDestroy, so
     * it must not be touched after that.
     */
    @BindView(R2.id.web_view)
    MyX5WebView webView;
    @BindView(R2.id.loading_layout)
    LoadingLayout loadingLayout;
    @Autowired(name = "/mine/service/auto_login")
    MineService mineService;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    /**
     * Supplied by the Dagger component built in setupActivityComponent; every share click goes
     * through it.
     */
    @Inject
    ShareUtils mShareUtils;

    /**
     * Stays null until setView runs, and onViewClicked uses that as its guard against sharing
     * before the detail has loaded.
     */
    private NewDetail mNewDetail;
    /**
     * Filled by ARouter from the "id" extra, or replaced by managerParams from a deep-link query;
     * the presenter request, the retry button and the comment fragment all read it.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Holds the web view helper from the most recent setView that had non-empty HTML.
     */
    NewMyX5Util.Builder builder;
    /**
     * The URL list handed to the image preview; currentIndex in showPreviewPhoto is a 0-based
     * index into it.
     */
    private List<String> images;
    /**
     * Created in initData and filled in setView, so setView depends on initData having run first.
     */
    CommitCommentFragment commitCommentFragment;
    @BindView(R2.id.public_toolbar_menu)
    RelativeLayout publicToolbarMenu;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The same activity is registered as both the news-detail view and the comment view, then
        // the component injects the presenter and mShareUtils.
        DaggerNewsDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .commentView(this)
                .build()
                .inject(this);
        // Runs after Dagger so the route-path services and the id extra are also in place before
        // initData.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.commonpage_activity_commonpage_news_detail;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The toolbar menu doubles as a general share button; its click reaches the last branch of
        // onViewClicked.
        publicToolbarMenu.setVisibility(View.VISIBLE);

        loadingLayout.setLoadingImage(R.mipmap.loading_news_detail);
        // The loading state stays up until setView calls hideLoading, or until the presenter
        // reports an error.
        loadingLayout.showLoading();
        // The lambda reads the id field at click time, so a retry uses the current id, including
        // one set from a deep link.
        loadingLayout.setOnRetryClickListener(v -> mPresenter.requestNewsDetail(NewsDetailActivity.this.id));
        mPresenter.requestNewsDetail(id);
        FragmentTransaction commitFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment comes from ARouter navigation with the article id as an argument; the cast
        // assumes that route yields a CommitCommentFragment.
        commitCommentFragment = (CommitCommentFragment) ARouter.getInstance().build("/common_page/common_page_commit_comment_fragment")
                .withString("id", id).navigation();

        // Both callbacks are empty, so a successful or failed comment commit changes nothing on
        // this screen.
        commitCommentFragment.setOnCommitComment(new CommitCommentFragment.CommitCommentCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {

            }
        });
        // Places the fragment in R.id.commit_comment_fragment_lay; commit() is asynchronous, so
        // the fragment is attached later rather than at once.
        commitFragmentTransaction.replace(R.id.commit_comment_fragment_lay, commitCommentFragment);
        commitFragmentTransaction.commit();
    }

    @Override
    protected void managerParams(Map<String, String> queryParams) {
        // Map.get returns null when the query has no "id" key, and that null would replace any id
        // set earlier.
        id = queryParams.get("id");
        Log.v("---wd", "---deepLink---" + queryParams);
    }

    /**
     * Opens a full-screen preview of images starting at currentIndex, with click and drag to close
     * and a download button.
     */
    private void showPreviewPhoto(int currentIndex) {
        ImagePreview
                .getInstance()
                // 上下文
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(currentIndex)
                // 图片url列表
                .setImageList(images)
                //自定义文件名称，直接在相册文件夹创建的目录
                .setFolderName("BigImageView/Download")
                //缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                //是否启用点击图片关闭
                .setEnableClickClose(true)
                //是否启用上拉下拉关闭
                .setEnableDragClose(true)
                //是否显示右上角关闭按钮
                .setShowCloseButton(false)
                //是否显示下载按钮
                .setShowDownButton(true)
                //是否显示顶部的指示器
                .setShowIndicator(true)
                //设置图片加载失败后，占位图地址
                .setErrorPlaceHolder(R.drawable.load_failed)
                //设置自定义进度条
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {

                    // Called as the original image loads; for progress 42 the bar is set to 42 and
                    // the text to "42%".
                    @Override
                    public void progress(View progressLayout, int progress) {

                        ProgressBar pbXcHorizontalProgress = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView tvXcHorizontalProgress = progressLayout.findViewById(R.id.sh_progress_text);

                        pbXcHorizontalProgress.setProgress(progress);
                        tvXcHorizontalProgress.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {
                    }
                })
                // 开始预览
                .start();
    }


    @Override
    public void showLoading() {
        // The three loading methods switch loadingLayout between its loading, content and error
        // states.
        loadingLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingLayout.showContent();
    }

    @Override
    public void showError() {
        loadingLayout.showError();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setView(NewDetail newDetail) {

        if (pointService != null) {
            // Records a read event for this article, with its numeric id turned into a string by
            // concatenating it with "".
            pointService.track(PointBehavior.ReadNews, newDetail.getId() + "");
        }

        this.mNewDetail = newDetail;

        // Swaps the font placeholder token in the article HTML for the asset URL of the bundled
        // font, so the page can load that font from the APK.
        String html = newDetail
                .getContent()
                .replace("YourWebFontNameYourWebFontName", "file:///android_asset/fonts/fang_zheng_lan_ting_hei.TTF");

        // Empty HTML leaves the web view untouched, but the fragment still gets its data and the
        // loading state is still cleared.
        if (!TextUtils.isEmpty(html)) {


            builder = NewMyX5Util.getInstance(webView, this, html);
            builder.loadData()
                    .setDefaultWebSettings();
        }

        // The first setData overload passes the comment state: the article id, whether commenting
        // is allowed, the favourite flag and the comment data.
        commitCommentFragment.setData(id,
                newDetail.canComment(),
                newDetail.isFavourite(),
                newDetail.getComments());


        // The second overload passes the share fields: web URL, title, intro and thumbnail.
        commitCommentFragment.setData(newDetail.getWap_url(), newDetail.getTitle(), newDetail.getIntro(), newDetail.getThumb());

        hideLoading();
    }

    @Override
    public FragmentManager getNewsDetailFragmentManager() {
        return getSupportFragmentManager();
    }

    @OnClick({
            R2.id.share_wechat,
            R2.id.share_wechat_moments,
            R2.id.share_qq,
            R2.id.share_sinaweibo,
            R2.id.public_toolbar_menu,
    })
    public void onViewClicked(View view) {
        // 详情尚未加载完成时不分享
        if (mNewDetail == null) {
            return;
        }

        // This local id hides the article id field and holds the clicked view's resource id
        // instead.
        int id = view.getId();
        if (id == R.id.share_wechat) {
            // Each share button calls doShare with the same article fields and differs only in the
            // last argument, the platform NAME constant.
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId() + "",
                    mNewDetail.getWap_url(),
                    mNewDetail.getIntro(),
                    null,
                    mNewDetail.getThumb(),
                    mNewDetail.getTitle(), Wechat.NAME);
        } else if (id == R.id.share_wechat_moments) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId() + "",
                    mNewDetail.getWap_url(),
                    mNewDetail.getIntro(),
                    null,
                    mNewDetail.getThumb(),
                    mNewDetail.getTitle(), WechatMoments.NAME);
        } else if (id == R.id.share_qq) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId() + "",
                    mNewDetail.getWap_url(),
                    mNewDetail.getIntro(),
                    null,
                    mNewDetail.getThumb(),
                    mNewDetail.getTitle(), QQ.NAME);
        } else if (id == R.id.share_sinaweibo) {
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId() + "",
                    mNewDetail.getWap_url(),
                    mNewDetail.getIntro(),
                    null,
                    mNewDetail.getThumb(),
                    mNewDetail.getTitle(), SinaWeibo.NAME);
        } else if (id == R.id.public_toolbar_menu) {
            // The toolbar menu calls the doShare overload that takes no platform name.
            mShareUtils.doShare(PointBehavior.Share, mNewDetail.getId() + "",
                    mNewDetail.getWap_url(),
                    mNewDetail.getIntro(),
                    null,
                    mNewDetail.getThumb(),
                    mNewDetail.getTitle());
        }
    }


    @Override
    public void onBackPressed() {
        // When the video player's backPress reports true, the press is consumed and the activity
        // stays open.
        if (CommonVideoView.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume are forwarded to the web view after the activity's own handling.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and its reference dropped before super.onDestroy, so the
        // activity keeps no hold on it.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * Both comment-list callbacks are empty; this screen shows no comment list of its own.
     */
    @Override
    public void loadComment(LinkedList<CommentEntity> commentEntities) {

    }

    @Override
    public void loadErrorComment() {

    }

    @Override
    public Activity getActivity() {
        // Hands the presenter this activity when it needs an Activity.
        return this;
    }
}
