/*
 * Draws tappable markers over a fixed map image and reports which one was tapped. Callers register
 * markers with addOrSetItemView, which decodes both marker bitmaps and stores a BlueLocationEntity
 * in mCacheHashmap keyed by block name. onDraw places each marker at its stored fractions of the
 * view size and picks the selected or unselected bitmap by its flag. On a finger lift,
 * dispatchTouchEvent asks getClickArea for the topmost marker under the point, passes its block to
 * the listener, marks it selected, demotes any other selected marker, then redraws through
 * notifycation.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fenmevik.component.commonsdk.utils.StringUtils;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.util.HashMap;

public class BlueMapView extends AppCompatImageView {
    /**
     * Values kept in each entity's selectedFlag; 0 is also a new entity's default. State 2 marks a
     * marker that was selected before another tap, and it is drawn like state 0.
     */
    private final int unSelectStatus = 0;
    private final int selectStatus = 1;
    private final int handleStatus = 2;

    private onItemListenner listenner;
    //HashMap缓存
    private HashMap<String, BlueLocationEntity> mCacheHashmap;
    // Counts every add, so a block set again still gets a proxy above all earlier ones.
    private int addedCount;

    public BlueMapView(Context context) {
        super(context);
        initView();
    }

    public BlueMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BlueMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * FIT_XY stretches the map image to the view bounds, so a marker's fractions land on the same
     * spot of the image at any view size.
     */
    private void initView() {
        mCacheHashmap = new HashMap<>();
        setImageResource(R.drawable.blue_ico_map);
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheHashmap == null)return;
        for (String key : mCacheHashmap.keySet()) {
            BlueLocationEntity locationEntity = mCacheHashmap.get(key);
            try {
                // Each marker's top-left corner is the view size times its fractions: in a 736 px
                // wide view, a width fraction of 0.5 puts the left edge at x 368.
                if (locationEntity.getSelectedFlag() == unSelectStatus || locationEntity.getSelectedFlag() == handleStatus) {
                    // When the weakly held bitmap was reclaimed or recycled, the resource is
                    // decoded again for this draw only; the new bitmap is not stored back into the
                    // entity.
                    if (locationEntity.getUnSelectBitmap() == null || locationEntity.getUnSelectBitmap().isRecycled()) {
                        Bitmap unSelecBit = BitmapFactory.decodeResource(getResources(), locationEntity.getUnSelectBitmapResourceId());
                        canvas.drawBitmap(unSelecBit, (float) (getWidth() * locationEntity.getWidthPercentage()), (float) (getHeight() * locationEntity.getHeightPercentage()), null);
                    } else {
                        canvas.drawBitmap(locationEntity.getUnSelectBitmap(), (float) (getWidth() * locationEntity.getWidthPercentage()), (float) (getHeight() * locationEntity.getHeightPercentage()), null);
                    }
                } else if (locationEntity.getSelectedFlag() == selectStatus) {
                    if (locationEntity.getSelectBitmap() == null || locationEntity.getSelectBitmap().isRecycled()) {
                        Bitmap selectBit = BitmapFactory.decodeResource(getResources(), locationEntity.getSelectBitmapResourceId());
                        canvas.drawBitmap(selectBit, (float) (getWidth() * locationEntity.getWidthPercentage()), (float) (getHeight() * locationEntity.getHeightPercentage()), null);
                    } else {
                        canvas.drawBitmap(locationEntity.getSelectBitmap(), (float) (getWidth() * locationEntity.getWidthPercentage()), (float) (getHeight() * locationEntity.getHeightPercentage()), null);
                    }
                }
            } catch (Exception e) {
                // A failure on one marker, such as a failed decode, is logged and the loop goes on
                // to the next marker.
                Log.i("---map" , e.getMessage()+"");
            }

        }
    }


    /**
     * @param blockBean
     * @param widthPercentage  图片左宽占百分比
     * @param heightPercentage 图片左边高占百分比
     */
    public BlueMapView addOrSetItemView(NewsListEntity.BlockBean blockBean, double widthPercentage, double heightPercentage, boolean selectedFlag, int unSelectBitmapResourceId, int selectBitmapResourceId) {
        // Decodes both bitmaps in full right away; the unselected one fixes the marker's tap size.
        // The new entity starts unselected, and putting it under the block name replaces any
        // earlier marker of that name along with its selection state.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        Bitmap unSelectBitmap = BitmapFactory.decodeResource(getResources(), unSelectBitmapResourceId, opts);
        Bitmap selectBitmap = BitmapFactory.decodeResource(getResources(), selectBitmapResourceId, opts);

        BlueLocationEntity data = new BlueLocationEntity();
        data.setProxy(addedCount++);
        data.setBlockBean(blockBean);
        data.setWidthPercentage(widthPercentage);
        data.setHeightPercentage(heightPercentage);
        data.setImageHeight(unSelectBitmap.getHeight());
        data.setImageWidth(unSelectBitmap.getWidth());
        data.setUnSelectBitmap(unSelectBitmap);
        data.setUnSelectBitmapResourceId(unSelectBitmapResourceId);
        data.setSelectBitmap(selectBitmap);
        data.setSelectBitmapResourceId(selectBitmapResourceId);
        mCacheHashmap.put(blockBean.getName(), data);
        return this;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a finger lift is acted on, and true is returned for every event without calling
        // super, so the view's own touch handling and click listeners never run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                String areaValue = getClickArea(event.getX(), event.getY());
                // A lift outside every marker changes nothing and triggers no redraw.
                if (StringUtils.isEmpty(areaValue))return true;
                if (listenner != null && mCacheHashmap != null) {
                    // The listener sees the tapped block before any selection flag changes.
                    listenner.itemListenner(mCacheHashmap.get(areaValue).getBlockBean());
                }
                mCacheHashmap.get(areaValue).setSelectedFlag(selectStatus);

                // Any other marker still in state 1 moves to state 2, so at most one marker is
                // selected after a tap.
                for (String key : mCacheHashmap.keySet()) {
                    BlueLocationEntity locationEntity = mCacheHashmap.get(key);
                    if (!key.equals(areaValue) && locationEntity.getSelectedFlag() == selectStatus) {
                        locationEntity.setSelectedFlag(handleStatus);
                    }
                }
                notifycation();
                break;
        }
        return true;
    }


    /**
     * 获取点击区域
     *
     * @param x 点击位置
     * @param y 点击位置
     * @return
     */
    private String getClickArea(float x, float y) {
        // Returns the key of the marker whose area strictly contains the point, or null when none
        // does. Edges are excluded: a marker at left 368 with a 40 px bitmap takes x greater than
        // 368 and less than 408.
        if (mCacheHashmap == null) return null;
        int topProxy = -1;
        String resultValue = null;
        int width = getWidth();
        int height = getHeight();

        for (String key : mCacheHashmap.keySet()) {
            BlueLocationEntity data = mCacheHashmap.get(key);
            //左上角
            int pointLeftX = (int) (width * data.getWidthPercentage());
            int pointTopY = (int) (height * data.getHeightPercentage());
            //右下角
            int pointRightX = pointLeftX + data.getImageWidth();
            int pointBottomY = pointTopY + data.getImageHeight();
            //处于区域的话
            if (x > pointLeftX && x < pointRightX && y > pointTopY && y < pointBottomY) {
                //第一个进入必定要赋值
                if (topProxy == -1) {
                    resultValue = key;
                    topProxy = data.getProxy();
                } else if (data.getProxy() > topProxy) {//重叠时取后加入的
                    resultValue = key;
                    topProxy = data.getProxy();
                }
            }
        }
        return resultValue;
    }


    /**
     * Redraws through invalidate; call it after adding markers so they appear.
     */
    public void notifycation() {
        invalidate();
    }

    public interface onItemListenner {
        void itemListenner(NewsListEntity.BlockBean blockBean);
    }

    public BlueMapView setOnItemListenner(onItemListenner itemListenner) {
        this.listenner = itemListenner;
        return this;
    }

    /**
     * 修改图片大小
     *
     * @param bitmap
     * @param scale
     * @return
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (null == bitmap) return null;
        if (scale == 1) return bitmap;
        //1.原图的长和宽
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        //2.使用Matrix的缩放功能
        matrix.postScale(scale, scale, 0, 0);
        //使用Bitmap的方法绘制新的Bitmap
        Bitmap newbmp = Bitmap.createBitmap(bitmap,
                0, 0, w, h,
                matrix, false);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newbmp;
    }
}
