/*
 * Declares the typed view fields and the bindable steps data for the steps chart layout, and
 * leaves setStepsData to the implementing subclass. The protected constructor receives the chart,
 * the date and caption TextViews and the containers in a fixed order. Subclasses must follow that
 * order when they pass their looked-up views. Callers get an instance through the inflate and bind
 * factories, which all end in ViewDataBinding with the steps_chart_item layout. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.valterel.kahunas.R;
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData;

/**
 * Steps card of the dashboard: the steps bar chart with its date labels and empty state.
 */
public abstract class StepsChartItemBinding extends ViewDataBinding {
  @NonNull
  public final BarChart ChartProgressBar;

  @NonNull
  public final TextView firstStepsoffSetDateTextView;

  @NonNull
  public final TextView fourStepsDateTextView;

  @NonNull
  public final TextView secondStepsoffSetDateTextView;

  @NonNull
  public final LinearLayout stepsBottomDates;

  @NonNull
  public final ConstraintLayout stepsContainer;

  @NonNull
  public final ConstraintLayout stepsEmptyChartContainer;

  @NonNull
  public final CardView stepsGraphContainer;

  @NonNull
  public final TextView stepsNotDataTextview;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final TextView subLbsTextView;

  @NonNull
  public final TextView thirdStepsoffSetDateTextView;

  /**
   * Held here so getStepsData can read it; the subclass setter writes it and schedules the rebind
   * that pushes it into the chart.
   */
  @Bindable
  protected ProgressWidgetViewHolderData.Steps mStepsData;

  /**
   * The _localFieldCount argument goes to ViewDataBinding unchanged; each view argument is stored
   * in the same-named final field.
   */
  protected StepsChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart ChartProgressBar, TextView firstStepsoffSetDateTextView, TextView fourStepsDateTextView, TextView secondStepsoffSetDateTextView, LinearLayout stepsBottomDates, ConstraintLayout stepsContainer, ConstraintLayout stepsEmptyChartContainer, CardView stepsGraphContainer, TextView stepsNotDataTextview, TextView stepsTextView, TextView subLbsTextView, TextView thirdStepsoffSetDateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ChartProgressBar = ChartProgressBar;
    this.firstStepsoffSetDateTextView = firstStepsoffSetDateTextView;
    this.fourStepsDateTextView = fourStepsDateTextView;
    this.secondStepsoffSetDateTextView = secondStepsoffSetDateTextView;
    this.stepsBottomDates = stepsBottomDates;
    this.stepsContainer = stepsContainer;
    this.stepsEmptyChartContainer = stepsEmptyChartContainer;
    this.stepsGraphContainer = stepsGraphContainer;
    this.stepsNotDataTextview = stepsNotDataTextview;
    this.stepsTextView = stepsTextView;
    this.subLbsTextView = subLbsTextView;
    this.thirdStepsoffSetDateTextView = thirdStepsoffSetDateTextView;
  }

  /**
   * In StepsChartItemBindingImpl this stores the value, sets its dirty bit and requests a rebind;
   * null is accepted.
   */
  public abstract void setStepsData(@Nullable ProgressWidgetViewHolderData.Steps stepsData);

  @Nullable
  public ProgressWidgetViewHolderData.Steps getStepsData() {
    return mStepsData;
  }

  @NonNull
  public static StepsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates steps_chart_item into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<StepsChartItemBinding>inflateInternal(inflater, R.layout.steps_chart_item, root, attachToRoot, component);
  }

  @NonNull
  public static StepsChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StepsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<StepsChartItemBinding>inflateInternal(inflater, R.layout.steps_chart_item, null, false, component);
  }

  public static StepsChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsChartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is cast to
    // this type.
    return (StepsChartItemBinding)bind(component, view, R.layout.steps_chart_item);
  }
}
