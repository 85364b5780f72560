package com.renmeza.youdu.commom.xutils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Counts shown short (1.2k, 3.4w), post text without line breaks, and the price field's input
 * rule.
 */
public class NumShowKW {

    /**
     * Below 1000 the number itself; from 1000 thousands with a "k", from 10000 ten-thousands (万)
     * with a "w". One decimal, cut rather than rounded so 9999 stays "9.9k", and ".0" is dropped:
     * 1000 gives "1k", 12345 gives "1.2w".
     */
    public static String toNumber(int num) {
        if (num < 1000) {
            return String.valueOf(num);
        }
        if (num < 10000) {
            return shorten(num, 1000) + "k";
        }
        return shorten(num, 10000) + "w";
    }

    /** The same for counts that arrive as text. Empty is "0"; text that is no number is shown as it is. */
    public static String toNumber(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            return toNumber(Integer.parseInt(num.trim()));
        } catch (NumberFormatException e) {
            return num;
        }
    }

    private static String shorten(int num, int unit) {
        int tenths = (int) (num * 10L / unit);
        if (tenths % 10 == 0) {
            return String.valueOf(tenths / 10);
        }
        return tenths / 10 + "." + tenths % 10;
    }

    /** Drops tabs and line breaks so a post's text runs on in a list row. Null gives "". */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\t\r\n]", "");
    }

    /**
     * Makes the field a price input: digits and one point, at most integerDigits digits before the
     * point and at most two after it (a price has no finer unit, so a larger decimalDigits still
     * keeps two), and no leading zero before another digit. A leading point becomes "0.".
     */
    public static void setPricePointValue(final EditText editText, final int integerDigits, double decimalDigits) {
        final int decimals = Math.max(0, Math.min(2, (int) decimalDigits));
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = fixPrice(text, integerDigits, decimals);
                if (!fixed.equals(text)) {
                    s.replace(0, s.length(), fixed);
                }
            }
        });
    }

    private static String fixPrice(String text, int integerDigits, int decimals) {
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? null : text.substring(point + 1).replace(".", "");
        if (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        if (integerDigits > 0 && integer.length() > integerDigits) {
            integer = integer.substring(0, integerDigits);
        }
        if (fraction == null) {
            return integer;
        }
        if (decimals == 0) {
            return integer;
        }
        if (fraction.length() > decimals) {
            fraction = fraction.substring(0, decimals);
        }
        return integer + "." + fraction;
    }
}
