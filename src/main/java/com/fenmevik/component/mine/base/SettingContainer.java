package com.fenmevik.component.mine.base;

/**
 * Settings shared by the mine screens.
 */
public class SettingContainer {

    /** Style passed to QMUIDialog builders' create(int); 0 is the default dialog style. */
    public static int mCurrentDialogStyle = 0;
}
