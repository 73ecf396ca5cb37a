/*
 * Concrete menu fragment binding that hands the set GeneralAdapter to the RecyclerView through
 * bindRecyclerViewAdapter. Setting the adapter or invalidating raises a dirty bit and requests a
 * rebind. The pass reads and clears the bits under the lock and rebinds the list when either bit
 * is set.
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
 * The More tab: the user name, the account entry and the menu list.
 */
public class MenuFragmentBindingImpl extends MenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_ic, 1);
        sViewsWithIds.put(R.id.menu_name, 2);
        sViewsWithIds.put(R.id.menu_recycler_view, 3);
        // These ids fill slots 1 to 4 of the bindings array, in the order of the superclass
        // constructor arguments; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.my_account_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; it makes the first pass run even if no adapter was
                // ever set.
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
        if (BR.adapter == variableId) {
            setAdapter((com.valterel.kahunas.base.common.adapter.GeneralAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.valterel.kahunas.base.common.adapter.GeneralAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 marks an adapter change and is ORed in so an outstanding full-rebind bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Taking and clearing the flags inside the lock means an adapter set during this pass
            // raises a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.base.common.adapter.GeneralAdapter adapter = mAdapter;
        // With mask 0x3 either bit triggers the call, and a null adapter is passed on as it is.
        // The two true flags and the trailing null are constants here, not read from any variable.
        if ((dirtyFlags & 0x3L) != 0) {
            com.valterel.kahunas.base.common.extension.RecyclerViewBindingKt.bindRecyclerViewAdapter(this.menuRecyclerView, true, true, adapter, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
