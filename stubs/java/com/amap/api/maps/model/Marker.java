// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap needs native libraries that cannot load here): only the members this app calls, plus what a route overlay needs.
package com.amap.api.maps.model;

import java.util.List;

/** A marker on the map. */
public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private boolean visible;

    /** Made by AMap.addMarker; owner is the map's list of markers. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.visible = options.visible;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    /** Takes the marker off the map. */
    public void remove() {
        owner.remove(this);
    }
}
