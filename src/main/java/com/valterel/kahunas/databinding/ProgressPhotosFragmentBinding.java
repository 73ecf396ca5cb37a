/*
 * Holds typed references to the views of the progress_photos_fragment layout: an empty-state text
 * view, an extended floating action button and a RecyclerView under a CoordinatorLayout root.
 * inflate always inflates detached, optionally adds the view to the parent, and then calls bind.
 * bind resolves each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws NullPointerException with the resource name of the first missing
 * id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ProgressPhotosFragmentBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so that view must be a CoordinatorLayout or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView noPhotosView;

  @NonNull
  public final ExtendedFloatingActionButton photosCompareBtn;

  @NonNull
  public final RecyclerView photosRecyclerView;

  private ProgressPhotosFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView noPhotosView, @NonNull ExtendedFloatingActionButton photosCompareBtn,
      @NonNull RecyclerView photosRecyclerView) {
    this.rootView = rootView;
    this.noPhotosView = noPhotosView;
    this.photosCompareBtn = photosCompareBtn;
    this.photosRecyclerView = photosRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching is requested, because attaching during inflation
    // would make inflate return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.progress_photos_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPhotosFragmentBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the code after the labelled block knows which view was
    // absent.
    int id;
    // A break leaves this block and goes straight to the throw, so the constructor runs only when
    // all three views are found.
    missingId: {
      id = R.id.no_photos_view;
      TextView noPhotosView = ViewBindings.findChildViewById(rootView, id);
      if (noPhotosView == null) {
        break missingId;
      }

      id = R.id.photos_compare_btn;
      // The lookup returns the type the variable asks for, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      ExtendedFloatingActionButton photosCompareBtn = ViewBindings.findChildViewById(rootView, id);
      if (photosCompareBtn == null) {
        break missingId;
      }

      id = R.id.photos_recycler_view;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      return new ProgressPhotosFragmentBinding((CoordinatorLayout) rootView, noPhotosView,
          photosCompareBtn, photosRecyclerView);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
