/*
 * Wraps the upgrade_complete_single_item_new layout, a LinearLayout root with an ImageView and two
 * TextViews for a title and a description. inflate creates the views and passes them to bind. bind
 * requires all three children, checking them in a fixed order, and throws a NullPointerException
 * with the resource name of the first one missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class UpgradeCompleteSingleItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemMainDescription;

  @NonNull
  public final TextView itemMainTitle;

  private UpgradeCompleteSingleItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemMainDescription,
      @NonNull TextView itemMainTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemMainDescription = itemMainDescription;
    this.itemMainTitle = itemMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params are used; it is added to the
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_complete_single_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeCompleteSingleItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still holding the failed id; because the lookups run image,
    // description, then title, only the earliest gap is reported.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, for example if this
      // binding is given a view from the layout that has a ConstraintLayout root.
      return new UpgradeCompleteSingleItemNewBinding((LinearLayout) rootView, itemImage,
          itemMainDescription, itemMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
