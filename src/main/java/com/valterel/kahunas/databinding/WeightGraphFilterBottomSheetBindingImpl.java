/*
 * Binds a bottom-sheet layout built around a weight line chart to two watched variables (a
 * ColorStateList and a GraphDetailData) and also accepts a view model. Each watched setter stores
 * its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes a
 * snapshot of the bits, clears them under a lock, and updates only the views whose inputs changed.
 * The static id table and the constructor turn the array filled by mapBindings into the typed view
 * fields of the base class. The chart's one-time setup runs only when the full-rebind bit is set,
 * which invalidateAll does.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class WeightGraphFilterBottomSheetBindingImpl extends WeightGraphFilterBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout view id to its slot in the bindings array. Slots 0 to 4 are not
        // listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weight_submenu, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.weightCardView, 7);
        sViewsWithIds.put(R.id.show_weight_title, 8);
        sViewsWithIds.put(R.id.detail_tv, 9);
        sViewsWithIds.put(R.id.weightTextView, 10);
        sViewsWithIds.put(R.id.lbs_textview, 11);
        sViewsWithIds.put(R.id.selected_point_date, 12);
        sViewsWithIds.put(R.id.firstWeightValueTextView, 13);
        sViewsWithIds.put(R.id.secondWeightValueTextView, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.offSetDateTextView, 16);
        sViewsWithIds.put(R.id.currentDateTextView, 17);
        sViewsWithIds.put(R.id.weightEmptyChartContainer, 18);
        sViewsWithIds.put(R.id.icon_no_data_found, 19);
        sViewsWithIds.put(R.id.title_no_data_found, 20);
        sViewsWithIds.put(R.id.progress_dialog, 21);
        sViewsWithIds.put(R.id.progress_bar, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeightGraphFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array, covering slots 0 through 22 as used by the id
        // table and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private WeightGraphFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base class expects. Slot 5 is wrapped with
        // GraphFilterMenuOptionBinding.bind only when mapBindings found that view; otherwise null
        // is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , bindings[5] != null ? GraphFilterMenuOptionBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[10]
            );
        // These are slots 0 to 4, which are absent from the id table; their tags are reset to null
        // once the references are held.
        this.dataContainer.setTag(null);
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weightChart.setTag(null);
        this.weightSubMenu.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass also configures the chart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x8 bit alone passes every block in
                // executeBindings: 0x8 & 0xa, 0x8 & 0x9 and 0x8 & 0x8 are all nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, the chart-setup bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for ids that are not among the three variables
        // here. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.colorState == variableId) {
            setColorState((android.content.res.ColorStateList) variable);
        }
        else if (BR.graphData == variableId) {
            setGraphData((com.valterel.kahunas.dashaboard.dialog.GraphDetailData) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorState(@Nullable android.content.res.ColorStateList ColorState) {
        this.mColorState = ColorState;
        synchronized(this) {
            // Bit 0x1 is read only by the divider block, whose mask is 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    @Override
    public void setGraphData(@Nullable com.valterel.kahunas.dashaboard.dialog.GraphDetailData GraphData) {
        this.mGraphData = GraphData;
        synchronized(this) {
            // Bit 0x2 drives the container visibility and chart data block, whose mask is 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.graphData);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so this call by
        // itself refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means a setter that
        // runs during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList colorState = mColorState;
        com.valterel.kahunas.dashaboard.dialog.GraphDetailData graphData = mGraphData;
        java.util.ArrayList<com.valterel.kahunas.dtos.graph.ClientGraphData> graphDataValue = null;
        boolean haveProgressDataValue = false;
        android.content.res.ColorStateList colorStateValue = null;
        boolean isShowHorizontalLine = false;
        int progressLayoutValue = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null graphData the defaults remain: a null list, a null colour and
                // haveProgressData false. The container then becomes INVISIBLE and the chart
                // receives null data.
                if (graphData != null) {
                    // read graphData.graphData
                    graphDataValue = graphData.getGraphData();
                    // read graphData.haveProgressData
                    haveProgressDataValue = graphData.getHaveProgressData();
                    // read graphData.colorState
                    colorStateValue = graphData.getColorState();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(haveProgressDataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read haveProgressData ? true : false
                isShowHorizontalLine = haveProgressDataValue;
                // read haveProgressData ? View.VISIBLE : View.INVISIBLE
                progressLayoutValue = ((haveProgressDataValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.dataContainer.setVisibility(progressLayoutValue);
            // The chart receives the list, the colour taken from graphData, and the two weight
            // text views. The same haveProgressData value decides whether the horizontal line is
            // shown.
            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.setGraphData(this.weightChart, graphDataValue, colorStateValue, this.lbsTextview, this.weightTextView, null, null, false, isShowHorizontalLine, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider is tinted from the separate colorState variable, not from graphData's
            // colour.
            com.valterel.kahunas.extensions.ViewKt.setBackgroundOfView(this.divider, colorState);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full rebind, and after the chart data call above in the same pass.
            com.valterel.kahunas.dashaboard.ui.extension.LineChartExtensionKt.setupChart(this.weightChart, false, false, false, 7);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorState
        flag 1 (0x2L): graphData
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): haveProgressData is false
        flag 5 (0x20L): haveProgressData is true
    flag mapping end*/
}
