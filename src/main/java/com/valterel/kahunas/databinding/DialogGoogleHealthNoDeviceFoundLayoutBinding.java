/*
 * Holds typed references to the views of a dialog layout with a btnGoToPlayStore button, a close
 * image, an icon, title and description text, and a tvIWillDoThisLater text view. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up the six children by id in
 * order and throws NullPointerException naming the first one absent. It shares most of its id
 * constants with the other dialog bindings, so which views it finds depends on the layout being
 * bound.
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

public final class DialogGoogleHealthNoDeviceFoundLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToPlayStore;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIWillDoThisLater;

  @NonNull
  public final TextView tvTitle;

  private DialogGoogleHealthNoDeviceFoundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToPlayStore, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvIWillDoThisLater, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToPlayStore = btnGoToPlayStore;
    this.ivCloseDialog = ivCloseDialog;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvIWillDoThisLater = tvIWillDoThisLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleHealthNoDeviceFoundLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleHealthNoDeviceFoundLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens next, and attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_google_health_no_device_found_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleHealthNoDeviceFoundLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnGoToPlayStore;
      // If the view under this id is not a MaterialButton, the generic cast throws
      // ClassCastException here instead of reaching the missing-view path.
      MaterialButton btnGoToPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPlayStore == null) {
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

      id = R.id.tvIWillDoThisLater;
      TextView tvIWillDoThisLater = ViewBindings.findChildViewById(rootView, id);
      if (tvIWillDoThisLater == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout.
      return new DialogGoogleHealthNoDeviceFoundLayoutBinding((ConstraintLayout) rootView,
          btnGoToPlayStore, ivCloseDialog, ivIcon, tvDescription, tvIWillDoThisLater, tvTitle);
    }
    // For example, a missing tvTitle gives a message ending in a name of the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
