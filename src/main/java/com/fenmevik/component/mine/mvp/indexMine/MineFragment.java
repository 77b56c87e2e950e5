/*
 * Shows the user's avatar and nickname, shows contact phone and email fetched from the server, and
 * sends taps on the menu rows to other screens by ARouter path. setupFragmentComponent obtains the
 * Retrofit DataService, which siteInfo and checkInvitation use, so it has to run before either of
 * them. initData injects dispatchCommonPageService and fills the user views, and lazyLoadData
 * loads the contact line. The invite-code flow runs checkInviteCode, then inputInviteCode, then
 * checkInvitation, and it updates the cached profile on success. The scan flow requests
 * permissions, opens CaptureActivity and hands the scanned text to dispatchCommonPageService in
 * onActivityResult.
 */
package com.fenmevik.component.mine.mvp.indexMine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.annotation.LoginCheck;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.base.SettingContainer;
import com.fenmevik.component.mine.mvp.aboutUs.entity.News;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.skateboard.zxinglib.CaptureActivity;
import com.skateboard.zxinglib.help.Constant;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.Subscriber;

/**
 * Registers the fragment under this path, so other modules can build it through ARouter without a
 * compile-time reference.
 */
@Route(path = "/mine/mine_fragment")
public class MineFragment extends BaseLazyLoadFragment {

    /**
     * Event-bus tag that updateNotifications subscribes to; publishers must post with exactly this
     * string.
     */
    public static final String EVENT_GET_ALL_NOTIFICATIONS = "event_get_all_notifications";

    @BindView(R2.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R2.id.tv_nickname)
    AppCompatTextView tvNickname;

    /**
     * Not bound by ButterKnife; assigned in setupFragmentComponent and null until then.
     */
    DataService service;
    /**
     * refreshUser uses this as its "views are bound" check before it touches any view.
     */
    @BindView(R2.id.root)
    ScrollView mRoot;
    /**
     * Filled by siteInfo and read back by the phone-row click handler, so while it is empty,
     * tapping the phone row does nothing.
     */
    @BindView(R2.id.tv_tel)
    AppCompatTextView reportTel;
    @BindView(R2.id.tv_mail)
    AppCompatTextView reportMail;
    @BindView(R2.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R2.id.ll_mine_integral)
    RelativeLayout ll_mine_integral;
    @BindView(R2.id.ll_mine_invite)
    LinearLayout ll_mine_invite;
    @BindView(R2.id.ll_mine_invite_code)
    LinearLayout ll_mine_invite_code;
    @BindView(R2.id.ll_activity)
    LinearLayout ll_activity;
    /**
     * Set by ARouter in initData and used only when a scan result arrives in onActivityResult.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchCommonPageService;
    @BindView(R2.id.rl_report_tel)
    RelativeLayout rlTel;
    @BindView(R2.id.rl_report_mail)
    RelativeLayout rlMail;

    /**
     * Holds the last trimmed code entered in the invite dialog; it is written only when the code
     * is non-empty and the network is connected.
     */
    private String invitationCode;

    /**
     * Fetches the contact details when the base class triggers the lazy load.
     */
    @Override
    public void lazyLoadData() {
        siteInfo();
    }

    /**
     * Requests the "Contact" entry and splits its intro on commas: "A,B" puts A in the phone view
     * and B in the email view, "A,B,C" drops C, and "A" leaves both views unchanged.
     */
    private void siteInfo(){
        service.aboutUs("Contact")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<News>>() {
                    @Override
                    public void onSuccess(BaseEntity<News> entity) {
                        if(entity.isSuccess() && entity.getData() != null){
                            String intro = entity.getData().getIntro();
                            if(!TextUtils.isEmpty(intro)){
                                String[] site =intro.split("\\,");
                                if(site.length >= 2){
                                    reportTel.setText(site[0]);
                                    reportMail.setText(site[1]);
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the phone and email views keep whatever text they
                    // already had.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Receives the notification count but does nothing with it.
     */
    @Subscriber(tag = EVENT_GET_ALL_NOTIFICATIONS)
    public void updateNotifications(int notifications) {
    }


    /**
     * Called when the login status changes, so the header matches the new state without recreating
     * the fragment.
     */
    @Subscriber(tag = "event_refresh_login_status")
    public void updateUserStatus(Object object) {
        refreshUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_by_yuhang2;
    }

    /**
     * Takes the Retrofit service from the activity's app component rather than from the
     * appComponent parameter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        service = ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager().obtainRetrofitService(DataService.class);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Injection must come first, because the ARouter field is used later when a scan result
     * arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        refreshUser();
    }


    /**
     * There are three outcomes. Logged in with a cached profile shows the avatar and nickname.
     * Logged out shows the default head and the login/register label. Logged in with no profile,
     * or views not yet bound, leaves everything unchanged.
     */
    public void refreshUser() {
        if (UserInfoContainer.isIsLogin() && UserInfoContainer.getPeople() != null && mRoot != null) {
            PersonalInfo.UserBean currentLoggedInUser = UserInfoContainer.getPeople().getUser();
            // A null or empty avatar becomes "", so the loader gets a non-null path with the
            // default head as its placeholder.
            String imagePath = TextUtils.isEmpty(currentLoggedInUser.getAvatar()) ? "" : currentLoggedInUser.getAvatar();
            EasyGlide.loadCircleImage(mContext, imagePath, ivHead,R.drawable.mine_ico_default_head);
            tvNickname.setText(TextUtils.isEmpty(currentLoggedInUser.getNickname()) ? "" : currentLoggedInUser.getNickname());
        } else if (!UserInfoContainer.isIsLogin() && mRoot != null) {
            ivHead.setImageDrawable(getResources().getDrawable(R.drawable.mine_ico_default_head));
            tvNickname.setText(getResources().getString(R.string.mine_login_register));
        }
    }


    /**
     * Dispatches on the clicked view's id. Most rows navigate to an ARouter path, the phone row
     * opens a call dialog, the invite-code row goes through checkInviteCode, and the scan row asks
     * for permissions first.
     */
    @OnClick({R2.id.ll_activity, R2.id.ll_mine_invite_code, R2.id.ll_mine_invite, R2.id.ll_mine_integral, R2.id.ll_comment,
            R2.id.login, R2.id.ll_tip_off, R2.id.ll_collect, R2.id.rl_feedback, R2.id.rl_about_us,
            R2.id.rl_report_tel, R2.id.rl_system_setting, R2.id.san_a_sanId})
    public void onViewClicked(View view) {

        int viewId = view.getId();

        if(viewId == R.id.login){
            ARouter.getInstance().build("/mine/personal_info_activity").navigation();
        }else if(viewId == R.id.ll_message){
            ARouter.getInstance().build("/sns/sns_message_list").navigation();
        }
        else if(viewId == R.id.ll_moments){
            ARouter.getInstance().build("/sns/sns_user_personal_center").navigation();
        }
        else if(viewId == R.id.ll_release){
            ARouter.getInstance().build("/sns/sns_mine_dynamic_publish_activity").navigation();
        }

        else if(viewId == R.id.ll_tip_off){
            ARouter.getInstance().build("/report/report_my_list_activity").navigation();
        }


        else if (viewId == R.id.ll_collect) {
            ARouter.getInstance().build("/mine/my_favorite_activity").navigation();

        } else if (viewId == R.id.rl_feedback) {
            ARouter.getInstance().build("/mine/feedback_activity").navigation();

        } else if (viewId == R.id.rl_about_us) {
            ARouter.getInstance().build("/mine/about_us_activity_kaihua").navigation();

        } else if (viewId == R.id.rl_report_tel) {
            // With no phone number loaded, no dialog is shown.
            if(TextUtils.isEmpty(reportTel.getText().toString().trim())) return;
            new QMUIDialog.MessageDialogBuilder(getActivity())
                    .setTitle("")
                    .setMessage(reportTel.getText().toString().trim())
                    .addAction("呼叫", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:"+reportTel.getText().toString().trim());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    }).create(SettingContainer.mCurrentDialogStyle).show();

        }else if (viewId == R.id.ll_comment) {
            ARouter.getInstance().build("/mine/my_comments_activity").navigation();
        } else if (viewId == R.id.ll_mine_integral) {
            ARouter.getInstance().build("/mine/MyPointActivity").navigation();
        } else if (viewId == R.id.ll_mine_invite) {
            ARouter.getInstance().build("/mine/invite_code_activity").navigation();
        } else if (viewId == R.id.ll_mine_invite_code) {
           checkInviteCode();
        }else if (viewId == R.id.ll_activity) {
            ARouter.getInstance().build("/mine/my_activity_activity").navigation();
        } else if (viewId == R.id.rl_system_setting) {
            ARouter.getInstance().build("/mine/system_setting_activity").navigation();
        }else if(viewId == R.id.san_a_sanId){

            // With several permissions, request emits a single Boolean that is true only when
            // every one of them is granted.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>(){
                @Override
                public void accept(Boolean granted) throws Exception {
                    if(granted){
                        Intent intent = new Intent(MineFragment.this.getActivity(), CaptureActivity.class);
                        // The request code must match the one onActivityResult checks, or the
                        // result is ignored.
                        MineFragment.this.startActivityForResult(intent, Constant.SCAN_RESULT_CODE);
                    }else{
                        ToastUtils.showShort("请允许开启相应的权限");
                    }
                }
            });

        }

    }
    /**
     * Returns quietly without a cached profile. A usedInvitationCode of 0 opens the input dialog,
     * and any other value shows a toast saying an inviter is already set.
     */
    @LoginCheck
    private void checkInviteCode() {
        if(UserInfoContainer.getPeople() == null) return;
        if(UserInfoContainer.getPeople().getUser().getUsedInvitationCode() == 0){
            inputInviteCode();
        }else{
            ToastUtils.showShort("已填写邀请人");
        }
    }

    /**
     * Confirm first checks the network, then the trimmed text. Going offline or leaving the field
     * empty shows a toast and keeps the dialog open for another try.
     */
    private void inputInviteCode() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder .setTitle("填写邀请码")
                .setPlaceholder("在此输入邀请人的邀请码")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {

                    if (NetUtils.isConnected(getActivity())) {
                        invitationCode = builder.getEditText().getText().toString().trim();
                        if (!TextUtils.isEmpty(invitationCode)) {
                            // The server reads the code under the "invitationCode" key.
                            Map<String, String> map = new HashMap<>();
                            map.put("invitationCode", invitationCode);
                            checkInvitation(map);
                            // The dialog is dismissed only after a request has been sent.
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort("邀请码不能为空");
                        }
                    } else {
                        ToastUtils.showShort("当前网络已断开");
                    }
                }).create(SettingContainer.mCurrentDialogStyle).show();
    }


    /**
     * Shows the server's message for any response. A success also marks the cached profile, and
     * transport failures are silent.
     */
    private void checkInvitation(Map<String, String> map) {
        service.checkInvitation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        if(entity.isSuccess()){
                            // With the flag set to 1, the next tap on the row shows the "already
                            // set" toast instead of the dialog.
                            UserInfoContainer.getPeople().getUser().setUsedInvitationCode(1);
                        }
                        ToastUtils.showShort(entity.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }


        /**
         * Handles only successful scans started with SCAN_RESULT_CODE: it reads the KEY_DATA
         * string and passes it to startLinkActivity with -1 as the first argument.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            //处理扫描结果
            if (requestCode == Constant.SCAN_RESULT_CODE && resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra(CaptureActivity.KEY_DATA);
                Log.i("张三", "result="+result);
                dispatchCommonPageService.startLinkActivity(-1,result);
            }
        }

    }
