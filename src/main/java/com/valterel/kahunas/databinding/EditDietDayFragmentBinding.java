/*
 * Holds the views and the Micronutrients value for the edit_diet_day_fragment layout so that
 * callers can reach them without their own lookups. The constructor stores the layout's buttons,
 * text inputs, containers, meal RecyclerView and two nested diet bindings in final fields, and
 * none of them is reassigned afterwards. The inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that has already been inflated. The
 * overloads that take no component pass DataBindingUtil's default component. A subclass supplies
 * the setter for the bindable value.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

public abstract class EditDietDayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addItemButton;

  @NonNull
  public final Button deleteDayButton;

  @NonNull
  public final Button editMacrosButton;

  @NonNull
  public final LinearLayout macrosView;

  @NonNull
  public final RecyclerView mealsRecycler;

  @NonNull
  public final LinearLayout mealsView;

  @NonNull
  public final EditText notesInputText;

  @NonNull
  public final EditText titleInputText;

  /**
   * Nullable, unlike the other views: the subclass in this package passes null here when the
   * layout has no view for it.
   */
  @Nullable
  public final ViewDietMacrosBinding viewDietMacrosLayout;

  @NonNull
  public final ViewDietMicrosBinding viewDietMicros;

  /**
   * Holds the value that was last given to setMicroNutrients. It stays null until a value is set,
   * and getMicroNutrients returns it as it is.
   */
  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its table of observed
   * fields. Each view argument is stored exactly as it was passed.
   */
  protected EditDietDayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addItemButton, Button deleteDayButton, Button editMacrosButton,
      LinearLayout macrosView, RecyclerView mealsRecycler, LinearLayout mealsView,
      EditText notesInputText, EditText titleInputText, ViewDietMacrosBinding viewDietMacrosLayout,
      ViewDietMicrosBinding viewDietMicros) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemButton = addItemButton;
    this.deleteDayButton = deleteDayButton;
    this.editMacrosButton = editMacrosButton;
    this.macrosView = macrosView;
    this.mealsRecycler = mealsRecycler;
    this.mealsView = mealsView;
    this.notesInputText = notesInputText;
    this.titleInputText = titleInputText;
    this.viewDietMacrosLayout = viewDietMacrosLayout;
    this.viewDietMicros = viewDietMicros;
  }

  /**
   * The implementation in this package stores the value in mMicroNutrients, marks it dirty and
   * requests a rebind.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  @NonNull
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is added to root depends on attachToRoot. The layout id must stay
    // R.layout.edit_diet_day_fragment, or the cast to this type fails.
    return ViewDataBinding.<EditDietDayFragmentBinding>inflateInternal(inflater, R.layout.edit_diet_day_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditDietDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDietDayFragmentBinding>inflateInternal(inflater, R.layout.edit_diet_day_fragment, null, false, component);
  }

  public static EditDietDayFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated edit_diet_day_fragment layout, or the cast in the
    // two-argument overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDietDayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDietDayFragmentBinding)bind(component, view, R.layout.edit_diet_day_fragment);
  }
}
