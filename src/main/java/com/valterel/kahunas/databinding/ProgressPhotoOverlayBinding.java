/*
 * Holds typed references to the views of the progress_photo_overlay layout: a text view and two
 * image buttons under a ConstraintLayout root. Both inflate overloads inflate the layout and then
 * call bind. bind looks up the close, delete and save views in that order and constructs the
 * binding only if all three exist. Otherwise it throws NullPointerException naming the first id
 * not found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ProgressPhotoOverlayBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root that is not a ConstraintLayout causes
   * ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the layout's close control must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView closeProgressImage;

  @NonNull
  public final ImageButton deleteProgressImage;

  @NonNull
  public final ImageButton saveProgressImage;

  private ProgressPhotoOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeProgressImage, @NonNull ImageButton deleteProgressImage,
      @NonNull ImageButton saveProgressImage) {
    this.rootView = rootView;
    this.closeProgressImage = closeProgressImage;
    this.deleteProgressImage = deleteProgressImage;
    this.saveProgressImage = saveProgressImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPhotoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added manually below, so that the returned view
    // is the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.progress_photo_overlay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPhotoOverlayBinding bind(@NonNull View rootView) {
    // Holds the id just looked up, so the error message can name the view that failed.
    int id;
    // A break on any missing view skips the constructor and reaches the throw; for example, if
    // delete and save are both absent, only delete_progress_image is reported, because the lookups
    // stop at the first miss.
    missingId: {
      id = R.id.close_progress_image;
      TextView closeProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (closeProgressImage == null) {
        break missingId;
      }

      id = R.id.delete_progress_image;
      ImageButton deleteProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressImage == null) {
        break missingId;
      }

      id = R.id.save_progress_image;
      ImageButton saveProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressImage == null) {
        break missingId;
      }

      return new ProgressPhotoOverlayBinding((ConstraintLayout) rootView, closeProgressImage,
          deleteProgressImage, saveProgressImage);
    }
    // getResourceName gives the full resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
