/*
 * Concrete binding for the diet-day layout. It casts an 11-slot array into the superclass's typed
 * views and keeps the included micronutrient panel in step with the bound Micronutrients value.
 * The constructor fills the fields, registers the panel as a child and marks everything dirty.
 * setMicroNutrients raises a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits under the lock, pushes the value to the panel and runs the panel's pending work.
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

/**
 * One day of an assigned diet plan: its meals, the macros of the day and micronutrients.
 */
public class FragmentViewDietDayBindingImpl extends FragmentViewDietDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 and 1 are the two LinearLayouts, 2 to 9 are the views keyed by id below, and
        // 10 is the included micros panel.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 holds one include, view_diet_micros, whose binding lands in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"view_diet_micros"},
            new int[] {10},
            new int[] {R.layout.view_diet_micros});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calories_macros_title, 2);
        sViewsWithIds.put(R.id.carbs_macros_title, 3);
        sViewsWithIds.put(R.id.fat_macros_title, 4);
        sViewsWithIds.put(R.id.macros_view, 5);
        sViewsWithIds.put(R.id.meals_recycler, 6);
        sViewsWithIds.put(R.id.notes_text_view, 7);
        sViewsWithIds.put(R.id.protein_macros_title, 8);
        sViewsWithIds.put(R.id.view_diet_macros, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentViewDietDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentViewDietDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is a plain view with an id. It is wrapped with ViewDietMacrosBinding.bind when
        // present and passed as null when absent. Unlike slot 10, it is not registered as a child
        // and executeBindings never refreshes it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , bindings[9] != null ? com.valterel.kahunas.databinding.ViewDietMacrosBinding.bind((android.view.View) bindings[9]) : null
            , (com.valterel.kahunas.databinding.ViewDietMicrosBinding) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the micros panel a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.viewDietMicros);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone. 0x2 already drives every binding, so a
                // pending 0x1 need not be kept.
                mDirtyFlags = 0x2L;
        }
        // The included panel is invalidated too, so a full rebind here also refreshes it.
        viewDietMicros.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDietMicros.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A value that is not a Micronutrients fails the
        // cast.
        if (BR.microNutrients == variableId) {
            setMicroNutrients((com.valterel.kahunas.supportingFiles.model.Micronutrients) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMicroNutrients(@Nullable com.valterel.kahunas.supportingFiles.model.Micronutrients MicroNutrients) {
        this.mMicroNutrients = MicroNutrients;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewDietMicros.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        // For example, with flags 0x1 the mask 0x3 gives 0x1, which is non-zero, so the panel gets
        // the new value. A null value is passed through as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewDietMicros.setMicroNutrients(microNutrients);
        }
        // Runs the panel's pending bindings in this same pass.
        executeBindingsOn(viewDietMicros);
    }
    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 0x2 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): microNutrients
        flag 1 (0x2L): null
    flag mapping end*/
}
