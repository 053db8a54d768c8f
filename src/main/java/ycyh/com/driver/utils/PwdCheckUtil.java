package ycyh.com.driver.utils;

public class PwdCheckUtil
{
    /**
     * True when str holds only ASCII letters and digits and has at least one of each, e.g.
     * "abc123". "abcdef", "123456", "abc 123" and null give false. Length is checked by the callers.
     */
    public static boolean isLetterDigit(String str)
    {
        if (str == null)
        {
            return false;
        }
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9')
            {
                isDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
            {
                isLetter = true;
            } else
            {
                return false;
            }
        }
        return isDigit && isLetter;
    }
}
