/*
 * Concrete binding that writes one unit string as the hint of all seven micronutrient fields. The
 * unit setter and invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock and, if the unit bit or the full-rebind bit is set, applies the
 * same hint to every field.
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
 * Micronutrient inputs of a food form; each field shows the unit as its hint.
 */
public class MicroNutrientsInputViewBindingImpl extends MicroNutrientsInputViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fiber_input_text, 1);
        sViewsWithIds.put(R.id.monounsaturated_input_text, 2);
        sViewsWithIds.put(R.id.polyols_input_text, 3);
        sViewsWithIds.put(R.id.polyunsaturated_input_text, 4);
        sViewsWithIds.put(R.id.salt_input_text, 5);
        sViewsWithIds.put(R.id.saturated_input_text, 6);
        // Ids 1 to 7 give the slots of the seven fields, in the order the superclass constructor
        // takes them. Slot 0 is the root, so mapBindings is sized 8.
        sViewsWithIds.put(R.id.sugar_input_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MicroNutrientsInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MicroNutrientsInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            );
        // The LinearLayout root is kept in a private field, and its tag is cleared once mapping is
        // done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is left set, so the first pass writes the current unit
                // to every field, or a null hint if none was set.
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
        if (BR.microNutrientsUnit == variableId) {
            setMicroNutrientsUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMicroNutrientsUnit(@Nullable java.lang.String MicroNutrientsUnit) {
        this.mMicroNutrientsUnit = MicroNutrientsUnit;
        synchronized(this) {
            // Bit 0x1 marks a new unit and is ORed in so a pending full rebind is not dropped.
            // Setting the same unit twice still schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.microNutrientsUnit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The setter stores the unit before taking the lock, so a unit set while hints are
            // being written raises a new bit and causes one more pass.
            mDirtyFlags = 0;
        }
        java.lang.String microNutrientsUnit = mMicroNutrientsUnit;
        // With flags 0x1 after setMicroNutrientsUnit, 0x1 & 0x3 is non-zero, so all seven hints
        // become that unit. With flags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.fiberInputText.setHint(microNutrientsUnit);
            this.monounsaturatedInputText.setHint(microNutrientsUnit);
            this.polyolsInputText.setHint(microNutrientsUnit);
            this.polyunsaturatedInputText.setHint(microNutrientsUnit);
            this.saltInputText.setHint(microNutrientsUnit);
            this.saturatedInputText.setHint(microNutrientsUnit);
            this.sugarInputText.setHint(microNutrientsUnit);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): microNutrientsUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
