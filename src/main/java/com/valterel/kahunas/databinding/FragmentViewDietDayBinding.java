/*
 * Holds the diet day layout's views through the data-binding base ViewDataBinding rather than
 * plain ViewBinding, and also carries a bindable Micronutrients variable. The views include macro
 * titles, a macros row, a meals list, a notes label and included macros and micros bindings. The
 * class is abstract, so every inflate or bind call returns a concrete subclass, which supplies
 * setMicroNutrients. The static factories pass the fragment_view_diet_day layout ID to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

public abstract class FragmentViewDietDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView caloriesMacrosTitle;

  @NonNull
  public final TextView carbsMacrosTitle;

  @NonNull
  public final TextView fatMacrosTitle;

  @NonNull
  public final LinearLayout macrosView;

  @NonNull
  public final RecyclerView mealsRecycler;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView proteinMacrosTitle;

  /**
   * Included macros layout, exposed as its own binding.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  @NonNull
  public final ViewDietMicrosBinding viewDietMicros;

  /**
   * Value of the bindable micronutrients variable; it stays null until set and is read back
   * unchanged by getMicroNutrients.
   */
  @Bindable
  protected Micronutrients mMicroNutrients;

  protected FragmentViewDietDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesMacrosTitle, TextView carbsMacrosTitle, TextView fatMacrosTitle,
      LinearLayout macrosView, RecyclerView mealsRecycler, TextView notesTextView,
      TextView proteinMacrosTitle, ViewDietMacrosBinding viewDietMacros,
      ViewDietMicrosBinding viewDietMicros) {
    // The base constructor receives the binding component, root and local field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesMacrosTitle = caloriesMacrosTitle;
    this.carbsMacrosTitle = carbsMacrosTitle;
    this.fatMacrosTitle = fatMacrosTitle;
    this.macrosView = macrosView;
    this.mealsRecycler = mealsRecycler;
    this.notesTextView = notesTextView;
    this.proteinMacrosTitle = proteinMacrosTitle;
    this.viewDietMacros = viewDietMacros;
    this.viewDietMicros = viewDietMicros;
  }

  /**
   * The concrete subclass implements this setter; the parameter is nullable, so null is an
   * accepted value.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings, attaching is left to inflateInternal, which receives the
    // caller's attachToRoot flag directly.
    return ViewDataBinding.<FragmentViewDietDayBinding>inflateInternal(inflater, R.layout.fragment_view_diet_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view: the next overload inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewDietDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewDietDayBinding>inflateInternal(inflater, R.layout.fragment_view_diet_day, null, false, component);
  }

  public static FragmentViewDietDayBinding bind(@NonNull View view) {
    // Binds an existing view using the default component; bind has no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewDietDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout ID to pick the binding for this view, and the cast assumes it
    // was inflated from fragment_view_diet_day.
    return (FragmentViewDietDayBinding)bind(component, view, R.layout.fragment_view_diet_day);
  }
}
