/*
 * Binds the custom_list_item layout: a LinearLayout root and one required TextView with ID
 * textViewItem. inflate builds the layout and passes its root to bind. bind looks up the TextView
 * and throws a NullPointerException naming the ID if it is not there.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CustomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  /**
   * Private, so every instance comes from bind, with both references taken from the same tree.
   */
  private CustomListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root. When a parent is given,
    // it supplies only layout params, unless attachToParent asks for an explicit addView.
    View root = inflater.inflate(R.layout.custom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new CustomListItemBinding((LinearLayout) rootView, textViewItem);
    }
    // Converts the numeric ID into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
