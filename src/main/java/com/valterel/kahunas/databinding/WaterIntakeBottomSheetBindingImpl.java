/*
 * Connects the water intake bottom sheet layout to its views and keeps one binding expression
 * current: the divider's background follows the colorState variable. The constructor maps 17 view
 * slots from the inflated hierarchy, passes them to the superclass, and calls invalidateAll so the
 * first executeBindings pass runs. Only setColorState sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits under the object's lock, and applies the
 * background when the colorState bit or the full-invalidation bit is set.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class WaterIntakeBottomSheetBindingImpl extends WaterIntakeBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // divider, are not listed here; they carry layout tags that the constructor clears after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.weightCardView, 3);
        sViewsWithIds.put(R.id.intakeTv, 4);
        sViewsWithIds.put(R.id.mid_divider, 5);
        sViewsWithIds.put(R.id.targetTv, 6);
        sViewsWithIds.put(R.id.clearTv, 7);
        sViewsWithIds.put(R.id.waterInputField, 8);
        sViewsWithIds.put(R.id.waterInputFieldUnit, 9);
        sViewsWithIds.put(R.id.optionsContainer, 10);
        sViewsWithIds.put(R.id.ml_tv, 11);
        sViewsWithIds.put(R.id.litres_tv, 12);
        sViewsWithIds.put(R.id.ounce_tv, 13);
        sViewsWithIds.put(R.id.submitWaterBtn, 14);
        sViewsWithIds.put(R.id.progress_dialog, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WaterIntakeBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one more than 16, the highest slot index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WaterIntakeBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and since none are tracked,
        // onFieldChange returns false. The view slots are cast and passed in the order the
        // superclass constructor expects, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[12]
            , (android.view.View) bindings[5]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.valterel.kahunas.base.common.ui.AutoResizeTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // The divider and root tags were needed only to find those views during mapping, so they
        // are cleared before the root is tagged with this binding.
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the divider gets its background even if colorState is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and this assignment also replaces the all-ones
                // initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from invalidateAll or setColorState, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.graphData == variableId) {
            setGraphData((com.valterel.kahunas.dashaboard.dialog.GraphDetailData) variable);
        }
        else if (BR.colorState == variableId) {
            setColorState((android.content.res.ColorStateList) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGraphData(@Nullable com.valterel.kahunas.dashaboard.dialog.GraphDetailData GraphData) {
        // The value is only stored: no binding expression reads graphData, so no dirty bit or
        // rebind is scheduled.
        this.mGraphData = GraphData;
    }
    @Override
    public void setColorState(@Nullable android.content.res.ColorStateList ColorState) {
        this.mColorState = ColorState;
        synchronized(this) {
            // Bit 0x2 marks colorState as changed, and executeBindings tests it together with 0x8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel ViewModel) {
        // Like setGraphData, this only stores the value and schedules nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // colorState
        android.content.res.ColorStateList colorState = mColorState;

        // 0xa is 0x2 | 0x8. After setColorState the flags are 0x2, and 0x2 & 0xa is nonzero. After
        // invalidateAll, 0x8 & 0xa is also nonzero, so the background is applied with whatever
        // colorState holds, including null.
        if ((dirtyFlags & 0xaL) != 0) {
            com.valterel.kahunas.extensions.ViewKt.setBackgroundOfView(this.divider, colorState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
