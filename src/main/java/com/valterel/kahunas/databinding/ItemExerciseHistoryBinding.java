/*
 * Binds the seven child views of the item_exercise_history layout, whose root is a LinearLayout,
 * to final public fields. inflate builds the layout and passes its root to bind. bind finds each
 * child by id in a fixed order and builds the object only when all are present; otherwise it
 * throws, so no instance ever holds a null view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemExerciseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final LinearLayout titlesView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightUnitTextView;

  @NonNull
  public final TextView workoutTextView;

  /**
   * Private, so instances come only from bind, whose argument order must match this parameter
   * list; five of the seven views are TextViews, so a swapped pair would compile unnoticed.
   */
  private ItemExerciseHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView repsTextView, @NonNull TextView setsTextView,
      @NonNull LinearLayout titlesView, @NonNull TextView weightTextView,
      @NonNull TextView weightUnitTextView, @NonNull TextView workoutTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.repsTextView = repsTextView;
    this.setsTextView = setsTextView;
    this.titlesView = titlesView;
    this.weightTextView = weightTextView;
    this.weightUnitTextView = weightUnitTextView;
    this.workoutTextView = workoutTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes without LayoutParams until
    // it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root, not parent; parent,
    // when given, only supplies LayoutParams, and it must be non-null if attachToParent is true
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_exercise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id in this order;
    // e.g. if reps_text_view is absent, the later lookups never run.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.reps_text_view;
      TextView repsTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTextView == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.titles_view;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      id = R.id.weight_text_view;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view;
      TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextView == null) {
        break missingId;
      }

      id = R.id.workout_text_view;
      TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ItemExerciseHistoryBinding((LinearLayout) rootView, dateTextView, repsTextView,
          setsTextView, titlesView, weightTextView, weightUnitTextView, workoutTextView);
    }
    // The message carries the package:type/entry resource name, e.g. ending in
    // ":id/reps_text_view"; an id unknown to rootView's resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
