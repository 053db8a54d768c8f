package ycyh.com.driver.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with one decimal point and at most two decimals, no leading zeros ("05"),
 * at most 8 digits before the point (under 100 million). A point typed first becomes "0.".
 * Edits that would break these rules are refused; deletions are always allowed.
 */
public class CashierInputFilter implements InputFilter
{
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d{0,7})(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        return filterMoney(MONEY, source, start, end, dest, dstart, dend);
    }

    /**
     * Shared by the money filters: null keeps the edit, "" refuses an insertion.
     */
    static CharSequence filterMoney(Pattern pattern, CharSequence source, int start, int end,
                                    Spanned dest, int dstart, int dend)
    {
        String inserted = source.subSequence(start, end).toString();
        if (inserted.length() == 0)
        {
            return null;
        }
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        String result = before + inserted + after;
        if (pattern.matcher(result).matches())
        {
            return null;
        }
        // ".5" or "-.5": a point with nothing before it gets a leading zero.
        if (inserted.startsWith(".") && (before.length() == 0 || before.equals("-")))
        {
            String fixed = "0" + inserted;
            if (pattern.matcher(before + fixed + after).matches())
            {
                return fixed;
            }
        }
        return "";
    }
}
