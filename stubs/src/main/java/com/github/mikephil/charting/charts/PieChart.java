// Stand-in for MPAndroidChart's PieChart (not served by any registry): keeps the pie data and
// hole settings it is given and draws the slices as plain arcs with the hole over them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private float mHoleRadius = 50f;
    /**
     * This radius is only stored: unlike MPAndroidChart, which draws a translucent circle around
     * the hole, this stub never draws it.
     */
    private float mTransparentCircleRadius = 55f;
    private int mHoleColor = Color.WHITE;
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This draws only the slices and the hole, with no value labels, entry labels or center text,
     * all of which MPAndroidChart's PieChart can draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty() || mData.getYValueSum() <= 0f) {
            super.onDraw(canvas);
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        RectF box = new RectF(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f * mAnimator.getPhaseY();
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        mSlicePaint.setColor(mHoleColor);
        canvas.drawCircle(box.centerX(), box.centerY(), radius * mHoleRadius / 100f, mSlicePaint);
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public int getHoleColor() {
        return mHoleColor;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }
}
