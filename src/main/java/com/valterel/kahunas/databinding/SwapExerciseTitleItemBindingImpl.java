/*
 * Binds a title row layout, a FrameLayout root holding one TextView, to a
 * SwapExerciseViewHolderData.Title value. Callers hand the value to setVariable or
 * setExerciseTitle. Either call stores it, sets a dirty bit and asks for a rebind. executeBindings
 * later copies and clears the dirty bits under the object's lock, reads the title out of the
 * value, and passes it to setSwapExerciseSectionTitle together with titleTv. The constructor ends
 * with invalidateAll, so the first binding pass always applies the current value, even when it is
 * still null.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewHolderData;
import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewModel;

public class SwapExerciseTitleItemBindingImpl extends SwapExerciseTitleItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // Execute inflation steps.
    public SwapExerciseTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from root, which the private constructor unpacks: index 0
        // is the FrameLayout root and index 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SwapExerciseTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks everything for refresh without any variable having changed;
                // executeBindings tests the mask 0x3, so this bit alone is enough to rewrite the
                // title.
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
        if (BR.exerciseTitle == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id;
            // any other id returns false.
            setExerciseTitle((SwapExerciseViewHolderData.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExerciseTitle(@Nullable SwapExerciseViewHolderData.Title ExerciseTitle) {
        this.mExerciseTitle = ExerciseTitle;
        synchronized(this) {
            // Bit 0 records that the title variable changed; this is the same lock executeBindings
            // takes when it reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exerciseTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a set that races with this pass dirties the
            // flags again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        SwapExerciseViewHolderData.Title exerciseTitle = mExerciseTitle;
        SwapExerciseViewModel.EXERCISE_SECTION_TITLE titleExerciseTitleTitle = null;

        // Example: after only setExerciseTitle, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // the title is read; if the stored value is null, the helper receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (exerciseTitle != null) {
                    // read exerciseTitle.title
                    titleExerciseTitleTitle = exerciseTitle.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.valterel.kahunas.workout.swapExercise.SwapExerciseUiExtensionKt.setSwapExerciseSectionTitle(this.titleTv, titleExerciseTitleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
