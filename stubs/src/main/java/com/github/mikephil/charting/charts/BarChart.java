// Stand-in for MPAndroidChart's BarChart (not served by any registry): keeps the bar data it is
// given; its BarChartRenderer draws plain bars. Bars grow from zero, and with fitBars the x range
// takes in the whole first and last bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public boolean isFitBarsEnabled() {
        return mFitBars;
    }

    @Override
    protected float[] xRange() {
        float[] range = super.xRange();
        if (mFitBars) {
            range[0] -= mData.getBarWidth() / 2f;
            range[1] += mData.getBarWidth() / 2f;
        }
        return range;
    }

    @Override
    protected float[] yRange(float min, float max) {
        return new float[]{Math.min(0f, min), Math.max(0f, max)};
    }
}
