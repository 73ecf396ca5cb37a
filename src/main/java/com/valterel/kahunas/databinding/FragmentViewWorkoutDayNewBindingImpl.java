/*
 * Connects the workout-day layout to its abstract binding. mapBindings fills a four-slot array,
 * and the constructor passes the recycler view, text view and inner layout to the superclass while
 * keeping slot 0, the outer LinearLayout, for itself. A single dirty bit exists only so the base
 * rebind cycle has something to clear; executeBindings never touches a view.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;

/**
 * No expressions are bound; the three views are found by id into slots 1 to 3.
 */
public class FragmentViewWorkoutDayNewBindingImpl extends FragmentViewWorkoutDayNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets a null table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exercise_recycler_view, 1);
        sViewsWithIds.put(R.id.rest_day_view, 2);
        sViewsWithIds.put(R.id.view_day_root_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentViewWorkoutDayNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentViewWorkoutDayNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit. The pass that follows clears it and changes nothing on screen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since nothing is bound; hasPendingBindings returns false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
