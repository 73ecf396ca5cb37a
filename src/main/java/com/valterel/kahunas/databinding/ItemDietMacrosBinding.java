/*
 * Wraps an inflated meal-macros row as typed references to its text, checkbox, container and image
 * children, so callers can use them without repeated lookups. An instance comes either from
 * inflate, which builds the layout and then hands its root to bind, or from bind on a view that is
 * already inflated. bind looks up every child by ID and either returns a fully populated object or
 * throws, so the public final fields are never null once an instance exists.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ItemDietMacrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final TextView proteinTextView;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView verifiedCheckmarkIcon;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * actually found under the root.
   */
  private ItemDietMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout checkboxContainer,
      @NonNull TextView fatTextView, @NonNull TextView proteinTextView,
      @NonNull TextView servingTextView, @NonNull TextView titleTextView,
      @NonNull ImageView verifiedCheckmarkIcon) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.fatTextView = fatTextView;
    this.proteinTextView = proteinTextView;
    this.servingTextView = servingTextView;
    this.titleTextView = titleTextView;
    this.verifiedCheckmarkIcon = verifiedCheckmarkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams, and the returned
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return the parent rather than the row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.item_diet_macros, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietMacrosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves id holding the first missing view's ID for
    // the error below; the lookups stop at that first miss and skip the rest.
    missingId: {
      id = R.id.calories_text_view;
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.carbs_text_view;
      TextView carbsTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbsTextView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.fat_text_view;
      TextView fatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatTextView == null) {
        break missingId;
      }

      id = R.id.protein_text_view;
      TextView proteinTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinTextView == null) {
        break missingId;
      }

      id = R.id.serving_text_view;
      TextView servingTextView = ViewBindings.findChildViewById(rootView, id);
      if (servingTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.verified_checkmark_icon;
      ImageView verifiedCheckmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheckmarkIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDietMacrosBinding((LinearLayout) rootView, caloriesTextView, carbsTextView,
          checkbox, checkboxContainer, fatTextView, proteinTextView, servingTextView, titleTextView,
          verifiedCheckmarkIcon);
    }
    // getResourceName gives the full name, e.g. com.valterel.kahunas:id/checkbox when the checkbox
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
