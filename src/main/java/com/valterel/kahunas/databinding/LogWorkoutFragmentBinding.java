/*
 * Binds the workout logging layout's views to fields, following the same inflate-then-bind path as
 * the cardio binding but with two kinds of lookup. Required views and the two nested bindings for
 * the header and rest timer are checked, and the first missing one aborts bind with a
 * NullPointerException that names it. The date input, date row, progress bar and time input are
 * optional: bind stores whatever the lookup returns, null included, so callers must check those
 * fields before use.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class LogWorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addExerciseButton;

  @NonNull
  public final Button completeButton;

  /**
   * Nullable, unlike most fields here: no check guards its lookup, so it is null whenever the
   * inflated layout has no date_input_text.
   */
  @Nullable
  public final EditText dateInputText;

  @Nullable
  public final LinearLayout logWorkoutDateView;

  @NonNull
  public final LogWorkoutHeaderViewBinding logWorkoutMainHeader;

  @NonNull
  public final LogWorkoutRestTimerViewBinding logWorkoutRestTimerView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @Nullable
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final EditText timeInputText;

  private LogWorkoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addExerciseButton, @NonNull Button completeButton,
      @Nullable EditText dateInputText, @Nullable LinearLayout logWorkoutDateView,
      @NonNull LogWorkoutHeaderViewBinding logWorkoutMainHeader,
      @NonNull LogWorkoutRestTimerViewBinding logWorkoutRestTimerView,
      @NonNull TextView notesTextView, @NonNull LinearLayout notesView,
      @Nullable ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @Nullable EditText timeInputText) {
    this.rootView = rootView;
    this.addExerciseButton = addExerciseButton;
    this.completeButton = completeButton;
    this.dateInputText = dateInputText;
    this.logWorkoutDateView = logWorkoutDateView;
    this.logWorkoutMainHeader = logWorkoutMainHeader;
    this.logWorkoutRestTimerView = logWorkoutRestTimerView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.timeInputText = timeInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, and the root is attached before bind
   * runs.
   */
  @NonNull
  public static LogWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutFragmentBinding bind(@NonNull View rootView) {
    // Date, time and progress views are optional; the first missing required view is reported.
    int id;
    // Optional lookups inside this block pass their ID inline instead of through id, so id keeps
    // the last required ID; that has no effect, because an optional lookup never breaks out of the
    // block.
    missingId: {
      id = R.id.add_exercise_button;
      Button addExerciseButton = ViewBindings.findChildViewById(rootView, id);
      if (addExerciseButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // No null check: a missing date input yields a null field rather than an exception.
      EditText dateInputText = ViewBindings.findChildViewById(rootView, R.id.date_input_text);

      LinearLayout logWorkoutDateView = ViewBindings.findChildViewById(rootView, R.id.log_workout_date_view);

      id = R.id.log_workout_main_header;
      View logWorkoutMainHeader = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutMainHeader == null) {
        break missingId;
      }
      // Exceptions thrown inside LogWorkoutHeaderViewBinding.bind leave this method directly, not
      // through the missingId report.
      LogWorkoutHeaderViewBinding binding_logWorkoutMainHeader = LogWorkoutHeaderViewBinding.bind(logWorkoutMainHeader);

      id = R.id.log_workout_rest_timer_view;
      View logWorkoutRestTimerView = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutRestTimerView == null) {
        break missingId;
      }
      LogWorkoutRestTimerViewBinding binding_logWorkoutRestTimerView = LogWorkoutRestTimerViewBinding.bind(logWorkoutRestTimerView);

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

      ProgressBar progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      EditText timeInputText = ViewBindings.findChildViewById(rootView, R.id.time_input_text);

      // Reachable only once all required views exist; the optional ones may still be null here.
      // The cast to LinearLayout fails with a ClassCastException if the root is of another type.
      return new LogWorkoutFragmentBinding((LinearLayout) rootView, addExerciseButton,
          completeButton, dateInputText, logWorkoutDateView, binding_logWorkoutMainHeader,
          binding_logWorkoutRestTimerView, notesTextView, notesView, progressView, recyclerView,
          timeInputText);
    }
    // Names the first required view found missing in check order; e.g. add_exercise_button is
    // reported before recycler_view when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
