/*
 * Holds typed references to a ConstraintLayout root and five views beneath it: an ImageView, a
 * nested ConstraintLayout and three TextViews. Each inflate overload ends in bind, and bind
 * reaches the private constructor only after all five lookups return non-null, so no public field
 * of a returned binding is null. If any lookup fails, bind throws a NullPointerException that
 * names the first absent id in lookup order.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ConstraintLayout exerciseAchievementDetailsContainer;

  @NonNull
  public final TextView exerciseNewRecord;

  @NonNull
  public final TextView exerciseOldRecord;

  @NonNull
  public final TextView exerciseTitle;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleIcon,
      @NonNull ConstraintLayout exerciseAchievementDetailsContainer,
      @NonNull TextView exerciseNewRecord, @NonNull TextView exerciseOldRecord,
      @NonNull TextView exerciseTitle) {
    this.rootView = rootView;
    this.circleIcon = circleIcon;
    this.exerciseAchievementDetailsContainer = exerciseAchievementDetailsContainer;
    this.exerciseNewRecord = exerciseNewRecord;
    this.exerciseOldRecord = exerciseOldRecord;
    this.exerciseTitle = exerciseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root; attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle_icon;
      ImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.exercise_achievement_details_container;
      // The nested container is found through rootView like the other views and is never used as a
      // search base; each lookup searches beneath rootView on its own.
      ConstraintLayout exerciseAchievementDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAchievementDetailsContainer == null) {
        break missingId;
      }

      id = R.id.exercise_new_record;
      TextView exerciseNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNewRecord == null) {
        break missingId;
      }

      id = R.id.exercise_old_record;
      TextView exerciseOldRecord = ViewBindings.findChildViewById(rootView, id);
      if (exerciseOldRecord == null) {
        break missingId;
      }

      id = R.id.exercise_title;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      return new ItemAchievementBinding((ConstraintLayout) rootView, circleIcon,
          exerciseAchievementDetailsContainer, exerciseNewRecord, exerciseOldRecord, exerciseTitle);
    }
    // With, say, exercise_new_record and exercise_title both absent, id still holds
    // exercise_new_record when the block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
