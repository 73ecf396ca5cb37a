/*
 * Abstract data-binding base for the menu_activity layout, exposing its FragmentContainerView as
 * navHostFragment. The inflate overloads call ViewDataBinding.inflateInternal with the layout id,
 * and the bind overloads call ViewDataBinding.bind with it. When no component is given,
 * DataBindingUtil's default component is passed, and the resolved binding is cast to this type.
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

public abstract class MenuActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  protected MenuActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    // The local field count is passed up for the superclass's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, so attaching is left to the data-binding
    // runtime here.
    return ViewDataBinding.<MenuActivityBinding>inflateInternal(inflater, R.layout.menu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<MenuActivityBinding>inflateInternal(inflater, R.layout.menu_activity, null, false, component);
  }

  public static MenuActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so a view from another layout fails at the cast.
    return (MenuActivityBinding)bind(component, view, R.layout.menu_activity);
  }
}
