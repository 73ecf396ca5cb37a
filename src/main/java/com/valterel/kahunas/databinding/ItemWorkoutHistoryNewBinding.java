/*
 * Wraps an inflated workout history row and keeps direct references to its LinearLayout root and
 * four TextViews. Both inflate overloads end in bind, which looks up every child once so callers
 * read fields instead of searching the view tree on each use. A missing child is reported by its
 * resource name at bind time rather than showing up later as a null field.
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

/**
 * View binding for one logged workout row of the calendar list.
 */
public final class ItemWorkoutHistoryNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView workoutTitle;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView workoutTime;

  @NonNull
  public final TextView isLoged;

  private ItemWorkoutHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull TextView workoutTitle, @NonNull TextView planName, @NonNull TextView workoutTime, @NonNull TextView isLoged) {
    this.rootView = rootView;
    this.workoutTitle = workoutTitle;
    this.planName = planName;
    this.workoutTime = workoutTime;
    this.isLoged = isLoged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // Attaching happens afterwards with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_workout_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. Breaking out of the labeled block on the
    // first null therefore leaves id naming exactly the absent view, and later views are not
    // searched.
    missingId: {
      id = R.id.workout_title;
      TextView workoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitle == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.workout_time;
      TextView workoutTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutTime == null) {
        break missingId;
      }

      id = R.id.is_loged;
      TextView isLoged = ViewBindings.findChildViewById(rootView, id);
      if (isLoged == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemWorkoutHistoryNewBinding((LinearLayout) rootView, workoutTitle, planName, workoutTime, isLoged);
    }
    // getResourceName gives the package-qualified name of the id, so the message points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
