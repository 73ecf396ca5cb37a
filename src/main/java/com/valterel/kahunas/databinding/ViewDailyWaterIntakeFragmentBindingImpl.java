/*
 * Concrete binding for the daily water intake layout. A static table maps each view id to a slot;
 * the public constructor has mapBindings scan the root once into a nine-slot array, where slot 0
 * holds the root ConstraintLayout and slots 1 to 8 hold the eight views passed to the superclass.
 * A dirty-flag word records pending rebinding; setting the adapter variable stores it without
 * marking anything dirty, and executeBindings only clears the flags.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class ViewDailyWaterIntakeFragmentBindingImpl extends ViewDailyWaterIntakeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indexes the private constructor reads;
        // date_text_view is put at 2, so bindings[2] becomes dateTextView, and changing one side
        // alone hands the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.date_text_view, 2);
        sViewsWithIds.put(R.id.prev_date_button, 3);
        sViewsWithIds.put(R.id.prev_date_image_view, 4);
        sViewsWithIds.put(R.id.next_date_button, 5);
        sViewsWithIds.put(R.id.next_date_image_view, 6);
        sViewsWithIds.put(R.id.noDataFoundTv, 7);
        sViewsWithIds.put(R.id.waterDataRv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDailyWaterIntakeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is root slot 0 plus the eight id slots registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewDailyWaterIntakeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Slot 0 is the root view itself; its tag is cleared here, and setRootTag then tags root
        // with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind as soon as the views are mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit any method here sets; the adapter setter sets no bit.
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
        // Only the loggedDataAdapter id is accepted; any other id returns false so a caller can
        // tell the variable was not applied.
        if (BR.loggedDataAdapter == variableId) {
            setLoggedDataAdapter((com.valterel.kahunas.base.common.adapter.GeneralAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggedDataAdapter(@Nullable com.valterel.kahunas.base.common.adapter.GeneralAdapter LoggedDataAdapter) {
        // Only stores the adapter; with no dirty bit and no rebind request, no view changes when
        // it is assigned.
        this.mLoggedDataAdapter = LoggedDataAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no observable change is ever handled
        // and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags applies nothing to the views; hasPendingBindings reports false
            // afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
