/*
 * Binds LoginActivity's views by id and sends taps on ten views to its onViewClicked, then undoes
 * all of it in unbind. The two-argument constructor finds each required view under the given root,
 * writes editTel, editPwd and tvLogin into the activity's fields, and keeps every clickable view
 * in a field of its own so unbind can later remove its listener. Every listener is a
 * DebouncingOnClickListener that forwards the tapped view, so onViewClicked tells the buttons
 * apart by view id. unbind clears the activity's fields and the listeners and may be called only
 * once.
 */
package com.fenmevik.component.mine.mvp.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * References to the ten clicked views, kept only so unbind can remove their listeners.
   */
  private View tvLoginView;
  private View backView;
  private View registerView;
  private View forgetPasswordView;
  private View wxLoginView;
  private View qqLoginView;
  private View wbLoginView;
  private View zwLoginView;
  private View agreementView;
  private View privacyPolicyView;
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or has the wrong type; the text names the field
    // in that error.
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", AppCompatEditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", AppCompatEditText.class);
    // The login button is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    View tvLogin =Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(tvLogin, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = tvLogin;
    tvLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The remaining views are bound only for clicks and are not stored in the activity.
    View back=Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View register=Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerView = register;
    register.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View forgetPassword=Utils.findRequiredView(source, R.id.forget_password, "method 'onViewClicked'");
    forgetPasswordView = forgetPassword;
    forgetPassword.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View wxLogin=Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClicked'");
    wxLoginView = wxLogin;
    wxLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View qqLogin=Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
    qqLoginView = qqLogin;
    qqLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View wbLogin=Utils.findRequiredView(source, R.id.iv_wb_login, "method 'onViewClicked'");
    wbLoginView = wbLogin;
    wbLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View zwLogin=Utils.findRequiredView(source, R.id.iv_zw_login, "method 'onViewClicked'");
    zwLoginView = zwLogin;
    zwLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View agreement=Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = agreement;
    agreement.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    View privacyPolicy=Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = privacyPolicy;
    privacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields keeps it from holding these views after unbinding.
    target.editTel = null;
    target.editPwd = null;
    target.tvLogin = null;

    // Removing each listener drops the anonymous listener's reference to the activity from the
    // view.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wbLoginView.setOnClickListener(null);
    wbLoginView = null;
    zwLoginView.setOnClickListener(null);
    zwLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
