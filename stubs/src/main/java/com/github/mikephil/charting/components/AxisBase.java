// Stand-in for MPAndroidChart's AxisBase (not served by any registry): keeps the axis settings,
// works out the axis range and label values, and formats labels with its ValueFormatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() {
    };
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float[] mEntries = new float[0];

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /**
     * The count is stored as given, while MPAndroidChart limits it to between 2 and 25.
     */
    public void setLabelCount(int count) {
        mLabelCount = count;
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** Sets the range from the data, except the ends set by hand, then works out the label values. */
    public void calculate(float dataMin, float dataMax) {
        // The data ends are used as they are, with no added spacing and no widening of a zero
        // range, unlike MPAndroidChart.
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
        float range = mAxisMaximum - mAxisMinimum;
        if (mLabelCount <= 0) {
            mEntries = new float[0];
        } else if (mForceLabels || range <= 0f) {
            int count = range <= 0f ? 1 : mLabelCount;
            float step = count > 1 ? range / (count - 1) : 0f;
            mEntries = new float[count];
            for (int i = 0; i < count; i++) mEntries[i] = mAxisMinimum + step * i;
        } else {
            // Granularity always sets the smallest step here, and the step is not rounded, whereas
            // MPAndroidChart applies granularity only when it is enabled and rounds the interval.
            float step = Math.max(range / mLabelCount, mGranularity);
            float first = (float) Math.ceil(mAxisMinimum / step) * step;
            int count = (int) Math.floor((mAxisMaximum - first) / step) + 1;
            mEntries = new float[Math.max(count, 0)];
            for (int i = 0; i < mEntries.length; i++) mEntries[i] = first + step * i;
        }
    }

    public String getFormattedLabel(int index) {
        return mAxisValueFormatter.getAxisLabel(mEntries[index], this);
    }

    /** The labels the axis shows, or none while its labels are off. */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        if (mEnabled && mDrawLabels) {
            for (int i = 0; i < mEntries.length; i++) labels.add(getFormattedLabel(i));
        }
        return labels;
    }
}
