/*
 * Abstract binding for the view_empty_item layout, holding one bindable Object, none. Every
 * inflate and bind path ends in ViewDataBinding, which builds the concrete
 * ViewEmptyItemBindingImpl for R.layout.view_empty_item. The overloads without a component pass
 * DataBindingUtil's default one. The subclass supplies setNone, and getNone reads back the stored
 * field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.valterel.kahunas.R;

/**
 * An empty list row used as a spacer.
 */
public abstract class ViewEmptyItemBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setNone, so it stays null until that runs.
   */
  @Bindable
  protected Object mNone;

  protected ViewEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNone(@Nullable Object none);

  @Nullable
  public Object getNone() {
    return mNone;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the row itself.
   */
  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyItemBinding>inflateInternal(inflater, R.layout.view_empty_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the root element are dropped.
   */
  @NonNull
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyItemBinding>inflateInternal(inflater, R.layout.view_empty_item, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from view_empty_item.
   */
  public static ViewEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEmptyItemBinding)bind(component, view, R.layout.view_empty_item);
  }
}
