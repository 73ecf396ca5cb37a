/*
 * Connects the steps chart layout to its views and redraws the chart from a
 * ProgressWidgetViewHolderData.Steps value. The constructor maps the CardView root and eleven
 * id-tagged children into a bindings array and calls invalidateAll. setStepsData stores a new
 * value and sets its own dirty bit. Either bit makes executeBindings read the colour states, graph
 * data and progress flag from the value and hand them to setupChart and setGraphData. The dirty
 * bits are always read and written under the instance lock.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

/**
 * Steps card of the dashboard: the steps bar chart with its date labels and empty state.
 */
public class StepsChartItemBindingImpl extends StepsChartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array and must match the casts in the private
        // constructor; slot 0 is left for the root.
        sViewsWithIds.put(R.id.ChartProgressBar, 1);
        sViewsWithIds.put(R.id.firstStepsoffSetDateTextView, 2);
        sViewsWithIds.put(R.id.fourStepsDateTextView, 3);
        sViewsWithIds.put(R.id.secondStepsoffSetDateTextView, 4);
        sViewsWithIds.put(R.id.stepsBottomDates, 5);
        sViewsWithIds.put(R.id.stepsContainer, 6);
        sViewsWithIds.put(R.id.stepsEmptyChartContainer, 7);
        sViewsWithIds.put(R.id.steps_not_data_textview, 8);
        sViewsWithIds.put(R.id.steps_text_view, 9);
        sViewsWithIds.put(R.id.sub_lbs_text_view, 10);
        sViewsWithIds.put(R.id.thirdStepsoffSetDateTextView, 11);
    }

    public StepsChartItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StepsChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The CardView in slot 0 is the root itself, so this clears the root's tag before
        // setRootTag attaches this binding.
        this.stepsGraphContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 a new stepsData; invalidateAll sets only
                // the former.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.stepsData is accepted, and any other id returns false. The value is cast, so an
        // object of another type throws ClassCastException.
        if (BR.stepsData == variableId) {
            setStepsData((com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Steps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStepsData(@Nullable com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Steps StepsData) {
        // Stored before the dirty bit is set, so the rebind requested below reads this value.
        this.mStepsData = StepsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stepsData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Steps stepsData = mStepsData;
        // Masking with 0x3 runs the update for either bit: after setStepsData the flags are 0x1,
        // after invalidateAll 0x2, and both give a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {
            android.content.res.ColorStateList colorState = null;
            android.content.res.ColorStateList colorStateAlpha = null;
            java.util.ArrayList<com.valterel.kahunas.dtos.graph.ClientGraphData> graphData = null;
            boolean haveProgressData = false;
            // A null stepsData, or one with no dashboard state, leaves the colours and graph data
            // null and haveProgressData false. The chart is still set up and filled with those
            // values.
            if (stepsData != null) {
                colorState = stepsData.getColorState();
                colorStateAlpha = stepsData.getColorStateAlpha();
                if (stepsData.getDashBoardState() != null) {
                    graphData = stepsData.getDashBoardState().getStepsGraphData();
                    haveProgressData = stepsData.getDashBoardState().getHaveProgressData();
                }
            }
            // The chart is configured before its data is set, and both calls run on every rebind.
            com.valterel.kahunas.dashaboard.ui.extension.BarChartExtensionKt.setupChart(this.ChartProgressBar, false, false, false, 0x4, colorState, colorStateAlpha);
            com.valterel.kahunas.dashaboard.ui.extension.BarChartExtensionKt.setGraphData(this.ChartProgressBar, graphData, colorState, this.stepsTextView, haveProgressData);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepsData
        flag 1 (0x2L): null
    flag mapping end*/
}
