/*
 * Pads a decimal amount string to at least two fraction digits; for example, "12" becomes "12.00".
 */
package ycyh.com.driver.utils;

public class StringUtlis
{
    public static String getMoneyStr(String str) {
        if (!str.contains("."))
            str = str + ".00";
        else {
            // The substring starts at the dot itself, so "12." gives ".", length 1, and becomes
            // "12.00", while "12.5" gives length 2 and becomes "12.50". Three or more characters,
            // as in "12.345", leave the string unchanged.
            String st = str.substring(str.indexOf("."), str.length());
            if (st.length() == 0) {
                str = str + ".00";
            } else if (st.length() == 1) {
                str = str + "00";
            } else if (st.length() == 2) {
                str = str + "0";
            }
        }
        return str;
    }

}
