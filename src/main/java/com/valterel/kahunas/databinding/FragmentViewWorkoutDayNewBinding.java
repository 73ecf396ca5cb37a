/*
 * Declares the data-binding class for the fragment_view_workout_day_new layout, exposing its
 * exercise RecyclerView, rest-day text view and root LinearLayout. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one explicitly. Those reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The class is abstract, so what these calls return is a
 * subclass that the data-binding library provides for this layout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valterel.kahunas.R;

public abstract class FragmentViewWorkoutDayNewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView exerciseRecyclerView;

  @NonNull
  public final TextView restDayView;

  @NonNull
  public final LinearLayout viewDayRootLayout;

  protected FragmentViewWorkoutDayNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView exerciseRecyclerView, TextView restDayView,
      LinearLayout viewDayRootLayout) {
    // The base class receives the component, root and local field count; this class only keeps the
    // three child views it was handed.
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseRecyclerView = exerciseRecyclerView;
    this.restDayView = restDayView;
    this.viewDayRootLayout = viewDayRootLayout;
  }

  @NonNull
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false yields a detached tree, which is what the
    // single-argument overload below relies on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewWorkoutDayNewBinding>inflateInternal(inflater, R.layout.fragment_view_workout_day_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewWorkoutDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached to anything.
    return ViewDataBinding.<FragmentViewWorkoutDayNewBinding>inflateInternal(inflater, R.layout.fragment_view_workout_day_new, null, false, component);
  }

  public static FragmentViewWorkoutDayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewWorkoutDayNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout id; unlike the inflate
    // methods, neither bind overload is annotated NonNull.
    return (FragmentViewWorkoutDayNewBinding)bind(component, view, R.layout.fragment_view_workout_day_new);
  }
}
