/* Stand-in for the AMap search SDK's RegeocodeResult (see GeocodeSearch); no reverse geocoding is asked for. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
