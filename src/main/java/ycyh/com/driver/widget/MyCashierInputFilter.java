package ycyh.com.driver.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input for the "other fees" field: the CashierInputFilter rules (two decimals, no leading
 * zeros, under 100 million), but a leading minus sign is allowed, as other fees may be a deduction
 * (the submit checks the other fee fields for "-" but not this one).
 */
public class MyCashierInputFilter implements InputFilter
{
    private static final Pattern MONEY = Pattern.compile("^-?((0|[1-9]\\d{0,7})(\\.\\d{0,2})?)?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        return CashierInputFilter.filterMoney(MONEY, source, start, end, dest, dstart, dend);
    }
}
