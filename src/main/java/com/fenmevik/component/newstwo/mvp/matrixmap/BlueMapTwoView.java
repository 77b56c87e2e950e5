/*
 * Shows a fixed map drawable stretched over the view and turns a finger lift into a callback
 * carrying the block whose rectangle contains it. Areas are registered by name with
 * addOrSetItemView and kept in one HashMap. When dispatchTouchEvent sees ACTION_UP, getClickArea
 * looks the point up in that map. The listener set through setOnItemListenner then receives the
 * matching entry's block.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.util.HashMap;
import java.util.Iterator;

public class BlueMapTwoView extends AppCompatImageView {
    private onItemListenner listenner;
    /**
     * Keyed by block name, so a second entry with the same name replaces the first; entries are
     * never removed.
     */
    private HashMap<String, BlueLocationTwoEntity> mCacheHashmap;

    public BlueMapTwoView(Context context) {
        super(context);
        initView();
    }

    public BlueMapTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BlueMapTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mCacheHashmap = new HashMap<>();
        setImageResource(R.drawable.blue_ico_map);
        // FIT_XY scales width and height independently, so a given fraction of the view is the
        // same fraction of the image whatever the aspect ratio.
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super consumes every event. The view therefore keeps
        // receiving the gesture through ACTION_UP, normal click handling never runs, and only the
        // lift position is tested.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            String key = getClickArea(event.getX(), event.getY());
            Log.i("TestUser", "=" + key);
            if (listenner != null && !TextUtils.isEmpty(key) && mCacheHashmap != null) {
                // The listener gets the block bean of the first area found to contain the point.
                listenner.itemListenner(mCacheHashmap.get(key).getBlockBean());
            }
        }
        return true;
    }

    public BlueMapTwoView addOrSetItemView(BlueLocationTwoEntity entity) {
        try {
            // A null entity or block bean throws here and the exception is swallowed, so nothing
            // is stored; returning this lets calls be chained.
            mCacheHashmap.put(entity.getBlockBean().getName(), entity);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Returns the key of the area whose percentage bounds contain the given point, or null.
     */
    private String getClickArea(float x, float y) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        String key = null;
        Iterator<String> ite = mCacheHashmap.keySet().iterator();
        while (ite.hasNext()) {
            key = ite.next();
            BlueLocationTwoEntity entity = mCacheHashmap.get(key);
            if (entity == null) {
                continue;
            }
            // Example: on a 720 x 650 view, left 0.3342618 and right 0.4512535 truncate to 240 and
            // 324, and top 0.12 and bottom 0.5723077 give 78 and 372. A lift at (300, 200)
            // therefore matches.
            int left = (int) (entity.getLeftPercentage() * viewWidth);
            int top = (int) (entity.getTopPercentage() * viewHeight);
            int right = (int) (entity.getRightPercentage() * viewWidth);
            int bottom = (int) (entity.getBottomPercentage() * viewHeight);
            // The strict comparisons exclude the edges, so an all-zero rectangle can never match.
            // Where rectangles overlap, HashMap iteration order decides which key is returned.
            if (x > left && x < right) {
                if (y > top && y < bottom) {
                    return key;
                }
            }
        }
        return null;
    }


    public BlueMapTwoView setOnItemListenner(onItemListenner listenner) {
        this.listenner = listenner;
        return this;
    }


    public interface onItemListenner {
        void itemListenner(NewsListEntity.BlockBean bean);
    }

    public void notifycation() {
        // postInvalidate only queues a redraw and may be called from any thread.
        postInvalidate();
    }


}
