/*
 * Connects ActivityAndFactFragment to its inflated layout. The constructor finds the sliding tab
 * strip, pager and back button in source by id, stores them in the fragment's fields, and routes
 * debounced clicks on the back button to onClick. unbind clears the fields and the listener and
 * may run only once.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityAndFactFragment_ViewBinding implements Unbinder {
  private ActivityAndFactFragment target;

  private View view2131493063;

  @UiThread
  public ActivityAndFactFragment_ViewBinding(final ActivityAndFactFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is absent or the view is not a
    // SlidingTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_activity_factId, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_fact_viewpagerId, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_activity_fact_backId, "method 'onClick'");
    view2131493063 = view;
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
    ActivityAndFactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any second unbind throw at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases its reference to the fragment.
    view2131493063.setOnClickListener(null);
    view2131493063 = null;
  }
}
