/*
 * Holds typed references to the views of the reorder_days_single_item layout under a
 * ConstraintLayout root: a separator view, two LinearLayout containers, title and count text views
 * and an image button for dragging. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and call bind. bind looks up all six children by id in a fixed
 * order and builds the binding only when each one is present. Otherwise it throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ReorderDaysSingleItemBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind, so the item root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type in the layout can carry this id.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView dayNoOfExercises;

  /**
   * The count text and its container are separate fields, so code can work with the whole
   * container as well as with the text inside it.
   */
  @NonNull
  public final LinearLayout dayNoOfExercisesContainer;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageButton dragHandle;

  private ReorderDaysSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparator, @NonNull LinearLayout contentContainer,
      @NonNull TextView dayNoOfExercises, @NonNull LinearLayout dayNoOfExercisesContainer,
      @NonNull TextView dayTitle, @NonNull ImageButton dragHandle) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.contentContainer = contentContainer;
    this.dayNoOfExercises = dayNoOfExercises;
    this.dayNoOfExercisesContainer = dayNoOfExercisesContainer;
    this.dayTitle = dayTitle;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the item root rather than the parent, and the
    // root is added below only when requested.
    View root = inflater.inflate(R.layout.reorder_days_single_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderDaysSingleItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the block can say which view was
    // missing.
    int id;
    // Every break skips construction and reaches the throw, so a binding exists only when all six
    // lookups succeed; the first missing id in lookup order is the one reported.
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.day_no_of_exercises;
      TextView dayNoOfExercises = ViewBindings.findChildViewById(rootView, id);
      if (dayNoOfExercises == null) {
        break missingId;
      }

      id = R.id.day_no_of_exercises_container;
      // Each lookup returns the type its variable declares, so a view with the right id but the
      // wrong type throws ClassCastException instead of the missing-view error.
      LinearLayout dayNoOfExercisesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayNoOfExercisesContainer == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageButton dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new ReorderDaysSingleItemBinding((ConstraintLayout) rootView, bottomSeparator,
          contentContainer, dayNoOfExercises, dayNoOfExercisesContainer, dayTitle, dragHandle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
