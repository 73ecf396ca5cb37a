/*
 * Binds the water-level widget layout to three inputs: a colorState list, a WaterInTake value and
 * a colorStateListWithAlpha list. Each setter stores its value, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The liter count text and progress come from the
 * WaterInTake, while both color lists go together to one theme call on the progress bar. The
 * constructor calls invalidateAll, so the first pass writes every bound view.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.waterlevel.WaterInTake;

public class WaterLevelWidgetBindingImpl extends WaterLevelWidgetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed array slots 3 to 12; slots 0 to
        // 2 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waterHeader, 3);
        sViewsWithIds.put(R.id.progressBarContainer, 4);
        sViewsWithIds.put(R.id.progressbar_mid_guideline, 5);
        sViewsWithIds.put(R.id.maxLevel, 6);
        sViewsWithIds.put(R.id.midLevel, 7);
        sViewsWithIds.put(R.id.minusButton, 8);
        sViewsWithIds.put(R.id.totalVolumeTextView, 9);
        sViewsWithIds.put(R.id.addButton, 10);
        sViewsWithIds.put(R.id.waterLevelProgressContainer, 11);
        sViewsWithIds.put(R.id.loading_dialog_progress_bar, 12);
    }

    public WaterLevelWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one past the highest slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WaterLevelWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // These tags were only needed to locate the bound views during mapBindings, so they are
        // cleared once the views are held in fields.
        this.litersCount.setTag(null);
        this.pb.setTag(null);
        this.waterLevelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Bit 0x8 falls inside both masks
                // 0xa and 0xd in executeBindings, so this one bit makes the next pass refresh
                // every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts with all bits set, a new instance reports pending work
            // even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a known id given a value of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.colorState == variableId) {
            setColorState((ColorStateList) variable);
        }
        else if (BR.waterLevelData == variableId) {
            setWaterLevelData((WaterInTake) variable);
        }
        else if (BR.colorStateListWithAlpha == variableId) {
            setColorStateListWithAlpha((ColorStateList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorState(@Nullable ColorStateList ColorState) {
        this.mColorState = ColorState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    public void setWaterLevelData(@Nullable WaterInTake WaterLevelData) {
        this.mWaterLevelData = WaterLevelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.waterLevelData);
        super.requestRebind();
    }
    public void setColorStateListWithAlpha(@Nullable ColorStateList ColorStateListWithAlpha) {
        this.mColorStateListWithAlpha = ColorStateListWithAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.colorStateListWithAlpha);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means that a setter running
        // during binding leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.ColorStateList colorState = mColorState;
        com.valterel.kahunas.waterlevel.WaterInTake waterLevelData = mWaterLevelData;
        android.content.res.ColorStateList colorStateListWithAlpha = mColorStateListWithAlpha;
        // These defaults are kept when waterLevelData is null: progress 0 and a null liter count.
        int waterlevelDataProgress = 0;
        java.lang.String waterlevelDataLiterCount = null;

        // 0xa covers a new waterLevelData (0x2) and the full refresh bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (waterLevelData != null) {
                    // read waterLevelData.progress
                    waterlevelDataProgress = waterLevelData.getProgress();
                    // read waterLevelData.literCount
                    waterlevelDataLiterCount = waterLevelData.getLiterCount();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.valterel.kahunas.waterlevel.WaterLevelBindingAdaptersKt.setLitersCount(this.litersCount, waterlevelDataLiterCount);
            this.pb.setProgress(waterlevelDataProgress);
        }
        // 0xd covers colorState 0x1, colorStateListWithAlpha 0x4 and full refresh 0x8, so setting
        // only waterLevelData (0x2) skips this call. Both lists are passed together, so changing
        // either one reapplies the theme with the current value of the other.
        if ((dirtyFlags & 0xdL) != 0) {

            com.valterel.kahunas.dashaboard.ui.extension.WaterLevelExtensionKt.applyKahunasTheme(this.pb, colorState, colorStateListWithAlpha);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorState
        flag 1 (0x2L): waterLevelData
        flag 2 (0x4L): colorStateListWithAlpha
        flag 3 (0x8L): null
    flag mapping end*/
}
