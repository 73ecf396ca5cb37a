/*
 * Wraps the loading dialog layout, a ConstraintLayout root holding a single ProgressBar. inflate
 * builds it from R.layout.loading_dialog, and bind finds the bar by id and returns a binding only
 * when it is present.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * A view binding class used to inflate and hold references to the loading dialog layout.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingDialogProgressBar;

  /**
   * Only bind calls this, once the progress bar lookup has succeeded.
   */
  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingDialogProgressBar) {
    this.rootView = rootView;
    this.loadingDialogProgressBar = loadingDialogProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With a single lookup, reaching the exception always means loading_dialog_progress_bar was
    // not found under the root.
    missingId: {
      id = R.id.loading_dialog_progress_bar;
      ProgressBar loadingDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoadingDialogBinding((ConstraintLayout) rootView, loadingDialogProgressBar);
    }
    // The resource name for the message is read from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
