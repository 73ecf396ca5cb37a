/*
 * Gives typed access to the views of the fragment_view_workout_day layout, whose root is a
 * NestedScrollView. Both inflate methods build the view tree and pass it to bind, which looks up a
 * button, a notes text view, its container and a RecyclerView by id, and stops at the first one
 * that is absent. An instance exists only once all four lookups succeed, so its public fields are
 * never null, and getRoot returns the root that was bound.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewWorkoutDayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button logWorkoutButton;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewWorkoutDayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button logWorkoutButton, @NonNull TextView notesTextView,
      @NonNull LinearLayout notesView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.logWorkoutButton = logWorkoutButton;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewWorkoutDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the parent still supplies layout
    // params and the add happens below, so a true flag needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_workout_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewWorkoutDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed lookup, while
    // full success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.log_workout_button;
      Button logWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutButton == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.notes_view;
      LinearLayout notesView = ViewBindings.findChildViewById(rootView, id);
      if (notesView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root throws
      // ClassCastException even after every lookup passed.
      return new FragmentViewWorkoutDayBinding((NestedScrollView) rootView, logWorkoutButton,
          notesTextView, notesView, recyclerView);
    }
    // id still holds the failed lookup, so a missing notes_view reports that resource's full name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
