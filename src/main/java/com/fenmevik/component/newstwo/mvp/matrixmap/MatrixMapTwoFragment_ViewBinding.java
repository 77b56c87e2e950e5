/*
 * Looks up MatrixMapTwoFragment's map view and loading layout in the inflated root and assigns
 * them to its fields. It fails if either id is missing or has another view type. unbind nulls both
 * fields and clears its target, so a second call throws.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.newstwo.R;

public class MatrixMapTwoFragment_ViewBinding implements Unbinder {
  private MatrixMapTwoFragment target;

  @UiThread
  public MatrixMapTwoFragment_ViewBinding(MatrixMapTwoFragment target, View source) {
    this.target = target;

    // The found view is checked against the requested class, so the layout must declare these ids
    // with exactly these view types.
    target.blueMapTwoView = Utils.findRequiredViewAsType(source, R.id.blue_map_twoviewId, "field 'blueMapTwoView'", BlueMapTwoView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingId, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatrixMapTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blueMapTwoView = null;
    target.loadingLayout = null;
  }
}
