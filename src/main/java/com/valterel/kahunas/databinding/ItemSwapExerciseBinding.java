/*
 * The abstract base of the data binding for item_swap_exercise. It holds the five views the
 * generated subclass maps out of the layout and the swapExercise variable that subclass writes
 * into them. The inflate and bind overloads route into the data binding library's inflateInternal
 * and bind helpers with the layout id. The library then picks the concrete subclass for that
 * layout, which is why each result can be cast to this type.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.workout.swapExercise.SwapExerciseViewHolderData;

/**
 * Binding for one exercise row of the swap list: thumbnail, name and tags of the exercise held by
 * the swapExercise variable.
 */
public abstract class ItemSwapExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exerciseImage;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final TextView exerciseTags;

  @NonNull
  public final View newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  /**
   * This field is written only by the subclass's setSwapExercise and read back by getSwapExercise.
   * It stays null until that setter runs.
   */
  @Bindable
  protected SwapExerciseViewHolderData.Exercise mSwapExercise;

  protected ItemSwapExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exerciseImage, TextView exerciseName, TextView exerciseTags, View newVideoButton,
      ImageView newVideoPlayButton) {
    // _localFieldCount is the number of observable fields this binding watches. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exerciseImage = exerciseImage;
    this.exerciseName = exerciseName;
    this.exerciseTags = exerciseTags;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
  }

  public abstract void setSwapExercise(@Nullable SwapExerciseViewHolderData.Exercise swapExercise);

  @Nullable
  public SwapExerciseViewHolderData.Exercise getSwapExercise() {
    return mSwapExercise;
  }

  /**
   * Inflates item_swap_exercise with the default binding component.
   */
  @NonNull
  public static ItemSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two-argument form substitutes the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for this layout id.
    // When attachToRoot is false, root only supplies the layout params.
    return ViewDataBinding.<ItemSwapExerciseBinding>inflateInternal(inflater, R.layout.item_swap_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwapExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwapExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML are not applied.
    return ViewDataBinding.<ItemSwapExerciseBinding>inflateInternal(inflater, R.layout.item_swap_exercise, null, false, component);
  }

  /**
   * The view must be the root of item_swap_exercise, or the cast of the binding result will
   * not hold.
   */
  public static ItemSwapExerciseBinding bind(@NonNull View view) {
    // This uses the default binding component, the same as the inflate overloads without a
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwapExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built on the view. The cast holds only if the
    // view really is the root of item_swap_exercise.
    return (ItemSwapExerciseBinding)bind(component, view, R.layout.item_swap_exercise);
  }
}
