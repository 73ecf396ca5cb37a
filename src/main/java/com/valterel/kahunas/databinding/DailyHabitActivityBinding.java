/*
 * Data-binding class for the daily_habit_activity layout, exposing its FragmentContainerView. It
 * is abstract: ViewDataBinding.inflateInternal and bind build the concrete instance for the layout
 * ID, and this type only fixes the public field and the entry points. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valterel.kahunas.R;

public abstract class DailyHabitActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Protected so that only a subclass can construct it. _localFieldCount is handed to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected DailyHabitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static DailyHabitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyHabitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding for the result, honouring root
    // and attachToRoot as LayoutInflater does.
    return ViewDataBinding.<DailyHabitActivityBinding>inflateInternal(inflater, R.layout.daily_habit_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DailyHabitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyHabitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach set to false, so the view is inflated detached.
    return ViewDataBinding.<DailyHabitActivityBinding>inflateInternal(inflater, R.layout.daily_habit_activity, null, false, component);
  }

  @NonNull
  public static DailyHabitActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyHabitActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID. The cast narrows the result to this
    // type.
    return (DailyHabitActivityBinding)bind(component, view, R.layout.daily_habit_activity);
  }
}
