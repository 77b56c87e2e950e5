/*
 * Binds MineFragment's view fields from the inflated layout and routes every clickable row to its
 * onViewClicked method; unbind undoes both. Each clickable view is also kept in its own field
 * here, including rows the fragment has no field for, so unbind can remove its listener. Every
 * lookup is required, so a layout missing any of these ids fails as soon as the binding is
 * constructed.
 */
package com.fenmevik.component.mine.mvp.indexMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View viewComment;
  private View viewMineIntegral;
  private View viewMineInvite;
  private View viewMineInviteCode;
  private View viewActivity;
  private View viewReportTel;
  private View viewLogin;
  private View viewTipOff;
  private View viewCollect;
  private View viewFeedback;
  private View viewAboutUs;
  private View viewSystemSetting;
  private View viewSanASanId;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, and the message names the field from the description
    // string.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ScrollView.class);
    target.reportTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'reportTel'", AppCompatTextView.class);
    target.reportMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'reportMail'", AppCompatTextView.class);
    View view;
    // One lookup serves both the field and the click listener; castView checks the type
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onViewClicked'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    viewComment = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's reset
    // has run, and that reset is shared across all views, so a fast double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_integral, "field 'll_mine_integral' and method 'onViewClicked'");
    target.ll_mine_integral = Utils.castView(view, R.id.ll_mine_integral, "field 'll_mine_integral'", RelativeLayout.class);
    viewMineIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_invite, "field 'll_mine_invite' and method 'onViewClicked'");
    target.ll_mine_invite = Utils.castView(view, R.id.ll_mine_invite, "field 'll_mine_invite'", LinearLayout.class);
    viewMineInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_invite_code, "field 'll_mine_invite_code' and method 'onViewClicked'");
    target.ll_mine_invite_code = Utils.castView(view, R.id.ll_mine_invite_code, "field 'll_mine_invite_code'", LinearLayout.class);
    viewMineInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    viewActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row is bound as rlTel and also wired to open the call dialog through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_report_tel, "field 'rlTel' and method 'onViewClicked'");
    target.rlTel = Utils.castView(view, R.id.rl_report_tel, "field 'rlTel'", RelativeLayout.class);
    viewReportTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mail row is bound but given no listener, so tapping it does nothing.
    target.rlMail = Utils.findRequiredViewAsType(source, R.id.rl_report_mail, "field 'rlMail'", RelativeLayout.class);
    // The login view has no fragment field; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip_off, "method 'onViewClicked'");
    viewTipOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_setting, "method 'onViewClicked'");
    viewSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.san_a_sanId, "method 'onViewClicked'");
    viewSanASanId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener. Each listener captures the
   * fragment, so detaching it breaks the link from view to listener to fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind a second time fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.mRoot = null;
    target.reportTel = null;
    target.reportMail = null;
    target.ll_comment = null;
    target.ll_mine_integral = null;
    target.ll_mine_invite = null;
    target.ll_mine_invite_code = null;
    target.ll_activity = null;
    target.rlTel = null;
    target.rlMail = null;

    // Detaching before nulling the field matters, because the field is the only reference left to
    // the view holding the listener.
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewMineIntegral.setOnClickListener(null);
    viewMineIntegral = null;
    viewMineInvite.setOnClickListener(null);
    viewMineInvite = null;
    viewMineInviteCode.setOnClickListener(null);
    viewMineInviteCode = null;
    viewActivity.setOnClickListener(null);
    viewActivity = null;
    viewReportTel.setOnClickListener(null);
    viewReportTel = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewTipOff.setOnClickListener(null);
    viewTipOff = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSystemSetting.setOnClickListener(null);
    viewSystemSetting = null;
    viewSanASanId.setOnClickListener(null);
    viewSanASanId = null;
  }
}
