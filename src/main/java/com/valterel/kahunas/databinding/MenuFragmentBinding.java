/*
 * Abstract typed binding for the menu fragment layout. It exposes the header icon, name text,
 * account container and the RecyclerView that lists menu entries, plus the GeneralAdapter bound to
 * that list. The subclass supplies the views and implements setAdapter. The static factories
 * inflate or bind menu_fragment through the data binding library, using the default component
 * unless one is given; the variants that take a component are deprecated.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valterel.kahunas.R;
import com.valterel.kahunas.base.common.adapter.GeneralAdapter;

/**
 * The More tab: the user name, the account entry and the menu list.
 */
public abstract class MenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuIc;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final LinearLayout myAccountContainer;

  /**
   * Holds the adapter for menuRecyclerView as last set through setAdapter; it is null until set.
   */
  @Bindable
  protected GeneralAdapter mAdapter;

  protected MenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuIc, TextView menuName, RecyclerView menuRecyclerView, LinearLayout myAccountContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIc = menuIc;
    this.menuName = menuName;
    this.menuRecyclerView = menuRecyclerView;
    this.myAccountContainer = myAccountContainer;
  }

  /**
   * The implementation stores the adapter and schedules a rebind, so the RecyclerView receives it
   * on the next binding pass, not during this call.
   */
  public abstract void setAdapter(@Nullable GeneralAdapter adapter);

  @Nullable
  public GeneralAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates menu_fragment, attaches it to root when asked, and returns the binding created for
    // it.
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuFragmentBinding>inflateInternal(inflater, R.layout.menu_fragment, null, false, component);
  }

  public static MenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from menu_fragment; the result is cast to this type.
    return (MenuFragmentBinding)bind(component, view, R.layout.menu_fragment);
  }
}
