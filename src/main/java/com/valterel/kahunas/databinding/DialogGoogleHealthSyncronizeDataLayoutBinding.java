/*
 * Binds the dialog_google_health_syncronize_data_layout layout to typed fields: a ConstraintLayout
 * root, a finish button, a close icon, a RecyclerView and three text views. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the result to bind. bind looks up
 * each child by ID and builds the instance only if all are present. Any absent view stops
 * construction with an exception naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoogleHealthSyncronizeDataLayoutBinding implements ViewBinding {
  /**
   * Held only so getRoot can return it. Its type comes from a cast in bind, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvGoogleFitSynchronizeData;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSuccess;

  private DialogGoogleHealthSyncronizeDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFinish, @NonNull ImageView ivCloseDialog,
      @NonNull RecyclerView rvGoogleFitSynchronizeData, @NonNull TextView tvDescription,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivCloseDialog = ivCloseDialog;
    this.rvGoogleFitSynchronizeData = rvGoogleFitSynchronizeData;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleHealthSyncronizeDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the view is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleHealthSyncronizeDataLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here even when requested, and done below with addView. Passing
    // parent still lets the inflater build layout params for it. With attachToParent true and a
    // null parent, addView is called on null.
    View root = inflater.inflate(R.layout.dialog_google_health_syncronize_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleHealthSyncronizeDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path.
    // Because id is reassigned before every lookup, a jump leaves it holding the ID that failed.
    missingId: {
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

      // The adapter and layout manager are not set here. The RecyclerView comes back as found in
      // the layout.
      id = R.id.rvGoogleFitSynchronizeData;
      RecyclerView rvGoogleFitSynchronizeData = ViewBindings.findChildViewById(rootView, id);
      if (rvGoogleFitSynchronizeData == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Only reached when all six views were found, so every @NonNull field receives a real view.
      return new DialogGoogleHealthSyncronizeDataLayoutBinding((ConstraintLayout) rootView, btnFinish,
          ivCloseDialog, rvGoogleFitSynchronizeData, tvDescription, tvSubTitle, tvSuccess);
    }
    // Turns the failing numeric ID into its resource name, so the message reads as a view name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
