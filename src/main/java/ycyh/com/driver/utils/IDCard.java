package ycyh.com.driver.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity card number.
 */
public class IDCard
{
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final int[] PROVINCES = {
            11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42, 43, 44, 45, 46,
            50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91
    };

    /**
     * True when idStr is a well-formed number: 18 characters (17 digits and a check character
     * 0-9 or X/x) or the old 15 digits; a known province code in the first two digits; a real birth
     * date (yyyyMMdd, or yyMMdd in 19yy for 15 digits) from 1900 up to today; and for 18
     * characters the ISO 7064 mod 11-2 check character. Anything else, null included, is false.
     * The throws clause is kept for the callers' catch blocks; a bad date gives false instead.
     */
    public static boolean IDCardValidate(String idStr) throws ParseException
    {
        if (idStr == null)
        {
            return false;
        }
        String id = idStr.trim();
        String body;
        String birth;
        if (id.length() == 18)
        {
            body = id.substring(0, 17);
            birth = id.substring(6, 14);
        } else if (id.length() == 15)
        {
            body = id;
            birth = "19" + id.substring(6, 12);
        } else
        {
            return false;
        }
        if (!body.matches("\\d+"))
        {
            return false;
        }
        if (!isProvince(Integer.parseInt(id.substring(0, 2))))
        {
            return false;
        }
        if (!isBirthDate(birth))
        {
            return false;
        }
        if (id.length() == 18)
        {
            char check = Character.toUpperCase(id.charAt(17));
            return check == checkCode(body);
        }
        return true;
    }

    private static boolean isProvince(int code)
    {
        for (int p : PROVINCES)
        {
            if (p == code)
            {
                return true;
            }
        }
        return false;
    }

    private static boolean isBirthDate(String yyyyMMdd)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date;
        try
        {
            date = format.parse(yyyyMMdd);
        } catch (ParseException e)
        {
            return false;
        }
        if (!format.format(date).equals(yyyyMMdd))
        {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) < 1900)
        {
            return false;
        }
        return !date.after(new Date());
    }

    private static char checkCode(String body17)
    {
        int sum = 0;
        for (int i = 0; i < 17; i++)
        {
            sum += (body17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }
}
