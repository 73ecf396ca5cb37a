/*
 * Data binding for the logged_water_item layout: it holds three TextViews and a bindable Day item,
 * and leaves setLoggedDataItem abstract for a concrete subclass to implement. Each inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.logged_water_item,
 * using DataBindingUtil's default component when none is given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.dtos.watertracker.Day;

public abstract class LoggedWaterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView loggedDataTv;

  @NonNull
  public final TextView targetDataTv;

  /**
   * Null until setLoggedDataItem stores a value; getLoggedDataItem returns this field as is.
   */
  @Bindable
  protected Day mLoggedDataItem;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the three views
   * are stored as given.
   */
  protected LoggedWaterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayTv, TextView loggedDataTv, TextView targetDataTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.loggedDataTv = loggedDataTv;
    this.targetDataTv = targetDataTv;
  }

  public abstract void setLoggedDataItem(@Nullable Day loggedDataItem);

  @Nullable
  public Day getLoggedDataItem() {
    return mLoggedDataItem;
  }

  @NonNull
  public static LoggedWaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view bindings, attachToRoot goes straight to inflateInternal instead of a manual
    // addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggedWaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoggedWaterItemBinding>inflateInternal(inflater, R.layout.logged_water_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoggedWaterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggedWaterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoggedWaterItemBinding>inflateInternal(inflater, R.layout.logged_water_item, null, false, component);
  }

  public static LoggedWaterItemBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below takes one explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoggedWaterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind with a layout id returns the general ViewDataBinding type, hence the
    // cast to this class.
    return (LoggedWaterItemBinding)bind(component, view, R.layout.logged_water_item);
  }
}
