/*
 * Holds one map marker for BlueMapView: the block it stands for, where its top-left corner sits as
 * fractions of the view's width and height, its pixel size, its selection state, an ordering
 * value, and two bitmaps with the resource ids to decode them again. BlueMapView and
 * MatrixMapFragment fill it through the setters. BlueMapView reads it each time it draws or
 * hit-tests, so changes show on the next invalidate.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import android.graphics.Bitmap;

import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import java.lang.ref.WeakReference;

public class BlueLocationEntity {
    /**
     * The block handed to the item listener when this marker is tapped.
     */
    private NewsListEntity.BlockBean blockBean;
    //宽占比
    private double widthPercentage;
    //高占比
    private double heightPercentage;
    //图片宽占比
    private double imageWidthPercentage;
    //图片高占比
    private double imageHeightPercentage;
    //选中标志
    private int selectedFlag;
    //代理值
    private int proxy;
    /**
     * Pixel size of the unselected bitmap, set when the marker is added. BlueMapView adds it to
     * the corner position to get the tap area, so it also bounds taps while the selected bitmap is
     * shown.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Held weakly so the bitmaps can be reclaimed. Once that happens the getters return null and
     * BlueMapView decodes the matching resource id instead.
     */
    private WeakReference<Bitmap> unSelectBitmapWeakReference;
    private WeakReference<Bitmap> selectBitmapWeakReference;
    private int unSelectBitmapResourceId;
    private int selectBitmapResourceId;


    public NewsListEntity.BlockBean getBlockBean() {
        return blockBean;
    }

    public void setBlockBean(NewsListEntity.BlockBean blockBean) {
        this.blockBean = blockBean;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public double getImageWidthPercentage() {
        return imageWidthPercentage;
    }

    public void setImageWidthPercentage(double imageWidthPercentage) {
        this.imageWidthPercentage = imageWidthPercentage;
    }

    public double getImageHeightPercentage() {
        return imageHeightPercentage;
    }

    public void setImageHeightPercentage(double imageHeightPercentage) {
        this.imageHeightPercentage = imageHeightPercentage;
    }

    public int getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(int selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public double getWidthPercentage() {
        return widthPercentage;
    }

    public void setWidthPercentage(double widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    public double getHeightPercentage() {
        return heightPercentage;
    }

    public void setHeightPercentage(double heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    /**
     * Higher values sit on top: where tap areas overlap, getClickArea picks the marker with the
     * largest proxy.
     */
    public int getProxy() {
        return proxy;
    }

    public void setProxy(int proxy) {
        this.proxy = proxy;
    }

    public Bitmap getUnSelectBitmap() {
        return unSelectBitmapWeakReference.get();
    }

    public void setUnSelectBitmap(Bitmap unSelectBitmap) {
        this.unSelectBitmapWeakReference = new WeakReference<Bitmap>(unSelectBitmap);
    }

    public Bitmap getSelectBitmap() {
        return selectBitmapWeakReference.get();
    }

    public void setSelectBitmap(Bitmap selectBitmap) {
        this.selectBitmapWeakReference = new WeakReference<Bitmap>(selectBitmap);
    }

    public int getUnSelectBitmapResourceId() {
        return unSelectBitmapResourceId;
    }

    public void setUnSelectBitmapResourceId(int unSelectBitmapResourceId) {
        this.unSelectBitmapResourceId = unSelectBitmapResourceId;
    }

    public int getSelectBitmapResourceId() {
        return selectBitmapResourceId;
    }

    public void setSelectBitmapResourceId(int selectBitmapResourceId) {
        this.selectBitmapResourceId = selectBitmapResourceId;
    }
}
