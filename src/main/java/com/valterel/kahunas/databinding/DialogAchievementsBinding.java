/*
 * Holds typed references to the views of the achievements dialog layout, so callers find them once
 * instead of searching on each use. Either inflate overload builds the layout and passes its root
 * to bind. bind can also take a root that is already inflated; it looks up each required child by
 * id and throws on the first one absent. The achievement_item child is wrapped in its own nested
 * binding, and all fields are final, so the references stay fixed for the binding's life.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the achievement_item child rather than the raw view, so that child's own
   * views are reached through it.
   */
  @NonNull
  public final ItemAchievementBinding achievementItem;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout exerciseAchievementContainer;

  @NonNull
  public final TextView recordBeatBy;

  @NonNull
  public final ImageView tropyBackgrond;

  @NonNull
  public final ImageView tropyIcon;

  private DialogAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAchievementBinding achievementItem, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout exerciseAchievementContainer, @NonNull TextView recordBeatBy,
      @NonNull ImageView tropyBackgrond, @NonNull ImageView tropyIcon) {
    this.rootView = rootView;
    this.achievementItem = achievementItem;
    this.closeBtn = closeBtn;
    this.exerciseAchievementContainer = exerciseAchievementContainer;
    this.recordBeatBy = recordBeatBy;
    this.tropyBackgrond = tropyBackgrond;
    this.tropyIcon = tropyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // next step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.achievement_item;
      View achievementItem = ViewBindings.findChildViewById(rootView, id);
      if (achievementItem == null) {
        break missingId;
      }
      // The nested binding is built here, before close_btn and the later ids are checked.
      ItemAchievementBinding binding_achievementItem = ItemAchievementBinding.bind(achievementItem);

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.exercise_achievement_container;
      LinearLayout exerciseAchievementContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAchievementContainer == null) {
        break missingId;
      }

      id = R.id.record_beat_by;
      TextView recordBeatBy = ViewBindings.findChildViewById(rootView, id);
      if (recordBeatBy == null) {
        break missingId;
      }

      id = R.id.tropy_backgrond;
      ImageView tropyBackgrond = ViewBindings.findChildViewById(rootView, id);
      if (tropyBackgrond == null) {
        break missingId;
      }

      id = R.id.tropy_icon;
      ImageView tropyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tropyIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAchievementsBinding((ConstraintLayout) rootView, binding_achievementItem,
          closeBtn, exerciseAchievementContainer, recordBeatBy, tropyBackgrond, tropyIcon);
    }
    // Reached only through a break. For example, a missing close_btn gives a message ending in a
    // name of the form package:id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
