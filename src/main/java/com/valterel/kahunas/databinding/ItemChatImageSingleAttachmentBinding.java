/*
 * Holds typed references to a ConstraintLayout root plus an ImageView and a second
 * ConstraintLayout found beneath it. inflate delegates to bind, which finds both children before
 * calling the private constructor, so neither field is null on a returned binding; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemChatImageSingleAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final ConstraintLayout singleImageContainer;

  private ItemChatImageSingleAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleImage, @NonNull ConstraintLayout singleImageContainer) {
    this.rootView = rootView;
    this.singleImage = singleImage;
    this.singleImageContainer = singleImageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_image_single_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageSingleAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // single_image is searched first, so if both views are absent the message names
      // single_image.
      id = R.id.single_image;
      ImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.single_image_container;
      ConstraintLayout singleImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleImageContainer == null) {
        break missingId;
      }

      // The cast waits until both lookups succeed; a root that is not a ConstraintLayout then
      // fails with ClassCastException.
      return new ItemChatImageSingleAttachmentBinding((ConstraintLayout) rootView, singleImage,
          singleImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
