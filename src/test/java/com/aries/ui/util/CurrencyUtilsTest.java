/*
 * Checks that an amount formatted by CurrencyUtils under a locale that uses a decimal comma still
 * parses back with Double.valueOf.
 */
package com.aries.ui.util;

import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class CurrencyUtilsTest {

    @Test
    public void twoDecimalAmountsReadBackInACommaLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // A loader of its own makes the formats under this locale, as on a German device.
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{CurrencyUtils.class.getProtectionDomain().getCodeSource().getLocation()}, null)) {
            // Calls the method by reflection on the freshly loaded class with 1234.5, so the
            // German default is in force when it formats.
            Object text = fresh.loadClass(CurrencyUtils.class.getName()).getMethod("formatCurrentDecimal", double.class).invoke(null, 1234.5);
            assertEquals(1234.5, Double.valueOf((String) text), 0);
        } finally {
            // Restores the previous default so that later tests run under their usual locale.
            Locale.setDefault(before);
        }
    }
}
