/*
 * Checks that BigDecimalUtils.div gives the quotient rounded half up to the given number of
 * decimal places, exact even where plain double division drifts.
 */
package com.dalsatro.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BigDecimalUtilsTest {

    @Test
    public void divDividesExactly() {
        assertEquals(75.0, BigDecimalUtils.div(300, 4, 2), 0);
        // 0.3 / 0.1 is 2.9999999999999996 in double arithmetic
        assertEquals(3.0, BigDecimalUtils.div(0.3, 0.1, 2), 0);
    }

    @Test
    public void divRoundsHalfUpToScale() {
        assertEquals(3.33, BigDecimalUtils.div(10, 3, 2), 0);
        assertEquals(0.67, BigDecimalUtils.div(2, 3, 2), 0);
        // 0.125 is exactly halfway, so 0.13 shows half-up rounding; half-even rounding would give
        // 0.12.
        assertEquals(0.13, BigDecimalUtils.div(0.125, 1, 2), 0);
        assertEquals(0.1, BigDecimalUtils.div(1, 8, 1), 0);
    }
}
