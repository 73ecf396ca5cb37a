/*
 * Declares the data-binding base for the no_plan_added_fragment layout, exposing its TextView and
 * ConstraintLayout. Every inflate and bind overload funnels into the static helpers of
 * ViewDataBinding with this layout id; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;

public abstract class NoPlanAddedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView noPlanAssignedTv;

  @NonNull
  public final ConstraintLayout noWorkoutAssignedContainer;

  /**
   * Protected: a subclass supplies the component, root and local field count, which go straight to
   * ViewDataBinding before the two views are stored.
   */
  protected NoPlanAddedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noPlanAssignedTv, ConstraintLayout noWorkoutAssignedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noPlanAssignedTv = noPlanAssignedTv;
    this.noWorkoutAssignedContainer = noWorkoutAssignedContainer;
  }

  @NonNull
  public static NoPlanAddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoPlanAddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding for it, typed by the explicit type argument.
    return ViewDataBinding.<NoPlanAddedFragmentBinding>inflateInternal(inflater, R.layout.no_plan_added_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NoPlanAddedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoPlanAddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment, so the caller places the root itself.
    return ViewDataBinding.<NoPlanAddedFragmentBinding>inflateInternal(inflater, R.layout.no_plan_added_fragment, null, false, component);
  }

  public static NoPlanAddedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoPlanAddedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast to this class.
    return (NoPlanAddedFragmentBinding)bind(component, view, R.layout.no_plan_added_fragment);
  }
}
