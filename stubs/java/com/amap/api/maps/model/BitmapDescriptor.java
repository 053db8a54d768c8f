// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap needs native libraries that cannot load here): only the members this app calls, plus what a route overlay needs.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** A marker icon. */
public final class BitmapDescriptor {
    private Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        bitmap = null;
    }
}
