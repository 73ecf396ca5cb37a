/*
 * Wraps the list edit mode header layout, a ConstraintLayout root holding cancel and save buttons.
 * inflate builds it from R.layout.list_edit_mode_header_view and passes the root to bind, which
 * finds both buttons by id and returns a binding only if both exist.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding class used to inflate and hold references to the list edit mode header layout.
 */
public final class ListEditModeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reorderListCancelBtn;

  @NonNull
  public final Button reorderListSaveBtn;

  /**
   * Only bind calls this, after both buttons are found, so neither field is ever null.
   */
  private ListEditModeHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reorderListCancelBtn, @NonNull Button reorderListSaveBtn) {
    this.rootView = rootView;
    this.reorderListCancelBtn = reorderListCancelBtn;
    this.reorderListSaveBtn = reorderListSaveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEditModeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditModeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.list_edit_mode_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditModeHeaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The cancel button is checked first, so if both buttons are missing the exception names
    // reorder_list_cancel_btn.
    missingId: {
      id = R.id.reorder_list_cancel_btn;
      Button reorderListCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderListCancelBtn == null) {
        break missingId;
      }

      id = R.id.reorder_list_save_btn;
      Button reorderListSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (reorderListSaveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListEditModeHeaderViewBinding((ConstraintLayout) rootView, reorderListCancelBtn,
          reorderListSaveBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
