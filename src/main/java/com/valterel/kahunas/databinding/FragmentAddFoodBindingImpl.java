/*
 * Fills in the abstract add-food binding. It maps the inflated layout into an array of 21 view
 * slots, assigns the fields from those slots, and pushes the Micronutrients variable into the
 * included micros binding. State lives in mDirtyFlags, guarded by synchronized(this): setters and
 * change callbacks set bits, and executeBindings clears them under the lock and acts on its copy.
 * The micros binding is a contained child, so its invalidation, pending state, lifecycle owner and
 * execution follow this one. The macros binding is bound from a plain view and is not tracked
 * here.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;

public class FragmentAddFoodBindingImpl extends FragmentAddFoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, includes view_diet_micros, whose binding lands in slot
        // 3; the 21 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"view_diet_micros"},
            new int[] {3},
            new int[] {com.valterel.kahunas.R.layout.view_diet_micros});
        // Maps view ids to slot numbers in the bindings array; slots 0, 1 and 3 are absent because
        // they hold the two bound LinearLayouts and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valterel.kahunas.R.id.view_diet_macros, 2);
        sViewsWithIds.put(com.valterel.kahunas.R.id.title_text_view, 4);
        sViewsWithIds.put(com.valterel.kahunas.R.id.add_food_flag, 5);
        sViewsWithIds.put(com.valterel.kahunas.R.id.options_menu_btn, 6);
        sViewsWithIds.put(com.valterel.kahunas.R.id.title_input_text, 7);
        sViewsWithIds.put(com.valterel.kahunas.R.id.macros_input_view, 8);
        sViewsWithIds.put(com.valterel.kahunas.R.id.calories_input_text, 9);
        sViewsWithIds.put(com.valterel.kahunas.R.id.protein_input_text, 10);
        sViewsWithIds.put(com.valterel.kahunas.R.id.carbs_input_text, 11);
        sViewsWithIds.put(com.valterel.kahunas.R.id.fat_input_text, 12);
        sViewsWithIds.put(com.valterel.kahunas.R.id.serving_size_input_text, 13);
        sViewsWithIds.put(com.valterel.kahunas.R.id.serving_spinner, 14);
        sViewsWithIds.put(com.valterel.kahunas.R.id.amount_input_text, 15);
        sViewsWithIds.put(com.valterel.kahunas.R.id.amount_unit_text_view, 16);
        sViewsWithIds.put(com.valterel.kahunas.R.id.servings_dropdown, 17);
        sViewsWithIds.put(com.valterel.kahunas.R.id.cancel_button, 18);
        sViewsWithIds.put(com.valterel.kahunas.R.id.add_button, 19);
        sViewsWithIds.put(com.valterel.kahunas.R.id.progress_view, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAddFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 21-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAddFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, viewDietMicros, which is local field 0 in
        // onFieldChange. Each slot index matches sViewsWithIds: for example, addButton is
        // bindings[19] because add_button was put at 19. Slot 2 is wrapped with
        // ViewDietMacrosBinding.bind only when present; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , bindings[2] != null ? ViewDietMacrosBinding.bind((android.view.View) bindings[2]) : null
            , (com.valterel.kahunas.databinding.ViewDietMicrosBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the nested micros binding as local field 0, so its changes reach
        // onFieldChange.
        setContainedBinding(this.viewDietMicros);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pushes microNutrients even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, folding any earlier bits into 0x4; since 0x4 is inside
                // the 0x6 mask, the next pass re-pushes microNutrients.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the nested binding counts too, so this returns true while either binding
        // has work left.
        if (viewDietMicros.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.microNutrients is known; any other id returns false and leaves state untouched.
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
        // The field is written before the bit is set, so an executeBindings that sees 0x2 reads
        // the new value.
        this.mMicroNutrients = MicroNutrients;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's microNutrients property are told; requestRebind then
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the nested binding so that its lifecycle-aware observers follow
        // this one.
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
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // any other field id returns false.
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
        // Flags are copied and zeroed in one locked step, so bits set while this method runs are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        // 0x6 covers the microNutrients bit 0x2 and the full-rebind bit 0x4. After
        // setMicroNutrients the flags are 0x2, and 0x2 & 0x6 = 0x2, so the value is pushed. After
        // only a nested change they are 0x1, and 0x1 & 0x6 = 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {

            viewDietMicros.setMicroNutrients(microNutrients);
        }
        // Runs the nested binding's pending work on every pass, whichever bits were set here.
        executeBindingsOn(viewDietMicros);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDietMicros
        flag 1 (0x2L): microNutrients
        flag 2 (0x4L): null
    flag mapping end*/
}
