/*
 * Binding for the swap_exercise_title_item layout that exposes its titleTv TextView and one
 * bindable SwapExerciseViewHolderData.Title variable. How that variable reaches the text view is
 * left to the subclass through the abstract setter. The getter only returns the stored field. Each
 * static inflate and bind overload ends in inflateInternal or bind with this layout id, using the
 * default component when none is given.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewHolderData;

public abstract class SwapExerciseTitleItemBinding extends ViewDataBinding {
  /**
   * Non-null view reference set once in the constructor; final, so it cannot be pointed at another
   * view later.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Written by the subclass's setExerciseTitle; getExerciseTitle returns it as is and is null
   * before any value is set.
   */
  @Bindable
  protected SwapExerciseViewHolderData.Title mExerciseTitle;

  protected SwapExerciseTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  public abstract void setExerciseTitle(@Nullable SwapExerciseViewHolderData.Title ExerciseTitle);

  @Nullable
  public SwapExerciseViewHolderData.Title getExerciseTitle() {
    return mExerciseTitle;
  }

  /**
   * With attachToRoot false the row is inflated with root's layout parameters but not added, which
   * suits callers that attach the view themselves.
   */
  @NonNull
  public static SwapExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwapExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwapExerciseTitleItemBinding>inflateInternal(inflater, R.layout.swap_exercise_title_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a parent are not applied and the view is
   * returned unattached.
   */
  @NonNull
  public static SwapExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwapExerciseTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwapExerciseTitleItemBinding>inflateInternal(inflater, R.layout.swap_exercise_title_item, null, false, component);
  }

  /**
   * Wraps a title-item view that is already inflated, looking up titleTv within it.
   */
  public static SwapExerciseTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwapExerciseTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SwapExerciseTitleItemBinding)bind(component, view, R.layout.swap_exercise_title_item);
  }
}
