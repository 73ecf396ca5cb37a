/*
 * Holds typed references to the views of the reorder_exercises_fragment layout: cancel, save and
 * title text views and a RecyclerView under a LinearLayout root. inflate always inflates detached,
 * attaches to the parent only when asked, and hands the root to bind. bind looks up the four
 * children by id in a fixed order and creates the binding only if every one is present. Otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ReorderExercisesFragmentBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so binding a root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and save controls are typed TextView, so the layout can use plain text views as
   * buttons, and any TextView subclass also fits.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView titleTextView;

  private ReorderExercisesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderExercisesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; the view is added to
    // the parent by hand below if requested.
    View root = inflater.inflate(R.layout.reorder_exercises_fragment, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderExercisesFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a failure can report which view was absent.
    int id;
    // Any missing view breaks to the throw after this block; for example, if the RecyclerView and
    // the title are both missing, only recycler_view is named, since lookups stop at the first
    // miss.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ReorderExercisesFragmentBinding((LinearLayout) rootView, cancelButton, recyclerView,
          saveButton, titleTextView);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
