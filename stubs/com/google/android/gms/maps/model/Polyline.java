// Stand-in for the Google Maps SDK's Polyline: the points of a line on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    /**
     * Keeps points only, no width or color.
     */
    public Polyline(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
