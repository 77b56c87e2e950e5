/*
 * Receives whether the device lies inside the appointed area.
 */
package com.fenmevik.component.commonservice.weather;

public interface OnLocationCallBack {

    void loadLocationData(boolean isAppointAddress);
}
