/*
 * Holds typed references to the views of a success dialog layout: a finish button, a close image,
 * an icon, and description and success text views. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up the five children by id and throws NullPointerException
 * naming the first one absent. Callers then set text and listeners through the public final
 * fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoogleHealthConnectionSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSuccess;

  private DialogGoogleHealthConnectionSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinish, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCloseDialog = ivCloseDialog;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleHealthConnectionSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleHealthConnectionSuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_google_health_connection_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleHealthConnectionSuccessLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      // ivCloseDialog, ivIcon and tvDescription use the same id constants as the other dialog
      // bindings; only the layout being bound decides which views are found.
      id = R.id.btnFinish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogGoogleHealthConnectionSuccessLayoutBinding((ConstraintLayout) rootView,
          btnFinish, ivCloseDialog, ivIcon, tvDescription, tvSuccess);
    }
    // For example, a missing tvSuccess leaves id at R.id.tvSuccess, and the message ends in a name
    // of the form package:id/tvSuccess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
