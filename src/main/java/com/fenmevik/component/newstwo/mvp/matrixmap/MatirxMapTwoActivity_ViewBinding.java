/*
 * Binds MatirxMapTwoActivity's toolbar title view and sends clicks on the toolbar back button to
 * its onClick. When no root view is given, it searches the activity's decor view. unbind clears
 * both bindings and may run only once.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class MatirxMapTwoActivity_ViewBinding implements Unbinder {
  private MatirxMapTwoActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View view2131493310;

  @UiThread
  public MatirxMapTwoActivity_ViewBinding(MatirxMapTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatirxMapTwoActivity_ViewBinding(final MatirxMapTwoActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'titleTextView'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "method 'onClick'");
    view2131493310 = view;
    // The debouncing listener drops clicks that follow too closely on one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatirxMapTwoActivity target = this.target;
    // Nulling target before clearing the views makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    view2131493310.setOnClickListener(null);
    view2131493310 = null;
  }
}
