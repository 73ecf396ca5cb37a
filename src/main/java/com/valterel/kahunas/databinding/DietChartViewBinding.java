/*
 * Abstract data-binding class for the diet_chart_view layout. It exposes four macro sections
 * (calories, carbs, fat, protein), each with a PieChartWithWorkaround, a value text and a title
 * text. It also exposes four chart containers and two extra LinearLayouts. The one bindable
 * variable, a MacroNutrientData, sits in mMacroNutrientsData. A subclass implements
 * setMacroNutrientsData, and the getter simply reads the field. Every inflate and bind overload
 * resolves a data-binding component, using the default when none is given. They then delegate to
 * ViewDataBinding.inflateInternal or bind with the layout ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.diet.dietPlan.DietPlanViewHolderData;
import com.valterel.kahunas.pieChart.PieChartWithWorkaround;

public abstract class DietChartViewBinding extends ViewDataBinding {
  @NonNull
  public final PieChartWithWorkaround caloriesPieChartView;

  @NonNull
  public final TextView caloriesValueText;

  @NonNull
  public final TextView caloriesValueTitle;

  @NonNull
  public final LinearLayout caloriesView;

  @NonNull
  public final PieChartWithWorkaround carbsPieChartView;

  @NonNull
  public final TextView carbsValueText;

  @NonNull
  public final TextView carbsValueTitle;

  @NonNull
  public final LinearLayout chartCaloriesContainer;

  @NonNull
  public final LinearLayout chartCarbsContainer;

  @NonNull
  public final LinearLayout chartFatContainer;

  @NonNull
  public final LinearLayout chartProteinContainer;

  @NonNull
  public final PieChartWithWorkaround fatPieChartView;

  @NonNull
  public final TextView fatValueText;

  @NonNull
  public final TextView fatValueTitle;

  @NonNull
  public final PieChartWithWorkaround proteinPieChartView;

  @NonNull
  public final TextView proteinValueText;

  @NonNull
  public final TextView proteinValueTitle;

  @NonNull
  public final LinearLayout proteinView;

  @Bindable
  protected DietPlanViewHolderData.MacroNutrientData mMacroNutrientsData;

  /**
   * The views arrive already resolved, and the superclass takes the binding component, root view
   * and local observable field count. The protected constructor means instances come only from a
   * subclass.
   */
  protected DietChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChartWithWorkaround caloriesPieChartView, TextView caloriesValueText,
      TextView caloriesValueTitle, LinearLayout caloriesView,
      PieChartWithWorkaround carbsPieChartView, TextView carbsValueText, TextView carbsValueTitle,
      LinearLayout chartCaloriesContainer, LinearLayout chartCarbsContainer,
      LinearLayout chartFatContainer, LinearLayout chartProteinContainer,
      PieChartWithWorkaround fatPieChartView, TextView fatValueText, TextView fatValueTitle,
      PieChartWithWorkaround proteinPieChartView, TextView proteinValueText,
      TextView proteinValueTitle, LinearLayout proteinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesPieChartView = caloriesPieChartView;
    this.caloriesValueText = caloriesValueText;
    this.caloriesValueTitle = caloriesValueTitle;
    this.caloriesView = caloriesView;
    this.carbsPieChartView = carbsPieChartView;
    this.carbsValueText = carbsValueText;
    this.carbsValueTitle = carbsValueTitle;
    this.chartCaloriesContainer = chartCaloriesContainer;
    this.chartCarbsContainer = chartCarbsContainer;
    this.chartFatContainer = chartFatContainer;
    this.chartProteinContainer = chartProteinContainer;
    this.fatPieChartView = fatPieChartView;
    this.fatValueText = fatValueText;
    this.fatValueTitle = fatValueTitle;
    this.proteinPieChartView = proteinPieChartView;
    this.proteinValueText = proteinValueText;
    this.proteinValueTitle = proteinValueTitle;
    this.proteinView = proteinView;
  }

  /**
   * Abstract, so storing the value and any view refresh are up to the subclass. Null is accepted.
   */
  public abstract void setMacroNutrientsData(@Nullable
      DietPlanViewHolderData.MacroNutrientData macroNutrientsData);

  /**
   * Returns whatever was last set, or null if nothing was.
   */
  @Nullable
  public DietPlanViewHolderData.MacroNutrientData getMacroNutrientsData() {
    return mMacroNutrientsData;
  }

  @NonNull
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attachToRoot goes straight to inflateInternal, so attaching
    // is handled by the data binding library, not by a manual addView.
    return ViewDataBinding.<DietChartViewBinding>inflateInternal(inflater, R.layout.diet_chart_view, root, attachToRoot, component);
  }

  @NonNull
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left detached.
    return ViewDataBinding.<DietChartViewBinding>inflateInternal(inflater, R.layout.diet_chart_view, null, false, component);
  }

  @NonNull
  public static DietChartViewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DietChartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout ID. The result is cast to this abstract
    // type, so it must be a subclass instance built for diet_chart_view.
    return (DietChartViewBinding)bind(component, view, R.layout.diet_chart_view);
  }
}
