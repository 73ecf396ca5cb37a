/*
 * Concrete binding for the create-food layout. Static tables tell mapBindings which slot of a
 * 17-entry array each view fills, and the constructor hands those slots to the parent in field
 * order. One bindable string, the micro-nutrients unit, is pushed into the included
 * micro-nutrients binding. Pending work is a bitmask, mDirtyFlags, guarded by synchronized(this):
 * setters and change callbacks set bits, requestRebind schedules a pass, and executeBindings takes
 * and clears the mask and applies only what changed. The nested binding is also kept in step for
 * invalidation, pending checks and lifecycle owner.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class FragmentCreateFoodBindingImpl extends FragmentCreateFoodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the macros container, 2 the included binding, and 3 to 16 the id'd
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view in slot 1, and its binding goes to slot 2 using the
        // micro_nutrients_input_view layout.
        sIncludes.setIncludes(1, 
            new String[] {"micro_nutrients_input_view"},
            new int[] {2},
            new int[] {com.valterel.kahunas.R.layout.micro_nutrients_input_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.title_input_text, 4);
        sViewsWithIds.put(R.id.calories_input_text, 5);
        sViewsWithIds.put(R.id.protein_input_text, 6);
        sViewsWithIds.put(R.id.carbs_input_text, 7);
        sViewsWithIds.put(R.id.fat_input_text, 8);
        sViewsWithIds.put(R.id.serving_size_input_text, 9);
        sViewsWithIds.put(R.id.serving_spinner, 10);
        sViewsWithIds.put(R.id.amount_input_text, 11);
        sViewsWithIds.put(R.id.amount_unit_text_view, 12);
        sViewsWithIds.put(R.id.cancel_button, 13);
        sViewsWithIds.put(R.id.add_button, 14);
        sViewsWithIds.put(R.id.save_edit_button, 15);
        sViewsWithIds.put(R.id.progress_view, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once to fill the array, so the private constructor only
        // casts entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0 and 1 are not in sViewsWithIds; their tags are cleared here after mapping.
        this.macrosInputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.microNutrientInputContainer);
        setRootTag(root);
        // Sets flag 2 so the first executeBindings pushes the unit even though it was never set,
        // i.e. passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; flag 2 alone already covers every expression through
                // the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        microNutrientInputContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the nested one has dirty flags.
        if (microNutrientInputContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is known, and any other id returns false. A non-String value makes
        // the cast throw ClassCastException.
        if (BR.microNutrientsUnit == variableId) {
            setMicroNutrientsUnit((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicroNutrientsUnit(@Nullable String MicroNutrientsUnit) {
        this.mMicroNutrientsUnit = MicroNutrientsUnit;
        synchronized(this) {
            // Flag 1 (0x2) marks the unit as changed for executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Informs listeners on this binding, then schedules a rebind pass.
        notifyPropertyChanged(BR.microNutrientsUnit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so it observes under the same lifecycle.
        microNutrientInputContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, matching the count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeMicroNutrientInputContainer((com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMicroNutrientInputContainer(com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding MicroNutrientInputContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and asks for a rebind; a specific
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes arriving during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String microNutrientsUnit = mMicroNutrientsUnit;
        // 0x6 is flag 1 plus flag 2. After setMicroNutrientsUnit("mg"), dirty is 0x2 and 0x2 & 0x6
        // = 2, so the unit is pushed. If only the container changed (0x1), the result is 0 and the
        // unit is not pushed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.microNutrientInputContainer.setMicroNutrientsUnit(microNutrientsUnit);
        }
        // Runs the nested binding's pending work now, after its variable has been set.
        executeBindingsOn(microNutrientInputContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): microNutrientInputContainer
        flag 1 (0x2L): microNutrientsUnit
        flag 2 (0x4L): null
    flag mapping end*/
}
