/*
 * Formats a distance in metres as a number plus a unit, switching to kilometres rounded to two
 * decimals from 1000 upward; getDistance1 returns only the number and writes the unit into the
 * given TextView.
 */
package ycyh.com.driver.utils;

import android.widget.TextView;

public class DistanceUtils
{
    public static String getDistance (double mi)
    {
        String str = null;
        if (mi < 1000)
        {
            str = mi + "米";
        }

        else if (mi >= 1000)
        {
            double db = mi / 1000;
            // Rounds to two decimals. For example, 1234.5 m gives 1.2345, times 100 is 123.45,
            // which rounds to 123, giving 1.23公里.
            double dou = (double) Math.round(db * 100) / 100;
            str = dou + "公里";

        }
        // A NaN input satisfies neither branch, so the method returns null.
        return str;
    }
    public static String getDistance1 (double mi , TextView t)
    {
        String str = null;
        if (mi < 1000)
        {
            str = mi + "";
            t.setText("米");
        }

        else if (mi >= 1000)
        {
            double db = mi / 1000;
            double dou = (double) Math.round(db * 100) / 100;
            str = dou + "";
            t.setText("公里");

        }
        return str;
    }
}
