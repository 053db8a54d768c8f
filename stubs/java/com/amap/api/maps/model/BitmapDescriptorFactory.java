// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap needs native libraries that cannot load here): only the members this app calls, plus what a route overlay needs.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** Makes marker icons. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /** The default marker icon (no image in the stand-in). */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null);
    }
}
