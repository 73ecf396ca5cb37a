/*
 * Gives typed access to a shopping list day row: its root LinearLayout, the day title and count
 * TextViews, and the LinearLayout around the count. Both inflate overloads inflate the row layout
 * and then call bind. bind looks up the three children in a fixed order and either builds the
 * binding or throws NullPointerException naming the missing id.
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

/**
 * Binding for shopping_list_days_single_item: a plan day and how many times it counts.
 */
public final class ShoppingListDaysSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayCount;

  @NonNull
  public final LinearLayout dayCountEditContainer;

  @NonNull
  public final TextView dayTitle;

  private ShoppingListDaysSingleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dayCount, @NonNull LinearLayout dayCountEditContainer, @NonNull TextView dayTitle) {
    this.rootView = rootView;
    this.dayCount = dayCount;
    this.dayCountEditContainer = dayCountEditContainer;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListDaysSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; it is added to parent only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.shopping_list_days_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListDaysSingleItemBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Lookups run day_count, day_count_edit_container, day_title, so when several are missing
      // the message names the earliest in that order.
      id = R.id.day_count;
      TextView dayCount = ViewBindings.findChildViewById(rootView, id);
      if (dayCount == null) {
        break missingId;
      }

      id = R.id.day_count_edit_container;
      LinearLayout dayCountEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayCountEditContainer == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or ClassCastException is thrown
      // instead of the missing-id error.
      return new ShoppingListDaysSingleItemBinding((LinearLayout) rootView, dayCount, dayCountEditContainer, dayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
