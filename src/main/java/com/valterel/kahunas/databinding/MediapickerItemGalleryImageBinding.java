/*
 * Wraps the mediapicker_item_gallery_image layout: a ConstraintLayout holding two ImageViews, one
 * named as a selection marker and one as a thumbnail. inflate always inflates unattached,
 * optionally adds the root to the given parent, and then calls bind. bind checks the selected
 * image first and the thumbnail second, and throws a NullPointerException naming whichever id it
 * fails to find first.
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

public final class MediapickerItemGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGalleryImageImgSelected;

  @NonNull
  public final ImageView itemGalleryImageImgThumbnail;

  private MediapickerItemGalleryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryImageImgSelected,
      @NonNull ImageView itemGalleryImageImgThumbnail) {
    this.rootView = rootView;
    this.itemGalleryImageImgSelected = itemGalleryImageImgSelected;
    this.itemGalleryImageImgThumbnail = itemGalleryImageImgThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the manual addView then does
    // the attaching; a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor, and id still names the lookup
    // that came back null.
    missingId: {
      id = R.id.item_gallery_image_img_selected;
      ImageView itemGalleryImageImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgSelected == null) {
        break missingId;
      }

      id = R.id.item_gallery_image_img_thumbnail;
      ImageView itemGalleryImageImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryImageImgThumbnail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MediapickerItemGalleryImageBinding((ConstraintLayout) rootView,
          itemGalleryImageImgSelected, itemGalleryImageImgThumbnail);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
