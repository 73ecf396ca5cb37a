/*
 * Binds the inflated new-exercise item layout, whose root is a ConstraintLayout, to nine typed
 * child references. Both inflate overloads funnel into bind, which looks up each child by id
 * inside the given root. It either builds the binding with all nine or throws, naming the first id
 * it could not find. Instances never change once built.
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

public final class ItemExerciseNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exerciseActionsContainer;

  @NonNull
  public final ImageButton exerciseAddIcon;

  @NonNull
  public final ImageButton exerciseCheckmarkIcon;

  @NonNull
  public final LinearLayout exerciseTitleContainer;

  @NonNull
  public final ConstraintLayout newVideoButton;

  @NonNull
  public final ImageView newVideoPlayButton;

  @NonNull
  public final ImageView newVideoThumbnail;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; only bind calls it, after confirming every argument was found.
   */
  private ItemExerciseNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exerciseActionsContainer, @NonNull ImageButton exerciseAddIcon,
      @NonNull ImageButton exerciseCheckmarkIcon, @NonNull LinearLayout exerciseTitleContainer,
      @NonNull ConstraintLayout newVideoButton, @NonNull ImageView newVideoPlayButton,
      @NonNull ImageView newVideoThumbnail, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.exerciseActionsContainer = exerciseActionsContainer;
    this.exerciseAddIcon = exerciseAddIcon;
    this.exerciseCheckmarkIcon = exerciseCheckmarkIcon;
    this.exerciseTitleContainer = exerciseTitleContainer;
    this.newVideoButton = newVideoButton;
    this.newVideoPlayButton = newVideoPlayButton;
    this.newVideoThumbnail = newVideoThumbnail;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root that bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching.
   */
  @NonNull
  public static ItemExerciseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns this layout's root
    // rather than the parent; the parent is still passed so layout parameters can be built for it.
    View root = inflater.inflate(R.layout.item_exercise_new, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be this layout's root, a ConstraintLayout; lookups search only its tree,
   * so views with the same ids elsewhere are never picked up.
   */
  @NonNull
  public static ItemExerciseNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block with id left on the failing id; the return
    // inside is the only successful exit.
    missingId: {
      id = R.id.exercise_actions_container;
      LinearLayout exerciseActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseActionsContainer == null) {
        break missingId;
      }

      id = R.id.exercise_add_icon;
      ImageButton exerciseAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseAddIcon == null) {
        break missingId;
      }

      id = R.id.exercise_checkmark_icon;
      ImageButton exerciseCheckmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCheckmarkIcon == null) {
        break missingId;
      }

      id = R.id.exercise_title_container;
      LinearLayout exerciseTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleContainer == null) {
        break missingId;
      }

      id = R.id.new_video_button;
      // The found view is cast to ConstraintLayout by this assignment, so if the layout gives
      // new_video_button another view type this throws ClassCastException rather than reporting a
      // missing id.
      ConstraintLayout newVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoButton == null) {
        break missingId;
      }

      id = R.id.new_video_play_button;
      ImageView newVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (newVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.new_video_thumbnail;
      ImageView newVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here, so no argument is null.
      return new ItemExerciseNewBinding((ConstraintLayout) rootView, exerciseActionsContainer,
          exerciseAddIcon, exerciseCheckmarkIcon, exerciseTitleContainer, newVideoButton,
          newVideoPlayButton, newVideoThumbnail, statusTextView, titleTextView);
    }
    // The message names the first missing id in lookup order; for example, a layout lacking only
    // status_text_view yields a message ending in id/status_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
