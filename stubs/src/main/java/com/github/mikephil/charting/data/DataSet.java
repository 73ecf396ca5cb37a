// Stand-in for MPAndroidChart's DataSet (not served by any registry): keeps the entries, colours
// and value settings it is given and works out its value ranges.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected ValueFormatter mValueFormatter = new ValueFormatter() {
    };
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 17f;
    protected boolean mDrawValues = true;
    protected float mYMin, mYMax, mXMin, mXMax;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public List<T> getValues() {
        return mEntries;
    }

    public void setValues(List<T> values) {
        mEntries = values;
        calcMinMax();
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        // The size is stored as given, while MPAndroidChart converts it from dp to pixels.
        mValueTextSize = size;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }
}
