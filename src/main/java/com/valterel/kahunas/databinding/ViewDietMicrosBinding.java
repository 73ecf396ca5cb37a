/*
 * Declares the data-binding contract for the diet micronutrients layout: eleven view references
 * plus three bindable variables, a Micronutrients model and two Boolean flags. The setters are
 * abstract; ViewDietMicrosBindingImpl implements them by storing the value, marking it dirty and
 * scheduling a rebind. The getters here only read the stored fields. Every static factory goes
 * through ViewDataBinding's inflateInternal or bind with a binding component, and the default
 * component is used when none is given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.model.Micronutrients;

public abstract class ViewDietMicrosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSeparator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fiberTv;

  @NonNull
  public final Guideline microNutrientsGuideline;

  @NonNull
  public final TextView monounsaturatedTv;

  @NonNull
  public final TextView polyolsTv;

  @NonNull
  public final TextView polyunsaturatedTv;

  @NonNull
  public final TextView saltTv;

  @NonNull
  public final TextView saturatedFatTv;

  @NonNull
  public final TextView sugarTv;

  @NonNull
  public final ImageView topSeparator;

  /**
   * Null until set; the implementation passes it boxed to the micro row formatter, so null can
   * reach that helper.
   */
  @Bindable
  protected Boolean mIsMicroTotalValue;

  /**
   * The implementation unboxes this with safeUnbox, so null is treated as false for the salt row.
   */
  @Bindable
  protected Boolean mIsSaltTotalValue;

  /**
   * When null, the implementation leaves every nutrient string and the unit null before formatting
   * the rows.
   */
  @Bindable
  protected Micronutrients mMicroNutrients;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected ViewDietMicrosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView bottomSeparator, @NonNull ConstraintLayout container,
      @NonNull TextView fiberTv, @NonNull Guideline microNutrientsGuideline,
      @NonNull TextView monounsaturatedTv, @NonNull TextView polyolsTv,
      @NonNull TextView polyunsaturatedTv, @NonNull TextView saltTv,
      @NonNull TextView saturatedFatTv, @NonNull TextView sugarTv, @NonNull ImageView topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.container = container;
    this.fiberTv = fiberTv;
    this.microNutrientsGuideline = microNutrientsGuideline;
    this.monounsaturatedTv = monounsaturatedTv;
    this.polyolsTv = polyolsTv;
    this.polyunsaturatedTv = polyunsaturatedTv;
    this.saltTv = saltTv;
    this.saturatedFatTv = saturatedFatTv;
    this.sugarTv = sugarTv;
    this.topSeparator = topSeparator;
  }

  /**
   * Implemented to store the model, set its dirty bit, notify listeners and request a rebind
   * rather than update the views at once.
   */
  public abstract void setMicroNutrients(@Nullable Micronutrients microNutrients);

  @Nullable
  public Micronutrients getMicroNutrients() {
    return mMicroNutrients;
  }

  public abstract void setIsSaltTotalValue(@Nullable Boolean isSaltTotalValue);

  @Nullable
  public Boolean getIsSaltTotalValue() {
    return mIsSaltTotalValue;
  }

  public abstract void setIsMicroTotalValue(@Nullable Boolean isMicroTotalValue);

  @Nullable
  public Boolean getIsMicroTotalValue() {
    return mIsMicroTotalValue;
  }

  /**
   * Uses the default binding component; unlike the plain view binding classes, attachToRoot is
   * forwarded to the inflater unchanged.
   */
  @NonNull
  public static ViewDietMicrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_diet_micros, root, attachToRoot, component) instead.
   */
  @NonNull
  @Deprecated
  public static ViewDietMicrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_diet_micros and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ViewDietMicrosBinding>inflateInternal(inflater, R.layout.view_diet_micros, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDietMicrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_diet_micros, null, false, component) instead.
   */
  @NonNull
  @Deprecated
  public static ViewDietMicrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDietMicrosBinding>inflateInternal(inflater, R.layout.view_diet_micros, null, false, component);
  }

  public static ViewDietMicrosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ViewDietMicrosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to R.layout.view_diet_micros, so the binding created for
    // it is this type.
    return (ViewDietMicrosBinding)bind(component, view, R.layout.view_diet_micros);
  }
}
