/*
 * Fills the abstract food-details binding and keeps its one variable, a Micronutrients, flowing
 * into the included micros layout. The static tables tell mapBindings where each view lands in a
 * nine-slot array. A long of dirty bits records what must be rebound: setters and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the bits under the same
 * lock, pushes the value into microsView, and runs that child's bindings.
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
 * Details of one food: amount and unit, macros and micronutrients.
 */
public class FragmentViewFoodDetailsBindingImpl extends FragmentViewFoodDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slots 0 and 1 are the two LinearLayouts found by tag, and the rest are found
        // by id or include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include inside the view at index 1 fills slot 6 with a view_diet_micros binding, so
        // that constructor argument arrives already typed.
        sIncludes.setIncludes(1, 
            new String[] {"view_diet_micros"},
            new int[] {6},
            new int[] {R.layout.view_diet_micros});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_textview, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.macros_view, 5);
        sViewsWithIds.put(R.id.title_textview, 7);
        sViewsWithIds.put(R.id.unit_textview, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentViewFoodDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the nine-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentViewFoodDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header and macros slots hold plain views found only by id, so they are wrapped with
        // bind here; a null slot leaves the field null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , bindings[4] != null ? com.valterel.kahunas.databinding.HeaderViewBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.valterel.kahunas.databinding.ViewDietMacrosBinding.bind((android.view.View) bindings[5]) : null
            , (com.valterel.kahunas.databinding.ViewDietMicrosBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to find this view during mapping, so it is cleared now.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links microsView to this binding, so a rebind the child requests is handled through this
        // one.
        setContainedBinding(this.microsView);
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings pushes the initial, possibly null,
        // Micronutrients.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. The 0x3 mask in executeBindings treats it like a
                // change of microNutrients.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because its own values must be redrawn.
        microsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here too.
        if (microsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell an unknown variable from one that was
        // set.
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
            // ORs in 0x1 instead of assigning, so a pending 0x2 refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        microsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setter called during this
            // pass sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        // Example: after setMicroNutrients alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the value is forwarded. With flags 0, nothing is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            this.microsView.setMicroNutrients(microNutrients);
        }
        // Runs the child's pending bindings now, in the same pass as this one.
        executeBindingsOn(microsView);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): microNutrients
        flag 1 (0x2L): null
    flag mapping end*/
}
