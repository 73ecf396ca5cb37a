/*
 * Holds the date, icon and title views of an inflated item_vault_item row under a LinearLayout
 * root. The inflate overloads create the row and pass it to bind. bind looks up each view by id in
 * a fixed order and either returns a fully populated binding or throws with the name of the first
 * view that is absent.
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
 * Binding for item_vault_item: one file of the content library.
 */
public final class ItemVaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleTextView;

  private ItemVaultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView, @NonNull ImageView iconImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.iconImage = iconImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is not attached and its XML root layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and then added to the parent, so bind always receives the row
    // itself. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_vault_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaultItemBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Each null lookup leaves the block immediately, with id set to the view that was missing.
    missingId: {
      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemVaultItemBinding((LinearLayout) rootView, dateTextView, iconImage, titleTextView);
    }
    // For example, if only title_text_view is absent, the first two lookups pass and the message
    // names title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
