/*
 * Binds one row of a program list, with a title, a progress bar and a bottom separator view under
 * a LinearLayout root. It looks up the same title and progress bar ids as
 * AlternateWorkoutPlansSingleItemBinding, but has a separator in place of a delete button. inflate
 * builds the row and calls bind. bind resolves the three views in order and throws at the first
 * absent one, so a returned binding is always complete.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * View binding for one row of the assigned workout programs list.
 */
public final class AlternateWorkoutPlansSingleItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alternateWorkoutPlanSingleTitle;

  @NonNull
  public final ProgressBar alternateWorkoutPlanProgressBar;

  /**
   * Typed as plain View, so bind accepts any view class under bottom_separator.
   */
  @NonNull
  public final View bottomSeparator;

  private AlternateWorkoutPlansSingleItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView alternateWorkoutPlanSingleTitle, @NonNull ProgressBar alternateWorkoutPlanProgressBar, @NonNull View bottomSeparator) {
    this.rootView = rootView;
    this.alternateWorkoutPlanSingleTitle = alternateWorkoutPlanSingleTitle;
    this.alternateWorkoutPlanProgressBar = alternateWorkoutPlanProgressBar;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is built without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this row's root rather than the parent. addView below
    // attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alternate_workout_plans_single_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternateWorkoutPlansSingleItemNewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so if only the separator is absent, the message reports
    // bottom_separator.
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

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      return new AlternateWorkoutPlansSingleItemNewBinding((LinearLayout) rootView, alternateWorkoutPlanSingleTitle, alternateWorkoutPlanProgressBar, bottomSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
