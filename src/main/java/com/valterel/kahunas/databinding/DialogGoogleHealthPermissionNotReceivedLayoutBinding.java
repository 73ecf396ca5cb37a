/*
 * Gives typed access to the views of the dialog_google_health_permission_not_received_layout
 * layout: its root ConstraintLayout and six child views. A caller either inflates the layout,
 * which ends in bind, or passes an already inflated view to bind directly. bind finds every child
 * by ID and builds the object only when all six exist; otherwise it throws. After construction the
 * object only holds these fixed references.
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

public final class DialogGoogleHealthPermissionNotReceivedLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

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

  private DialogGoogleHealthPermissionNotReceivedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTryAgain, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvIWillDoThisLater, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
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
  public static DialogGoogleHealthPermissionNotReceivedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached from any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleHealthPermissionNotReceivedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, with attaching turned off.
    // The manual addView below does the attaching instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_google_health_permission_not_received_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleHealthPermissionNotReceivedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view in this order. For example, if btnTryAgain is found but ivCloseDialog is not,
    // the exception names ivCloseDialog.
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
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

      // Reached only when all six lookups returned non-null, which keeps the @NonNull fields true.
      return new DialogGoogleHealthPermissionNotReceivedLayoutBinding((ConstraintLayout) rootView,
          btnTryAgain, ivCloseDialog, ivIcon, tvDescription, tvIWillDoThisLater, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
