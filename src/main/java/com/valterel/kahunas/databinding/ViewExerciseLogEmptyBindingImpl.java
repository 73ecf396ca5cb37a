/*
 * Implements the empty exercise-log binding over a layout whose only bound view is its root. The
 * constructor resolves that single slot, clears its tag and marks the binding dirty.
 * setNoneLogEmpty only stores the value: it sets no dirty bit and requests no rebind, and
 * executeBindings merely clears the flags without touching any view.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;

public class ViewExerciseLogEmptyBindingImpl extends ViewExerciseLogEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null id table means no id-only views get slots; only the root in slot 0 is mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewExerciseLogEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one entry, slot 0, which is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewExerciseLogEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept as a private field because the base class declares no view fields for
        // it.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is the only bit used here, because
                // setNoneLogEmpty never adds one.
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
        // Returns true only for BR.noneLogEmpty. A value of another type throws ClassCastException
        // at the cast.
        if (BR.noneLogEmpty == variableId) {
            setNoneLogEmpty((com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field is assigned. Listeners are not notified and no rebind is scheduled.
     */
    public void setNoneLogEmpty(@Nullable com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.LAST_UI_LOGGED_WORKOUT NoneLogEmpty) {
        this.mNoneLogEmpty = NoneLogEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags so hasPendingBindings returns false. No value is copied to the view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
