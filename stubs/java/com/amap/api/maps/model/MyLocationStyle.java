// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap needs native libraries that cannot load here): only the members this app calls, plus what a route overlay needs.
package com.amap.api.maps.model;

/** How the user's own location is drawn (the stand-in draws none). */
public class MyLocationStyle {
}
