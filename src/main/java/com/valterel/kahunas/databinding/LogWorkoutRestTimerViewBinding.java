/*
 * Holds references to the five looked-up child views of the log_workout_rest_timer_view layout
 * plus its ConstraintLayout root, which is also exposed as logWorkoutRestTimerParentContainer.
 * Callers get an instance from inflate, which ends in bind, or from bind on a view they inflated.
 * bind either returns with every field set or throws a NullPointerException naming the first child
 * it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutRestTimerViewBinding implements ViewBinding {
  /**
   * Same ConstraintLayout object as logWorkoutRestTimerParentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton logWorkoutRestTimerCloseBtn;

  @NonNull
  public final LinearLayout logWorkoutRestTimerContainer;

  @NonNull
  public final ConstraintLayout logWorkoutRestTimerParentContainer;

  @NonNull
  public final ImageButton logWorkoutRestTimerPauseBtn;

  @NonNull
  public final ImageButton logWorkoutRestTimerPlayBtn;

  @NonNull
  public final TextView logWorkoutRestTimerTextview;

  private LogWorkoutRestTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton logWorkoutRestTimerCloseBtn,
      @NonNull LinearLayout logWorkoutRestTimerContainer,
      @NonNull ConstraintLayout logWorkoutRestTimerParentContainer,
      @NonNull ImageButton logWorkoutRestTimerPauseBtn, @NonNull ImageButton logWorkoutRestTimerPlayBtn,
      @NonNull TextView logWorkoutRestTimerTextview) {
    this.rootView = rootView;
    this.logWorkoutRestTimerCloseBtn = logWorkoutRestTimerCloseBtn;
    this.logWorkoutRestTimerContainer = logWorkoutRestTimerContainer;
    this.logWorkoutRestTimerParentContainer = logWorkoutRestTimerParentContainer;
    this.logWorkoutRestTimerPauseBtn = logWorkoutRestTimerPauseBtn;
    this.logWorkoutRestTimerPlayBtn = logWorkoutRestTimerPlayBtn;
    this.logWorkoutRestTimerTextview = logWorkoutRestTimerTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the addView below, so a null parent
    // works as long as attachToParent is false.
    View root = inflater.inflate(R.layout.log_workout_rest_timer_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutRestTimerViewBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    // Success returns from inside this block; only a break reaches the code after it, with id
    // naming the view that was missing.
    missingId: {
      id = R.id.log_workout_rest_timer_close_btn;
      ImageButton logWorkoutRestTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_container;
      LinearLayout logWorkoutRestTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up; a ViewGroup root of another type that passed the first
      // two lookups throws a ClassCastException here.
      ConstraintLayout logWorkoutRestTimerParentContainer = (ConstraintLayout) rootView;

      id = R.id.log_workout_rest_timer_pause_btn;
      ImageButton logWorkoutRestTimerPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_play_btn;
      ImageButton logWorkoutRestTimerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_rest_timer_textview;
      TextView logWorkoutRestTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerTextview == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both root fields hold the same object.
      return new LogWorkoutRestTimerViewBinding((ConstraintLayout) rootView,
          logWorkoutRestTimerCloseBtn, logWorkoutRestTimerContainer,
          logWorkoutRestTimerParentContainer, logWorkoutRestTimerPauseBtn, logWorkoutRestTimerPlayBtn,
          logWorkoutRestTimerTextview);
    }
    // Example: with the close button, container and pause button found but
    // log_workout_rest_timer_play_btn absent, id is R.id.log_workout_rest_timer_play_btn and the
    // message ends with its id/log_workout_rest_timer_play_btn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
