/*
 * Holds typed references to the child views of the item_loged_exercise layout, whose root is a
 * LinearLayout, so callers can fill a logged-exercise row without repeated id lookups. Callers get
 * an instance through one of the two inflate methods or by calling bind on a view already inflated
 * from that layout; the private constructor means only bind builds an instance. bind looks up
 * every required child by id in a fixed order and either returns a binding with all references set
 * or throws on the first id it cannot find. All references are final, so a binding stays tied to
 * the views it was built from for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemLogedExerciseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * given root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final TextView bodyWeightTextViewSecondNew;

  @NonNull
  public final LinearLayout bodyWeightViewNew;

  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final LinearLayout heartRateViewNew;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final LinearLayout intensityViewNew;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final LinearLayout kcalViewNew;

  @NonNull
  public final TextView kg;

  @NonNull
  public final TextView kgTextViewSecondNew;

  @NonNull
  public final TextView kgUnitTextViewSecondNew;

  @NonNull
  public final LinearLayout kgUnutViewNew;

  @NonNull
  public final LinearLayout kgViewNew;

  @NonNull
  public final TextView logTimeTextViewSecondNew;

  @NonNull
  public final LinearLayout logTimeViewNew;

  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final TextView reps;

  @NonNull
  public final TextView repsTextViewSecondNew;

  @NonNull
  public final LinearLayout repsViewNew;

  @NonNull
  public final TextView restTextViewSecondNew;

  @NonNull
  public final LinearLayout restViewNew;

  @NonNull
  public final TextView rirTextViewSecondNew;

  @NonNull
  public final LinearLayout rirViewNew;

  @NonNull
  public final TextView rpeTextViewSecondNew;

  @NonNull
  public final LinearLayout rpeViewNew;

  @NonNull
  public final TextView sets;

  @NonNull
  public final ConstraintLayout setsRepsContainer;

  @NonNull
  public final TextView setsTextViewSecondNew;

  @NonNull
  public final ImageButton stopWatchBtn;

  @NonNull
  public final TextView tempoTextViewSecondNew;

  @NonNull
  public final LinearLayout tempoViewNew;

  @NonNull
  public final TextView timeTextViewSecondNew;

  @NonNull
  public final LinearLayout timeViewNew;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * parameter order must match the argument order in bind's return statement exactly: many
   * parameters share a type, such as TextView or LinearLayout, so swapping two of them would still
   * compile and silently bind the wrong view to a field.
   */
  private ItemLogedExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView bodyWeightTextViewSecondNew,
      @NonNull LinearLayout bodyWeightViewNew, @NonNull TextView distanceTextViewSecondNew,
      @NonNull LinearLayout distanceViewNew, @NonNull TextView exerciseNameTextView,
      @NonNull LinearLayout exerciseSetsViewNew, @NonNull TextView heartRateTextViewSecondNew,
      @NonNull LinearLayout heartRateViewNew, @NonNull TextView intensityTextViewSecondNew,
      @NonNull LinearLayout intensityViewNew, @NonNull TextView kcalTextViewSecondNew,
      @NonNull LinearLayout kcalViewNew, @NonNull TextView kg,
      @NonNull TextView kgTextViewSecondNew, @NonNull TextView kgUnitTextViewSecondNew,
      @NonNull LinearLayout kgUnutViewNew, @NonNull LinearLayout kgViewNew,
      @NonNull TextView logTimeTextViewSecondNew, @NonNull LinearLayout logTimeViewNew,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView reps,
      @NonNull TextView repsTextViewSecondNew, @NonNull LinearLayout repsViewNew,
      @NonNull TextView restTextViewSecondNew, @NonNull LinearLayout restViewNew,
      @NonNull TextView rirTextViewSecondNew, @NonNull LinearLayout rirViewNew,
      @NonNull TextView rpeTextViewSecondNew, @NonNull LinearLayout rpeViewNew,
      @NonNull TextView sets, @NonNull ConstraintLayout setsRepsContainer,
      @NonNull TextView setsTextViewSecondNew, @NonNull ImageButton stopWatchBtn,
      @NonNull TextView tempoTextViewSecondNew, @NonNull LinearLayout tempoViewNew,
      @NonNull TextView timeTextViewSecondNew, @NonNull LinearLayout timeViewNew) {
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.bodyWeightTextViewSecondNew = bodyWeightTextViewSecondNew;
    this.bodyWeightViewNew = bodyWeightViewNew;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
    this.kg = kg;
    this.kgTextViewSecondNew = kgTextViewSecondNew;
    this.kgUnitTextViewSecondNew = kgUnitTextViewSecondNew;
    this.kgUnutViewNew = kgUnutViewNew;
    this.kgViewNew = kgViewNew;
    this.logTimeTextViewSecondNew = logTimeTextViewSecondNew;
    this.logTimeViewNew = logTimeViewNew;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.reps = reps;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restViewNew = restViewNew;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeViewNew = rpeViewNew;
    this.sets = sets;
    this.setsRepsContainer = setsRepsContainer;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, which callers hand to a list adapter or container as
    // the row's item view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the layout's root are
   * not turned into layout params; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemLogedExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogedExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching is requested, so that inflate returns the
    // layout's own root rather than the parent; passing the parent still lets the root get layout
    // params suited to it.
    View root = inflater.inflate(R.layout.item_loged_exercise, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root then goes through the same lookups as a view inflated elsewhere.
    return bind(root);
  }

  /**
   * Expects a view inflated from item_loged_exercise whose root is a LinearLayout; the cast at the
   * end throws ClassCastException for any other root class. Each lookup goes through
   * ViewBindings.findChildViewById, which searches below rootView for the given id.
   */
  @NonNull
  public static ItemLogedExerciseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup that succeeds falls through to the next one, and the first null breaks out of
    // this labeled block with id still holding the id that failed. The code after the block
    // therefore runs only on failure. For example, if new_video_button is absent, the twenty
    // lookups before it succeed, id is left as R.id.new_video_button, the exception names that
    // view, and no later id is looked up at all.
    missingId: {
      // id is set before each lookup so that a break reports the view that was actually missing
      // and not the one before it.
      id = R.id.additional_views_box;
      // The lookup is generic and its result type comes from the local variable. A view that has
      // the right id but a different class therefore fails here with a ClassCastException rather
      // than with the missing-view error below.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      if (additionalViewsBox == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of id name, so when several views are missing, the
      // one reported is the alphabetically first, which here would be a body_weight id before a
      // distance one.
      id = R.id.body_weight_text_view_second_new;
      TextView bodyWeightTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.body_weight_view_new;
      LinearLayout bodyWeightViewNew = ViewBindings.findChildViewById(rootView, id);
      if (bodyWeightViewNew == null) {
        break missingId;
      }

      id = R.id.distance_text_view_second_new;
      TextView distanceTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.distance_view_new;
      LinearLayout distanceViewNew = ViewBindings.findChildViewById(rootView, id);
      if (distanceViewNew == null) {
        break missingId;
      }

      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.exercise_sets_view_new;
      LinearLayout exerciseSetsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSetsViewNew == null) {
        break missingId;
      }

      id = R.id.heart_rate_text_view_second_new;
      TextView heartRateTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.heart_rate_view_new;
      LinearLayout heartRateViewNew = ViewBindings.findChildViewById(rootView, id);
      if (heartRateViewNew == null) {
        break missingId;
      }

      id = R.id.intensity_text_view_second_new;
      TextView intensityTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.intensity_view_new;
      LinearLayout intensityViewNew = ViewBindings.findChildViewById(rootView, id);
      if (intensityViewNew == null) {
        break missingId;
      }

      id = R.id.kcal_text_view_second_new;
      TextView kcalTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kcal_view_new;
      LinearLayout kcalViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kcalViewNew == null) {
        break missingId;
      }

      id = R.id.kg;
      TextView kg = ViewBindings.findChildViewById(rootView, id);
      if (kg == null) {
        break missingId;
      }

      id = R.id.kg_text_view_second_new;
      TextView kgTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kgTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.kg_unit_text_view_second_new;
      TextView kgUnitTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (kgUnitTextViewSecondNew == null) {
        break missingId;
      }

      // The id name is used as it stands; it must match the layout's id exactly, or this lookup
      // returns null and bind throws.
      id = R.id.kg_unut_view_new;
      LinearLayout kgUnutViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kgUnutViewNew == null) {
        break missingId;
      }

      id = R.id.kg_view_new;
      LinearLayout kgViewNew = ViewBindings.findChildViewById(rootView, id);
      if (kgViewNew == null) {
        break missingId;
      }

      id = R.id.log_time_text_view_second_new;
      TextView logTimeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (logTimeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.log_time_view_new;
      LinearLayout logTimeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (logTimeViewNew == null) {
        break missingId;
      }

      // Lookups from this point still depend on all the earlier ones: a missing view above means
      // none of these ever run.
      id = R.id.new_video_button;
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
        break missingId;
      }

      id = R.id.new_video_play_button;
      ImageView newVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.new_video_thumbnail;
      ImageView newVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.reps;
      TextView reps = ViewBindings.findChildViewById(rootView, id);
      if (reps == null) {
        break missingId;
      }

      id = R.id.reps_text_view_second_new;
      TextView repsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.reps_view_new;
      LinearLayout repsViewNew = ViewBindings.findChildViewById(rootView, id);
      if (repsViewNew == null) {
        break missingId;
      }

      id = R.id.rest_text_view_second_new;
      TextView restTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (restTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rest_view_new;
      LinearLayout restViewNew = ViewBindings.findChildViewById(rootView, id);
      if (restViewNew == null) {
        break missingId;
      }

      id = R.id.rir_text_view_second_new;
      TextView rirTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rirTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rir_view_new;
      LinearLayout rirViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rirViewNew == null) {
        break missingId;
      }

      id = R.id.rpe_text_view_second_new;
      TextView rpeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.rpe_view_new;
      LinearLayout rpeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rpeViewNew == null) {
        break missingId;
      }

      // Two neighbouring ids, sets and sets_reps_container, are looked up separately, so either
      // one missing is reported on its own.
      id = R.id.sets;
      TextView sets = ViewBindings.findChildViewById(rootView, id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_reps_container;
      ConstraintLayout setsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsContainer == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.stop_watch_btn;
      ImageButton stopWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchBtn == null) {
        break missingId;
      }

      id = R.id.tempo_text_view_second_new;
      TextView tempoTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoTextViewSecondNew == null) {
        break missingId;
      }

      id = R.id.tempo_view_new;
      LinearLayout tempoViewNew = ViewBindings.findChildViewById(rootView, id);
      if (tempoViewNew == null) {
        break missingId;
      }

      id = R.id.time_text_view_second_new;
      TextView timeTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (timeTextViewSecondNew == null) {
        break missingId;
      }

      // This is the last of the 42 lookups; passing it means every field the constructor needs has
      // a non-null view.
      id = R.id.time_view_new;
      LinearLayout timeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (timeViewNew == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast of rootView to LinearLayout is the
      // only place the root's class is checked.
      return new ItemLogedExerciseBinding((LinearLayout) rootView, additionalViewsBox,
          bodyWeightTextViewSecondNew, bodyWeightViewNew, distanceTextViewSecondNew,
          distanceViewNew, exerciseNameTextView, exerciseSetsViewNew, heartRateTextViewSecondNew,
          heartRateViewNew, intensityTextViewSecondNew, intensityViewNew, kcalTextViewSecondNew,
          kcalViewNew, kg, kgTextViewSecondNew, kgUnitTextViewSecondNew, kgUnutViewNew, kgViewNew,
          logTimeTextViewSecondNew, logTimeViewNew, newVideoButton, newVideoPlayButton,
          newVideoThumbnail, notesTextView, notesView, reps, repsTextViewSecondNew, repsViewNew,
          restTextViewSecondNew, restViewNew, rirTextViewSecondNew, rirViewNew,
          rpeTextViewSecondNew, rpeViewNew, sets, setsRepsContainer, setsTextViewSecondNew,
          stopWatchBtn, tempoTextViewSecondNew, tempoViewNew, timeTextViewSecondNew, timeViewNew);
    }
    // Turns the failing int id into its package:type/entry name, for example
    // com.valterel.kahunas:id/new_video_button, so the message says which view is missing instead
    // of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this binding disagree on which views exist; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
