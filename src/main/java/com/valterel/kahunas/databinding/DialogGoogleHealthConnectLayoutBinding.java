/*
 * Holds typed references to the views of a connect dialog layout: a title and icon, info and
 * bullet-point text, privacy policy text, a terms checkbox, a connect button, a close image and a
 * tvIWillDoThisLater text view. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each of the ten children by id and throws NullPointerException naming the
 * first one absent. Because the fields are public and final, callers wire listeners and read the
 * checkbox straight through them.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGoogleHealthConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final TextView bulletPointsTextview;

  /**
   * The duration picker binding reads the same R.id.buttons_container as a LinearLayout; ids are
   * shared across layouts, so only the layout being bound decides which view and type are found.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView infoTextview;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView privacyPolicyTextview;

  /**
   * Typed as AppCompatCheckBox, so its checked state is read through that view's CompoundButton
   * methods.
   */
  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final TextView tvIWillDoThisLater;

  @NonNull
  public final TextView tvTitle;

  private DialogGoogleHealthConnectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnect, @NonNull TextView bulletPointsTextview,
      @NonNull ConstraintLayout buttonsContainer, @NonNull TextView infoTextview,
      @NonNull ImageView ivCloseDialog, @NonNull ImageView ivIcon,
      @NonNull TextView privacyPolicyTextview, @NonNull AppCompatCheckBox termsCheckbox,
      @NonNull TextView tvIWillDoThisLater, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.bulletPointsTextview = bulletPointsTextview;
    this.buttonsContainer = buttonsContainer;
    this.infoTextview = infoTextview;
    this.ivCloseDialog = ivCloseDialog;
    this.ivIcon = ivIcon;
    this.privacyPolicyTextview = privacyPolicyTextview;
    this.termsCheckbox = termsCheckbox;
    this.tvIWillDoThisLater = tvIWillDoThisLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleHealthConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleHealthConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it happens next and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_google_health_connect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoogleHealthConnectLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnConnect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.bullet_points_textview;
      TextView bulletPointsTextview = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointsTextview == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.info_textview;
      TextView infoTextview = ViewBindings.findChildViewById(rootView, id);
      if (infoTextview == null) {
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

      id = R.id.privacy_policy_textview;
      TextView privacyPolicyTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextview == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      // A view under terms_checkbox that is not an AppCompatCheckBox throws ClassCastException at
      // this assignment rather than breaking out.
      AppCompatCheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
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

      // Reached only if all ten lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogGoogleHealthConnectLayoutBinding((ConstraintLayout) rootView, btnConnect,
          bulletPointsTextview, buttonsContainer, infoTextview, ivCloseDialog, ivIcon,
          privacyPolicyTextview, termsCheckbox, tvIWillDoThisLater, tvTitle);
    }
    // For example, if ivIcon is absent, id holds R.id.ivIcon and the message ends in a name of the
    // form package:id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
