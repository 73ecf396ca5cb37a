/*
 * Holds the views of an inflated item_photo_checkin layout: a FrameLayout root with a check box,
 * an image and a video play icon. Inflation always goes through bind. bind resolves the three
 * children in order and stops at the first one that is absent, then throws with that view's
 * resource name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for item_photo_checkin: one photo or video thumbnail with its selection box.
 */
public final class ItemPhotoCheckinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView videoPlayIcon;

  private ItemPhotoCheckinBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull ImageView videoPlayIcon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.videoPlayIcon = videoPlayIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the view is never attached and its root layout params
    // stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so the returned root is the layout itself.
    // Adding it by hand afterwards keeps bind working on the FrameLayout. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_photo_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCheckinBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_play_icon;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views. The root must be a FrameLayout
      // or the cast throws.
      return new ItemPhotoCheckinBinding((FrameLayout) rootView, checkBox, imageView, videoPlayIcon);
    }
    // Here id still holds the lookup that failed. For example, if the image view is absent, the
    // message names image_view, because check_box was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
