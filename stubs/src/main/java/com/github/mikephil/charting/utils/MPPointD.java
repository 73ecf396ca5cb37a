// Stand-in for MPAndroidChart's MPPointD (not served by any registry): a plain double point.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    /**
     * Public in this stub, while MPAndroidChart keeps this constructor private and hands out
     * pooled points through getInstance.
     */
    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
