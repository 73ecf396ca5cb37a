/*
 * Wraps the mediapicker_item_gallery_media_bucket layout: a FrameLayout with a thumbnail ImageView
 * and two TextViews for a media count and a name. inflate inflates without attaching, adds the
 * root to the parent only when attachToParent is true, and then calls bind. bind looks up the
 * thumbnail, the count and the name in that order, and the first one that is absent ends the
 * search with a NullPointerException carrying that view's resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class MediapickerItemGalleryMediaBucketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemGalleryMediaBucketImgThumbnail;

  @NonNull
  public final TextView itemGalleryMediaBucketTvMediaCount;

  @NonNull
  public final TextView itemGalleryMediaBucketTvName;

  private MediapickerItemGalleryMediaBucketBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemGalleryMediaBucketImgThumbnail,
      @NonNull TextView itemGalleryMediaBucketTvMediaCount,
      @NonNull TextView itemGalleryMediaBucketTvName) {
    this.rootView = rootView;
    this.itemGalleryMediaBucketImgThumbnail = itemGalleryMediaBucketImgThumbnail;
    this.itemGalleryMediaBucketTvMediaCount = itemGalleryMediaBucketTvMediaCount;
    this.itemGalleryMediaBucketTvName = itemGalleryMediaBucketTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root rather than the parent is what bind receives; attaching is done afterwards
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mediapicker_item_gallery_media_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerItemGalleryMediaBucketBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so when a lookup returns null the break leaves
    // the culprit's id for the message below.
    missingId: {
      id = R.id.item_gallery_media_bucket_img_thumbnail;
      ImageView itemGalleryMediaBucketImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketImgThumbnail == null) {
        break missingId;
      }

      id = R.id.item_gallery_media_bucket_tv_media_count;
      TextView itemGalleryMediaBucketTvMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvMediaCount == null) {
        break missingId;
      }

      id = R.id.item_gallery_media_bucket_tv_name;
      TextView itemGalleryMediaBucketTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemGalleryMediaBucketTvName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MediapickerItemGalleryMediaBucketBinding((FrameLayout) rootView,
          itemGalleryMediaBucketImgThumbnail, itemGalleryMediaBucketTvMediaCount,
          itemGalleryMediaBucketTvName);
    }
    // The message carries the full resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
