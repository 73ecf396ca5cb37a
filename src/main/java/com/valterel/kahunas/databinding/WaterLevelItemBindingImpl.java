/*
 * Fills the water level item's views from one WaterLevelWidget holder. setWaterData or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits, reads the holder's color states, loading flag and WaterInTake, and pushes text, progress,
 * tint and visibility into the views in one batch. If the holder or its WaterInTake is null, the
 * matching locals keep their defaults, so the views receive null text or colors, progress 0 and
 * GONE visibility.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class WaterLevelItemBindingImpl extends WaterLevelItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression are found by id, in slots 6 to 13. Slots 0 to 5
        // hold the root card and the bound views, which are found through layout tags.
        sViewsWithIds.put(R.id.water_level_container, 6);
        sViewsWithIds.put(R.id.waterHeader, 7);
        sViewsWithIds.put(R.id.progressBarContainer, 8);
        sViewsWithIds.put(R.id.progressbar_mid_guideline, 9);
        sViewsWithIds.put(R.id.maxLevel, 10);
        sViewsWithIds.put(R.id.midLevel, 11);
        sViewsWithIds.put(R.id.minusButton, 12);
        sViewsWithIds.put(R.id.addButton, 13);
    }

    public WaterLevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WaterLevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView, passed as waterLevelContainer. Slots 1 to 5 are the bound
        // views: litersCount, pb, totalVolumeTextView, waterLevelProgressContainer and
        // loadingDialogProgressBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The layout tags on the root and bound views were needed only during mapping, so they are
        // cleared here.
        this.litersCount.setTag(null);
        this.loadingDialogProgressBar.setTag(null);
        this.pb.setTag(null);
        this.totalVolumeTextView.setTag(null);
        this.waterLevelContainer.setTag(null);
        this.waterLevelProgressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and setWaterData sets 0x1.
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
        // waterData is the only variable in this layout, and any other id returns false.
        if (BR.waterData == variableId) {
            setWaterData((com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.WaterLevelWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaterData(@Nullable com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.WaterLevelWidget WaterData) {
        this.mWaterData = WaterData;
        synchronized(this) {
            // The waterData bit is set before the rebind request, so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.waterData);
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
            // The flags are copied and cleared under the lock, so a setter racing with this pass
            // keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData.WaterLevelWidget waterData = mWaterData;
        // These defaults apply when waterData or its WaterInTake is null: progress 0, null strings
        // and colors, and not loading.
        int waterDataIsLoadingViewVISIBLEViewGONE = 0;
        int progress = 0;
        java.lang.String waterDataInputFieldCount = null;
        boolean waterDataIsLoading = false;
        java.lang.String waterDataLiterCount = null;
        android.content.res.ColorStateList waterDataColorState = null;
        android.content.res.ColorStateList waterDataColorStateListWithAlpha = null;
        com.valterel.kahunas.waterlevel.WaterInTake waterDataWaterInTake = null;

        // 0x3 covers both 0x1 from setWaterData and 0x2 from invalidateAll, so either one
        // refreshes every bound view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder skips every read below, including the nested WaterInTake.
                if (waterData != null) {
                    // read waterData.colorState
                    waterDataColorState = waterData.getColorState();
                    // read waterData.isLoading()
                    waterDataIsLoading = waterData.isLoading();
                    // read waterData.colorStateListWithAlpha
                    waterDataColorStateListWithAlpha = waterData.getColorStateListWithAlpha();
                    // read waterData.waterInTake
                    waterDataWaterInTake = waterData.getWaterInTake();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(waterDataIsLoading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read waterData.isLoading() ? View.VISIBLE : View.GONE
                waterDataIsLoadingViewVISIBLEViewGONE = ((waterDataIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // literCount, inputFieldCount and progress come from the nested WaterInTake, so a
                // holder without one still applies its colors and loading state.
                if (waterDataWaterInTake != null) {
                    // read waterData.waterInTake.literCount
                    waterDataLiterCount = waterDataWaterInTake.getLiterCount();
                    // read waterData.waterInTake.inputFieldCount
                    waterDataInputFieldCount = waterDataWaterInTake.getInputFieldCount();
                    // read waterData.waterInTake.progress
                    progress = waterDataWaterInTake.getProgress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All view updates run together after every read, under the same mask as the reads.
            com.valterel.kahunas.waterlevel.WaterLevelBindingAdaptersKt.setLitersCount(this.litersCount, waterDataLiterCount);
            com.valterel.kahunas.dashaboard.ui.extension.WaterLevelExtensionKt.setProgressCircleColor(this.loadingDialogProgressBar, waterDataColorState);
            // The progress value is set on pb before applyKahunasTheme receives both color states
            // for the same bar.
            this.pb.setProgress(progress);
            com.valterel.kahunas.dashaboard.ui.extension.WaterLevelExtensionKt.applyKahunasTheme(this.pb, waterDataColorState, waterDataColorStateListWithAlpha);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalVolumeTextView, waterDataInputFieldCount);
            this.waterLevelProgressContainer.setVisibility(waterDataIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
