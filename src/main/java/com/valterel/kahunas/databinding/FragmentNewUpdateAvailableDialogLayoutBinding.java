/*
 * Wraps the inflated update-available dialog and hands out typed references to its continue
 * button, close and icon images and its later text, so callers need no findViewById. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for fragment_new_update_available_dialog_layout.
 */
public final class FragmentNewUpdateAvailableDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIWillDoThisLater;

  private FragmentNewUpdateAvailableDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull ImageView ivCloseDialog, @NonNull ImageView ivIcon, @NonNull TextView tvIWillDoThisLater) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivCloseDialog = ivCloseDialog;
    this.ivIcon = ivIcon;
    this.tvIWillDoThisLater = tvIWillDoThisLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUpdateAvailableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUpdateAvailableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_update_available_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUpdateAvailableDialogLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run in the order btnContinue, ivCloseDialog, ivIcon, tvIWillDoThisLater. If both
      // btnContinue and ivIcon are absent, the error names btnContinue.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.tvIWillDoThisLater;
      TextView tvIWillDoThisLater = ViewBindings.findChildViewById(rootView, id);
      if (tvIWillDoThisLater == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other view type fails this cast with a
      // ClassCastException, not with the missing-view error.
      return new FragmentNewUpdateAvailableDialogLayoutBinding((LinearLayout) rootView, btnContinue, ivCloseDialog, ivIcon, tvIWillDoThisLater);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
