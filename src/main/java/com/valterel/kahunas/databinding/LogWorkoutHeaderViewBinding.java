/*
 * Holds direct references to the views of the log_workout_header_view layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view they inflated themselves. bind
 * resolves ten child views by id and uses the root itself as the parent container. It then hands
 * everything to the private constructor, which only stores it, so a finished instance has no null
 * field. If a required child is absent, bind throws instead of returning a partial object.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutHeaderViewBinding implements ViewBinding {
  /**
   * Same object as logWorkoutHeaderViewParentContainer, because bind passes the root in both
   * places; changes through either reference affect one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout logWorkoutActionContainer;

  @NonNull
  public final ImageButton logWorkoutBackButton;

  @NonNull
  public final TextView logWorkoutExerciseTitle;

  @NonNull
  public final ConstraintLayout logWorkoutHeaderViewParentContainer;

  @NonNull
  public final ImageButton logWorkoutMenuBtn;

  @NonNull
  public final ImageButton logWorkoutPauseBtn;

  @NonNull
  public final ImageButton logWorkoutPlayBtn;

  @NonNull
  public final LinearLayout logWorkoutPlayPauseContainer;

  @NonNull
  public final TextView logWorkoutTimerTextview;

  @NonNull
  public final Button logWorkoutViewAsBtn;

  @NonNull
  public final LinearLayout workoutTimersView;

  private LogWorkoutHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout logWorkoutActionContainer, @NonNull ImageButton logWorkoutBackButton,
      @NonNull TextView logWorkoutExerciseTitle,
      @NonNull ConstraintLayout logWorkoutHeaderViewParentContainer,
      @NonNull ImageButton logWorkoutMenuBtn, @NonNull ImageButton logWorkoutPauseBtn,
      @NonNull ImageButton logWorkoutPlayBtn, @NonNull LinearLayout logWorkoutPlayPauseContainer,
      @NonNull TextView logWorkoutTimerTextview, @NonNull Button logWorkoutViewAsBtn,
      @NonNull LinearLayout workoutTimersView) {
    this.rootView = rootView;
    this.logWorkoutActionContainer = logWorkoutActionContainer;
    this.logWorkoutBackButton = logWorkoutBackButton;
    this.logWorkoutExerciseTitle = logWorkoutExerciseTitle;
    this.logWorkoutHeaderViewParentContainer = logWorkoutHeaderViewParentContainer;
    this.logWorkoutMenuBtn = logWorkoutMenuBtn;
    this.logWorkoutPauseBtn = logWorkoutPauseBtn;
    this.logWorkoutPlayBtn = logWorkoutPlayBtn;
    this.logWorkoutPlayPauseContainer = logWorkoutPlayPauseContainer;
    this.logWorkoutTimerTextview = logWorkoutTimerTextview;
    this.logWorkoutViewAsBtn = logWorkoutViewAsBtn;
    this.workoutTimersView = workoutTimersView;
  }

  /**
   * With the one-argument inflate, this root has no parent yet, so the caller must attach it
   * itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static LogWorkoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching, if asked for, is done by
    // the addView below.
    View root = inflater.inflate(R.layout.log_workout_header_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the one-argument inflate passes null together with false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs, so a missing child throws with the root left
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LogWorkoutHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Each required lookup sets id first and breaks out of this block on null; success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.log_workout_action_container;
      LinearLayout logWorkoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutActionContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_back_button;
      ImageButton logWorkoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutBackButton == null) {
        break missingId;
      }

      id = R.id.log_workout_exercise_title;
      TextView logWorkoutExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutExerciseTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a ViewGroup root of another type that got past the first
      // three lookups fails here with a ClassCastException rather than the missing-view exception.
      ConstraintLayout logWorkoutHeaderViewParentContainer = (ConstraintLayout) rootView;

      id = R.id.log_workout_menu_btn;
      ImageButton logWorkoutMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutMenuBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_pause_btn;
      ImageButton logWorkoutPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_btn;
      ImageButton logWorkoutPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_pause_container;
      LinearLayout logWorkoutPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_timer_textview;
      TextView logWorkoutTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutTimerTextview == null) {
        break missingId;
      }

      id = R.id.log_workout_view_as_btn;
      Button logWorkoutViewAsBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutViewAsBtn == null) {
        break missingId;
      }

      id = R.id.workout_timers_view;
      LinearLayout workoutTimersView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimersView == null) {
        break missingId;
      }

      return new LogWorkoutHeaderViewBinding((ConstraintLayout) rootView,
          logWorkoutActionContainer, logWorkoutBackButton, logWorkoutExerciseTitle,
          logWorkoutHeaderViewParentContainer, logWorkoutMenuBtn, logWorkoutPauseBtn,
          logWorkoutPlayBtn, logWorkoutPlayPauseContainer, logWorkoutTimerTextview,
          logWorkoutViewAsBtn, workoutTimersView);
    }
    // Example: with log_workout_menu_btn absent, id still holds R.id.log_workout_menu_btn,
    // getResourceName gives a name of the form package:id/log_workout_menu_btn, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
