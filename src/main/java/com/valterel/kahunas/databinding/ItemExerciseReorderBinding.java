/*
 * Binds the exercise reorder item layout, a ConstraintLayout root holding a name text view and a
 * menu icon, resolving both by id in bind and throwing with the missing id's name when either is
 * absent.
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

public final class ItemExerciseReorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseNameTextView;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Private; reached only from bind once both children were found.
   */
  private ItemExerciseReorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseNameTextView, @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.exerciseNameTextView = exerciseNameTextView;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below so that the layout's own
    // root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_exercise_reorder, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseReorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The name is looked up first, then the icon, and a break leaves id on the one not found, so
    // if both are missing only exercise_name_text_view is reported.
    missingId: {
      id = R.id.exercise_name_text_view;
      TextView exerciseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameTextView == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemExerciseReorderBinding((ConstraintLayout) rootView, exerciseNameTextView,
          menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
