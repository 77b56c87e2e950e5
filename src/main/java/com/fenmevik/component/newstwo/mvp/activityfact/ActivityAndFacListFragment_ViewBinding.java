/*
 * Connects ActivityAndFacListFragment to its inflated layout. The constructor looks up the tab
 * layout, pager and report button in source by id and assigns them to the fragment's fields, then
 * wraps the button's clicks in a debouncing listener that forwards to onClick. unbind reverses
 * this, once.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;

public class ActivityAndFacListFragment_ViewBinding implements Unbinder {
  private ActivityAndFacListFragment target;

  private View view2131493065;

  @UiThread
  public ActivityAndFacListFragment_ViewBinding(final ActivityAndFacListFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutId, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_fact_viewpagerId, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_interactive_baoliaoId, "method 'onClick'");
    view2131493065 = view;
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
    ActivityAndFacListFragment target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
  }
}
