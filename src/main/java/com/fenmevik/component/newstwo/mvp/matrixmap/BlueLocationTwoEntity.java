/*
 * Holds one clickable rectangle on the map image together with the block it stands for. The
 * rectangle is stored as fractions of the view's width and height. The fragment fills it in from a
 * name lookup, and BlueMapTwoView scales the fractions to pixels when it hit-tests a touch.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

public class BlueLocationTwoEntity {
    private NewsListEntity.BlockBean blockBean;
    /**
     * Left and right are multiplied by the current view width, and top and bottom by the height,
     * so 0.5 on a 720-pixel-wide view gives x = 360.
     */
    private double leftPercentage;
    private double topPercentage;
    private double rightPercentage;
    private double bottomPercentage;

    public double getLeftPercentage() {
        return leftPercentage;
    }

    public void setLeftPercentage(double leftPercentage) {
        this.leftPercentage = leftPercentage;
    }

    public double getTopPercentage() {
        return topPercentage;
    }

    public void setTopPercentage(double topPercentage) {
        this.topPercentage = topPercentage;
    }

    public double getRightPercentage() {
        return rightPercentage;
    }

    public void setRightPercentage(double rightPercentage) {
        this.rightPercentage = rightPercentage;
    }

    public double getBottomPercentage() {
        return bottomPercentage;
    }

    public void setBottomPercentage(double bottomPercentage) {
        this.bottomPercentage = bottomPercentage;
    }

    public NewsListEntity.BlockBean getBlockBean() {
        return blockBean;
    }

    public void setBlockBean(NewsListEntity.BlockBean blockBean) {
        this.blockBean = blockBean;
    }
}
