package com.fenmevik.component.commonservice.point;

/**
 * User actions that earn points; the name is what the server records.
 */
public enum PointBehavior {
    ReadNews, Share, Login
}
