/*
 * Declares the typed view fields and one bindable variable, the micro-nutrients unit, for the
 * create-food layout, and leaves applying that variable to a concrete subclass. All the static
 * inflate and bind methods funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_create_food. The shorter overloads supply DataBindingUtil's default component.
 * Each view field is set once in the constructor and never reassigned.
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

public abstract class FragmentCreateFoodBinding extends ViewDataBinding {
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
  public final LinearLayout macrosInputView;

  /**
   * A nested binding for an included layout rather than a plain View, so that layout's own fields
   * are reached through this object.
   */
  @NonNull
  public final MicroNutrientsInputViewBinding microNutrientInputContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final EditText proteinInputText;

  @NonNull
  public final Button saveEditButton;

  @NonNull
  public final EditText servingSizeInputText;

  @NonNull
  public final Spinner servingSpinner;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected String mMicroNutrientsUnit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Seven parameters are EditText, so two
   * passed in the wrong order would still compile but bind the wrong widgets.
   */
  protected FragmentCreateFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, EditText amountInputText, TextView amountUnitTextView,
      EditText caloriesInputText, Button cancelButton, EditText carbsInputText,
      EditText fatInputText, LinearLayout macrosInputView,
      MicroNutrientsInputViewBinding microNutrientInputContainer, ProgressBar progressView,
      EditText proteinInputText, Button saveEditButton, EditText servingSizeInputText,
      Spinner servingSpinner, EditText titleInputText, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.amountInputText = amountInputText;
    this.amountUnitTextView = amountUnitTextView;
    this.caloriesInputText = caloriesInputText;
    this.cancelButton = cancelButton;
    this.carbsInputText = carbsInputText;
    this.fatInputText = fatInputText;
    this.macrosInputView = macrosInputView;
    this.microNutrientInputContainer = microNutrientInputContainer;
    this.progressView = progressView;
    this.proteinInputText = proteinInputText;
    this.saveEditButton = saveEditButton;
    this.servingSizeInputText = servingSizeInputText;
    this.servingSpinner = servingSpinner;
    this.titleInputText = titleInputText;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the concrete binding can both store the value and schedule a rebind for it.
   */
  public abstract void setMicroNutrientsUnit(@Nullable String microNutrientsUnit);

  @Nullable
  public String getMicroNutrientsUnit() {
    return mMicroNutrientsUnit;
  }

  @NonNull
  public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and binds it, adding the view to root first when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCreateFoodBinding>inflateInternal(inflater, R.layout.fragment_create_food, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateFoodBinding>inflateInternal(inflater, R.layout.fragment_create_food, null, false, component);
  }

  @NonNull
  public static FragmentCreateFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateFoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding registered for this layout id on the given
    // view, and the result is cast to this type.
    return (FragmentCreateFoodBinding)bind(component, view, R.layout.fragment_create_food);
  }
}
