package com.dalsatro.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles: each value goes through its decimal string, so 0.1 stays 0.1.
 */
public class BigDecimalUtils {

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. div(300, 4, 2) gives 75.0 and div(10, 3, 2)
     * gives 3.33.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
