/*
 * Gives typed access to the check-in screen layout, whose only exposed child is a fragment
 * container. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * checkin_activity layout, and bind wraps a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component.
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

public abstract class CheckinActivityBinding extends ViewDataBinding {

  /**
   * Set once in the constructor. This binding declares no variables, so no binding pass ever
   * changes it.
   */
  public final FragmentContainerView checkinNavHost;

  protected CheckinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView checkinNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkinNavHost = checkinNavHost;
  }

  @NonNull
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckinActivityBinding>inflateInternal(inflater, R.layout.checkin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<CheckinActivityBinding>inflateInternal(inflater, R.layout.checkin_activity, null, false, component);
  }

  public static CheckinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from checkin_activity instead of inflating a new one, and
    // narrows the general binding returned for that layout id.
    return (CheckinActivityBinding)bind(component, view, R.layout.checkin_activity);
  }
}
