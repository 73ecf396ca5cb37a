/*
 * Implements the micronutrients binding by recording in a bit mask which inputs changed, then
 * re-rendering only the affected text views. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the mask under the object lock, reads
 * the model's values, and sends them through setConsumedMicroValue for six rows and
 * setConsumedMicroValueWithSaltPrecision for the salt row. invalidateAll sets a fourth bit that
 * forces every row to refresh. The constructor maps the inflated views into a twelve-slot array,
 * passes them to the superclass fields, and starts with a full invalidation.
 */
package com.valterel.kahunas.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;

public class ViewDietMicrosBindingImpl extends ViewDietMicrosBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have IDs but no expressions, mapped to slots 8 to 11 of the bindings array; slots
     * 0 to 7 hold the root and the seven text views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_separator, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.micro_nutrients_guideline, 10);
        sViewsWithIds.put(R.id.bottom_separator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewDietMicrosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 12 as the array size, which must exceed the highest slot index used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewDietMicrosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, not slot order: slot 11 becomes
        // bottomSeparator, slot 1 fiberTv, and slot 8 topSeparator. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the view tags once mapping has used them, so no binding markers stay on the
        // views.
        this.fiberTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monounsaturatedTv.setTag(null);
        this.polyolsTv.setTag(null);
        this.polyunsaturatedTv.setTag(null);
        this.saltTv.setTag(null);
        this.saturatedFatTv.setTag(null);
        this.sugarTv.setTag(null);
        // Records this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // Sets the invalidate bit so the first binding pass renders every row, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here: bit 0x8 passes both the 0xd and 0xb
                // masks, so every row is redrawn.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not declare; a value of the wrong type
        // makes the cast in the matching branch throw ClassCastException.
        boolean variableSet = true;
        if (BR.microNutrients == variableId) {
            setMicroNutrients((com.valterel.kahunas.supportingFiles.model.Micronutrients) variable);
        }
        else if (BR.isSaltTotalValue == variableId) {
            setIsSaltTotalValue((java.lang.Boolean) variable);
        }
        else if (BR.isMicroTotalValue == variableId) {
            setIsMicroTotalValue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicroNutrients(@Nullable com.valterel.kahunas.supportingFiles.model.Micronutrients MicroNutrients) {
        this.mMicroNutrients = MicroNutrients;
        synchronized(this) {
            // Bit 0 feeds both the six micro rows and the salt row, because all of them read the
            // model.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified first; the view update only happens later, when the scheduled
        // rebind runs.
        notifyPropertyChanged(BR.microNutrients);
        super.requestRebind();
    }
    @Override
    public void setIsSaltTotalValue(@Nullable java.lang.Boolean IsSaltTotalValue) {
        this.mIsSaltTotalValue = IsSaltTotalValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSaltTotalValue);
        super.requestRebind();
    }
    @Override
    public void setIsMicroTotalValue(@Nullable java.lang.Boolean IsMicroTotalValue) {
        this.mIsMicroTotalValue = IsMicroTotalValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMicroTotalValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and resets it in one locked step, so a setter called during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.supportingFiles.model.Micronutrients microNutrients = mMicroNutrients;
        java.lang.Boolean isSaltTotalValue = mIsSaltTotalValue;
        java.lang.Boolean isMicroTotalValue = mIsMicroTotalValue;
        java.lang.String microNutrientsPolyols = null;
        java.lang.String microNutrientsSaturated_fat = null;
        java.lang.String microNutrientsUnit = null;
        java.lang.String microNutrientsSugar = null;
        boolean isSaltTotalValueSafeUnbox = false;
        java.lang.String microNutrientsSalt = null;
        java.lang.String microNutrientsMonounsaturated = null;
        java.lang.String microNutrientsFiber = null;
        java.lang.String microNutrientsPolyunsaturated = null;

        // 0xf covers all four bits, so this block runs on every pass that has any change.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3 (model, micro flag, invalidate); with a null model every
            // string stays null.
            if (((dirtyFlags & 0xdL) != 0) && (microNutrients != null)) {
                // read microNutrients.sugar
                microNutrientsSugar = microNutrients.getSugar();
                // read microNutrients.polyols
                microNutrientsPolyols = microNutrients.getPolyols();
                // read microNutrients.saturated_fat
                microNutrientsSaturated_fat = microNutrients.getSaturated_fat();
                // read microNutrients.polyunsaturated
                microNutrientsPolyunsaturated = microNutrients.getPolyunsaturated();
                // read microNutrients.monounsaturated
                microNutrientsMonounsaturated = microNutrients.getMonounsaturated();
                // read microNutrients.fiber
                microNutrientsFiber = microNutrients.getFiber();
            }
            // read microNutrients.unit
            microNutrientsUnit = (microNutrients != null) ? microNutrients.getUnit() : null;
            // 0xb is bits 0, 1 and 3. For example, if only setIsSaltTotalValue ran, the flags are
            // 0x2: 0x2 & 0xd is 0, so the six micro rows are skipped, while 0x2 & 0xb is 2, so
            // only the salt row is redrawn.
            if (((dirtyFlags & 0xbL) != 0) && (microNutrients != null)) {
                // read microNutrients.salt
                microNutrientsSalt = microNutrients.getSalt();
            }
        }
        // read ViewDataBinding.safeUnbox(isSaltTotalValue)
        isSaltTotalValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSaltTotalValue);
        // The salt flag was already unboxed above, with null becoming false, while
        // isMicroTotalValue goes to these six calls boxed. All six rows share one unit, and their
        // labels are reread from string resources on each pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.fiberTv, this.fiberTv.getResources().getString(R.string.fiber), microNutrientsFiber, microNutrientsUnit, isMicroTotalValue);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.monounsaturatedTv, this.monounsaturatedTv.getResources().getString(R.string.monounsaturated), microNutrientsMonounsaturated, microNutrientsUnit, isMicroTotalValue);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.polyolsTv, this.polyolsTv.getResources().getString(R.string.polyols), microNutrientsPolyols, microNutrientsUnit, isMicroTotalValue);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.polyunsaturatedTv, this.polyunsaturatedTv.getResources().getString(R.string.polyunsaturated), microNutrientsPolyunsaturated, microNutrientsUnit, isMicroTotalValue);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.saturatedFatTv, this.saturatedFatTv.getResources().getString(R.string.saturated), microNutrientsSaturated_fat, microNutrientsUnit, isMicroTotalValue);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValue(this.sugarTv, this.sugarTv.getResources().getString(R.string.sugar), microNutrientsSugar, microNutrientsUnit, isMicroTotalValue);
        }
        // The salt row uses its own formatter with the unboxed salt flag and the same unit as the
        // other rows.
        if ((dirtyFlags & 0xbL) != 0) {

            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setConsumedMicroValueWithSaltPrecision(this.saltTv, this.saltTv.getResources().getString(R.string.salt), microNutrientsSalt, microNutrientsUnit, isSaltTotalValueSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): microNutrients
        flag 1 (0x2L): isSaltTotalValue
        flag 2 (0x4L): isMicroTotalValue
        flag 3 (0x8L): null
    flag mapping end*/
}
