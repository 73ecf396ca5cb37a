/*
 * Abstract binding for view_exercise_empty, typed on ExerciseViewHolderData.EMPTY. All inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.view_exercise_empty, and both bind
 * overloads go through ViewDataBinding.bind with that id. The forms without a component supply
 * DataBindingUtil's default. The concrete setNone comes from ViewExerciseEmptyBindingImpl, and
 * getNone reads the shared mNone field.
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
 * Binding for the view_exercise_empty row; the layout binds no views to the none variable.
 */
public abstract class ViewExerciseEmptyBinding extends ViewDataBinding {
  /**
   * Kept only so the variable can be set and read back through getNone.
   */
  @Bindable
  protected ExerciseViewHolderData.EMPTY mNone;

  /**
   * The local field count is the number of observable objects the binding watches; the subclass
   * passes 0.
   */
  protected ViewExerciseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl only stores the value; it sets no dirty bit and schedules no rebind, because no view
   * reads it.
   */
  public abstract void setNone(@Nullable ExerciseViewHolderData.EMPTY none);

  /**
   * Null until setNone runs; setting null is also allowed.
   */
  @Nullable
  public ExerciseViewHolderData.EMPTY getNone() {
    return mNone;
  }

  /**
   * Inflates view_exercise_empty with the default binding component.
   */
  @NonNull
  public static ViewExerciseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new row is added to root; otherwise root only lends layout
   * params.
   */
  @Deprecated
  @NonNull
  public static ViewExerciseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewExerciseEmptyBinding>inflateInternal(inflater, R.layout.view_exercise_empty, root, attachToRoot, component);
  }

  /**
   * Parentless inflate through the deprecated overload below.
   */
  @NonNull
  public static ViewExerciseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewExerciseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params from the root element are not applied.
    return ViewDataBinding.<ViewExerciseEmptyBinding>inflateInternal(inflater, R.layout.view_exercise_empty, null, false, component);
  }

  /**
   * The view must be the root of view_exercise_empty.
   */
  public static ViewExerciseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the base binding by layout id and casts it to this type.
   */
  @Deprecated
  public static ViewExerciseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewExerciseEmptyBinding)bind(component, view, R.layout.view_exercise_empty);
  }
}
