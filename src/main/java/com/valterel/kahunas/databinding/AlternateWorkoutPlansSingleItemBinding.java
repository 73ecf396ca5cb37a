/*
 * Binds one list row of a workout plan, with a title, a progress bar and a delete button under a
 * LinearLayout root. inflate builds the row and calls bind; a caller can also bind a row view it
 * already has. bind looks the three views up in a fixed order and throws naming the first one
 * absent, so every returned binding holds all three.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * View binding for one row of the legacy alternate workout plans list.
 */
public final class AlternateWorkoutPlansSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alternateWorkoutPlanSingleTitle;

  @NonNull
  public final ProgressBar alternateWorkoutPlanProgressBar;

  @NonNull
  public final ImageButton alternateWorkoutPlanDeleteBtn;

  private AlternateWorkoutPlansSingleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView alternateWorkoutPlanSingleTitle, @NonNull ProgressBar alternateWorkoutPlanProgressBar, @NonNull ImageButton alternateWorkoutPlanDeleteBtn) {
    this.rootView = rootView;
    this.alternateWorkoutPlanSingleTitle = alternateWorkoutPlanSingleTitle;
    this.alternateWorkoutPlanProgressBar = alternateWorkoutPlanProgressBar;
    this.alternateWorkoutPlanDeleteBtn = alternateWorkoutPlanDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the row gets no parent layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the inflater returns the row's own root, which bind needs
    // to cast to LinearLayout. Attaching, when requested, is done afterwards with addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.alternate_workout_plans_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if the title and progress bar are found but
    // the delete button is not, the break leaves id at alternate_workout_plan_delete_btn for the
    // message.
    int id;
    missingId: {
      id = R.id.alternate_workout_plan_single_title;
      TextView alternateWorkoutPlanSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanSingleTitle == null) {
        break missingId;
      }

      id = R.id.alternate_workout_plan_progress_bar;
      ProgressBar alternateWorkoutPlanProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanProgressBar == null) {
        break missingId;
      }

      id = R.id.alternate_workout_plan_delete_btn;
      ImageButton alternateWorkoutPlanDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlanDeleteBtn == null) {
        break missingId;
      }

      return new AlternateWorkoutPlansSingleItemBinding((LinearLayout) rootView, alternateWorkoutPlanSingleTitle, alternateWorkoutPlanProgressBar, alternateWorkoutPlanDeleteBtn);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
