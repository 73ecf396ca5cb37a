/*
 * Maps the layout's views into an array, hands them to the base constructor, and tracks changed
 * bindable variables in the bit mask mDirtyFlags. Bit 0x1 marks colorState, 0x2 marks graphData,
 * and 0x4, set by invalidateAll, forces every branch. The setters set their bit and request a
 * rebind. executeBindings later reads and clears the mask under the object's lock, then pushes the
 * current values into the divider background and the bar chart through extension functions.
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

public class StepsGraphFilterBottomSheetBindingImpl extends StepsGraphFilterBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.steps_submenu, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.weightCardView, 6);
        sViewsWithIds.put(R.id.show_steps_title, 7);
        sViewsWithIds.put(R.id.stepsTextView, 8);
        sViewsWithIds.put(R.id.selected_point_date, 9);
        sViewsWithIds.put(R.id.chartProgressBar, 10);
        sViewsWithIds.put(R.id.stepsEmptyChartContainer, 11);
        sViewsWithIds.put(R.id.monthDatesTv, 12);
        sViewsWithIds.put(R.id.progress_dialog, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StepsGraphFilterBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the length of the bindings array, which covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type; slot 4 is wrapped in its own
     * GraphFilterMenuOptionBinding, or passed as null if mapping found no view there.
     */
    private StepsGraphFilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valterel.kahunas.uiUtils.custombarchart.ChartProgressBar) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.github.mikephil.charting.charts.BarChart) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (bindings[4] != null) ? com.valterel.kahunas.databinding.GraphFilterMenuOptionBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        // The tags that located these views during mapping are cleared once the references are
        // held.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepSubMenu.setTag(null);
        this.stepsChart.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps each mask tested in executeBindings (0x7, 0x5 and 0x6), so a full
                // invalidate runs all three view updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit remains, that is, from a setter or invalidate call
            // until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.colorState == variableId) {
            setColorState((android.content.res.ColorStateList) variable);
        }
        else if (BR.graphData == variableId) {
            setGraphData((com.valterel.kahunas.dashaboard.dialog.GraphDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorState(@Nullable android.content.res.ColorStateList ColorState) {
        this.mColorState = ColorState;
        synchronized(this) {
            // OR-ing keeps a pending graphData bit; for example, 0x2 becomes 0x3 and both changes
            // are applied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    public void setGraphData(@Nullable com.valterel.kahunas.dashaboard.dialog.GraphDetailData GraphData) {
        this.mGraphData = GraphData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.graphData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the base was built with a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a setter called during the bind
        // sets a fresh bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList colorState = mColorState;
        com.valterel.kahunas.dashaboard.dialog.GraphDetailData graphData = mGraphData;
        java.util.ArrayList<com.valterel.kahunas.dtos.graph.ClientGraphData> graphDataGetGraphData = null;
        android.content.res.ColorStateList graphDataGetColorState = null;
        boolean graphDataGetHaveProgressData = false;
        android.content.res.ColorStateList graphDataGetColorStateAlpha = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // The chart colours come from graphData, so they are read only when graphData
                    // changed or everything was invalidated.
                    if ((dirtyFlags & 0x6L) != 0) {

                        if (graphData != null) {
                            // read graphData.colorStateAlpha
                            graphDataGetColorStateAlpha = graphData.getColorStateAlpha();
                            // read graphData.colorState
                            graphDataGetColorState = graphData.getColorState();
                        }
                    }
                    // The list and the progress flag are read for any dirty bit, because the final
                    // chart call needs them even when only colorState changed; a null graphData
                    // leaves them null and false.
                    if (graphData != null) {
                        // read graphData.graphData
                        graphDataGetGraphData = graphData.getGraphData();
                        // read graphData.haveProgressData
                        graphDataGetHaveProgressData = graphData.getHaveProgressData();
                    }

        }
        // The divider depends only on colorState: a graphData-only change (0x2 & 0x5 = 0) skips
        // it, while 0x1 or 0x4 applies it.
        if ((dirtyFlags & 0x5L) != 0) {

            com.valterel.kahunas.extensions.ViewKt.setBackgroundOfView(this.divider, colorState);
        }
        // The chart is set up again only when graphData or the invalidate bit is set, using
        // graphData's two colour states and fixed arguments false, false, true, 7.
        if ((dirtyFlags & 0x6L) != 0) {

            com.valterel.kahunas.dashaboard.ui.extension.BarChartExtensionKt.setupChart(this.stepsChart, false, false, true, 7, graphDataGetColorState, graphDataGetColorStateAlpha);
        }
        // The chart data uses both colorState and graphData values, so any of the three bits (0x7)
        // reapplies it.
        if ((dirtyFlags & 0x7L) != 0) {

            com.valterel.kahunas.dashaboard.ui.extension.BarChartExtensionKt.setGraphData(this.stepsChart, graphDataGetGraphData, colorState, null, graphDataGetHaveProgressData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
