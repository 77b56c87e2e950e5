package com.fenmevik.component.commonservice.weather;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Whether the device is in the appointed area, at "/weather/service/location_setting".
 */
public interface LocationService extends IProvider {

    void isAppointAddress(OnLocationCallBack callBack);
}
