/*
 * Gives typed access to the views of the steps_graph_filter_bottom_sheet layout and holds two
 * bindable variables, a ColorStateList and a GraphDetailData. Storing those variables and pushing
 * them into the views is left to a subclass through the abstract setters. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this one layout id, so the
 * caller gets the concrete binding back typed as this class. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), and the getters only return whatever value the subclass
 * setter last stored.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.dashaboard.dialog.GraphDetailData;
import com.valterel.kahunas.uiUtils.custombarchart.ChartProgressBar;
import com.github.mikephil.charting.charts.BarChart;

public abstract class StepsGraphFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ChartProgressBar chartProgressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthDatesTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressDialog;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView selectedPointDate;

  @NonNull
  public final TextView showStepsTitle;

  @NonNull
  public final FrameLayout stepSubMenu;

  @NonNull
  public final BarChart stepsChart;

  @NonNull
  public final ConstraintLayout stepsEmptyChartContainer;

  public final GraphFilterMenuOptionBinding stepsSubmenu;

  @NonNull
  public final TextView stepsTextView;

  @NonNull
  public final CardView weightCardView;

  /**
   * Written by the subclass's setColorState before it marks the binding dirty, so getColorState
   * returns the latest value even before the next bind has run.
   */
  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected GraphDetailData mGraphData;

  /**
   * Each view reference is stored exactly once, and the final fields mean a binding can never
   * point at a different view tree later; _localFieldCount goes straight to ViewDataBinding.
   */
  protected StepsGraphFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChartProgressBar chartProgressBar, View divider, TextView monthDatesTv,
      ProgressBar progressBar, ConstraintLayout progressDialog, LinearLayout root,
      TextView selectedPointDate, TextView showStepsTitle, FrameLayout stepSubMenu,
      BarChart stepsChart, ConstraintLayout stepsEmptyChartContainer,
      GraphFilterMenuOptionBinding stepsSubmenu, TextView stepsTextView, CardView weightCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartProgressBar = chartProgressBar;
    this.divider = divider;
    this.monthDatesTv = monthDatesTv;
    this.progressBar = progressBar;
    this.progressDialog = progressDialog;
    this.root = root;
    this.selectedPointDate = selectedPointDate;
    this.showStepsTitle = showStepsTitle;
    this.stepSubMenu = stepSubMenu;
    this.stepsChart = stepsChart;
    this.stepsEmptyChartContainer = stepsEmptyChartContainer;
    this.stepsSubmenu = stepsSubmenu;
    this.stepsTextView = stepsTextView;
    this.weightCardView = weightCardView;
  }

  /**
   * In the subclass this stores the value, flags it dirty and asks for a rebind, so the views
   * change on the next bind pass and not at once.
   */
  public abstract void setColorState(@Nullable ColorStateList colorState);

  @Nullable
  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setGraphData(@Nullable GraphDetailData graphData);

  @Nullable
  public GraphDetailData getGraphData() {
    return mGraphData;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static StepsGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepsGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StepsGraphFilterBottomSheetBinding>inflateInternal(inflater, R.layout.steps_graph_filter_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static StepsGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StepsGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StepsGraphFilterBottomSheetBinding>inflateInternal(inflater, R.layout.steps_graph_filter_bottom_sheet, null, false, component);
  }

  /**
   * Binds to a view that is already inflated from this layout instead of inflating a new one.
   */
  public static StepsGraphFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StepsGraphFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StepsGraphFilterBottomSheetBinding)bind(component, view, R.layout.steps_graph_filter_bottom_sheet);
  }
}
