/*
 * Binds the diet chart layout to a macro-nutrient data object. Calories, protein, carbs and fat
 * each get a pie chart and a value text, filled by extension setters. The constructor resolves 19
 * view slots through mapBindings, hands them to the superclass and calls invalidateAll so a first
 * bind is queued. setMacroNutrientsData stores the object, marks bit 0x1 dirty and requests a
 * rebind. executeBindings later takes and clears the dirty flags under the instance lock, reads
 * the nested values null-safely and pushes them to the views. Apart from its initializer,
 * mDirtyFlags is read and changed only inside synchronized(this).
 */
package com.valterel.kahunas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valterel.kahunas.BR;
import com.valterel.kahunas.R;
import com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData;

/**
 * Dirty bit 0x1 means the macroNutrientsData variable changed and 0x2 means everything was
 * invalidated; executeBindings treats both alike through the mask 0x3.
 */
public class DietChartViewBindingImpl extends DietChartViewBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots 9 to 18 in the
        // bindings array. Slots 0 to 8 hold the root and the eight chart and value views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calories_view, 9);
        sViewsWithIds.put(R.id.chart_calories_container, 10);
        sViewsWithIds.put(R.id.calories_value_title, 11);
        sViewsWithIds.put(R.id.chart_protein_container, 12);
        sViewsWithIds.put(R.id.protein_value_title, 13);
        sViewsWithIds.put(R.id.chart_carbs_container, 14);
        sViewsWithIds.put(R.id.carbs_value_title, 15);
        sViewsWithIds.put(R.id.chart_fat_container, 16);
        sViewsWithIds.put(R.id.fat_value_title, 17);
        sViewsWithIds.put(R.id.protein_view, 18);
    }
    /**
     * The root LinearLayout taken from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DietChartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, covering indexes 0 through 18; it must grow if sViewsWithIds gets
        // a higher index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DietChartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange always
        // returning false. Each cast takes a slot by position, so the slot numbers here must stay
        // in step with sViewsWithIds and the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.valterel.kahunas.pieChart.PieChartWithWorkaround) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.valterel.kahunas.pieChart.PieChartWithWorkaround) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.valterel.kahunas.pieChart.PieChartWithWorkaround) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.valterel.kahunas.pieChart.PieChartWithWorkaround) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the tags on the bound views once they are resolved, so the tags are not left on
        // the live views.
        this.caloriesPieChartView.setTag(null);
        this.caloriesValueText.setTag(null);
        this.carbsPieChartView.setTag(null);
        this.carbsValueText.setTag(null);
        this.fatPieChartView.setTag(null);
        this.fatValueText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proteinPieChartView.setTag(null);
        this.proteinValueText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Queues the first bind even before any data is set, so the views start out fed with null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 is replaced by 0x2, which the 0x3 mask
                // in executeBindings still picks up, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is queued but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // macroNutrientsData is the only variable known here; any other id returns false and
        // changes nothing.
        if (BR.macroNutrientsData == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException.
            setMacroNutrientsData((DietPlanViewHolderData.MacroNutrientData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMacroNutrientsData(@Nullable DietPlanViewHolderData.MacroNutrientData MacroNutrientsData) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.mMacroNutrientsData = MacroNutrientsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property before the rebind is requested.
        notifyPropertyChanged(BR.macroNutrientsData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock lets a setter that runs during this bind mark
        // fresh work for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData.MacroNutrientData macroNutrientsData = mMacroNutrientsData;
        java.lang.Boolean useSingleChartMacroNutrientsData = null;
        boolean useSingleChartMacroNutrientsDataUseSingleChartJavaLangBooleanFalseJavaLangObjectNull = false;
        java.lang.String macroNutrientsDataCarbsDataValue = null;
        com.valterel.kahunas.dtos.nutrition.KIOMacroNutrientData macroNutrientsDataData = null;
        java.lang.String macroNutrientsDataProteinDataValue = null;
        java.lang.String macroNutrientsDataFatDataValue = null;
        java.lang.String macroNutrientsDataCaloriesDataValue = null;
        com.valterel.kahunas.dtos.nutrition.KIONutrientData macroNutrientsDataCarbsData = null;
        com.valterel.kahunas.dtos.nutrition.KIONutrientData macroNutrientsDataProteinData = null;
        com.valterel.kahunas.dtos.nutrition.KIONutrientData macroNutrientsDataFatData = null;
        com.valterel.kahunas.dtos.nutrition.KIONutrientData macroNutrientsDataCaloriesData = null;

        // True for a data change (0x1), a full invalidation (0x2) or both.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each read is guarded, so a null object or a null data leaves every value below
                // null instead of throwing.
                if (macroNutrientsData != null) {
                    // read macroNutrientsData.data
                    macroNutrientsDataData = macroNutrientsData.getData();
                    // read macroNutrientsData.useSingleChart
                    useSingleChartMacroNutrientsData = macroNutrientsData.getUseSingleChart();
                }


                if (macroNutrientsDataData != null) {
                    // read macroNutrientsData.data.carbsData
                    macroNutrientsDataCarbsData = macroNutrientsDataData.getCarbsData();
                    // read macroNutrientsData.data.proteinData
                    macroNutrientsDataProteinData = macroNutrientsDataData.getProteinData();
                    // read macroNutrientsData.data.fatData
                    macroNutrientsDataFatData = macroNutrientsDataData.getFatData();
                    // read macroNutrientsData.data.caloriesData
                    macroNutrientsDataCaloriesData = macroNutrientsDataData.getCaloriesData();
                }
            // read ViewDataBinding.safeUnbox(macroNutrientsData.useSingleChart)
            useSingleChartMacroNutrientsDataUseSingleChartJavaLangBooleanFalseJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(useSingleChartMacroNutrientsData);


                // Each value is read only when its nutrient entry exists; otherwise the matching
                // text is given null.
                if (macroNutrientsDataCarbsData != null) {
                    // read macroNutrientsData.data.carbsData.value
                    macroNutrientsDataCarbsDataValue = macroNutrientsDataCarbsData.getValue();
                }
                if (macroNutrientsDataProteinData != null) {
                    // read macroNutrientsData.data.proteinData.value
                    macroNutrientsDataProteinDataValue = macroNutrientsDataProteinData.getValue();
                }
                if (macroNutrientsDataFatData != null) {
                    // read macroNutrientsData.data.fatData.value
                    macroNutrientsDataFatDataValue = macroNutrientsDataFatData.getValue();
                }
                if (macroNutrientsDataCaloriesData != null) {
                    // read macroNutrientsData.data.caloriesData.value
                    macroNutrientsDataCaloriesDataValue = macroNutrientsDataCaloriesData.getValue();
                }
        }
        // Repeats the same 0x3 check, so the view updates run exactly when the reads above ran.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the calories chart receives the useSingleChart flag; carbs, fat and protein
            // always get false.
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setChartData(this.caloriesPieChartView, macroNutrientsDataCaloriesData, useSingleChartMacroNutrientsDataUseSingleChartJavaLangBooleanFalseJavaLangObjectNull);
            // Each value text is passed together with its title view, so the setter can work on
            // both.
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMacroValue(this.caloriesValueText, macroNutrientsDataCaloriesDataValue, this.caloriesValueTitle);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setChartData(this.carbsPieChartView, macroNutrientsDataCarbsData, false);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMacroValue(this.carbsValueText, macroNutrientsDataCarbsDataValue, this.carbsValueTitle);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setChartData(this.fatPieChartView, macroNutrientsDataFatData, false);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMacroValue(this.fatValueText, macroNutrientsDataFatDataValue, this.fatValueTitle);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setChartData(this.proteinPieChartView, macroNutrientsDataProteinData, false);
            com.valterel.kahunas.diet.dietPlan.DietPlanNutrientsUiExtensionsKt.setMacroValue(this.proteinValueText, macroNutrientsDataProteinDataValue, this.proteinValueTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
