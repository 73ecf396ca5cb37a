/*
 * Concrete binding over a single plain View root. The constructor maps the root into slot 0, tags
 * it for this binding and invalidates, so a first executeBindings pass runs. That pass only takes
 * and clears mDirtyFlags under the object lock. setVariable accepts just BR.none, and setNone only
 * stores the value, so later sets never mark anything dirty.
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
 * Only one view, the root in slot 0; nothing in the layout depends on the none variable.
 */
public class ViewExerciseEmptyBindingImpl extends ViewExerciseEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Null because no child view has an id the binding must expose.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewExerciseEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 covers just the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewExerciseEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's binding tag so the same tree is not bound twice.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind bit; 0x1 would be the none variable, which no setter ever
                // sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for other ids so a generic caller knows the variable does not belong to
        // this layout.
        if (BR.none == variableId) {
            // A value of another type throws ClassCastException here rather than returning false.
            setNone((com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.EMPTY) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNone(@Nullable com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData.EMPTY None) {
        // Only the field changes: no notifyPropertyChanged and no rebind, so no listener hears of
        // the new value.
        this.mNone = None;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so an invalidateAll that lands during the
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
