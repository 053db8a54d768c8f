package ycyh.com.driver.utils;

/**
 * Coordinate conversion between the GCJ-02 system (AMap) and Baidu's BD-09.
 */
public class GPSUtil
{
    public static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * GCJ-02 to BD-09. Returns {lat, lng}, each rounded to six places.
     */
    public static double[] gcj02_To_Bd09(double lat, double lng)
    {
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double tempLon = z * Math.cos(theta) + 0.0065;
        double tempLat = z * Math.sin(theta) + 0.006;
        return new double[]{retain6(tempLat), retain6(tempLon)};
    }

    private static double retain6(double num)
    {
        return Math.round(num * 1000000d) / 1000000d;
    }
}
