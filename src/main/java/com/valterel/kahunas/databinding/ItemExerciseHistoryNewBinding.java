/*
 * Binds the eleven child views of the item_exercise_history_new layout, whose root is a
 * LinearLayout, to final public fields. Compared with ItemExerciseHistoryBinding, it adds a title
 * TextView beside each of the reps, sets, weight and weight-unit values. Both inflate variants
 * inflate the layout and delegate to bind, which finds each child by id in a fixed order and
 * constructs the binding only when every lookup succeeds, so each field is non-null once an
 * instance exists.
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

public final class ItemExerciseHistoryNewBinding implements ViewBinding {
  /**
   * The root LinearLayout, reachable only through getRoot; it is the exact view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView repsTextView;

  @NonNull
  public final TextView repsTextViewTitle;

  @NonNull
  public final TextView setsTextView;

  @NonNull
  public final TextView setsTextViewTitle;

  @NonNull
  public final LinearLayout titlesView;

  @NonNull
  public final TextView weightTextView;

  @NonNull
  public final TextView weightTextViewTitle;

  @NonNull
  public final TextView weightUnitTextView;

  @NonNull
  public final TextView weightUnitTextViewTitle;

  @NonNull
  public final TextView workoutTextView;

  /**
   * Only bind calls this; ten of the twelve arguments are TextViews, so the argument order in bind
   * must match this parameter order exactly, since a swap still compiles and silently binds the
   * wrong view.
   */
  private ItemExerciseHistoryNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView repsTextView,
      @NonNull TextView repsTextViewTitle, @NonNull TextView setsTextView,
      @NonNull TextView setsTextViewTitle, @NonNull LinearLayout titlesView,
      @NonNull TextView weightTextView, @NonNull TextView weightTextViewTitle,
      @NonNull TextView weightUnitTextView, @NonNull TextView weightUnitTextViewTitle,
      @NonNull TextView workoutTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.repsTextView = repsTextView;
    this.repsTextViewTitle = repsTextViewTitle;
    this.setsTextView = setsTextView;
    this.setsTextViewTitle = setsTextViewTitle;
    this.titlesView = titlesView;
    this.weightTextView = weightTextView;
    this.weightTextViewTitle = weightTextViewTitle;
    this.weightUnitTextView = weightUnitTextView;
    this.weightUnitTextViewTitle = weightUnitTextViewTitle;
    this.workoutTextView = workoutTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent until something else adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a
    // non-null parent still gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.item_exercise_history_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHistoryNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Because id is updated before every lookup, a break leaves it naming the first absent view;
    // e.g. a layout missing reps_text_view_title and weight_text_view_title reports only
    // reps_text_view_title.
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

      // Each value/title pair is looked up value first, so a layout missing both views of a pair
      // reports the value view.
      id = R.id.reps_text_view_title;
      TextView repsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (repsTextViewTitle == null) {
        break missingId;
      }

      id = R.id.sets_text_view;
      TextView setsTextView = ViewBindings.findChildViewById(rootView, id);
      if (setsTextView == null) {
        break missingId;
      }

      id = R.id.sets_text_view_title;
      TextView setsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (setsTextViewTitle == null) {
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

      id = R.id.weight_text_view_title;
      TextView weightTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightTextViewTitle == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view;
      TextView weightUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextView == null) {
        break missingId;
      }

      id = R.id.weight_unit_text_view_title;
      TextView weightUnitTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTextViewTitle == null) {
        break missingId;
      }

      id = R.id.workout_text_view;
      TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTextView == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new ItemExerciseHistoryNewBinding((LinearLayout) rootView, dateTextView, repsTextView,
          repsTextViewTitle, setsTextView, setsTextViewTitle, titlesView, weightTextView,
          weightTextViewTitle, weightUnitTextView, weightUnitTextViewTitle, workoutTextView);
    }
    // getResourceName gives a package:type/entry name, e.g. one ending in
    // ":id/sets_text_view_title"; it throws Resources.NotFoundException if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
