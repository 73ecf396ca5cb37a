/*
 * Binds the view_exercise_item layout to typed references for its views and to one exercise data
 * property. The static inflate methods create the layout's views and the binding together, and the
 * bind methods wrap a view that was already inflated; every path ends in a ViewDataBinding helper
 * with the same layout id. The constructor stores each view once in a final field, so callers
 * reach views through these fields rather than through findViewById. The concrete subclass
 * supplies setExerciseData, and getExerciseData reads back the protected mExerciseData field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.R;
import com.valterel.kahunas.supportingFiles.SquareLayout;
import com.valterel.kahunas.workout.newFrags.viewWorkoutDay.model.ExerciseViewHolderData;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Abstract because setExerciseData has no body here; an instance always comes from inflate or
 * bind, never from calling the constructor directly.
 */
public abstract class ViewExerciseItemBinding extends ViewDataBinding {
  /**
   * FlexboxLayout wraps its children onto new lines when a row fills, so the number of views this
   * box holds is not limited by its width.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final TextView circuitSetName;

  @NonNull
  public final ImageButton circuitSetNotesBtn;

  @NonNull
  public final TextView circuitSetNotesTextview;

  @NonNull
  public final TextView circuitSetTitleTextview;

  @NonNull
  public final ConstraintLayout circuitTagContainer;

  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final TextView distanceTextViewTitle;

  @NonNull
  public final TextView distanceUnitTextViewTitle;

  @NonNull
  public final LinearLayout distanceViewNew;

  /**
   * A plain View is kept with the name it has in the layout.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView exerciseAlphaTag;

  /**
   * SquareLayout comes from the app's own supporting code, not from the Android framework.
   */
  @NonNull
  public final SquareLayout exerciseAlphaTagExerciseConatiner;

  @NonNull
  public final ConstraintLayout exerciseContainer;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ConstraintLayout exercisePropertiesExerciseConatiner;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final TextView heartRateTextViewTitle;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final TextView intensityTextViewTitle;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final TextView kcalTextViewTitle;

  @NonNull
  public final LinearLayout kcalViewNew;

  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ConstraintLayout newVideoButtonExerciseConatiner;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final ImageButton notesBtn;

  @NonNull
  public final TextView notesTextViewMinline;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final TextView repsTextViewTitle;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final TextView restTextViewTitle;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final ConstraintLayout rightExerciseConatiner;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final TextView rirTextViewTitle;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView roundTv;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final TextView rpeTextViewTitle;

  @NonNull
  public final LinearLayout rpeViewNew;

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final TextView tempoTextViewTitle;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeBetweenCircuitTv;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  @Bindable
  protected ExerciseViewHolderData.Exercise mExerciseData;

  /**
   * The views must be passed in exactly this parameter order, since each one is assigned to the
   * field of the same name and several share a type. A swap of two TextViews would still compile
   * but would bind the wrong view.
   */
  protected ViewExerciseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout additionalViewsBox, TextView circuitSetName,
      ImageButton circuitSetNotesBtn, TextView circuitSetNotesTextview,
      TextView circuitSetTitleTextview, ConstraintLayout circuitTagContainer,
      TextView distanceTextViewSecondNew, TextView distanceTextViewTitle,
      TextView distanceUnitTextViewTitle, LinearLayout distanceViewNew, View empty,
      TextView exerciseAlphaTag, SquareLayout exerciseAlphaTagExerciseConatiner,
      ConstraintLayout exerciseContainer, TextView exerciseNameTextView,
      ConstraintLayout exercisePropertiesExerciseConatiner, LinearLayout exerciseSetsViewNew,
      TextView heartRateTextViewSecondNew, TextView heartRateTextViewTitle,
      LinearLayout heartRateViewNew, TextView intensityTextViewSecondNew,
      TextView intensityTextViewTitle, LinearLayout intensityViewNew, ImageView itemBg,
      TextView kcalTextViewSecondNew, TextView kcalTextViewTitle, LinearLayout kcalViewNew,
      ConstraintLayout newVideoButton, ConstraintLayout newVideoButtonExerciseConatiner,
      ImageView newVideoPlayButton, ImageView newVideoThumbnail, ImageButton notesBtn,
      TextView notesTextViewMinline, LinearLayout notesView, TextView repsTextViewSecondNew,
      TextView repsTextViewTitle, LinearLayout repsViewNew, TextView restTextViewSecondNew,
      TextView restTextViewTitle, LinearLayout restViewNew,
      ConstraintLayout rightExerciseConatiner, TextView rirTextViewSecondNew,
      TextView rirTextViewTitle, LinearLayout rirViewNew, TextView roundTv,
      TextView rpeTextViewSecondNew, TextView rpeTextViewTitle, LinearLayout rpeViewNew,
      TextView setsTextViewSecondNew, TextView setsTextViewTitle,
      TextView tempoTextViewSecondNew, TextView tempoTextViewTitle, LinearLayout tempoViewNew,
      TextView timeBetweenCircuitTv, TextView timeTextViewSecondNew, LinearLayout timeViewNew) {
    // Java requires the superclass call first; _localFieldCount tells ViewDataBinding how many
    // observable local fields it should track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment below runs once; the fields are final, so a binding always points at the
    // views it was built with.
    this.additionalViewsBox = additionalViewsBox;
    this.circuitSetName = circuitSetName;
    this.circuitSetNotesBtn = circuitSetNotesBtn;
    this.circuitSetNotesTextview = circuitSetNotesTextview;
    this.circuitSetTitleTextview = circuitSetTitleTextview;
    this.circuitTagContainer = circuitTagContainer;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceTextViewTitle = distanceTextViewTitle;
    this.distanceUnitTextViewTitle = distanceUnitTextViewTitle;
    this.distanceViewNew = distanceViewNew;
    this.empty = empty;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseAlphaTagExerciseConatiner = exerciseAlphaTagExerciseConatiner;
    this.exerciseContainer = exerciseContainer;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exercisePropertiesExerciseConatiner = exercisePropertiesExerciseConatiner;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateTextViewTitle = heartRateTextViewTitle;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityTextViewTitle = intensityTextViewTitle;
    this.intensityViewNew = intensityViewNew;
    this.itemBg = itemBg;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalTextViewTitle = kcalTextViewTitle;
    this.kcalViewNew = kcalViewNew;
    this.newVideoButton = newVideoButton;
    this.newVideoButtonExerciseConatiner = newVideoButtonExerciseConatiner;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesBtn = notesBtn;
    this.notesTextViewMinline = notesTextViewMinline;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsTextViewTitle = repsTextViewTitle;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restTextViewTitle = restTextViewTitle;
    this.restViewNew = restViewNew;
    this.rightExerciseConatiner = rightExerciseConatiner;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirTextViewTitle = rirTextViewTitle;
    this.rirViewNew = rirViewNew;
    this.roundTv = roundTv;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeTextViewTitle = rpeTextViewTitle;
    this.rpeViewNew = rpeViewNew;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.setsTextViewTitle = setsTextViewTitle;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoTextViewTitle = tempoTextViewTitle;
    this.tempoViewNew = tempoViewNew;
    this.timeBetweenCircuitTv = timeBetweenCircuitTv;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
  }

  public abstract void setExerciseData(@Nullable ExerciseViewHolderData.Exercise exerciseData);

  @Nullable
  public ExerciseViewHolderData.Exercise getExerciseData() {
    // Returns whatever was last stored, or null if nothing was stored yet; no copy is made.
    return mExerciseData;
  }

  @NonNull
  public static ViewExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as the parent; when attachToRoot is true the
    // new view hierarchy is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ViewExerciseItemBinding>inflateInternal(inflater, R.layout.view_exercise_item, root, attachToRoot, component);
  }

  /**
   * Builds the hierarchy without a parent, for callers that attach the root view themselves.
   */
  @NonNull
  public static ViewExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component lookup as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ViewExerciseItemBinding>inflateInternal(inflater, R.layout.view_exercise_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, for example one a RecyclerView holder inflated
   * earlier.
   */
  @NonNull
  public static ViewExerciseItemBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewExerciseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_exercise_item layout; the cast to this type relies on
    // the layout id matching this binding.
    return (ViewExerciseItemBinding)bind(component, view, R.layout.view_exercise_item);
  }
}
