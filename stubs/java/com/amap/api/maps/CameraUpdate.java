// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap needs native libraries that cannot load here): only the members this app calls, plus what a route overlay needs.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: to show bounds (with padding), or to centre a point (at a zoom level). */
public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final int padding;
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, LatLng target, float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.target = target;
        this.zoom = zoom;
    }

    public LatLngBounds getBounds() { return bounds; }
    public int getPadding() { return padding; }
    public LatLng getTarget() { return target; }
    public float getZoom() { return zoom; }
}
