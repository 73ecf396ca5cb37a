/*
 * Declares the typed view references and the bindable micronutrients variable for the food-editing
 * layout, as the abstract base that data binding uses for R.layout.fragment_edit_food. Every
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with that
 * layout id. When no binding component is given, they use the default one from DataBindingUtil.
 * FragmentEditFoodBindingImpl supplies setMicroNutrients and the update logic, passing in views
 * already resolved through the protected constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class FragmentEditFoodBinding extends ViewDataBinding {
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
  public final Button deleteButton;

  @NonNull
  public final ProgressBar editFoodProgressView;

  @NonNull
  public final EditText fatInputText;

  @NonNull
  public final LinearLayout macrosInputView;

  /**
   * Nested binding for the included micronutrient input layout; the subclass forwards lifecycle
   * owner, invalidation and the unit string to it.
   */
  @NonNull
  public final MicroNutrientsInputViewBinding microNutrientInputContainer;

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

  @NonNull
  public final ViewDietMacrosBinding viewDietMacros;

  @NonNull
  public final ViewDietMicrosBinding viewDietMicros;

  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 2, one per included binding it observes.
   */
  protected FragmentEditFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, EditText amountInputText, TextView amountUnitTextView,
      EditText caloriesInputText, Button cancelButton, EditText carbsInputText,
      Button deleteButton, ProgressBar editFoodProgressView, EditText fatInputText,
      LinearLayout macrosInputView, MicroNutrientsInputViewBinding microNutrientInputContainer,
      EditText proteinInputText, EditText servingSizeInputText, Spinner servingSpinner,
      Spinner servingsDropdown, EditText titleInputText, TextView titleTextView,
      ViewDietMacrosBinding viewDietMacros, ViewDietMicrosBinding viewDietMicros) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.deleteButton = deleteButton;
    this.editFoodProgressView = editFoodProgressView;
    this.fatInputText = fatInputText;
    this.macrosInputView = macrosInputView;
    this.microNutrientInputContainer = microNutrientInputContainer;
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
   * Implemented in FragmentEditFoodBindingImpl, which stores the value, marks it dirty and
   * requests a rebind rather than writing views immediately.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  @NonNull
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast here to this abstract
    // type.
    return ViewDataBinding.<FragmentEditFoodBinding>inflateInternal(inflater, R.layout.fragment_edit_food, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form inflates detached, the same as a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditFoodBinding>inflateInternal(inflater, R.layout.fragment_edit_food, null, false, component);
  }

  @NonNull
  public static FragmentEditFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.fragment_edit_food.
    return (FragmentEditFoodBinding)bind(component, view, R.layout.fragment_edit_food);
  }
}
