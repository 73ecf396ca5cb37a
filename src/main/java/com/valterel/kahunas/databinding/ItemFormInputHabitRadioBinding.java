/*
 * Inflates the item_form_input_habit_radio layout, or wraps an inflated copy, and exposes eight
 * children under a LinearLayout root: three CardViews and three ImageViews named no, notToday and
 * yes, plus title and required TextViews. bind does the lookups for both inflate overloads and for
 * callers holding an existing view. It checks each id in field-name order and throws on the first
 * absent one. The private constructor is reached only from bind, so each public field is non-null
 * for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemFormInputHabitRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final CardView noView;

  @NonNull
  public final ImageView notTodayImageView;

  @NonNull
  public final CardView notTodayView;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView yesImageView;

  @NonNull
  public final CardView yesView;

  /**
   * Takes the views in the same order bind passes them. Several CardView and ImageView parameters
   * share a type, so swapping two at the call still compiles but binds the wrong view.
   */
  private ItemFormInputHabitRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noImageView, @NonNull CardView noView,
      @NonNull ImageView notTodayImageView, @NonNull CardView notTodayView,
      @NonNull TextView requiredTextView, @NonNull TextView titleTextView,
      @NonNull ImageView yesImageView, @NonNull CardView yesView) {
    this.rootView = rootView;
    this.noImageView = noImageView;
    this.noView = noView;
    this.notTodayImageView = notTodayImageView;
    this.notTodayView = notTodayView;
    this.requiredTextView = requiredTextView;
    this.titleTextView = titleTextView;
    this.yesImageView = yesImageView;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputHabitRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters to the inflated root. addView attaches the root only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemFormInputHabitRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_input_habit_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputHabitRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If both not_today_view and yes_view are missing, the fourth lookup breaks first, so the
    // message names not_today_view and yes_view is never checked.
    missingId: {
      id = R.id.no_image_view;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.no_view;
      // findChildViewById returns its result through a generic type, so a layout element that is
      // not a CardView throws ClassCastException at this assignment rather than reaching the
      // break.
      CardView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.not_today_image_view;
      ImageView notTodayImageView = ViewBindings.findChildViewById(rootView, id);
      if (notTodayImageView == null) {
        break missingId;
      }

      id = R.id.not_today_view;
      CardView notTodayView = ViewBindings.findChildViewById(rootView, id);
      if (notTodayView == null) {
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

      id = R.id.yes_image_view;
      ImageView yesImageView = ViewBindings.findChildViewById(rootView, id);
      if (yesImageView == null) {
        break missingId;
      }

      id = R.id.yes_view;
      CardView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ItemFormInputHabitRadioBinding((LinearLayout) rootView, noImageView, noView,
          notTodayImageView, notTodayView, requiredTextView, titleTextView, yesImageView, yesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
