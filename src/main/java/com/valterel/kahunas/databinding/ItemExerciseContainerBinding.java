/*
 * Wraps an inflated exercise-container row and exposes a LinearLayout container, a RecyclerView of
 * exercises, a reorder icon and a superset text. inflate inflates the layout, attaches it to the
 * parent when asked, and passes the root to bind. bind looks up all four children by id and either
 * returns a holder of final non-null references or throws naming the first view it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding class for the layout file 'item_exercise_container.xml'.
 */
public final class ItemExerciseContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exercisesContainer;

  /**
   * Only found by id. The caller must supply its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView exercisesRecycler;

  @NonNull
  public final ImageView reorderIcon;

  @NonNull
  public final TextView supersetTextView;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemExerciseContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exercisesContainer, @NonNull RecyclerView exercisesRecycler,
      @NonNull ImageView reorderIcon, @NonNull TextView supersetTextView) {
    this.rootView = rootView;
    this.exercisesContainer = exercisesContainer;
    this.exercisesRecycler = exercisesRecycler;
    this.reorderIcon = reorderIcon;
    this.supersetTextView = supersetTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_exercise_container, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each null check, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.exercises_container;
      LinearLayout exercisesContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisesContainer == null) {
        break missingId;
      }

      id = R.id.exercises_recycler;
      RecyclerView exercisesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRecycler == null) {
        break missingId;
      }

      id = R.id.reorder_icon;
      ImageView reorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reorderIcon == null) {
        break missingId;
      }

      id = R.id.superset_text_view;
      TextView supersetTextView = ViewBindings.findChildViewById(rootView, id);
      if (supersetTextView == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout throws ClassCastException
      // here.
      return new ItemExerciseContainerBinding((LinearLayout) rootView, exercisesContainer,
          exercisesRecycler, reorderIcon, supersetTextView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
