/*
 * Wraps the table_corner_view layout, whose ConstraintLayout root is the only view it exposes;
 * inflate creates that view and bind wraps it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valterel.kahunas.R;

public final class TableCornerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TableCornerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCornerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCornerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params apply; it is attached
    // explicitly only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.table_corner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCornerViewBinding bind(@NonNull View rootView) {
    // There are no child views to look up, so the only check is a null root, reported with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new TableCornerViewBinding((ConstraintLayout) rootView);
  }
}
