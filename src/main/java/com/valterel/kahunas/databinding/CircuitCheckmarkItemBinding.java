/*
 * Binds the circuit checkmark item layout without data binding. inflate builds the view tree, and
 * bind looks up the background frame and the checkmark image by id and wraps them together with
 * the root. The root also serves as checkmarkItemContainer, so both references point at one
 * ConstraintLayout.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CircuitCheckmarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout checkmarkItemBackgroundView;

  @NonNull
  public final ImageView checkmarkItemCompleteCheckmark;

  @NonNull
  public final ConstraintLayout checkmarkItemContainer;

  private CircuitCheckmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout checkmarkItemBackgroundView,
      @NonNull ImageView checkmarkItemCompleteCheckmark,
      @NonNull ConstraintLayout checkmarkItemContainer) {
    this.rootView = rootView;
    this.checkmarkItemBackgroundView = checkmarkItemBackgroundView;
    this.checkmarkItemCompleteCheckmark = checkmarkItemCompleteCheckmark;
    this.checkmarkItemContainer = checkmarkItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircuitCheckmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircuitCheckmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the item view and not the
    // parent. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.circuit_checkmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircuitCheckmarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break carries the id of the first view not
    // found. The background view is checked before the checkmark.
    missingId: {
      id = R.id.checkmark_item_background_view;
      FrameLayout checkmarkItemBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkItemBackgroundView == null) {
        break missingId;
      }

      id = R.id.checkmark_item_complete_checkmark;
      ImageView checkmarkItemCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkItemCompleteCheckmark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast and the next one throw
      // ClassCastException.
      ConstraintLayout checkmarkItemContainer = (ConstraintLayout) rootView;

      return new CircuitCheckmarkItemBinding((ConstraintLayout) rootView,
          checkmarkItemBackgroundView, checkmarkItemCompleteCheckmark, checkmarkItemContainer);
    }
    // Converts the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
