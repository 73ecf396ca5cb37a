// Stand-in for MPAndroidChart's Transformer (not served by any registry): maps chart values to
// pixels inside the view port, linearly over the value ranges the chart sets.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xMax = 1f, yMin, yMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void setValueRanges(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public MPPointD getPixelForValues(float x, float y) {
        float dx = xMax - xMin == 0f ? 1f : xMax - xMin;
        float dy = yMax - yMin == 0f ? 1f : yMax - yMin;
        // Linear over the set ranges only, whereas MPAndroidChart's Transformer also applies the
        // view port's zoom and pan matrix.
        double px = mViewPortHandler.contentLeft() + (x - xMin) / dx * mViewPortHandler.contentWidth();
        double py = mViewPortHandler.contentBottom() - (y - yMin) / dy * mViewPortHandler.contentHeight();
        return new MPPointD(px, py);
    }
}
