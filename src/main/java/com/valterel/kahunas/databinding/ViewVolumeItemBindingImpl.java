/*
 * Binds a VolumeTag record to a ConstraintLayout row that holds a tag TextView and a background
 * ImageView. Setting the record marks it dirty and requests a rebind. executeBindings then reads
 * the title and accent colour once, sends the colour to both views through two extension helpers,
 * and sends the title to the TextView. The dirty flags are read and written only under the object
 * lock, so a setter and a rebind on different threads do not drop an update.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public class ViewVolumeItemBindingImpl extends ViewVolumeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewVolumeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: index 0 is the root ConstraintLayout, 1 is volumeBg and 2
        // is tagTextview. The casts below rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewVolumeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagTextview.setTag(null);
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.volumeBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It makes the next pass apply every view even
                // when no record has been set.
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
        if (BR.volumeTagData == variableId) {
            setVolumeTagData((ExerciseViewHolderData.VolumeTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVolumeTagData(@Nullable ExerciseViewHolderData.VolumeTag VolumeTagData) {
        // The field is written before the bit, so a pass that sees 0x1 reads this record.
        this.mVolumeTagData = VolumeTagData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.volumeTagData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing here reacts to
        // field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under one lock, so a bit set by a racing setter is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // When the record is null these defaults still reach all three calls below, because the
        // mask test depends only on the flags. So the colour helpers receive 0 and the text
        // receives null.
        int volumeTagDataAccentColor = 0;
        java.lang.String volumeTagDataTitle = null;
        com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.VolumeTag volumeTagData = mVolumeTagData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (volumeTagData != null) {
                    // read volumeTagData.title
                    volumeTagDataTitle = volumeTagData.getTitle();
                    // read volumeTagData.accentColor
                    volumeTagDataAccentColor = volumeTagData.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The theme helper runs before the text is set, and the same colour value goes to both
            // the TextView and the background ImageView.
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.applyTagsTheme(this.tagTextview, volumeTagDataAccentColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTextview, volumeTagDataTitle);
            com.valterel.kahunas.workout.newFrags.viewWorkoutDay.extenstion.ViewWorkoutUiExtensionKt.tagBgView(this.volumeBg, volumeTagDataAccentColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volumeTagData
        flag 1 (0x2L): null
    flag mapping end*/
}
