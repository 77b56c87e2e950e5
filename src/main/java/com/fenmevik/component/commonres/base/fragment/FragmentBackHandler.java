package com.fenmevik.component.commonres.base.fragment;

/**
 * A fragment that wants the back press before its host.
 */
public interface FragmentBackHandler {

    /**
     * @return true when the press was handled
     */
    boolean onBackPressed();
}
