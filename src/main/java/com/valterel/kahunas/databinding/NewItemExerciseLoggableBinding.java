/*
 * Binds the views of the new_item_exercise_loggable layout to typed fields, so callers can reach
 * each one without repeated id lookups. Callers either inflate the layout through one of the
 * inflate methods, which pass the new root to bind, or call bind directly on a root that is
 * already inflated. bind looks up every required id under the root in a fixed order, wraps five
 * included sub-layouts in their own binding classes, and only then calls the private constructor,
 * which stores each reference in a final field. If any lookup returns null, no binding is created
 * and a NullPointerException names the first id that was missing. getRoot returns the root
 * LinearLayout the fields were found under.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Holds final references, fixed at construction, to a root LinearLayout and to views found inside
 * it. The constructor is private, so instances come only from bind, and there every view field has
 * already been checked against null.
 */
public final class NewItemExerciseLoggableBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and every other view field
   * was found below it rather than on it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the Flexbox library rather than a platform layout, so the layout needs
   * that library to inflate; it is also the first id bind checks.
   */
  @NonNull
  public final FlexboxLayout additionalViewsBox;

  @NonNull
  public final TextView dataTextView;

  /**
   * Each *TextViewSecondNew field is a TextView paired with a LinearLayout *ViewNew field
   * (distance, heart rate, intensity, kcal, reps, rest, rir, rpe, tempo, time); sets has only the
   * TextView, with exerciseSetsViewNew as its LinearLayout.
   */
  @NonNull
  public final TextView distanceTextViewSecondNew;

  @NonNull
  public final LinearLayout distanceViewNew;

  @NonNull
  public final TextView exerciseAlphaTag;

  @NonNull
  public final TextView exerciseNameDetailsTextView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final LinearLayout exerciseSetsViewNew;

  /**
   * A ConstraintLayout, so code that sets layout params on it or on its children must use
   * ConstraintLayout params.
   */
  @NonNull
  public final ConstraintLayout exerciseTimerContainer;

  @NonNull
  public final TextView heartRateTextViewSecondNew;

  @NonNull
  public final LinearLayout heartRateViewNew;

  /**
   * The includedType* fields are bindings, not views: bind finds each include's root by id and
   * passes it to that layout's own bind, so their inner views are reached through these objects.
   */
  @NonNull
  public final NewItemLogDistanceBinding includedTypeDistance;

  @NonNull
  public final NewItemLogKcalBinding includedTypeKcal;

  @NonNull
  public final NewItemLogRepsBinding includedTypeReps;

  @NonNull
  public final NewItemLogSetsRepsBinding includedTypeSetsReps;

  @NonNull
  public final NewItemLogTimeBinding includedTypeTime;

  @NonNull
  public final TextView intensityTextViewSecondNew;

  @NonNull
  public final LinearLayout intensityViewNew;

  /**
   * The pause and play controls are typed ImageView, while menuBtn, setsRepsMenuBtn and
   * stopWatchBtn are ImageButton; code that casts or reassigns these must use the declared types.
   */
  @NonNull
  public final ImageView itemTimerPauseBtn;

  @NonNull
  public final ImageView itemTimerPlayBtn;

  @NonNull
  public final TextView itemTimerTextview;

  /**
   * itemTimerView is a LinearLayout, separate from exerciseTimerContainer, which is a
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout itemTimerView;

  @NonNull
  public final TextView kcalTextViewSecondNew;

  @NonNull
  public final LinearLayout kcalViewNew;

  /**
   * A LinearLayout distinct from the root; the root is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout loggableWorkoutContainer;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final LinearLayout myNotesContainer;

  /**
   * The only EditText among the fields, so it is the one view here typed for text entry.
   */
  @NonNull
  public final EditText myNotesEdittext;

  /**
   * newVideoButton, workoutCompleteButton and warmupCooldownCompleteButton are ConstraintLayouts,
   * not Button widgets, so click handling attaches to the container as a whole.
   */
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
  public final ConstraintLayout setsRepsContainer;

  /**
   * An ImageButton separate from menuBtn; the two are distinct views with distinct ids, so
   * listeners set on one do not reach the other.
   */
  @NonNull
  public final ImageButton setsRepsMenuBtn;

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
   * warmupCooldownBackgroundView and workoutBackgroundView are both FrameLayouts, each with its
   * own id.
   */
  @NonNull
  public final FrameLayout warmupCooldownBackgroundView;

  @NonNull
  public final ConstraintLayout warmupCooldownCompleteButton;

  @NonNull
  public final ImageView warmupCooldownCompleteCheckmark;

  @NonNull
  public final FrameLayout workoutBackgroundView;

  @NonNull
  public final ConstraintLayout workoutCompleteButton;

  @NonNull
  public final ImageView workoutCompleteCheckmark;

  /**
   * Parameter order must match the call at the end of bind exactly. Many parameters share a type,
   * so a swapped pair would still compile but would store the wrong views in the fields.
   */
  private NewItemExerciseLoggableBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout additionalViewsBox, @NonNull TextView dataTextView,
      @NonNull TextView distanceTextViewSecondNew, @NonNull LinearLayout distanceViewNew,
      @NonNull TextView exerciseAlphaTag, @NonNull TextView exerciseNameDetailsTextView,
      @NonNull TextView exerciseNameTextView, @NonNull LinearLayout exerciseSetsViewNew,
      @NonNull ConstraintLayout exerciseTimerContainer,
      @NonNull TextView heartRateTextViewSecondNew, @NonNull LinearLayout heartRateViewNew,
      @NonNull NewItemLogDistanceBinding includedTypeDistance,
      @NonNull NewItemLogKcalBinding includedTypeKcal, @NonNull NewItemLogRepsBinding includedTypeReps,
      @NonNull NewItemLogSetsRepsBinding includedTypeSetsReps,
      @NonNull NewItemLogTimeBinding includedTypeTime,
      @NonNull TextView intensityTextViewSecondNew, @NonNull LinearLayout intensityViewNew,
      @NonNull ImageView itemTimerPauseBtn, @NonNull ImageView itemTimerPlayBtn,
      @NonNull TextView itemTimerTextview, @NonNull LinearLayout itemTimerView,
      @NonNull TextView kcalTextViewSecondNew, @NonNull LinearLayout kcalViewNew,
      @NonNull LinearLayout loggableWorkoutContainer, @NonNull ImageButton menuBtn,
      @NonNull LinearLayout myNotesContainer, @NonNull EditText myNotesEdittext,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull TextView repsTextViewSecondNew,
      @NonNull LinearLayout repsViewNew, @NonNull TextView restTextViewSecondNew,
      @NonNull LinearLayout restViewNew, @NonNull TextView rirTextViewSecondNew,
      @NonNull LinearLayout rirViewNew, @NonNull TextView rpeTextViewSecondNew,
      @NonNull LinearLayout rpeViewNew, @NonNull ConstraintLayout setsRepsContainer,
      @NonNull ImageButton setsRepsMenuBtn, @NonNull TextView setsTextViewSecondNew,
      @NonNull ImageButton stopWatchBtn, @NonNull TextView tempoTextViewSecondNew,
      @NonNull LinearLayout tempoViewNew, @NonNull TextView timeTextViewSecondNew,
      @NonNull LinearLayout timeViewNew, @NonNull FrameLayout warmupCooldownBackgroundView,
      @NonNull ConstraintLayout warmupCooldownCompleteButton,
      @NonNull ImageView warmupCooldownCompleteCheckmark, @NonNull FrameLayout workoutBackgroundView,
      @NonNull ConstraintLayout workoutCompleteButton, @NonNull ImageView workoutCompleteCheckmark) {
    // Plain stores with no checks of their own; the non-null contract of the fields rests on bind
    // having tested each view before this call.
    this.rootView = rootView;
    this.additionalViewsBox = additionalViewsBox;
    this.dataTextView = dataTextView;
    this.distanceTextViewSecondNew = distanceTextViewSecondNew;
    this.distanceViewNew = distanceViewNew;
    this.exerciseAlphaTag = exerciseAlphaTag;
    this.exerciseNameDetailsTextView = exerciseNameDetailsTextView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.exerciseSetsViewNew = exerciseSetsViewNew;
    this.exerciseTimerContainer = exerciseTimerContainer;
    this.heartRateTextViewSecondNew = heartRateTextViewSecondNew;
    this.heartRateViewNew = heartRateViewNew;
    this.includedTypeDistance = includedTypeDistance;
    this.includedTypeKcal = includedTypeKcal;
    this.includedTypeReps = includedTypeReps;
    this.includedTypeSetsReps = includedTypeSetsReps;
    this.includedTypeTime = includedTypeTime;
    this.intensityTextViewSecondNew = intensityTextViewSecondNew;
    this.intensityViewNew = intensityViewNew;
    this.itemTimerPauseBtn = itemTimerPauseBtn;
    this.itemTimerPlayBtn = itemTimerPlayBtn;
    this.itemTimerTextview = itemTimerTextview;
    this.itemTimerView = itemTimerView;
    this.kcalTextViewSecondNew = kcalTextViewSecondNew;
    this.kcalViewNew = kcalViewNew;
    this.loggableWorkoutContainer = loggableWorkoutContainer;
    this.menuBtn = menuBtn;
    this.myNotesContainer = myNotesContainer;
    this.myNotesEdittext = myNotesEdittext;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.repsTextViewSecondNew = repsTextViewSecondNew;
    this.repsViewNew = repsViewNew;
    this.restTextViewSecondNew = restTextViewSecondNew;
    this.restViewNew = restViewNew;
    this.rirTextViewSecondNew = rirTextViewSecondNew;
    this.rirViewNew = rirViewNew;
    this.rpeTextViewSecondNew = rpeTextViewSecondNew;
    this.rpeViewNew = rpeViewNew;
    this.setsRepsContainer = setsRepsContainer;
    this.setsRepsMenuBtn = setsRepsMenuBtn;
    this.setsTextViewSecondNew = setsTextViewSecondNew;
    this.stopWatchBtn = stopWatchBtn;
    this.tempoTextViewSecondNew = tempoTextViewSecondNew;
    this.tempoViewNew = tempoViewNew;
    this.timeTextViewSecondNew = timeTextViewSecondNew;
    this.timeViewNew = timeViewNew;
    this.warmupCooldownBackgroundView = warmupCooldownBackgroundView;
    this.warmupCooldownCompleteButton = warmupCooldownCompleteButton;
    this.warmupCooldownCompleteCheckmark = warmupCooldownCompleteCheckmark;
    this.workoutBackgroundView = workoutBackgroundView;
    this.workoutCompleteButton = workoutCompleteButton;
    this.workoutCompleteCheckmark = workoutCompleteCheckmark;
  }

  /**
   * Returns the stored root without any lookup. This satisfies ViewBinding and is the view a
   * caller attaches to the screen or to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's own layout_ attributes therefore get
   * no parent-derived params, and the caller adds getRoot to a container itself.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false. The parent then only supplies layout params, and inflate
    // returns the layout's own root instead of the parent, which is the view bind has to receive.
    View root = inflater.inflate(R.layout.new_item_exercise_loggable, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same attached result as attachToRoot
      // true, while root still points at the inflated view.
      parent.addView(root);
    }
    // A missing id surfaces here as bind's NullPointerException, which can happen after root has
    // already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Inflates nothing itself and works on any inflated view whose descendants carry these ids. The
   * lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static NewItemExerciseLoggableBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that failed; the code
    // after the labeled block turns it into the error message.
    int id;
    // The labeled block lets each failed check jump past the return straight to the error code.
    // The return inside is the only way to leave the block normally.
    missingId: {
      id = R.id.additional_views_box;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast implicitly to the local's type, so a view with this id but another class
      // throws ClassCastException here instead of being reported as missing.
      FlexboxLayout additionalViewsBox = ViewBindings.findChildViewById(rootView, id);
      // The same null test follows every lookup. For example, if data_text_view is absent, this
      // check passes, id is set to data_text_view, and the next check breaks with that id.
      if (additionalViewsBox == null) {
        break missingId;
      }

      id = R.id.data_text_view;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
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

      id = R.id.exercise_alpha_tag;
      TextView exerciseAlphaTag = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAlphaTag == null) {
        break missingId;
      }

      id = R.id.exercise_name_details_text_view;
      TextView exerciseNameDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameDetailsTextView == null) {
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

      id = R.id.exercise_timer_container;
      ConstraintLayout exerciseTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimerContainer == null) {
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

      // An included layout is looked up as a plain View first, because only its root carries this
      // id; its inner views are checked later by the nested bind.
      id = R.id.included_type_distance;
      View includedTypeDistance = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeDistance == null) {
        break missingId;
      }
      // Runs only after the include was found. Anything that goes wrong inside
      // NewItemLogDistanceBinding.bind propagates from that call and does not pass through the
      // missingId label.
      NewItemLogDistanceBinding binding_includedTypeDistance = NewItemLogDistanceBinding.bind(includedTypeDistance);

      // The same two-step pattern as the distance include: find the include root, break if it is
      // absent, then hand it to the kcal binding's own bind.
      id = R.id.included_type_kcal;
      View includedTypeKcal = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeKcal == null) {
        break missingId;
      }
      NewItemLogKcalBinding binding_includedTypeKcal = NewItemLogKcalBinding.bind(includedTypeKcal);

      id = R.id.included_type_reps;
      View includedTypeReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeReps == null) {
        break missingId;
      }
      NewItemLogRepsBinding binding_includedTypeReps = NewItemLogRepsBinding.bind(includedTypeReps);

      // The sets-reps include is bound separately from setsRepsContainer and the other sets views
      // in this layout, which are looked up directly below.
      id = R.id.included_type_sets_reps;
      View includedTypeSetsReps = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeSetsReps == null) {
        break missingId;
      }
      NewItemLogSetsRepsBinding binding_includedTypeSetsReps = NewItemLogSetsRepsBinding.bind(includedTypeSetsReps);

      id = R.id.included_type_time;
      View includedTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (includedTypeTime == null) {
        break missingId;
      }
      NewItemLogTimeBinding binding_includedTypeTime = NewItemLogTimeBinding.bind(includedTypeTime);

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

      id = R.id.item_timer_pause_btn;
      ImageView itemTimerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPauseBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_play_btn;
      ImageView itemTimerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerPlayBtn == null) {
        break missingId;
      }

      id = R.id.item_timer_textview;
      TextView itemTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerTextview == null) {
        break missingId;
      }

      id = R.id.item_timer_view;
      LinearLayout itemTimerView = ViewBindings.findChildViewById(rootView, id);
      if (itemTimerView == null) {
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

      id = R.id.loggable_workout_container;
      LinearLayout loggableWorkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggableWorkoutContainer == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.my_notes_container;
      LinearLayout myNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (myNotesContainer == null) {
        break missingId;
      }

      // Typed as EditText at the assignment, so a plain TextView with this id would fail the
      // implicit cast instead of breaking to the missing-id path.
      id = R.id.my_notes_edittext;
      EditText myNotesEdittext = ViewBindings.findChildViewById(rootView, id);
      if (myNotesEdittext == null) {
        break missingId;
      }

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

      id = R.id.sets_reps_container;
      ConstraintLayout setsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsContainer == null) {
        break missingId;
      }

      id = R.id.sets_reps_menu_btn;
      ImageButton setsRepsMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (setsRepsMenuBtn == null) {
        break missingId;
      }

      id = R.id.sets_text_view_second_new;
      TextView setsTextViewSecondNew = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewSecondNew == null) {
        break missingId;
      }

      // An ImageButton, unlike the ImageView play and pause controls looked up earlier.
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

      id = R.id.time_view_new;
      LinearLayout timeViewNew = ViewBindings.findChildViewById(rootView, id);
      if (timeViewNew == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_background_view;
      FrameLayout warmupCooldownBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownBackgroundView == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_complete_button;
      ConstraintLayout warmupCooldownCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteButton == null) {
        break missingId;
      }

      id = R.id.warmup_cooldown_complete_checkmark;
      ImageView warmupCooldownCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (warmupCooldownCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.workout_background_view;
      FrameLayout workoutBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (workoutBackgroundView == null) {
        break missingId;
      }

      id = R.id.workout_complete_button;
      ConstraintLayout workoutCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteButton == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every id in this sequence resolved to a
      // non-null view.
      id = R.id.workout_complete_checkmark;
      ImageView workoutCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (workoutCompleteCheckmark == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type passes every lookup
      // and fails only here with ClassCastException. The arguments follow the constructor's
      // parameter order.
      return new NewItemExerciseLoggableBinding((LinearLayout) rootView, additionalViewsBox,
          dataTextView, distanceTextViewSecondNew, distanceViewNew, exerciseAlphaTag,
          exerciseNameDetailsTextView, exerciseNameTextView, exerciseSetsViewNew,
          exerciseTimerContainer, heartRateTextViewSecondNew, heartRateViewNew,
          binding_includedTypeDistance, binding_includedTypeKcal, binding_includedTypeReps,
          binding_includedTypeSetsReps, binding_includedTypeTime, intensityTextViewSecondNew,
          intensityViewNew, itemTimerPauseBtn, itemTimerPlayBtn, itemTimerTextview, itemTimerView,
          kcalTextViewSecondNew, kcalViewNew, loggableWorkoutContainer, menuBtn, myNotesContainer,
          myNotesEdittext, newVideoButton, newVideoPlayButton, newVideoThumbnail, notesTextView,
          notesView, repsTextViewSecondNew, repsViewNew, restTextViewSecondNew, restViewNew,
          rirTextViewSecondNew, rirViewNew, rpeTextViewSecondNew, rpeViewNew, setsRepsContainer,
          setsRepsMenuBtn, setsTextViewSecondNew, stopWatchBtn, tempoTextViewSecondNew,
          tempoViewNew, timeTextViewSecondNew, timeViewNew, warmupCooldownBackgroundView,
          warmupCooldownCompleteButton, warmupCooldownCompleteCheckmark, workoutBackgroundView,
          workoutCompleteButton, workoutCompleteCheckmark);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName gives
    // the package:type/entry form, so a missing data_text_view produces a name ending in
    // id/data_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, not the exception type, identifies which view was absent. Only the first
    // missing id in lookup order is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
