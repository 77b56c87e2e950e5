/*
 * Connects a MatrixMapFragment to the views of its inflated layout and sends clicks on the card
 * view to the fragment's onClick, then undoes both in unbind. The constructor does all lookups at
 * once and must run before the fragment touches these fields. unbind may run only once, because it
 * clears target and a second call throws IllegalStateException.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.R;

public class MatrixMapFragment_ViewBinding implements Unbinder {
  private MatrixMapFragment target;

  /**
   * Keeps the clickable card view so unbind can detach its listener after the fragment's own field
   * has been cleared.
   */
  private View view2131492973;

  @UiThread
  public MatrixMapFragment_ViewBinding(final MatrixMapFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has another type, so the
    // layout must contain all five ids.
    target.blueMapView = Utils.findRequiredViewAsType(source, R.id.blueMapViewId, "field 'blueMapView'", BlueMapView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.cardviewId, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.cardviewId, "field 'cardView'", CardView.class);
    view2131492973 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoId, "field 'logoImageView'", ImageView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.introId, "field 'introTextView'", IntroTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatrixMapFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blueMapView = null;
    target.loadingLayout = null;
    target.cardView = null;
    target.logoImageView = null;
    target.introTextView = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the card view no
    // longer keeps it alive.
    view2131492973.setOnClickListener(null);
    view2131492973 = null;
  }
}
