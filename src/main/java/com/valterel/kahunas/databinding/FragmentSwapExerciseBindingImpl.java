/*
 * Concrete data binding for fragment_swap_exercise that connects an adapter variable to the
 * exercise list. The constructor maps the layout's views into a six-slot array and passes them to
 * the abstract parent. It then marks the binding dirty so the first rebind applies the current
 * adapter. setAdapter and setVariable store the adapter and set a dirty bit. executeBindings later
 * reads and clears the bits under the lock and hands the adapter to bindRecyclerViewAdapter.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class FragmentSwapExerciseBindingImpl extends FragmentSwapExerciseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id and their slots in the bindings array. Slots 0 and 1, the root and the
        // exercise list, are not listed here. mapBindings locates them from their binding tags
        // instead.
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.search_edit_text, 4);
        sViewsWithIds.put(R.id.clear_search_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSwapExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the indices 0 through 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSwapExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the clear button, 1 the list, 2 the
        // header, 4 the search field and 3 the refresh layout. An empty header slot yields a null
        // headerView instead of a nested binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[2] != null) ? HeaderViewTitleBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.EditText) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the binding tag once the view is captured, as is done for the root below.
        this.exerciseRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which executeBindings treats like an adapter change, so a full
                // invalidation re-applies the adapter even if it never changed.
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
        // Only the adapter variable is handled. Any other id returns false and leaves state
        // untouched.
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
            // Bit 0 records an adapter change. It is ORed in so that a pending invalidation bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags together under the lock. A setAdapter call that arrives
            // after the clear sets a fresh bit and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.base.common.adapter.GeneralAdapter adapter = mAdapter;
        // The 0x3 mask covers both flags. After construction the flags are 0x2, so the first pass
        // binds even a null adapter. After setAdapter they include 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            com.valterel.kahunas.base.common.extension.RecyclerViewBindingKt.bindRecyclerViewAdapter(this.exerciseRecyclerView, true, false, adapter, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
