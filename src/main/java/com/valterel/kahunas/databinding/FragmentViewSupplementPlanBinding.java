/*
 * Holds typed references to the three child views of the fragment_view_supplement_plan layout,
 * whose root is a NestedScrollView. Inflation passes the root to bind, which looks up each child
 * by ID and either builds the binding or throws, naming the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewSupplementPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout notesView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentViewSupplementPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView notesTextView, @NonNull LinearLayout notesView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.notesTextView = notesTextView;
    this.notesView = notesView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentViewSupplementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSupplementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent rather than this
    // root; attaching with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_view_supplement_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If notes_view is missing, the notes_text_view lookup succeeds, id is left at R.id.notes_view,
   * and the message names it. A ViewGroup root that is not a NestedScrollView passes all three
   * lookups and fails at the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentViewSupplementPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      return new FragmentViewSupplementPlanBinding((NestedScrollView) rootView, notesTextView,
          notesView, recyclerView);
    }
    // Converts the failing numeric ID into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
