package com.fenmevik.component.jzvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view.
 */
public class CommonVideoView extends JZVideoPlayerStandard {

    public CommonVideoView(Context context) {
        super(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when a full-screen or tiny video consumed the Back press. */
    public static boolean backPress() {
        return JZVideoPlayer.backPress();
    }
}
