/*
 * Declares the fields and entry points of a data-bound add-food screen: nineteen view references,
 * two of which are nested bindings for the macro and micro sections, plus one bindable
 * Micronutrients variable. The class is abstract; FragmentAddFoodBindingImpl extends it,
 * implements setMicroNutrients and fills the fields from the inflated layout. Each inflate or bind
 * overload without a component argument reads DataBindingUtil.getDefaultComponent and forwards to
 * its deprecated twin that takes one. Those twins call the ViewDataBinding helpers with
 * R.layout.fragment_add_food.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

public abstract class FragmentAddFoodBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton addFoodFlag;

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
  public final LinearLayout macrosInputView;

  @NonNull
  public final ImageButton optionsMenuBtn;

  @NonNull
  public final ProgressBar progressView;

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

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the binding of a nested layout rather than a view; the views inside that section are
   * reached through its own fields.
   */
  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  @NonNull
  public final ViewDietMicrosBinding viewDietMicros;

  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * FragmentAddFoodBindingImpl passes 1.
   */
  protected FragmentAddFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ImageButton addFoodFlag, EditText amountInputText,
      TextView amountUnitTextView, EditText caloriesInputText, Button cancelButton,
      EditText carbsInputText, EditText fatInputText, LinearLayout macrosInputView,
      ImageButton optionsMenuBtn, ProgressBar progressView, EditText proteinInputText,
      EditText servingSizeInputText, Spinner servingSpinner, Spinner servingsDropdown,
      EditText titleInputText, TextView titleTextView, ViewDietMacrosBinding viewDietMacros,
      ViewDietMicrosBinding viewDietMicros) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addFoodFlag = addFoodFlag;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.fatInputText = fatInputText;
    this.macrosInputView = macrosInputView;
    this.optionsMenuBtn = optionsMenuBtn;
    this.progressView = progressView;
    this.proteinInputText = proteinInputText;
    this.servingSizeInputText = servingSizeInputText;
    this.servingSpinner = servingSpinner;
    this.servingsDropdown = servingsDropdown;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
    this.viewDietMacros = viewDietMacros;
    this.viewDietMicros = viewDietMicros;
  }

  /**
   * In FragmentAddFoodBindingImpl this stores the value, marks it dirty and schedules a rebind;
   * views are updated later in executeBindings, not here.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    // Returns the stored reference as is, so it may be null.
    return mMicroNutrients;
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the non-deprecated ones always pass
   * the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFoodBinding>inflateInternal(inflater, R.layout.fragment_add_food, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return ViewDataBinding.<FragmentAddFoodBinding>inflateInternal(inflater, R.layout.fragment_add_food, null, false, component);
  }

  @NonNull
  public static FragmentAddFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the layout id to choose the binding for that layout;
    // the result is cast to this type.
    return (FragmentAddFoodBinding)bind(component, view, R.layout.fragment_add_food);
  }
}
