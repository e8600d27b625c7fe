/*
 * Formats non-negative amounts as strings, with an optional "¥" in front and an optional "元"
 * after. The formatCurrency and formatDecimalCurrency overloads all pass their flags to one
 * three-argument method, which picks the text to print. A NaN or negative input is not formatted;
 * it falls back to a fixed zero string instead. Two further methods print 3 or 6 decimals.
 * conversion switches large values to units of 万.
 */
package com.aries.ui.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 格式化金额
 */
public class CurrencyUtils {
    /**
     * No decimal part and no grouping, so the value is rounded to a whole number (default
     * HALF_EVEN) in the default locale.
     */
    private static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("########");
    /**
     * Always two decimals with at least one integer digit and a "." in every locale: 0.5 prints
     * "0.50", which the steppers read back with Double.valueOf.
     */
    private static final DecimalFormat CURRENCY_DECIMAL_FORMAT = new DecimalFormat("#####0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * This and the six-decimal format use the default locale's symbols, so the decimal separator
     * can differ from the "." of the two-decimal format.
     */
    private static final DecimalFormat CURRENCY_LONG_DECIMAL_FORMAT = new DecimalFormat("#####0.000");
    private static final DecimalFormat CURRENCY_LARGE_DECIMAL_FORMAT = new DecimalFormat("#####0.000000");

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatCurrency(double value) {
        return formatCurrency(false, value, false);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatDecimalCurrency(double value) {
        return formatDecimalCurrency(false, value, false);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatCurrency(boolean showFlag, double value) {
        return formatCurrency(showFlag, value, false);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatDecimalCurrency(boolean flag, double value) {
        return formatDecimalCurrency(flag, value, false);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatCurrency(double value, boolean showTag) {
        return formatCurrency(false, value, showTag);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatDecimalCurrency(double value, boolean showTag) {
        return formatDecimalCurrency(false, value, showTag);
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    public static String formatCurrency(boolean showSign, double value, boolean showTag) {
        String signTag = (showSign ? "¥" : "");
        String curTag = (showTag ? "元" : "");
        // The test is written as !(value < 0) so that NaN also goes to the fallback. Zero and
        // positive infinity pass it.
        if (!Double.isNaN(value) && !(value < 0)) {
            return signTag + CURRENCY_FORMAT.format(value) + curTag;
        } else {
            // The fallback keeps the requested sign and tag but prints "0.0", one decimal place,
            // not the formatter's output.
            return signTag + "0.0" + curTag;
        }
    }

    /**
     * 根据给定的原始价格生成显示格式化字符串
     *
     * @return String
     */
    //保留两位小数
    public static String formatDecimalCurrency(boolean showSign, double value, boolean showTag) {
        String signTag = (showSign ? "¥" : "");
        String curTag = (showTag ? "元" : "");
        if (!Double.isNaN(value) && !(value < 0)) {
            return signTag + CURRENCY_DECIMAL_FORMAT.format(value) + curTag;
        } else {
            return signTag + "0.0" + curTag;
        }
    }

    //保留两位小数
    public static String formatCurrentDecimal(double value) {
        // Negative and NaN values are not checked here and go straight to the formatter, so -1.5
        // prints "-1.50".
        return CURRENCY_DECIMAL_FORMAT.format(value);
    }


    //保留3位小数
    public static String formatMoneyDecimalCurrency(boolean showSign, double value) {
        String signTag = (showSign ? "¥" : "");
        if (!Double.isNaN(value) && !(value < 0)) {
            return signTag + CURRENCY_LONG_DECIMAL_FORMAT.format(value);
        } else {
            return signTag + "0.000";
        }
    }

    //保留3位小数
    public static String formatMoneyDecimalCurrency(double value) {
        // The currency sign is always on here, so 2 prints "¥2.000".
        return formatMoneyDecimalCurrency(true, value);
    }


    //保留6位小数
    public static String formatQbaobaoDecimalCurrency(double value) {
        if (!Double.isNaN(value) && !(value < 0)) {
            return CURRENCY_LARGE_DECIMAL_FORMAT.format(value);
        } else {
            return "0.000000";
        }
    }

    /**
     * Below 10000 the value is printed as it is: with digits null through Double.toString (1234
     * gives "1234.0"), or else rounded to that many places in the default locale. From 10000 up it
     * is divided by 10000 and "万" is added, so 25000 with digits 1 gives "2.5万". Negative values
     * always take the first branch.
     */
    public static String conversion(double value, Integer digits) {
        if (value < 10000) {
            if (digits == null) {
                return value + "";
            }
            return String.format("%." + digits + "f", value);
        } else {
            value /= 10000;
            if (digits != null) {
                return String.format("%." + digits + "f", value) + "万";
            } else {
                return value + "万";
            }
        }
    }
}
