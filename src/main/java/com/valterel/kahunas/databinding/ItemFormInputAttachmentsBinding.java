/*
 * Binds the attachments form-input layout: a LinearLayout root with a recycler view, a plus image
 * button and two text views. Both inflate overloads end in bind, which finds the four children by
 * id within the root. It throws, naming the first absent child, or otherwise builds the binding.
 * The instance keeps only these references.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private ItemFormInputAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachmentsRecycler, @NonNull ImageButton plusButton,
      @NonNull TextView requiredTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attachmentsRecycler = attachmentsRecycler;
    this.plusButton = plusButton;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root that bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemFormInputAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so that the layout's root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_form_input_attachments, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only rootView's tree, so title_text_view, which other item layouts also use, resolves
   * to this layout's view.
   */
  @NonNull
  public static ItemFormInputAttachmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out here with id on the missing child, skipping the return.
    missingId: {
      id = R.id.attachments_recycler;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFormInputAttachmentsBinding((LinearLayout) rootView, attachmentsRecycler,
          plusButton, requiredTextView, titleTextView);
    }
    // Example: a layout lacking plus_button yields a message ending in id/plus_button, even if
    // later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
