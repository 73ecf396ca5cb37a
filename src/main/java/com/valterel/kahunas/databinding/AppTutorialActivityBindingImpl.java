/*
 * Binds an app tutorial screen: it finds every view of the inflated layout, including an embedded
 * client header binding, and copies values from several bindable variables onto a few of those
 * views. Each setter stores its value, ORs a bit into mDirtyFlags under the object's lock,
 * notifies listeners and asks for a rebind. executeBindings later takes and clears those bits in
 * one step and updates only the views whose masks they hit. Bit 0x40 means a full refresh and is
 * part of every mask, so invalidateAll, which the constructor calls, makes the first pass set all
 * bound views. The header binding is invalidated, checked for pending work and given the lifecycle
 * owner alongside this one.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.dashaboard.dialog.AppTutorialData;

/**
 * Extends AppTutorialActivityBinding, whose constructor receives the located views and whose
 * fields (body, title, pb, mData and the rest) this class reads and writes.
 */
public class AppTutorialActivityBindingImpl extends AppTutorialActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 65 to match the bindings array that mapBindings fills, indices 0 through 64.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        // The layout at index 1 includes client_header_view, and its binding object, not a plain
        // view, is stored at index 7.
        sIncludes.setIncludes(1, 
            new String[] {"client_header_view"},
            new int[] {7},
            new int[] {com.valterel.kahunas.R.layout.client_header_view});
        // Maps view ids to array slots 8 to 64 for views found by id rather than by binding tag;
        // slots 0 to 6 are the tagged views and slot 7 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valterel.kahunas.R.id.scroll_container, 8);
        sViewsWithIds.put(com.valterel.kahunas.R.id.main_container, 9);
        sViewsWithIds.put(com.valterel.kahunas.R.id.viewToDisableScroll, 10);
        sViewsWithIds.put(com.valterel.kahunas.R.id.calender_view_container, 11);
        sViewsWithIds.put(com.valterel.kahunas.R.id.dailyCheckInTv, 12);
        sViewsWithIds.put(com.valterel.kahunas.R.id.loginStreakDaysTv, 13);
        sViewsWithIds.put(com.valterel.kahunas.R.id.checkin_view_container, 14);
        sViewsWithIds.put(com.valterel.kahunas.R.id.checkInTv, 15);
        sViewsWithIds.put(com.valterel.kahunas.R.id.checkin_container, 16);
        sViewsWithIds.put(com.valterel.kahunas.R.id.checkInTextTv, 17);
        sViewsWithIds.put(com.valterel.kahunas.R.id.workout_view_container, 18);
        sViewsWithIds.put(com.valterel.kahunas.R.id.yourNextWorkoutTv, 19);
        sViewsWithIds.put(com.valterel.kahunas.R.id.workout_container, 20);
        sViewsWithIds.put(com.valterel.kahunas.R.id.currentWorkoutProgramTitle, 21);
        sViewsWithIds.put(com.valterel.kahunas.R.id.currentWorkoutTitle, 22);
        sViewsWithIds.put(com.valterel.kahunas.R.id.arrowIc, 23);
        sViewsWithIds.put(com.valterel.kahunas.R.id.goalTitle, 24);
        sViewsWithIds.put(com.valterel.kahunas.R.id.goalTimerContainer, 25);
        sViewsWithIds.put(com.valterel.kahunas.R.id.linearLayout5, 26);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weeksTv, 27);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weeksTitleTv, 28);
        sViewsWithIds.put(com.valterel.kahunas.R.id.goalWeekSeparator, 29);
        sViewsWithIds.put(com.valterel.kahunas.R.id.daysWeekConatiner, 30);
        sViewsWithIds.put(com.valterel.kahunas.R.id.daysTv, 31);
        sViewsWithIds.put(com.valterel.kahunas.R.id.daysTitleTv, 32);
        sViewsWithIds.put(com.valterel.kahunas.R.id.goalDaysSeparator, 33);
        sViewsWithIds.put(com.valterel.kahunas.R.id.hoursWeekConatiner, 34);
        sViewsWithIds.put(com.valterel.kahunas.R.id.hoursTv, 35);
        sViewsWithIds.put(com.valterel.kahunas.R.id.hoursTitleTv, 36);
        sViewsWithIds.put(com.valterel.kahunas.R.id.widget_level_container, 37);
        sViewsWithIds.put(com.valterel.kahunas.R.id.progressHeaderTv, 38);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weight_chart_container, 39);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weightContainer, 40);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weight_chart_type_tv, 41);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weight_text_view, 42);
        sViewsWithIds.put(com.valterel.kahunas.R.id.sub_lbs_text_view, 43);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weight_chart, 44);
        sViewsWithIds.put(com.valterel.kahunas.R.id.weightBottomDates, 45);
        sViewsWithIds.put(com.valterel.kahunas.R.id.steps_chart_container, 46);
        sViewsWithIds.put(com.valterel.kahunas.R.id.stepsContainer, 47);
        sViewsWithIds.put(com.valterel.kahunas.R.id.steps_chart_type_tv, 48);
        sViewsWithIds.put(com.valterel.kahunas.R.id.steps_text_view, 49);
        sViewsWithIds.put(com.valterel.kahunas.R.id.steps_sub_lbs_text_view, 50);
        sViewsWithIds.put(com.valterel.kahunas.R.id.stepsChartProgressBar, 51);
        sViewsWithIds.put(com.valterel.kahunas.R.id.stepsBottomDates, 52);
        sViewsWithIds.put(com.valterel.kahunas.R.id.waterLevelContainer, 53);
        sViewsWithIds.put(com.valterel.kahunas.R.id.water_level_container, 54);
        sViewsWithIds.put(com.valterel.kahunas.R.id.waterHeader, 55);
        sViewsWithIds.put(com.valterel.kahunas.R.id.litersCount, 56);
        sViewsWithIds.put(com.valterel.kahunas.R.id.progressBarContainer, 57);
        sViewsWithIds.put(com.valterel.kahunas.R.id.progressbar_mid_guideline, 58);
        sViewsWithIds.put(com.valterel.kahunas.R.id.maxLevel, 59);
        sViewsWithIds.put(com.valterel.kahunas.R.id.midLevel, 60);
        sViewsWithIds.put(com.valterel.kahunas.R.id.minusButton, 61);
        sViewsWithIds.put(com.valterel.kahunas.R.id.totalVolumeTextView, 62);
        sViewsWithIds.put(com.valterel.kahunas.R.id.addButton, 63);
        sViewsWithIds.put(com.valterel.kahunas.R.id.footer, 64);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds the container that hosts the included header; it is kept here only so its binding tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Public entry point: mapBindings walks the root once and returns a 65-slot array of views in
     * index order, which the private constructor unpacks.
     */
    public AppTutorialActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private AppTutorialActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included header binding is local field
        // 0, which onFieldChange matches. Each index is cast to the class its layout element
        // declares, so a layout change that alters a view's class shows up here as a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.valterel.kahunas.databinding.ClientHeaderViewBinding) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[64]
            , (android.view.View) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[52]
            , (com.google.android.material.card.MaterialCardView) bindings[46]
            , (com.valterel.kahunas.uiUtils.custombarchart.ChartProgressBar) bindings[51]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[62]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[55]
            , (com.google.android.material.card.MaterialCardView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (com.github.mikephil.charting.charts.LineChart) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[39]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the binding tags on the tagged views at indices 0 to 6 removes the markers
        // mapBindings used to find them.
        this.body.setTag(null);
        this.checkinDaysList.setTag(null);
        // Registers the header binding as a child of this one so it follows this binding's
        // rebinds.
        setContainedBinding(this.clientHeaderView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextButton.setTag(null);
        this.pb.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass applies every variable,
        // including ones that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x40 alone matches all three masks in
                // executeBindings, so earlier partial bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        // Invalidating the header as well keeps both bindings in step on a full refresh.
        clientHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means unprocessed bits either in this binding or in the included
            // header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clientHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((AppTutorialData) variable);
        }
        else if (BR.weightData == variableId) {
            setWeightData((com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Weight) variable);
        }
        else if (BR.checkinAdpater == variableId) {
            setCheckinAdpater((com.valterel.kahunas.base.common.adapter.GeneralAdapter) variable);
        }
        else if (BR.colorState == variableId) {
            setColorState((ColorStateList) variable);
        }
        else if (BR.colorStateListWithAlpha == variableId) {
            setColorStateListWithAlpha((ColorStateList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observable setters share one order: store the value, set its bit under the lock, notify
     * listeners, then schedule a rebind. Bit 0x2 matches only the 0x42 mask, so the three text
     * views are refreshed while the RecyclerView and progress bar are left alone.
     */
    public void setData(@Nullable AppTutorialData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setWeightData(@Nullable com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.Weight WeightData) {
        this.mWeightData = WeightData;
    }
    /**
     * Bit 0x8 matches the 0x48 mask, which re-runs the horizontal adapter binding on
     * checkinDaysList.
     */
    public void setCheckinAdpater(@Nullable com.valterel.kahunas.base.common.adapter.GeneralAdapter CheckinAdpater) {
        this.mCheckinAdpater = CheckinAdpater;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checkinAdpater);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches the 0x70 mask. For example, calling this alone gives dirtyFlags 0x10; then
     * 0x10 & 0x70 is nonzero and the theme is reapplied to pb, while 0x10 & 0x42 and 0x10 & 0x48
     * are zero, so the text and list are untouched.
     */
    public void setColorState(@Nullable ColorStateList ColorState) {
        this.mColorState = ColorState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    /**
     * Bit 0x20 also falls in the 0x70 mask, so a change to either colour list reapplies the theme
     * with both current lists.
     */
    public void setColorStateListWithAlpha(@Nullable ColorStateList ColorStateListWithAlpha) {
        this.mColorStateListWithAlpha = ColorStateListWithAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.colorStateListWithAlpha);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included header observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        clientHeaderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeClientHeaderView((com.valterel.kahunas.databinding.ClientHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClientHeaderView(com.valterel.kahunas.databinding.ClientHeaderViewBinding ClientHeaderView, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single header property
        // returns false and leaves this binding's flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local after the lock, so every section of this pass works
        // with one consistent value.
        com.valterel.kahunas.dashaboard.dialog.AppTutorialData data = mData;
        com.valterel.kahunas.base.common.adapter.GeneralAdapter checkinAdpater = mCheckinAdpater;
        android.content.res.ColorStateList colorState = mColorState;
        android.content.res.ColorStateList colorStateListWithAlpha = mColorStateListWithAlpha;
        java.lang.String dataBody = null;
        java.lang.String dataTitle = null;
        java.lang.String dataButtonText = null;

        if ((dirtyFlags & 0x42L) != 0) {



                // A null data leaves all three strings null, and the text views are then given
                // null text.
                if (data != null) {
                    // read data.body
                    dataBody = data.getBody();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.buttonText
                    dataButtonText = data.getButtonText();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, dataBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, dataButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs whenever the adapter variable changed or a full refresh is pending; the other
            // arguments are fixed values.
            com.valterel.kahunas.base.common.extension.HorizontalRecyclerViewBindingKt.bindHorizontalRecyclerViewAdapter(this.checkinDaysList, false, checkinAdpater, null, false, true);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both colour lists are passed together, so a change to either one reapplies both.
            com.valterel.kahunas.dashaboard.ui.extension.WaterLevelExtensionKt.applyKahunasTheme(this.pb, colorState, colorStateListWithAlpha);
        }
        // The header's own pending bindings run after this binding's views have been updated.
        executeBindingsOn(clientHeaderView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clientHeaderView
        flag 1 (0x2L): data
        flag 2 (0x4L): weightData
        flag 3 (0x8L): checkinAdpater
        flag 4 (0x10L): colorState
        flag 5 (0x20L): colorStateListWithAlpha
        flag 6 (0x40L): null
    flag mapping end*/
}
