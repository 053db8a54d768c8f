package ycyh.com.driver.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times. Timestamps arrive as strings of epoch milliseconds; a value that is
 * not a number is returned as it came (null as ""), so a screen never fails on a bad time.
 */
public class TimeUtils
{
    /** How long (ms) a pull-to-refresh or load-more indicator stays after the data came. */
    public static final int REFRASH_TIME = 1000;

    /**
     * Epoch ms to "yyyy-MM-dd HH:mm", e.g. "2019-03-05 14:07"; the last five characters are
     * always the time of day.
     */
    public static String stampToDate(String s)
    {
        Long ms = parseMillis(s);
        if (ms == null)
        {
            return s == null ? "" : s;
        }
        return format("yyyy-MM-dd HH:mm", ms);
    }

    /**
     * Epoch ms to "yyyy年MM月dd日 HH:mm".
     */
    public static String stampToDateForHanZi(String s)
    {
        Long ms = parseMillis(s);
        if (ms == null)
        {
            return s == null ? "" : s;
        }
        return format("yyyy年MM月dd日 HH:mm", ms);
    }

    /**
     * The day of a time, "yyyy-MM-dd". Takes epoch ms or a date text that starts with
     * yyyy-MM-dd (e.g. "2019-03-05 14:07:00"); other text is returned as it came.
     */
    public static String dateToDay(String time)
    {
        if (time == null)
        {
            return "";
        }
        Long ms = parseMillis(time);
        if (ms != null)
        {
            return format("yyyy-MM-dd", ms);
        }
        String t = time.trim();
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try
        {
            Date date = in.parse(t.length() > 10 ? t.substring(0, 10) : t);
            return in.format(date);
        } catch (ParseException e)
        {
            return time;
        }
    }

    /**
     * Booking time of an order (epoch ms): "今天 HH:mm", "明天 HH:mm", "后天 HH:mm", else
     * "MM月dd日 HH:mm" within this year and "yyyy年MM月dd日 HH:mm" otherwise.
     */
    public static String getYuYueTime(String orderTime)
    {
        Long ms = parseMillis(orderTime);
        if (ms == null)
        {
            return orderTime == null ? "" : orderTime;
        }
        Calendar order = Calendar.getInstance();
        order.setTimeInMillis(ms);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayMs = 24L * 60 * 60 * 1000;
        long diff = ms - today.getTimeInMillis();
        String hm = format("HH:mm", ms);
        if (diff >= 0 && diff < dayMs)
        {
            return "今天 " + hm;
        } else if (diff >= dayMs && diff < 2 * dayMs)
        {
            return "明天 " + hm;
        } else if (diff >= 2 * dayMs && diff < 3 * dayMs)
        {
            return "后天 " + hm;
        } else if (order.get(Calendar.YEAR) == today.get(Calendar.YEAR))
        {
            return format("MM月dd日 HH:mm", ms);
        }
        return format("yyyy年MM月dd日 HH:mm", ms);
    }

    /**
     * How long ago an order was created, from created and now (both epoch ms): under a minute
     * "刚刚", from an hour on "超过1小时"; in between the whole minutes, e.g. "12", with "前"
     * written into t (the screen's own label supplies "分钟"). For the two fixed texts t is cleared.
     */
    public static String getDayTime1(long created, long now, TextView t)
    {
        long minutes = (now - created) / (60 * 1000);
        if (minutes < 1)
        {
            if (t != null)
            {
                t.setText("");
            }
            return "刚刚";
        }
        if (minutes >= 60)
        {
            if (t != null)
            {
                t.setText("");
            }
            return "超过1小时";
        }
        if (t != null)
        {
            t.setText("前");
        }
        return String.valueOf(minutes);
    }

    /**
     * Seconds waited as a clock: "mm:ss" under an hour, e.g. 65 gives "01:05", then "HH:mm:ss",
     * e.g. 3725 gives "01:02:05". Negative values count as 0.
     */
    public static String getOrderWaitTime(int seconds)
    {
        if (seconds < 0)
        {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0)
        {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    private static Long parseMillis(String s)
    {
        if (s == null)
        {
            return null;
        }
        String t = s.trim();
        if (!t.matches("-?\\d+"))
        {
            return null;
        }
        try
        {
            return Long.parseLong(t);
        } catch (NumberFormatException e)
        {
            return null;
        }
    }

    private static String format(String pattern, long ms)
    {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }
}
