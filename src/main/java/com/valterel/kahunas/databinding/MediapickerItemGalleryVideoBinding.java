/*
 * Wraps the mediapicker_item_gallery_video layout: a ConstraintLayout holding two ImageViews (a
 * selection marker and a thumbnail) and two TextViews for a video's duration and size. inflate
 * always inflates unattached, adds the root to the parent only if attachToParent is set, and then
 * hands it to bind. bind looks up the four children by id in a fixed order: selected, thumbnail,
 * duration, size. The first null result throws a NullPointerException naming that resource, and
 * only when all four exist is the binding built.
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

public final class MediapickerItemGalleryVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGalleryVideoImgSelected;

  @NonNull
  public final ImageView itemGalleryVideoImgThumbnail;

  @NonNull
  public final TextView itemGalleryVideoTvVideoDuration;

  @NonNull
  public final TextView itemGalleryVideoTvVideoSize;

  private MediapickerItemGalleryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGalleryVideoImgSelected,
      @NonNull ImageView itemGalleryVideoImgThumbnail,
      @NonNull TextView itemGalleryVideoTvVideoDuration,
      @NonNull TextView itemGalleryVideoTvVideoSize) {
    this.rootView = rootView;
    this.itemGalleryVideoImgSelected = itemGalleryVideoImgSelected;
    this.itemGalleryVideoImgThumbnail = itemGalleryVideoImgThumbnail;
    this.itemGalleryVideoTvVideoDuration = itemGalleryVideoTvVideoDuration;
    this.itemGalleryVideoTvVideoSize = itemGalleryVideoTvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not the parent, comes back and is bound; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryVideoBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so the break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.item_gallery_video_img_selected;
      ImageView itemGalleryVideoImgSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgSelected == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_img_thumbnail;
      ImageView itemGalleryVideoImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoImgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_tv_video_duration;
      TextView itemGalleryVideoTvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoDuration == null) {
        break missingId;
      }

      id = R.id.item_gallery_video_tv_video_size;
      TextView itemGalleryVideoTvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryVideoTvVideoSize == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new MediapickerItemGalleryVideoBinding((ConstraintLayout) rootView,
          itemGalleryVideoImgSelected, itemGalleryVideoImgThumbnail, itemGalleryVideoTvVideoDuration,
          itemGalleryVideoTvVideoSize);
    }
    // The integer id is turned into its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
