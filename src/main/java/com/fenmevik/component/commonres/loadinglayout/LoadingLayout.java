/*
 * Builds the three state views in the constructor but adds them only in onFinishInflate, after the
 * children from XML, so it expects to be inflated with its content inside. show() sets the
 * visibility of every child: a state view is visible only when it is the chosen one, and any other
 * child, the content, only when none is chosen. The retry button forwards to whatever listener is
 * set at click time.
 */
package com.fenmevik.component.commonres.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps one content view and shows, in its place, a loading image, an error view with a retry
 * button, or an empty view.
 */
public class LoadingLayout extends FrameLayout {

    private final ImageView mLoadingView;
    private final LinearLayout mErrorView;
    private final TextView mEmptyView;
    /**
     * May stay null; a retry click then does nothing.
     */
    private View.OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows no image until setLoadingImage is called; CENTER keeps the image at its own size.
        mLoadingView = new ImageView(context);
        mLoadingView.setScaleType(ImageView.ScaleType.CENTER);

        mErrorView = new LinearLayout(context);
        mErrorView.setOrientation(LinearLayout.VERTICAL);
        mErrorView.setGravity(Gravity.CENTER);
        TextView errorText = new TextView(context);
        errorText.setText("加载失败");
        errorText.setTextColor(Color.DKGRAY);
        TextView retry = new TextView(context);
        retry.setText("重新加载");
        retry.setTextColor(Color.WHITE);
        retry.setBackgroundColor(Color.parseColor("#1E88E5"));
        // Padding is in raw pixels, not dp.
        retry.setPadding(40, 16, 40, 16);
        // Reads the field when clicked, so setting or replacing the listener later still takes
        // effect.
        retry.setOnClickListener(v -> {
            if (mRetryListener != null) {
                mRetryListener.onClick(v);
            }
        });
        mErrorView.addView(errorText);
        mErrorView.addView(retry);

        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无内容");
        mEmptyView.setTextColor(Color.DKGRAY);
        mEmptyView.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added last, so FrameLayout draws the state views above the content, each filling the
        // whole layout.
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts with the content visible and all three state views hidden.
        showContent();
    }

    public void setLoadingImage(int resId) {
        mLoadingView.setImageResource(resId);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    /** Shows the given state view, or the content when it is null, and hides the others. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean stateView = child == mLoadingView || child == mErrorView || child == mEmptyView;
            // Example: showError gives loading GONE, error VISIBLE, empty GONE and content GONE;
            // showContent passes null, so all state views go GONE and the content is VISIBLE.
            child.setVisibility((stateView ? child == state : state == null) ? VISIBLE : GONE);
        }
    }
}
