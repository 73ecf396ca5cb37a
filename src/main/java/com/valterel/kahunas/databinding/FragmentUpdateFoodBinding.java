/*
 * Declares the data-binding contract for fragment_update_food: typed fields for the food form's
 * inputs, spinners and buttons, two nested diet bindings, and one bindable Micronutrients
 * variable. The concrete subclass supplies the views to the constructor and implements
 * setMicroNutrients. This class only stores the value and offers a getter. Every inflate and bind
 * overload funnels into ViewDataBinding with this layout id, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

/**
 * Edit a logged food: name, amount and unit, macros, and the micronutrients for that amount.
 */
public abstract class FragmentUpdateFoodBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText amountInputText;

  @NonNull
  public final TextView amountUnitTextView;

  @NonNull
  public final EditText caloriesInputText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText carbsInputText;

  @NonNull
  public final EditText fatInputText;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final EditText servingSizeInputText;

  @NonNull
  public final Spinner servingSpinner;

  @NonNull
  public final Spinner servingsDropdown;

  @NonNull
  public final EditText titleInputText;

  /**
   * The subclass builds this from a plain view with an id, and passes null when that view is
   * absent, so null can reach this field despite the NonNull mark.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  @NonNull
  public final ViewDietMicrosBinding viewDietMicros;

  /**
   * Backing store for the bindable variable. The subclass setter writes it and getMicroNutrients
   * reads it back unchanged; it is null until set.
   */
  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected FragmentUpdateFoodBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addButton, EditText amountInputText, TextView amountUnitTextView, EditText caloriesInputText, Button cancelButton, EditText carbsInputText, EditText fatInputText, EditText proteinInputText, EditText servingSizeInputText, Spinner servingSpinner, Spinner servingsDropdown, EditText titleInputText, ViewDietMacrosBinding viewDietMacros, ViewDietMicrosBinding viewDietMicros) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.fatInputText = fatInputText;
    this.proteinInputText = proteinInputText;
    this.servingSizeInputText = servingSizeInputText;
    this.servingSpinner = servingSpinner;
    this.servingsDropdown = servingsDropdown;
    this.titleInputText = titleInputText;
    this.viewDietMacros = viewDietMacros;
    this.viewDietMicros = viewDietMicros;
  }

  /**
   * Storing the value alone does not refresh the views. The implementation must also mark the
   * binding dirty and request a rebind.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  @NonNull
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and returns the binding built for it, cast to
    // this type.
    return ViewDataBinding.<FragmentUpdateFoodBinding>inflateInternal(inflater, R.layout.fragment_update_food, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching inflate(inflater) above.
    return ViewDataBinding.<FragmentUpdateFoodBinding>inflateInternal(inflater, R.layout.fragment_update_food, null, false, component);
  }

  public static FragmentUpdateFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id into this type.
    return (FragmentUpdateFoodBinding)bind(component, view, R.layout.fragment_update_food);
  }
}
