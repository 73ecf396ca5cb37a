/*
 * Wraps an inflated diet-plan macros row as typed references to its text views: calories, carbs,
 * fat, protein, serving and a title. inflate builds the layout and passes its root to bind, while
 * bind alone serves views that are already inflated. bind either finds all six children and
 * returns a complete object or throws on the first missing ID.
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

public final class ItemDietPlanMacrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final TextView proteinTextView;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView tvtitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ItemDietPlanMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull TextView fatTextView, @NonNull TextView proteinTextView,
      @NonNull TextView servingTextView, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.fatTextView = fatTextView;
    this.proteinTextView = proteinTextView;
    this.servingTextView = servingTextView;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietPlanMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived LayoutParams; the caller is responsible
    // for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietPlanMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the row itself instead of the parent, which bind depends
    // on.
    View root = inflater.inflate(R.layout.item_diet_plan_macros, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietPlanMacrosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before every lookup, breaking out leaves the first missing ID in id
    // for the error message after the block.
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

      // This ID uses the resource name tvtitle as it stands, so a layout that renames the view
      // breaks the lookup here.
      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDietPlanMacrosBinding((LinearLayout) rootView, caloriesTextView, carbsTextView,
          fatTextView, proteinTextView, servingTextView, tvtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.valterel.kahunas:id/tvtitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
