package ycyh.com.driver.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned driving route on a map: a marker at the start, at each passed-by point and at
 * the end, optionally one at the start of each driving step, and the route as one line from the
 * start through every step's points to the end.
 */
public class DrivingRouteOverlay {

    /** Line colours, picked by the index given to addToMap. */
    private static final int[] LINE_COLORS = {Color.rgb(0x1E, 0x8E, 0x58), Color.rgb(0x37, 0x7D, 0xF5), Color.rgb(0xF5, 0x8B, 0x37)};
    private static final float LINE_WIDTH = 18f;
    private static final int SPAN_PADDING = 50;

    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = toLatLng(start);
        this.end = toLatLng(end);
        this.throughPoints = throughPointList == null ? new ArrayList<LatLonPoint>() : new ArrayList<>(throughPointList);
    }

    /** Whether a marker is drawn where each driving step starts (the route's turn points). */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : markers) {
            if ("节点".equals(marker.getTitle())) {
                marker.setVisible(visible);
            }
        }
    }

    /** Draws the route with the line colour of the given index (0 green, 1 blue, 2 orange). */
    public void addToMap(int colorIndex) {
        removeFromMap();
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> polyline = step.getPolyline();
                if (polyline == null || polyline.isEmpty()) {
                    continue;
                }
                if (nodeIconVisible) {
                    markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(polyline.get(0))).title("节点")
                            .snippet(step.getInstruction()).icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 0.5f)));
                }
                for (LatLonPoint p : polyline) {
                    points.add(toLatLng(p));
                }
            }
        }
        points.add(end);
        line = aMap.addPolyline(new PolylineOptions().addAll(points)
                .color(LINE_COLORS[Math.abs(colorIndex) % LINE_COLORS.length]).width(LINE_WIDTH));
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 1f)));
        for (LatLonPoint p : throughPoints) {
            LatLng through = toLatLng(p);
            if (!same(through, start) && !same(through, end)) {
                markers.add(aMap.addMarker(new MarkerOptions().position(through).title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 1f)));
            }
        }
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker()).anchor(0.5f, 1f)));
    }

    /** Removes what addToMap drew. */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    /** Moves the camera so that the whole route, start and end included, is in view. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        bounds.include(start);
        bounds.include(end);
        for (LatLonPoint p : throughPoints) {
            bounds.include(toLatLng(p));
        }
        if (line != null) {
            for (LatLng p : line.getPoints()) {
                bounds.include(p);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), SPAN_PADDING));
    }

    /** A duration in seconds as text: "1小时5分钟", "12分钟", or "40秒" under a minute. */
    public static String formatDateTime(long seconds) {
        if (seconds < 60) {
            return Math.max(0, seconds) + "秒";
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return minutes + "分钟";
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    private static boolean same(LatLng a, LatLng b) {
        return a.latitude == b.latitude && a.longitude == b.longitude;
    }
}
