/*
 * Concrete binding that copies a KahunasMenu item into its row views. Setting the item or
 * invalidating marks bits in mDirtyFlags and requests a rebind. The binding pass later reads and
 * clears those bits under the object lock, and it updates title, icon, tint and visibilities only
 * when a relevant bit was set.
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
 * One row of the More menu: icon (tinted with the accent colour), title, arrow and separator.
 */
public class KahunasMenuItemBindingImpl extends KahunasMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is the root container, which is
        // why the ids start at 1 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.menu_item_icon, 1);
        sViewsWithIds.put(R.id.menu_item_line, 2);
        sViewsWithIds.put(R.id.menu_item_next_icon, 3);
        sViewsWithIds.put(R.id.menu_item_title, 4);
    }

    public KahunasMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KahunasMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.menuItemContainer.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with only the full-rebind bit, so the
        // first pass binds whatever item has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.kahunasMenu == variableId) {
            setKahunasMenu((com.valterel.kahunas.data.menu.KahunasMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKahunasMenu(@Nullable com.valterel.kahunas.data.menu.KahunasMenu KahunasMenu) {
        this.mKahunasMenu = KahunasMenu;
        synchronized(this) {
            // Bit 0x1 records a changed item; it is ORed in so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.kahunasMenu);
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
            // The flags are copied and reset under the lock, so a setter running during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.data.menu.KahunasMenu kahunasMenu = mKahunasMenu;
        // The mask 0x3 covers the item bit and the full-rebind bit. After setKahunasMenu the flags
        // hold 0x1, and 0x1 & 0x3 is 1, so the views update. A null item leaves every view as it
        // was.
        if ((dirtyFlags & 0x3L) != 0) {
            if (kahunasMenu != null) {
                this.menuItemTitle.setText(kahunasMenu.getMenuTitle());
                this.menuItemIcon.setImageResource(kahunasMenu.getIcon());
                // A non-zero getItemIsOdd value is used directly as the filter colour. Zero clears
                // the filter, so a reused row does not keep an earlier tint.
                if (kahunasMenu.getItemIsOdd() != 0) {
                    this.menuItemIcon.setColorFilter(kahunasMenu.getItemIsOdd());
                }
                else {
                    this.menuItemIcon.clearColorFilter();
                }
                this.menuItemNextIcon.setVisibility(kahunasMenu.getNextIcon() ? android.view.View.VISIBLE : android.view.View.GONE);
                this.menuItemLine.setVisibility(kahunasMenu.getShowLine() ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kahunasMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
