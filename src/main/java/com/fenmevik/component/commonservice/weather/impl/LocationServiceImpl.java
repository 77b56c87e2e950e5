package com.fenmevik.component.commonservice.weather.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonservice.weather.LocationService;
import com.fenmevik.component.commonservice.weather.OnLocationCallBack;
import com.fenmevik.component.newstwo.R;

/**
 * Answers from the host's last known location (GPS, else network) whether it lies inside the
 * appointed area: the string-array setting appointed_area holds min/max latitude, then min/max
 * longitude. No location, or no permission, answers false.
 */
@Route(path = "/weather/service/location_setting")
public class LocationServiceImpl implements LocationService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void isAppointAddress(OnLocationCallBack callBack) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // No location permission: treated as no location.
        }
        if (location == null) {
            callBack.loadLocationData(false);
            return;
        }
        String[] area = mContext.getResources().getStringArray(R.array.appointed_area);
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        callBack.loadLocationData(lat >= Double.parseDouble(area[0]) && lat <= Double.parseDouble(area[1])
                && lon >= Double.parseDouble(area[2]) && lon <= Double.parseDouble(area[3]));
    }
}
