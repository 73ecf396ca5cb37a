/*
 * Inflates the item_form_input_textarea layout, or wraps an inflated copy, and keeps its EditText
 * and two TextViews alongside the LinearLayout root. Both inflate overloads run through bind,
 * which finds the three children in order and throws on the first missing one.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputTextareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemFormInputTextareaBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull TextView requiredTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the new view rather than the parent. The
    // view is then added by hand only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_form_input_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputTextareaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids input_text, required_text_view and title_text_view are also used by
    // item_form_input_text. Lookups stay inside rootView, so a binding never picks up a view from
    // another item.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      // If input_text is missing, the block is left at once with id set to it, and the other two
      // ids are not checked.
      if (inputText == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFormInputTextareaBinding((LinearLayout) rootView, inputText, requiredTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
