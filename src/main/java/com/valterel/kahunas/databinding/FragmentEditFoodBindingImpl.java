/*
 * Implements the food-editing binding. At construction it resolves all 21 mapped nodes of the
 * layout in one pass, registers the two included bindings as children and schedules a first full
 * bind. Changes are recorded as bits in mDirtyFlags, set by invalidateAll, setMicroNutrients and
 * whole-object notifications from the included bindings. executeBindings takes and clears those
 * bits in one locked step. Only the micronutrients or all bits cause writes: the micronutrients
 * object goes to viewDietMicros and its unit string to microNutrientInputContainer, after which
 * both children run their own pending bindings.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class FragmentEditFoodBindingImpl extends FragmentEditFoodBinding {

    /**
     * Describes the two includes: node 1 holds view_diet_micros bound at slot 4, and node 2 holds
     * micro_nutrients_input_view bound at slot 5; 21 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"view_diet_micros"},
            new int[] {4},
            new int[] {R.layout.view_diet_micros});
        sIncludes.setIncludes(2, 
            new String[] {"micro_nutrients_input_view"},
            new int[] {5},
            new int[] {R.layout.micro_nutrients_input_view});
        // Maps view ids to slots in the bindings array; for example, R.id.add_button lands in
        // bindings[19], which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_diet_macros, 3);
        sViewsWithIds.put(R.id.title_text_view, 6);
        sViewsWithIds.put(R.id.title_input_text, 7);
        sViewsWithIds.put(R.id.calories_input_text, 8);
        sViewsWithIds.put(R.id.protein_input_text, 9);
        sViewsWithIds.put(R.id.carbs_input_text, 10);
        sViewsWithIds.put(R.id.fat_input_text, 11);
        sViewsWithIds.put(R.id.serving_size_input_text, 12);
        sViewsWithIds.put(R.id.serving_spinner, 13);
        sViewsWithIds.put(R.id.amount_input_text, 14);
        sViewsWithIds.put(R.id.amount_unit_text_view, 15);
        sViewsWithIds.put(R.id.servings_dropdown, 16);
        sViewsWithIds.put(R.id.delete_button, 17);
        sViewsWithIds.put(R.id.cancel_button, 18);
        sViewsWithIds.put(R.id.add_button, 19);
        sViewsWithIds.put(R.id.edit_food_progress_view, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentEditFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 21-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange.
        // view_diet_macros is not registered as an include, so slot 3 holds a plain View that is
        // bound here, and null is passed if it was not found.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , bindings[3] != null ? com.valterel.kahunas.databinding.ViewDietMacrosBinding.bind((android.view.View) bindings[3]) : null
            , (com.valterel.kahunas.databinding.ViewDietMicrosBinding) bindings[4]
            );
        // The tags on these mapped views are cleared once they have been placed in the array;
        // setRootTag below then associates the root with this binding.
        this.macrosInputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included bindings as children of this one, so their updates are driven
        // from this binding's executeBindings.
        setContainedBinding(this.microNutrientInputContainer);
        setContainedBinding(this.viewDietMicros);
        setRootTag(root);
        // Starts a full first pass: invalidateAll sets the all flag and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the all flag (0x8), which executeBindings treats
                // like a micronutrients change; the children are invalidated too, so they refresh
                // fully in the same pass.
                mDirtyFlags = 0x8L;
        }
        viewDietMicros.invalidateAll();
        microNutrientInputContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or if either included binding
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewDietMicros.hasPendingBindings()) {
            return true;
        }
        if (microNutrientInputContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the micronutrients variable is accepted; any other id leaves state untouched and
        // returns false, so the caller can tell it was not handled.
        if (BR.microNutrients == variableId) {
            setMicroNutrients((com.valterel.kahunas.supportingFiles.model.Micronutrients) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicroNutrients(@Nullable com.valterel.kahunas.supportingFiles.model.Micronutrients MicroNutrients) {
        // The field is assigned before the flag is raised, so the rebind requested below reads the
        // new value.
        mMicroNutrients = MicroNutrients;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers first, then schedules the view update instead of performing
        // it here.
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewDietMicros.setLifecycleOwner(lifecycleOwner);
        microNutrientInputContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two included bindings; any other id is not tracked and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDietMicros((com.valterel.kahunas.databinding.ViewDietMicrosBinding) object, fieldId);
            case 1 :
                return onChangeMicroNutrientInputContainer((com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDietMicros(com.valterel.kahunas.databinding.ViewDietMicrosBinding ViewDietMicros, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Bit 0x1 alone does not cause
        // writes in executeBindings, which checks 0xc, but it does make hasPendingBindings return
        // true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMicroNutrientInputContainer(com.valterel.kahunas.databinding.MicroNutrientsInputViewBinding MicroNutrientInputContainer, int fieldId) {
        // Same rule as for viewDietMicros, recorded in bit 0x2, which is likewise outside the 0xc
        // mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change arriving during binding sets fresh
        // bits and is handled on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        java.lang.String microNutrientsUnit = null;

        // 0xc covers bit 2 (micronutrients) and bit 3 (all). Flags of 0x4 after setMicroNutrients
        // give 0x4 & 0xc = 0x4, so the views update; flags of 0x1 from a child change give 0, so
        // this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // With no micronutrients object the unit stays null, and null is what the input
                // container receives.
                if (microNutrients != null) {
                    // read microNutrients.unit
                    microNutrientsUnit = microNutrients.getUnit();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.microNutrientInputContainer.setMicroNutrientsUnit(microNutrientsUnit);
            this.viewDietMicros.setMicroNutrients(microNutrients);
        }
        // Children run their own pending bindings after receiving new values, so they reflect what
        // was just written above.
        executeBindingsOn(viewDietMicros);
        executeBindingsOn(microNutrientInputContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDietMicros
        flag 1 (0x2L): microNutrientInputContainer
        flag 2 (0x4L): microNutrients
        flag 3 (0x8L): all
    flag mapping end*/
}
