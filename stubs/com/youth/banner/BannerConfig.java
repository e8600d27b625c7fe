// Stand-in for the Banner library's BannerConfig: the style and indicator position values of
// Banner.setBannerStyle and Banner.setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {

    /** Banner style: a row of dots marks the page shown. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator position: centred at the bottom (any other position puts it at the right). */
    public static final int CENTER = 6;
}
