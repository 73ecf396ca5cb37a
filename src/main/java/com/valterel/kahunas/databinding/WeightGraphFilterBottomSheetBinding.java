/*
 * Declares the view fields and three bindable variables for the weight_graph_filter_bottom_sheet
 * layout: a GraphDetailData, a ColorStateList and a WeightDetailViewModel. The setters are
 * abstract, so a concrete subclass must store each value in its protected m-field, where the
 * matching getter reads it back. The static inflate overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the ones that take one, which call
 * ViewDataBinding.inflateInternal with R.layout.weight_graph_filter_bottom_sheet. bind attaches to
 * a view that is already inflated.
 */
package com.valterel.kahunas.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.valterel.kahunas.dashaboard.dialog.WeightDetailViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class WeightGraphFilterBottomSheetBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public final TextView currentDateTextView;

  public final LinearLayout dataContainer;

  public final TextView detailTv;

  public final View divider;

  public final TextView firstWeightValueTextView;

  public final ImageView iconNoDataFound;

  public final TextView lbsTextview;

  public final TextView offSetDateTextView;

  public final ProgressBar progressBar;

  public final ConstraintLayout progressDialog;

  /**
   * This LinearLayout field is separate from ViewDataBinding.getRoot() and from the inflate
   * parameters named root, which are the parent ViewGroup.
   */
  public final LinearLayout root;

  public final TextView secondWeightValueTextView;

  public final TextView selectedPointDate;

  public final TextView showWeightTitle;

  public final TextView titleNoDataFound;

  public final CardView weightCardView;

  public final LineChart weightChart;

  public final ConstraintLayout weightEmptyChartContainer;

  /**
   * weightSubMenu, a FrameLayout, and weightSubmenu, a nested binding, differ only in letter case;
   * pick the right one by type.
   */
  public final FrameLayout weightSubMenu;

  /**
   * A child binding for an included layout, so its views are reached through this object rather
   * than through fields here.
   */
  public final GraphFilterMenuOptionBinding weightSubmenu;

  public final TextView weightTextView;

  /**
   * Each bindable field below is null until its setter runs, and its getter returns the stored
   * reference.
   */
  @Bindable
  protected GraphDetailData mGraphData;

  @Bindable
  protected ColorStateList mColorState;

  @Bindable
  protected WeightDetailViewModel mViewModel;

  /**
   * All twenty-two view arguments are stored into final fields, so the view references never
   * change after construction.
   */
  protected WeightGraphFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView currentDateTextView,
      LinearLayout dataContainer, TextView detailTv, View divider, TextView firstWeightValueTextView,
      ImageView iconNoDataFound, TextView lbsTextview, TextView offSetDateTextView,
      ProgressBar progressBar, ConstraintLayout progressDialog, LinearLayout root,
      TextView secondWeightValueTextView, TextView selectedPointDate, TextView showWeightTitle,
      TextView titleNoDataFound, CardView weightCardView, LineChart weightChart,
      ConstraintLayout weightEmptyChartContainer, FrameLayout weightSubMenu,
      GraphFilterMenuOptionBinding weightSubmenu, TextView weightTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.currentDateTextView = currentDateTextView;
    this.dataContainer = dataContainer;
    this.detailTv = detailTv;
    this.divider = divider;
    this.firstWeightValueTextView = firstWeightValueTextView;
    this.iconNoDataFound = iconNoDataFound;
    this.lbsTextview = lbsTextview;
    this.offSetDateTextView = offSetDateTextView;
    this.progressBar = progressBar;
    this.progressDialog = progressDialog;
    this.root = root;
    this.secondWeightValueTextView = secondWeightValueTextView;
    this.selectedPointDate = selectedPointDate;
    this.showWeightTitle = showWeightTitle;
    this.titleNoDataFound = titleNoDataFound;
    this.weightCardView = weightCardView;
    this.weightChart = weightChart;
    this.weightEmptyChartContainer = weightEmptyChartContainer;
    this.weightSubMenu = weightSubMenu;
    this.weightSubmenu = weightSubmenu;
    this.weightTextView = weightTextView;
  }

  /**
   * The abstract setters leave dirty marking and rebinding to the concrete subclass.
   */
  public abstract void setGraphData(@Nullable GraphDetailData graphData);

  public GraphDetailData getGraphData() {
    return mGraphData;
  }

  public abstract void setColorState(@Nullable ColorStateList colorState);

  public ColorStateList getColorState() {
    return mColorState;
  }

  public abstract void setViewModel(@Nullable WeightDetailViewModel viewModel);

  public WeightDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WeightGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to the given parent; a null parent supplies no
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeightGraphFilterBottomSheetBinding>inflateInternal(inflater, R.layout.weight_graph_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static WeightGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightGraphFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<WeightGraphFilterBottomSheetBinding>inflateInternal(inflater, R.layout.weight_graph_filter_bottom_sheet, null, false, component);
  }

  public static WeightGraphFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightGraphFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating; the layout id selects the binding class to
    // build.
    return (WeightGraphFilterBottomSheetBinding)bind(component, view, R.layout.weight_graph_filter_bottom_sheet);
  }
}
