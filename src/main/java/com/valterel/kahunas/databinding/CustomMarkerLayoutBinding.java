/*
 * Binds the custom_marker_layout layout, exposing its LinearLayout root and the required TextView
 * markerTextView. Callers either inflate the layout here or pass an existing root to bind. Either
 * way, the TextView is found once and kept in a final field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among rootView's descendants by R.id.markerTextView, and never null after construction.
   */
  @NonNull
  public final TextView markerTextView;

  private CustomMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markerTextView) {
    this.rootView = rootView;
    this.markerTextView = markerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise it is used to add the
   * root.
   */
  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.markerTextView;
      // If no descendant has this ID, the block is left with id still set, and the exception below
      // reports it.
      TextView markerTextView = ViewBindings.findChildViewById(rootView, id);
      if (markerTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new CustomMarkerLayoutBinding((LinearLayout) rootView, markerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
