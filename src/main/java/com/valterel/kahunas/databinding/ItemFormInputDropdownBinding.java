/*
 * Inflates the item_form_input_dropdown layout, or wraps an inflated copy, and holds its Spinner
 * and two TextViews with the LinearLayout root. Each inflate overload passes the new root to bind,
 * which finds the three children in order and throws on the first one absent, so a returned
 * binding always has every field set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleTextView;

  private ItemFormInputDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requiredTextView, @NonNull Spinner spinner,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.requiredTextView = requiredTextView;
    this.spinner = spinner;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the inflater returns the new view itself
    // rather than the parent, and bind receives that view. The view is added by hand below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_form_input_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order is required, spinner, title. With only the spinner missing, the required lookup
    // passes, id becomes R.id.spinner, and the break reports that name.
    missingId: {
      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFormInputDropdownBinding((LinearLayout) rootView, requiredTextView, spinner,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
