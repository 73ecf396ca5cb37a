/*
 * Binds one watertracker Day to a row of three text views inside a ConstraintLayout, batching
 * updates through a bitmask of dirty flags. setLoggedDataItem (also reached through setVariable)
 * stores the item and sets bit 0x1, while invalidateAll sets bit 0x2; both then ask for a rebind.
 * executeBindings later takes and clears the flags under the object's lock, reads the Day's fields
 * once and pushes them into the views. The flags are the only state that the setters and the
 * binding pass share, and every access to them is synchronized on this.
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;

public class LoggedWaterItemBindingImpl extends LoggedWaterItemBinding  {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-to-index table for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public LoggedWaterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: index 0 is the root ConstraintLayout and indexes 1 to 3
        // are the TextViews that the private constructor hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoggedWaterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags on the bound views are cleared once mapping has used them; setRootTag then ties
        // the root to this binding, and invalidateAll comes last so the first binding pass runs
        // with every view already assigned.
        this.dayTv.setTag(null);
        this.loggedDataTv.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.targetDataTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, replacing any pending bit; either bit
                // passes the 0x3 test in executeBindings, so the result is a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate call until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted, and any other id returns false without touching
        // state; the cast throws ClassCastException if the object is not a Day.
        if (BR.loggedDataItem == variableId) {
            setLoggedDataItem((com.valterel.kahunas.dtos.watertracker.Day) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggedDataItem(@Nullable com.valterel.kahunas.dtos.watertracker.Day LoggedDataItem) {
        // The field is written outside the lock, and only the flag update is synchronized; the
        // property-change notice goes out before the rebind is requested.
        this.mLoggedDataItem = LoggedDataItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loggedDataItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter called during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loggedDataItemUnit = null;
        java.lang.String loggedDataItemQuantity = null;
        float loggedDataItemTarget = 0f;
        java.lang.String loggedDataItemName = null;
        java.lang.String loggedDataItemColor = null;
        boolean loggedDataItemShowUnit = false;
        com.valterel.kahunas.dtos.watertracker.Day loggedDataItem = mLoggedDataItem;

        // The mask 0x3 covers both an item change (0x1) and an invalidate (0x2). For example,
        // after setLoggedDataItem alone the flags are 0x1, and 0x1 & 0x3 = 1 is nonzero, so the
        // fields are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults (null strings, target 0f,
                // showUnit false), and the block below still writes those defaults into the views.
                if (loggedDataItem != null) {
                    // read loggedDataItem.unit
                    loggedDataItemUnit = loggedDataItem.getUnit();
                    // read loggedDataItem.quantity
                    loggedDataItemQuantity = loggedDataItem.getQuantity();
                    // read loggedDataItem.target
                    loggedDataItemTarget = loggedDataItem.getTarget();
                    // read loggedDataItem.name
                    loggedDataItemName = loggedDataItem.getName();
                    // read loggedDataItem.color
                    loggedDataItemColor = loggedDataItem.getColor();
                    // read loggedDataItem.showUnit
                    loggedDataItemShowUnit = loggedDataItem.getShowUnit();
                }
        }
        // dayTv gets the name; loggedDataTv gets color, quantity and unit through the setTextColor
        // extension; targetDataTv gets target, unit, quantity and showUnit through
        // setDataWithDash.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, loggedDataItemName);
            com.valterel.kahunas.base.common.extension.TextViewKt.setTextColor(this.loggedDataTv, loggedDataItemColor, loggedDataItemQuantity, loggedDataItemUnit);
            com.valterel.kahunas.base.common.extension.TextViewKt.setDataWithDash(this.targetDataTv, loggedDataItemTarget, loggedDataItemUnit, loggedDataItemQuantity, loggedDataItemShowUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggedDataItem
        flag 1 (0x2L): null
    flag mapping end*/
}
