/*
 * Concrete binding over one FrameLayout root. Construction maps the root into slot 0, moves its
 * tag to this binding and calls invalidateAll, which sets flag 0x2 and schedules the first pass.
 * executeBindings only swaps mDirtyFlags to zero under the lock. setVariable maps BR.noneGrey to
 * setNoneGrey, which keeps the value without scheduling work.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;

/**
 * Only the root FrameLayout sits in slot 0; there are no bound child views.
 */
public class ViewExerciseGreyDividerBindingImpl extends ViewExerciseGreyDividerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because there are no included layouts to bind.
        sIncludes = null;
        // Null because there are no child ids to look up.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewExerciseGreyDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 holds just the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewExerciseGreyDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root, typed as the layout's FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag so the tree is not bound again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for lookups through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit; the noneGrey bit 0x1 is never set because the setter marks
                // nothing dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags start all-ones, so a binding is pending until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id.
        if (BR.noneGrey == variableId) {
            // The cast throws ClassCastException for a value of another type.
            setNoneGrey((com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.GREY_DIVIDER) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoneGrey(@Nullable com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.GREY_DIVIDER NoneGrey) {
        // No property change notice and no rebind request are sent.
        this.mNoneGrey = NoneGrey;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset inside the lock, so a concurrent invalidateAll keeps its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
