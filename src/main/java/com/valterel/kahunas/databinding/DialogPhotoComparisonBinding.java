/*
 * Binds the dialog_photo_comparison layout: a ConstraintLayout root with a close ImageButton and
 * two ZoomageView images. inflate inflates the layout and delegates to bind. bind resolves the
 * three children by ID in a fixed order and throws on the first one it cannot find. The returned
 * object just keeps these references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.jsibbold.zoomage.ZoomageView;

public final class DialogPhotoComparisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogPhotoCompareCloseBtn;

  @NonNull
  public final ZoomageView dialogPhotoCompareImage1;

  @NonNull
  public final ZoomageView dialogPhotoCompareImage2;

  private DialogPhotoComparisonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogPhotoCompareCloseBtn,
      @NonNull ZoomageView dialogPhotoCompareImage1,
      @NonNull ZoomageView dialogPhotoCompareImage2) {
    this.rootView = rootView;
    this.dialogPhotoCompareCloseBtn = dialogPhotoCompareCloseBtn;
    this.dialogPhotoCompareImage1 = dialogPhotoCompareImage1;
    this.dialogPhotoCompareImage2 = dialogPhotoCompareImage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, so parent
    // cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photo_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoComparisonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run close button, image 1, image 2. id is updated before each one, so the error
    // reports the earliest absent view. If only image 2 is absent, the message names
    // dialog_photo_compare_image_2.
    missingId: {
      id = R.id.dialog_photo_compare_close_btn;
      ImageButton dialogPhotoCompareCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_photo_compare_image_1;
      ZoomageView dialogPhotoCompareImage1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareImage1 == null) {
        break missingId;
      }

      id = R.id.dialog_photo_compare_image_2;
      ZoomageView dialogPhotoCompareImage2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogPhotoCompareImage2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no @NonNull field is ever null.
      return new DialogPhotoComparisonBinding((ConstraintLayout) rootView, dialogPhotoCompareCloseBtn,
          dialogPhotoCompareImage1, dialogPhotoCompareImage2);
    }
    // Gets the resource name of the failing ID for a readable error instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
