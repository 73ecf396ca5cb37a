/*
 * Declares the data-binding type for the diet-plan micro-nutrient layout: it holds pairs of label
 * and value text views, a guideline, and one bindable variable of type
 * DietPlanViewHolderData.MicroNutrientData. The class is abstract, and inflate and bind obtain the
 * concrete subclass from the data binding library by looking up this layout's resource ID. Callers
 * create or bind the object, then pass data through setMicroNutrientData; getMicroNutrientData
 * only reads the protected field, and filling that field is left to the subclass's setter.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so the library's binding machinery
 * runs here, not direct child lookups.
 */
public abstract class ItemDietPlanMicroNutrientsBinding extends ViewDataBinding {
  @NonNull
  public final TextView fiberTv;

  @NonNull
  public final TextView fiberTvValue;

  @NonNull
  public final Guideline microNutrientsGuideline;

  @NonNull
  public final TextView monounsaturatedTv;

  @NonNull
  public final TextView monounsaturatedTvValue;

  @NonNull
  public final TextView polyolsTv;

  @NonNull
  public final TextView polyolsTvValue;

  @NonNull
  public final TextView polyunsaturatedTv;

  @NonNull
  public final TextView polyunsaturatedTvValue;

  @NonNull
  public final TextView saltTv;

  @NonNull
  public final TextView saltTvValue;

  @NonNull
  public final TextView saturatedFatTv;

  @NonNull
  public final TextView saturatedFatTvValue;

  @NonNull
  public final TextView sugarTv;

  @NonNull
  public final TextView sugarTvValue;

  @Bindable
  protected DietPlanViewHolderData.MicroNutrientData mMicroNutrientData;

  protected ItemDietPlanMicroNutrientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fiberTv, TextView fiberTvValue,
      Guideline microNutrientsGuideline, TextView monounsaturatedTv,
      TextView monounsaturatedTvValue, TextView polyolsTv, TextView polyolsTvValue,
      TextView polyunsaturatedTv, TextView polyunsaturatedTvValue, TextView saltTv,
      TextView saltTvValue, TextView saturatedFatTv, TextView saturatedFatTvValue, TextView sugarTv,
      TextView sugarTvValue) {
    // The superclass takes the binding component, the root view and the count of observable local
    // fields it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.fiberTv = fiberTv;
    this.fiberTvValue = fiberTvValue;
    this.microNutrientsGuideline = microNutrientsGuideline;
    this.monounsaturatedTv = monounsaturatedTv;
    this.monounsaturatedTvValue = monounsaturatedTvValue;
    this.polyolsTv = polyolsTv;
    this.polyolsTvValue = polyolsTvValue;
    this.polyunsaturatedTv = polyunsaturatedTv;
    this.polyunsaturatedTvValue = polyunsaturatedTvValue;
    this.saltTv = saltTv;
    this.saltTvValue = saltTvValue;
    this.saturatedFatTv = saturatedFatTv;
    this.saturatedFatTvValue = saturatedFatTvValue;
    this.sugarTv = sugarTv;
    this.sugarTvValue = sugarTvValue;
  }

  /**
   * Abstract here; the concrete subclass decides how the data reaches the value text views, and it
   * accepts null.
   */
  public abstract void setMicroNutrientData(
      @Nullable DietPlanViewHolderData.MicroNutrientData microNutrientData);

  @Nullable
  public DietPlanViewHolderData.MicroNutrientData getMicroNutrientData() {
    return mMicroNutrientData;
  }

  @NonNull
  public static ItemDietPlanMicroNutrientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent has
    // been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDietPlanMicroNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDietPlanMicroNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding subclass registered for this
    // layout ID, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDietPlanMicroNutrientsBinding>inflateInternal(inflater, R.layout.item_diet_plan_micro_nutrients, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDietPlanMicroNutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached with no parent-derived
    // LayoutParams.
    return ViewDataBinding.<ItemDietPlanMicroNutrientsBinding>inflateInternal(inflater, R.layout.item_diet_plan_micro_nutrients, null, false, component);
  }

  public static ItemDietPlanMicroNutrientsBinding bind(@NonNull View view) {
    // Unlike the other factories, this one carries no @NonNull annotation on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDietPlanMicroNutrientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind maps the view to the binding registered for this layout ID, and the cast
    // assumes that mapping yields this type.
    return (ItemDietPlanMicroNutrientsBinding)bind(component, view, R.layout.item_diet_plan_micro_nutrients);
  }
}
