/*
 * Binds the custom_dot layout: a FrameLayout root holding one required child with the ID
 * markerImageView. inflate creates the layout detached from any parent and hands its root to bind.
 * bind fails with the child's resource name if that child is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so the child with this ID may be any widget class.
   */
  @NonNull
  public final View markerImageView;

  private CustomDotBinding(@NonNull FrameLayout rootView, @NonNull View markerImageView) {
    this.rootView = rootView;
    this.markerImageView = markerImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root, not parent.
    // Attaching is then done explicitly, only when asked.
    View root = inflater.inflate(R.layout.custom_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markerImageView;
      View markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CustomDotBinding((FrameLayout) rootView, markerImageView);
    }
    // Reached only after the break, when id still holds R.id.markerImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
