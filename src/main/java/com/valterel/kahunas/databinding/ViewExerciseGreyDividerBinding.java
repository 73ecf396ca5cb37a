/*
 * Abstract binding for view_exercise_grey_divider, typed on ExerciseViewHolderData.GREY_DIVIDER.
 * The inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.view_exercise_grey_divider, and the bind overloads into ViewDataBinding.bind with the
 * same id. The forms without a component use DataBindingUtil's default.
 * ViewExerciseGreyDividerBindingImpl provides setNoneGrey, and getNoneGrey reads the protected
 * field they share.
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
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

/**
 * Binding for the view_exercise_grey_divider row; its root is a FrameLayout and nothing binds to
 * noneGrey.
 */
public abstract class ViewExerciseGreyDividerBinding extends ViewDataBinding {
  /**
   * Kept only so the variable can be set and read back through getNoneGrey.
   */
  @Bindable
  protected ExerciseViewHolderData.GREY_DIVIDER mNoneGrey;

  /**
   * Passes the watched-field count through; the subclass uses 0 because the layout observes
   * nothing.
   */
  protected ViewExerciseGreyDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl only stores the value and does not schedule a rebind.
   */
  public abstract void setNoneGrey(@Nullable ExerciseViewHolderData.GREY_DIVIDER noneGrey);

  /**
   * Null until setNoneGrey is called.
   */
  @Nullable
  public ExerciseViewHolderData.GREY_DIVIDER getNoneGrey() {
    return mNoneGrey;
  }

  /**
   * Inflates view_exercise_grey_divider with the default binding component.
   */
  @NonNull
  public static ViewExerciseGreyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root lends layout params; with attachToRoot true the inflated divider is also added to it.
   */
  @Deprecated
  @NonNull
  public static ViewExerciseGreyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExerciseGreyDividerBinding>inflateInternal(inflater, R.layout.view_exercise_grey_divider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent through the deprecated overload.
   */
  @NonNull
  public static ViewExerciseGreyDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExerciseGreyDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied.
    return ViewDataBinding.<ViewExerciseGreyDividerBinding>inflateInternal(inflater, R.layout.view_exercise_grey_divider, null, false, component);
  }

  /**
   * The view must be the root of view_exercise_grey_divider.
   */
  public static ViewExerciseGreyDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by layout id and casts it to this type.
   */
  @Deprecated
  public static ViewExerciseGreyDividerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewExerciseGreyDividerBinding)bind(component, view, R.layout.view_exercise_grey_divider);
  }
}
