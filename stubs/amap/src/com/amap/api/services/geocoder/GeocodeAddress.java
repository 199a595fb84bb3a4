/* Stand-in for the AMap search SDK's GeocodeAddress (see GeocodeSearch): a place's adcode and point. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String adcode;
    private final LatLonPoint point;

    GeocodeAddress(String adcode, LatLonPoint point) {
        this.adcode = adcode;
        this.point = point;
    }

    public final String getAdcode() {
        return adcode;
    }

    public final LatLonPoint getLatLonPoint() {
        return point;
    }
}
