// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry): a Chart with an
// x axis and two y axes; on notifyDataSetChanged it works out the axis ranges and labels and
// points the transformers at them. Touch gestures are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    /**
     * Gesture flags are only stored: nothing here handles touch, unlike MPAndroidChart, which
     * drags, scales and highlights with them.
     */
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    /**
     * Borders and grid background are kept as settings but never drawn here, while MPAndroidChart
     * paints them in onDraw.
     */
    protected boolean mDrawBorders = false;
    protected boolean mDrawGridBackground = false;
    protected boolean mHighlightPerDragEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets axis and transformer ranges here; MPAndroidChart also recomputes the legend and
     * the view offsets at this point.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData == null) return;
        float[] x = xRange();
        mXAxis.calculate(x[0], x[1]);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
            if (min > max) {
                min = 0f;
                max = 0f;
            }
            float[] y = yRange(min, max);
            axis.calculate(y[0], y[1]);
            getTransformer(axis.getAxisDependency()).setValueRanges(
                    mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(), axis.getAxisMinimum(), axis.getAxisMaximum());
        }
    }

    /** The x range of the data. */
    protected float[] xRange() {
        return mData.getEntryCount() == 0 ? new float[]{0f, 0f} : new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** The y range an axis shows for the given range of its data. */
    protected float[] yRange(float min, float max) {
        return new float[]{min, max};
    }

    @Override
    protected MPPointD getPixelFor(Entry e, Highlight h) {
        AxisDependency dependency = mData.getDataSetByIndex(h.getDataSetIndex()).getAxisDependency();
        return getTransformer(dependency).getPixelForValues(e.getX(), e.getY());
    }

    public Transformer getTransformer(AxisDependency which) {
        return which == AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public boolean isDrawBordersEnabled() {
        return mDrawBorders;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }
}
