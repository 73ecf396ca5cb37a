/*
 * Holds typed references to the four views of the no_connection_error_ui layout: an error text, an
 * image, a retry button and a nested ConstraintLayout. inflate builds the tree and passes its root
 * to bind, which looks up each id in order and throws on the first one absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NoConnectionErrorUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Looked up among rootView's descendants, so this is a ConstraintLayout nested inside the root,
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout noConnectionError;

  @NonNull
  public final ImageView noConnectionImage;

  /**
   * A real Button, so callers attach click handling directly to it.
   */
  @NonNull
  public final Button retryButton;

  private NoConnectionErrorUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull ConstraintLayout noConnectionError,
      @NonNull ImageView noConnectionImage, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.noConnectionError = noConnectionError;
    this.noConnectionImage = noConnectionImage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionErrorUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionErrorUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked, is done by addView below, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.no_connection_error_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionErrorUiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids errorText and retryButton are camelCase resource names while the other two use
    // underscores; bind looks them up exactly as written.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.no_connection_error;
      ConstraintLayout noConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionError == null) {
        break missingId;
      }

      id = R.id.no_connection_image;
      ImageView noConnectionImage = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionImage == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new NoConnectionErrorUiBinding((ConstraintLayout) rootView, errorText,
          noConnectionError, noConnectionImage, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name that getResourceName returns for the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
