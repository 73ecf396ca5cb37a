/*
 * Wraps the fragment_calendar_filter layout and exposes its close button and types recycler as
 * fields resolved once by ID. inflate builds the tree and passes its root to bind. bind checks
 * close_button and then types_recycler, and if either is absent it throws before any binding
 * exists, naming the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds fragment_calendar_filter: the event types, each with a checkbox to show or hide it.
 */
public final class FragmentCalendarFilterBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView typesRecycler;

  private FragmentCalendarFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView typesRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.typesRecycler = typesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the new root rather than
    // parent. Attaching happens by hand only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which one failed.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.types_recycler;
      RecyclerView typesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typesRecycler == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout, or this cast throws.
      return new FragmentCalendarFilterBinding((LinearLayout) rootView, closeButton, typesRecycler);
    }
    // Example: with no types_recycler in the layout, id still holds R.id.types_recycler here, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
