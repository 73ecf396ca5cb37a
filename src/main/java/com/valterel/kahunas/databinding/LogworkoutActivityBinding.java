/*
 * Abstract data-binding base for the logworkout_activity layout, exposing its
 * FragmentContainerView as navHostFragment. Each inflate and bind overload passes the layout id to
 * ViewDataBinding, either through inflateInternal or through bind, and uses DataBindingUtil's
 * default component when the caller gives none. The object returned is the concrete binding that
 * ViewDataBinding resolves for that layout id, cast to this type.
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

public abstract class LogworkoutActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected LogworkoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    // The local field count goes to the superclass, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static LogworkoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogworkoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, this path hands attachToRoot directly to inflateInternal.
    return ViewDataBinding.<LogworkoutActivityBinding>inflateInternal(inflater, R.layout.logworkout_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LogworkoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogworkoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<LogworkoutActivityBinding>inflateInternal(inflater, R.layout.logworkout_activity, null, false, component);
  }

  public static LogworkoutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogworkoutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view whose layout does not map to this binding fails
    // here.
    return (LogworkoutActivityBinding)bind(component, view, R.layout.logworkout_activity);
  }
}
