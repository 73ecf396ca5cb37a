/*
 * Holds a diet-plan micro-nutrients row whose seven value texts come from one MicroNutrientData
 * object. setMicroNutrientData stores the object, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty flags under the lock, reads the seven amounts
 * and the shared unit, and passes each amount, unit, value view and label view to setMicroValue.
 * The constructor maps the 16 layout views, clears tags on the root and the value views, then
 * calls invalidateAll so the first pass runs before any data is set. mDirtyFlags is the only state
 * shared across threads, and every access to it is guarded by synchronized(this).
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.dtos.nutrition.KIOMicroNutrientData;

@SuppressWarnings("unchecked")
public class ItemDietPlanMicroNutrientsBindingImpl extends ItemDietPlanMicroNutrientsBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 8 to 15 of the bindings array. Slots 0 to 7 are not in this
        // map; the constructor clears their tags after mapBindings has filled them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.micro_nutrients_guideline, 8);
        sViewsWithIds.put(R.id.fiber_tv, 9);
        sViewsWithIds.put(R.id.sugar_tv, 10);
        sViewsWithIds.put(R.id.polyols_tv, 11);
        sViewsWithIds.put(R.id.salt_tv, 12);
        sViewsWithIds.put(R.id.polyunsaturated_tv, 13);
        sViewsWithIds.put(R.id.monounsaturated_tv, 14);
        sViewsWithIds.put(R.id.saturated_fat_tv, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDietPlanMicroNutrientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length. It must exceed the highest slot used, which is 15 for
        // saturated_fat_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDietPlanMicroNutrientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. The views are positional and must follow the superclass constructor's
        // parameter order, so a wrong index would still compile but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags once the views are located, so the tag slot on these views no longer
        // holds binding data.
        this.fiberTvValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monounsaturatedTvValue.setTag(null);
        this.polyolsTvValue.setTag(null);
        this.polyunsaturatedTvValue.setTag(null);
        this.saltTvValue.setTag(null);
        this.saturatedFatTvValue.setTag(null);
        this.sugarTvValue.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Called last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and discards any pending bits. This is enough, because 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.microNutrientData is accepted, and any other id returns false. A value of the
        // wrong class throws ClassCastException on the cast.
        if (BR.microNutrientData == variableId) {
            setMicroNutrientData((com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData.MicroNutrientData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicroNutrientData(@Nullable com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData.MicroNutrientData MicroNutrientData) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mMicroNutrientData = MicroNutrientData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about the change, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.microNutrientData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter call made during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the data once into a local, so every row in this pass uses the same object.
        com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData.MicroNutrientData microNutrientData = this.mMicroNutrientData;
        java.lang.Float monoUnsaturated = null;
        java.lang.Float fiber = null;
        KIOMicroNutrientData data = null;
        java.lang.Float polyUnsaturated1 = null;
        java.lang.String unit = null;
        java.lang.Float polyols = null;
        java.lang.Float salt = null;
        java.lang.Float saturatedFat = null;
        java.lang.Float sugar = null;

        // Mask 0x3 covers new data (0x1) and invalidateAll (0x2). For example, right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so binding runs even with null data.
        if ((dirtyFlags & 0x3L) != 0) {



                // If microNutrientData is null, data and unit stay null. If data is null, all
                // seven amounts stay null.
                if (microNutrientData != null) {
                    // read microNutrientData.data
                    data = microNutrientData.getData();
                    // read microNutrientData.unit
                    unit = microNutrientData.getUnit();
                }


                if (data != null) {
                    // read microNutrientData.data.polyUnsaturated
                    polyUnsaturated1 = data.getPolyUnsaturated();
                    // read microNutrientData.data.polyols
                    polyols = data.getPolyols();
                    // read microNutrientData.data.sugar
                    sugar = data.getSugar();
                    // read microNutrientData.data.fiber
                    fiber = data.getFiber();
                    // read microNutrientData.data.salt
                    salt = data.getSalt();
                    // read microNutrientData.data.saturatedFat
                    saturatedFat = data.getSaturatedFat();
                    // read microNutrientData.data.monoUnsaturated
                    monoUnsaturated = data.getMonoUnsaturated();
                }
        }
        // All seven rows are updated together with the same unit. When data is missing,
        // setMicroValue receives null amounts and a null unit, so it must accept nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.fiberTvValue, this.fiberTv, fiber, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.monounsaturatedTvValue, this.monounsaturatedTv, monoUnsaturated, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.polyolsTvValue, this.polyolsTv, polyols, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.polyunsaturatedTvValue, this.polyunsaturatedTv, polyUnsaturated1, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.saltTvValue, this.saltTv, salt, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.saturatedFatTvValue, this.saturatedFatTv, saturatedFat, unit);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMicroValue(this.sugarTvValue, this.sugarTv, sugar, unit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
