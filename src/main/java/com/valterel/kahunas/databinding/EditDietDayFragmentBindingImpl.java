/*
 * Maps an inflated edit_diet_day_fragment into the fields of the parent class and pushes its
 * Micronutrients value into the included micros binding. Construction runs mapBindings over 12
 * slots: sViewsWithIds places views with ids at fixed indices, and sIncludes binds
 * view_diet_micros at slot 3 inside slot 1. Pending work is tracked as bits in mDirtyFlags: 0x1
 * means the included binding changed, 0x2 means the micronutrients were set, and 0x4 means a full
 * refresh. executeBindings takes and clears these bits under the same lock that every writer uses,
 * then applies the work they select.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

public class EditDietDayFragmentBindingImpl extends EditDietDayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots, one more than the highest index used (11).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at slot 1 includes view_diet_micros, and that layout's binding object is stored
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_diet_micros"},
            new int[] {3},
            new int[] {com.valterel.kahunas.R.layout.view_diet_micros});
        // Each id maps to its slot in the bindings array. The private constructor reads the same
        // indices back, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_diet_macros_layout, 2);
        sViewsWithIds.put(R.id.title_input_text, 4);
        sViewsWithIds.put(R.id.meals_view, 5);
        sViewsWithIds.put(R.id.macros_view, 6);
        sViewsWithIds.put(R.id.meals_recycler, 7);
        sViewsWithIds.put(R.id.add_item_button, 8);
        sViewsWithIds.put(R.id.edit_macros_button, 9);
        sViewsWithIds.put(R.id.notes_input_text, 10);
        sViewsWithIds.put(R.id.delete_day_button, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public EditDietDayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditDietDayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included micros binding, handled as id 0 in
        // onFieldChange. Slot 2 is bound only when a view was found there, so a layout without it
        // yields a null field instead of failing.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (bindings[2] != null) ? com.valterel.kahunas.databinding.ViewDietMacrosBinding.bind((View) bindings[2]) : null
            , (com.valterel.kahunas.databinding.ViewDietMicrosBinding) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding so that its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.viewDietMicros);
        // Stores this binding as the root view's tag, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // Starts the first pass with the full-refresh bit, so the fixed flags and the current
        // value reach the included binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces every other bit with 0x4. Because the mask 0x6 in executeBindings
                // contains 0x4, a full refresh also pushes microNutrients.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        viewDietMicros.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding's bits are set or the included binding still has work.
        if (viewDietMicros.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.microNutrients is accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.microNutrients == variableId) {
            setMicroNutrients((Micronutrients) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMicroNutrients(@Nullable Micronutrients MicroNutrients) {
        this.mMicroNutrients = MicroNutrients;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // monitor.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        viewDietMicros.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDietMicros((com.valterel.kahunas.databinding.ViewDietMicrosBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDietMicros(com.valterel.kahunas.databinding.ViewDietMicrosBinding ViewDietMicros, int fieldId) {
        // Only the BR._all id marks bit 0x1 and returns true. Any other field id is reported as
        // unhandled.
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
            // Taking a snapshot and then clearing means that setters called during this pass set
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        // Example: after only setMicroNutrients, the flags are 0x2. 0x2 & 0x4 is 0, so the totals
        // are skipped, and 0x2 & 0x6 is 0x2, so the value is pushed. After invalidateAll, the
        // flags are 0x4 and both blocks run.
        if ((dirtyFlags & 0x4L) != 0) {
                this.viewDietMicros.setIsMicroTotalValue(true);
                this.viewDietMicros.setIsSaltTotalValue(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.viewDietMicros.setMicroNutrients(microNutrients);
        }
        // Runs the included binding's pending work now so that it is applied in the same pass.
        executeBindingsOn(viewDietMicros);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
