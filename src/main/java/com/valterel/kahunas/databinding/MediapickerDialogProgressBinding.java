/*
 * Wraps the mediapicker_dialog_progress layout, a RelativeLayout whose one required child is a
 * ProgressBar. inflate inflates without attaching, adds the root to the parent only on request,
 * then calls bind, which finds the bar by id or throws a NullPointerException naming the missing
 * id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class MediapickerDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pickerProgressBar;

  private MediapickerDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pickerProgressBar) {
    this.rootView = rootView;
    this.pickerProgressBar = pickerProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view as the layout root, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.mediapicker_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerDialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before the lookup so that a break reports exactly that view.
    missingId: {
      id = R.id.picker_progress_bar;
      ProgressBar pickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pickerProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MediapickerDialogProgressBinding((RelativeLayout) rootView, pickerProgressBar);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
