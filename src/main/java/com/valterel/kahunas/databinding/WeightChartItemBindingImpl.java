/*
 * Binds one ProgressWidgetViewHolderData.Weight to the weight chart card. setWeightData stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then reads the color state and the
 * nested dashboard graph data, hands them to chart extension functions and shows or hides the
 * weight container. Bit 0x2, set by invalidateAll, also drives a chart setup call, so the
 * constructor's call configures the chart while later setWeightData calls only refresh its data.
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
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData;

public class WeightChartItemBindingImpl extends WeightChartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Unbound views with ids take slots 5 to 12; slots 0 to 4 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weight_chart_type_tv, 5);
        sViewsWithIds.put(R.id.lbs_text_view, 6);
        sViewsWithIds.put(R.id.sub_lbs_text_view, 7);
        sViewsWithIds.put(R.id.bottomDates, 8);
        sViewsWithIds.put(R.id.firstoffSetDateTextView, 9);
        sViewsWithIds.put(R.id.secondoffSetDateTextView, 10);
        sViewsWithIds.put(R.id.thirdoffSetDateTextView, 11);
        sViewsWithIds.put(R.id.currentDateTextView, 12);
    }

    public WeightChartItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 13 is one past the highest slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WeightChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.weightChart.setTag(null);
        this.weightContainer.setTag(null);
        this.weightEmptyChartContainer.setTag(null);
        this.weightGraphContainer.setTag(null);
        this.weightTextView.setTag(null);
        setRootTag(root);
        // Sets the full refresh bit, so the first pass both configures the chart and binds
        // whatever weightData is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which matches both the 0x3 data mask and the
                // 0x2 setup mask in executeBindings.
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
        if (BR.weightData == variableId) {
            setWeightData((ProgressWidgetViewHolderData.Weight) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeightData(@Nullable ProgressWidgetViewHolderData.Weight WeightData) {
        this.mWeightData = WeightData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weightData);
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
            // Flags are read and cleared under the lock, so a concurrent setWeightData keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Weight weightData = mWeightData;
        // These defaults survive when weightData or its dashBoardState is null: no color, no graph
        // list, no last weight, and haveProgressData false, which leads to GONE.
        android.content.res.ColorStateList weightDataColorState = null;
        int weightDataDashBoardStateHaveProgressDataViewVISIBLEViewGONE = 0;
        java.util.ArrayList<com.valterel.kahunas.dtos.graph.ClientGraphData> weightDataDashBoardStateWeightGraphData = null;
        boolean weightDataDashBoardStateHaveProgressData = false;
        com.valterel.kahunas.dashaboard.state.DashBoardState.GraphWeightData weightDataDashBoardState = null;
        java.lang.String weightDataDashBoardStateLastWeightData = null;

        // 0x3 covers a new weightData (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (weightData != null) {
                // read weightData.ColorState
                weightDataColorState = weightData.getColorState();
                // read weightData.dashBoardState
                weightDataDashBoardState = weightData.getDashBoardState();
            }


            // dashBoardState stays null when weightData is null, so this guard covers both missing
            // levels.
            if (weightDataDashBoardState != null) {
                // read weightData.dashBoardState.lastWeightData
                weightDataDashBoardStateLastWeightData = weightDataDashBoardState.getLastWeightData();
                // read weightData.dashBoardState.weightGraphData
                weightDataDashBoardStateWeightGraphData = weightDataDashBoardState.getWeightGraphData();
                // read weightData.dashBoardState.haveProgressData
                weightDataDashBoardStateHaveProgressData = weightDataDashBoardState.getHaveProgressData();
            }


            // Records which branch of the visibility choice was taken, 0x8 for true and 0x4 for
            // false, in the local copy of the flags only.
            if ((dirtyFlags & 0x3L) != 0) {
                if(weightDataDashBoardStateHaveProgressData) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read weightData.dashBoardState.haveProgressData ? View.VISIBLE : View.GONE
            weightDataDashBoardStateHaveProgressDataViewVISIBLEViewGONE = ((weightDataDashBoardStateHaveProgressData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // haveProgressData drives both this chart call and the container visibility. For
            // example, with false the container is GONE while the chart still receives the graph
            // list and color.
            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.setGraphData(this.weightChart, weightDataDashBoardStateWeightGraphData, weightDataColorState, this.lbsTextView, this.weightTextView, null, null, false, weightDataDashBoardStateHaveProgressData, true);
            this.weightContainer.setVisibility(weightDataDashBoardStateHaveProgressDataViewVISIBLEViewGONE);
            // The empty-state container is judged from the same graph list, which may be null when
            // no dashboard state exists.
            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.showNoWeightRecordView(this.weightEmptyChartContainer, weightDataDashBoardStateWeightGraphData);
            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.FormatWeightValue(this.weightTextView, weightDataDashBoardStateLastWeightData);
        }
        // Runs only on a full refresh, such as the one from the constructor; setWeightData alone
        // (0x1) never repeats chart setup.
        if ((dirtyFlags & 0x2L) != 0) {

            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.setupChart(this.weightChart, false, false, false, 0x4);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightData
        flag 1 (0x2L): null
        flag 2 (0x4L): weightData.dashBoardState.haveProgressData ? View.VISIBLE : View.GONE
        flag 3 (0x8L): weightData.dashBoardState.haveProgressData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
