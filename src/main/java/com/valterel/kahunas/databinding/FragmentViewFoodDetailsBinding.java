/*
 * Declares the typed handle for the fragment_view_food_details layout. Its public final fields
 * hold the amount, unit and title text views, the cancel button, and the bindings of the header,
 * macros and micros sub-layouts, while mMicroNutrients holds the single bindable variable. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_view_food_details, and the library creates the concrete subclass that
 * fills the fields. Setting the variable is left abstract, so the subclass decides how a change is
 * recorded and rebound.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

/**
 * Details of one food: amount and unit, macros and micronutrients.
 */
public abstract class FragmentViewFoodDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextview;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ViewDietMacrosBinding macrosView;

  @NonNull
  public final ViewDietMicrosBinding microsView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView unitTextview;

  /**
   * Holds the last value passed to setMicroNutrients and is null until one is set;
   * getMicroNutrients only reads it.
   */
  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * already resolved, so this constructor only stores them.
   */
  protected FragmentViewFoodDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountTextview, Button cancelButton, HeaderViewBinding headerView, ViewDietMacrosBinding macrosView, ViewDietMicrosBinding microsView, TextView titleTextview, TextView unitTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextview = amountTextview;
    this.cancelButton = cancelButton;
    this.headerView = headerView;
    this.macrosView = macrosView;
    this.microsView = microsView;
    this.titleTextview = titleTextview;
    this.unitTextview = unitTextview;
  }

  /**
   * The subclass stores the value, marks it dirty, notifies observers and schedules a rebind; null
   * is accepted and is forwarded like any other value.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  @NonNull
  public static FragmentViewFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentViewFoodDetailsBinding>inflateInternal(inflater, R.layout.fragment_view_food_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentViewFoodDetailsBinding>inflateInternal(inflater, R.layout.fragment_view_food_details, null, false, component);
  }

  public static FragmentViewFoodDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewFoodDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast matches the object returned.
    return (FragmentViewFoodDetailsBinding)bind(component, view, R.layout.fragment_view_food_details);
  }
}
