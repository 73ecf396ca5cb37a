/*
 * Holds the six child views of an inflated item_section row under a LinearLayout root: three
 * icons, two texts and a toggle image. Both inflate overloads create the row detached and pass it
 * to bind. bind resolves each child by id in the order written and stops at the first gap. The
 * binding is only ever built when all six views exist.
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

/**
 * Binding for item_section: one section row of the client home list.
 */
public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView toggleVisibility;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon, @NonNull ImageView dragHandle, @NonNull ImageView iconImage, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull ImageView toggleVisibility) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.dragHandle = dragHandle;
    this.iconImage = iconImage;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toggleVisibility = toggleVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and the layout params on its XML root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root equal to the row, so bind
    // always gets the LinearLayout. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Lookups run in the written order, so a layout missing several views reports only the
    // earliest one. For example, if icon_image and toggle_visibility are both absent, the message
    // names icon_image.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggle_visibility;
      ImageView toggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (toggleVisibility == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSectionBinding((LinearLayout) rootView, arrowIcon, dragHandle, iconImage, subtitleTextView, titleTextView, toggleVisibility);
    }
    // id holds the failed lookup at this point, and getResourceName turns it into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
