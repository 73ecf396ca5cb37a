// Stand-in for MPAndroidChart's BarChartRenderer (not served by any registry): draws each bar
// data set as rectangles of the data's bar width, value labels through the data set's
// ValueFormatter, and highlighted bars in the highlight colour.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    /** Sets mBarRect to the pixels of one bar of the given data set. */
    protected void prepareBarRect(IBarDataSet dataSet, BarEntry e) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float half = mChart.getBarData().getBarWidth() / 2f;
        MPPointD topLeft = trans.getPixelForValues(e.getX() - half, e.getY() * mAnimator.getPhaseY());
        MPPointD bottomRight = trans.getPixelForValues(e.getX() + half, 0f);
        mBarRect.set((float) topLeft.x, (float) Math.min(topLeft.y, bottomRight.y),
                (float) bottomRight.x, (float) Math.max(topLeft.y, bottomRight.y));
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            prepareBarRect(dataSet, dataSet.getEntryForIndex(j));
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                prepareBarRect(set, e);
                // The text goes at the bar's top-left corner, while MPAndroidChart centres it on
                // the bar and offsets it from the bar's end.
                c.drawText(set.getValueFormatter().getPointLabel(e), mBarRect.left, mBarRect.top, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight h : indices) {
            if (h.getDataSetIndex() >= data.getDataSetCount()) continue;
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e.getX() != h.getX()) continue;
                prepareBarRect(set, e);
                mHighlightPaint.setColor(set.getHighLightColor());
                // The highlight's draw position is never set here, unlike MPAndroidChart, which
                // records the bar's top centre through setDraw for markers to use.
                c.drawRect(mBarRect, mHighlightPaint);
            }
        }
    }
}
