/*
 * Stand-in for the AMap search SDK's geocoder (com.amap.api:search), a map service whose web server
 * can't be reached here. It geocodes from its own place list, amap-districts.csv on the class path
 * (stubs/amap/data: name, city code, adcode, latitude, longitude per place): the places whose name
 * is the query's name and, when the query names a city code, in that city (leading zeros aside:
 * 29 is 029). It answers on the main thread with code 1000 and the matches (none: an empty list).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationNameAsyn(GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(find(query));
        final OnGeocodeSearchListener to = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                to.onGeocodeSearched(result, 1000);
            }
        });
    }

    private static List<GeocodeAddress> find(GeocodeQuery query) {
        String city = query.getCity() == null ? "" : query.getCity().replaceFirst("^0+", "");
        List<GeocodeAddress> found = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                GeocodeSearch.class.getResourceAsStream("/amap-districts.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] row = line.split(",");
                if (!line.startsWith("#") && row[0].equals(query.getLocationName())
                        && (city.isEmpty() || row[1].replaceFirst("^0+", "").equals(city))) {
                    found.add(new GeocodeAddress(row[2], new LatLonPoint(Double.parseDouble(row[3]), Double.parseDouble(row[4]))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
