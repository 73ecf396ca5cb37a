/*
 * Holds typed references to the views of the diet plan layout and one bindable adapter value, and
 * offers static entry points that either inflate R.layout.fragment_diet_plan or attach to a view
 * already inflated from it. The class is abstract: a subclass supplies setAdapter and the
 * rebinding work, while this class only stores the views given to its constructor. Each inflate
 * and bind overload without a component argument forwards to the overload that takes
 * DataBindingUtil's default component, so every path ends in a ViewDataBinding helper keyed by the
 * same layout id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;
import com.google.android.material.button.MaterialButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public abstract class FragmentDietPlanBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton completeDayButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView dayNotesButton;

  @NonNull
  public final LinearLayout dayOptionsView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final RecyclerView dietMealsRecycler;

  @NonNull
  public final ConstraintLayout dietPlanParentContainer;

  /**
   * The included header is held as its own binding object rather than as a plain view, so its
   * inner views are reached through headerView's fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final RecyclerView nutrientsDetailsRecyclerview;

  @NonNull
  public final IndefinitePagerIndicator pageIndicator;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevMonthImage;

  @NonNull
  public final TextView tvAddMeal;

  @Bindable
  protected GeneralAdapter mAdapter;

  /**
   * Stores each view exactly as given, with no null checks, so the caller decides which found view
   * goes into which field; the first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentDietPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton completeDayButton, TextView dateTextView, ImageView dayNotesButton,
      LinearLayout dayOptionsView, TextView daysTextView, RecyclerView dietMealsRecycler,
      ConstraintLayout dietPlanParentContainer, HeaderViewBinding headerView,
      CardView nextDateButton, ImageView nextMonthImage, RecyclerView nutrientsDetailsRecyclerview,
      IndefinitePagerIndicator pageIndicator, CardView prevDateButton, ImageView prevMonthImage,
      TextView tvAddMeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeDayButton = completeDayButton;
    this.dateTextView = dateTextView;
    this.dayNotesButton = dayNotesButton;
    this.dayOptionsView = dayOptionsView;
    this.daysTextView = daysTextView;
    this.dietMealsRecycler = dietMealsRecycler;
    this.dietPlanParentContainer = dietPlanParentContainer;
    this.headerView = headerView;
    this.nextDateButton = nextDateButton;
    this.nextMonthImage = nextMonthImage;
    this.nutrientsDetailsRecyclerview = nutrientsDetailsRecyclerview;
    this.pageIndicator = pageIndicator;
    this.prevDateButton = prevDateButton;
    this.prevMonthImage = prevMonthImage;
    this.tvAddMeal = tvAddMeal;
  }

  /**
   * Implemented by the concrete binding, which records the adapter and schedules a rebind; null is
   * accepted and passed on to the binding step.
   */
  public abstract void setAdapter(@Nullable GeneralAdapter adapter);

  @Nullable
  public GeneralAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view stays detached.
   */
  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component straight to inflateInternal; the non-deprecated overloads
   * reach here with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDietPlanBinding>inflateInternal(inflater, R.layout.fragment_diet_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDietPlanBinding>inflateInternal(inflater, R.layout.fragment_diet_plan, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_diet_plan instead of inflating a new one.
   */
  @NonNull
  public static FragmentDietPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really comes from fragment_diet_plan, the layout id passed
    // here.
    return (FragmentDietPlanBinding)bind(component, view, R.layout.fragment_diet_plan);
  }
}
