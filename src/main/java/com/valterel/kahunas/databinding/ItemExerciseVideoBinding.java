/*
 * Binds the exercise video item layout, with a ConstraintLayout root, to typed references for a
 * cover card and its image, two text views and an image button. Either inflate overload ends in
 * bind, which looks up the five children by id inside the root. It stops at the first absent child
 * and throws, naming it, or else passes all five to the private constructor. The binding holds
 * only these references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemExerciseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton videoButton;

  /**
   * Private so that instances exist only after bind has found all five children.
   */
  private ItemExerciseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverCard, @NonNull ImageView coverImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageButton videoButton) {
    this.rootView = rootView;
    this.coverCard = coverCard;
    this.coverImageView = coverImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.videoButton = videoButton;
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching.
   */
  @NonNull
  public static ItemExerciseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call so the inflater returns the layout's root;
    // passing parent still lets the root's layout parameters be generated for it.
    View root = inflater.inflate(R.layout.item_exercise_video, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are limited to rootView's tree, so the title_text_view and video_button ids, which
   * other item layouts also use, resolve only to this layout's views.
   */
  @NonNull
  public static ItemExerciseVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the child that was not found and skips the return, so control
    // reaches the throw.
    missingId: {
      id = R.id.cover_card;
      CardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_button;
      ImageButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemExerciseVideoBinding((ConstraintLayout) rootView, coverCard, coverImageView,
          subtitleTextView, titleTextView, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
