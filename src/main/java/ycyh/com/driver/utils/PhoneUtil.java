package ycyh.com.driver.utils;

import java.util.regex.Pattern;

public class PhoneUtil
{
    /** 11 digits, a leading 1 and a second digit from 3 to 9 (mainland mobile numbers). */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for a mainland mobile number such as "13800138000"; false for null, landlines,
     * numbers with spaces or a country code, and "12..." numbers.
     */
    public static boolean isPhone(String phone)
    {
        if (phone == null)
        {
            return false;
        }
        return PHONE.matcher(phone).matches();
    }
}
