/*
 * Declares the binding for the view_workout_instructions_item layout. It exposes a container
 * LinearLayout with description and title TextViews, plus one bindable Instructions record. The
 * static inflate and bind methods fill in the default DataBindingComponent when none is passed.
 * They hand the layout id to ViewDataBinding, which resolves the concrete subclass that implements
 * setInstructions.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;

public abstract class ViewWorkoutInstructionsItemBinding extends ViewDataBinding {
  /**
   * In the concrete binding this container is the layout's root view.
   */
  @NonNull
  public final LinearLayout workoutInstructionsContainer;

  @NonNull
  public final TextView workoutInstructionsDescription;

  @NonNull
  public final TextView workoutInstructionsTitle;

  /**
   * Holds the record last given to setInstructions; it is null until a setter runs.
   */
  @Bindable
  protected ExerciseViewHolderData.Instructions mInstructions;

  /**
   * The views arrive already located by the subclass, in container, description, title order.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ViewWorkoutInstructionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout workoutInstructionsContainer,
      TextView workoutInstructionsDescription, TextView workoutInstructionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workoutInstructionsContainer = workoutInstructionsContainer;
    this.workoutInstructionsDescription = workoutInstructionsDescription;
    this.workoutInstructionsTitle = workoutInstructionsTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the record, marks it dirty and schedules
   * executeBindings.
   */
  public abstract void setInstructions(@Nullable ExerciseViewHolderData.Instructions instructions);

  @Nullable
  public ExerciseViewHolderData.Instructions getInstructions() {
    return mInstructions;
  }

  @NonNull
  public static ViewWorkoutInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only to resolve the root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWorkoutInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutInstructionsItemBinding>inflateInternal(inflater, R.layout.view_workout_instructions_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkoutInstructionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWorkoutInstructionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes have nothing to resolve against, and
    // the view is returned detached.
    return ViewDataBinding.<ViewWorkoutInstructionsItemBinding>inflateInternal(inflater, R.layout.view_workout_instructions_item, null, false, component);
  }

  public static ViewWorkoutInstructionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewWorkoutInstructionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a view_workout_instructions_item layout,
    // because the library picks the binding class from that layout id.
    return (ViewWorkoutInstructionsItemBinding)bind(component, view, R.layout.view_workout_instructions_item);
  }
}
