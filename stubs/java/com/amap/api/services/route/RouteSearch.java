// Stand-in for AMap search's RouteSearch (the real 7.9.0 class asks the vendor's routing servers, which can't be reached here, and answers error 1804): plans a driving route as the straight path through the points; the results are the real search jar's classes.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the driving route of the app's calls. The route goes from the start through the passed-by
 * points in order to the end (a point equal to the one before it is skipped), as one step of
 * straight lines; its distance is the great-circle length, its duration that length at 40 km/h.
 * The answer comes on the main thread, as the real search answers, with code 1000 (success).
 */
public class RouteSearch {
    public static final int DrivingDefault = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    /** Error code of a successful search. */
    private static final int SUCCESS = 1000;
    /** Assumed speed for the duration, metres a second (40 km/h). */
    private static final double SPEED = 40000 / 3600.0;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final DriveRouteResult result = plan(query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, SUCCESS);
                }
            }
        });
    }

    static DriveRouteResult plan(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        add(points, query.getFromAndTo().getFrom());
        for (LatLonPoint p : query.getPassedByPoints()) {
            add(points, p);
        }
        add(points, query.getFromAndTo().getTo());
        float metres = 0;
        for (int i = 1; i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        DriveStep step = new DriveStep();
        step.setPolyline(points);
        step.setDistance(metres);
        step.setDuration((float) (metres / SPEED));
        DrivePath path = new DrivePath();
        path.setSteps(Collections.singletonList(step));
        path.setPolyline(points);
        path.setDistance(metres);
        path.setDuration(Math.round(metres / SPEED));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        result.setPaths(Collections.singletonList(path));
        return result;
    }

    private static void add(List<LatLonPoint> points, LatLonPoint p) {
        if (p == null) {
            return;
        }
        LatLonPoint last = points.isEmpty() ? null : points.get(points.size() - 1);
        if (last == null || last.getLatitude() != p.getLatitude() || last.getLongitude() != p.getLongitude()) {
            points.add(p);
        }
    }

    /** Great-circle distance in metres. */
    static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints == null ? new ArrayList<LatLonPoint>() : new ArrayList<>(passedByPoints);
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }
}
