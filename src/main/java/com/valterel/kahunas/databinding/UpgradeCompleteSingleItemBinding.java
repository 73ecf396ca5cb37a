/*
 * Gives typed access to the upgrade_complete_single_item layout: a ConstraintLayout root holding a
 * Guideline, an ImageView and two TextViews for a title and a description. inflate builds the view
 * tree and hands it to bind. bind looks up the four children in turn and, if all are present,
 * returns an instance holding them; otherwise it throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class UpgradeCompleteSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is kept with the other views, so bind fails if the layout lacks it, even though
   * it holds no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMainDescription;

  @NonNull
  public final TextView itemMainTitle;

  private UpgradeCompleteSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView itemImage,
      @NonNull TextView itemMainDescription, @NonNull TextView itemMainTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.itemMainDescription = itemMainDescription;
    this.itemMainTitle = itemMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; attached explicitly only
    // when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.upgrade_complete_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeCompleteSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // The order guideline, item_image, item_main_description, item_main_title decides which id is
    // reported. Example: with both item_image and item_main_title missing, the message names
    // item_image.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_main_description;
      TextView itemMainDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemMainDescription == null) {
        break missingId;
      }

      id = R.id.item_main_title;
      TextView itemMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UpgradeCompleteSingleItemBinding((ConstraintLayout) rootView, guideline, itemImage,
          itemMainDescription, itemMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
