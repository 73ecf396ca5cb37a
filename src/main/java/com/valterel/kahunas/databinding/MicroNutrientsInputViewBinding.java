/*
 * Abstract typed binding for a block of seven EditText fields, one per micronutrient value, and
 * the unit string shown in them. The subclass maps the fields from the inflated layout and
 * implements setMicroNutrientsUnit. Static factories inflate or bind micro_nutrients_input_view,
 * using the default component unless one is given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;

/**
 * Micronutrient inputs of a food form; each field shows the unit as its hint.
 */
public abstract class MicroNutrientsInputViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText fiberInputText;

  @NonNull
  public final EditText monounsaturatedInputText;

  @NonNull
  public final EditText polyolsInputText;

  @NonNull
  public final EditText polyunsaturatedInputText;

  @NonNull
  public final EditText saltInputText;

  @NonNull
  public final EditText saturatedInputText;

  @NonNull
  public final EditText sugarInputText;

  /**
   * Holds the unit shared by all seven fields. It is null until set, and a null unit becomes a
   * null hint on every field at the next pass.
   */
  @Bindable
  protected String mMicroNutrientsUnit;

  protected MicroNutrientsInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText fiberInputText, EditText monounsaturatedInputText, EditText polyolsInputText, EditText polyunsaturatedInputText, EditText saltInputText, EditText saturatedInputText, EditText sugarInputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiberInputText = fiberInputText;
    this.monounsaturatedInputText = monounsaturatedInputText;
    this.polyolsInputText = polyolsInputText;
    this.polyunsaturatedInputText = polyunsaturatedInputText;
    this.saltInputText = saltInputText;
    this.saturatedInputText = saturatedInputText;
    this.sugarInputText = sugarInputText;
  }

  /**
   * The implementation stores the unit and schedules a rebind, so the hints change at the next
   * binding pass rather than immediately.
   */
  public abstract void setMicroNutrientsUnit(@Nullable String microNutrientsUnit);

  @Nullable
  public String getMicroNutrientsUnit() {
    return mMicroNutrientsUnit;
  }

  @NonNull
  public static MicroNutrientsInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicroNutrientsInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates micro_nutrients_input_view and attaches it to root when asked; the returned binding
    // already holds the seven fields.
    return ViewDataBinding.<MicroNutrientsInputViewBinding>inflateInternal(inflater, R.layout.micro_nutrients_input_view, root, attachToRoot, component);
  }

  @NonNull
  public static MicroNutrientsInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MicroNutrientsInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout without a parent, so the root gets no layout parameters from a
    // container and is not attached.
    return ViewDataBinding.<MicroNutrientsInputViewBinding>inflateInternal(inflater, R.layout.micro_nutrients_input_view, null, false, component);
  }

  public static MicroNutrientsInputViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicroNutrientsInputViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from micro_nutrients_input_view; the result is cast to this type.
    return (MicroNutrientsInputViewBinding)bind(component, view, R.layout.micro_nutrients_input_view);
  }
}
