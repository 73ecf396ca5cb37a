/*
 * Declares the view fields and the single bindable weightData variable for the weight_chart_item
 * layout, plus static factories that build a binding. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with R.layout.weight_chart_item, while bind wraps a view that is
 * already inflated. The concrete subclass fills the final view fields through the protected
 * constructor and implements setWeightData.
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

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.ui.AutoResizeTextView;
import com.valterel.kahunas.dashaboard.model.ProgressWidgetViewHolderData;
import com.github.mikephil.charting.charts.LineChart;

public abstract class WeightChartItemBinding extends ViewDataBinding {

  public final LinearLayout bottomDates;

  public final TextView currentDateTextView;

  public final TextView firstoffSetDateTextView;

  public final TextView lbsTextView;

  public final TextView secondoffSetDateTextView;

  public final TextView subLbsTextView;

  public final TextView thirdoffSetDateTextView;

  public final LineChart weightChart;

  public final AutoResizeTextView weightChartTypeTv;

  public final ConstraintLayout weightContainer;

  public final ConstraintLayout weightEmptyChartContainer;

  public final CardView weightGraphContainer;

  public final TextView weightTextView;

  /**
   * Holds the value last given to setWeightData; it is null until the first set, and getWeightData
   * returns it as stored.
   */
  @Bindable
  protected ProgressWidgetViewHolderData.Weight mWeightData;

  /**
   * The subclass passes 0 for _localFieldCount and hands in views taken from its mapped binding
   * array.
   */
  protected WeightChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomDates, TextView currentDateTextView, TextView firstoffSetDateTextView,
      TextView lbsTextView, TextView secondoffSetDateTextView, TextView subLbsTextView,
      TextView thirdoffSetDateTextView, LineChart weightChart, AutoResizeTextView weightChartTypeTv,
      ConstraintLayout weightContainer, ConstraintLayout weightEmptyChartContainer,
      CardView weightGraphContainer, TextView weightTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDates = bottomDates;
    this.currentDateTextView = currentDateTextView;
    this.firstoffSetDateTextView = firstoffSetDateTextView;
    this.lbsTextView = lbsTextView;
    this.secondoffSetDateTextView = secondoffSetDateTextView;
    this.subLbsTextView = subLbsTextView;
    this.thirdoffSetDateTextView = thirdoffSetDateTextView;
    this.weightChart = weightChart;
    this.weightChartTypeTv = weightChartTypeTv;
    this.weightContainer = weightContainer;
    this.weightEmptyChartContainer = weightEmptyChartContainer;
    this.weightGraphContainer = weightGraphContainer;
    this.weightTextView = weightTextView;
  }

  /**
   * The implementation stores the value in mWeightData, marks it dirty and schedules a rebind
   * rather than updating views at once.
   */
  public abstract void setWeightData(@Nullable ProgressWidgetViewHolderData.Weight weightData);

  public ProgressWidgetViewHolderData.Weight getWeightData() {
    return mWeightData;
  }

  @NonNull
  public static WeightChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with a null root no parent layout
    // params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeightChartItemBinding>inflateInternal(inflater, R.layout.weight_chart_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeightChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<WeightChartItemBinding>inflateInternal(inflater, R.layout.weight_chart_item, null, false, component);
  }

  public static WeightChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightChartItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an existing view instead of inflating, using the layout id to choose
    // the binding class.
    return (WeightChartItemBinding)bind(component, view, R.layout.weight_chart_item);
  }
}
