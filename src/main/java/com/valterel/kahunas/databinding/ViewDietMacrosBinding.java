/*
 * Binds the diet macros layout, a LinearLayout root with four nutrient rows: calories, carbs, fat
 * and protein. Each row is exposed as its LinearLayout plus a TextView that holds its value.
 * Inflation leads to bind, which resolves all eight children in a fixed order and throws on the
 * first one that is absent. A constructed instance therefore always has every field set.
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

public final class ViewDietMacrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesValueText;

  @NonNull
  public final LinearLayout caloriesView;

  @NonNull
  public final TextView carbsValueText;

  @NonNull
  public final LinearLayout carbsView;

  @NonNull
  public final TextView fatValueText;

  @NonNull
  public final LinearLayout fatView;

  @NonNull
  public final TextView proteinValueText;

  @NonNull
  public final LinearLayout proteinView;

  /**
   * Private; only bind creates instances, and only after every lookup has succeeded.
   */
  private ViewDietMacrosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caloriesValueText, @NonNull LinearLayout caloriesView,
      @NonNull TextView carbsValueText, @NonNull LinearLayout carbsView,
      @NonNull TextView fatValueText, @NonNull LinearLayout fatView,
      @NonNull TextView proteinValueText, @NonNull LinearLayout proteinView) {
    this.rootView = rootView;
    this.caloriesValueText = caloriesValueText;
    this.caloriesView = caloriesView;
    this.carbsValueText = carbsValueText;
    this.carbsView = carbsView;
    this.fatValueText = fatValueText;
    this.fatView = fatView;
    this.proteinValueText = proteinValueText;
    this.proteinView = proteinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so the returned view is the macros root; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_diet_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietMacrosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing child exits this labeled block early, so the constructor runs only when all eight
    // views were found.
    missingId: {
      id = R.id.calories_value_text;
      TextView caloriesValueText = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValueText == null) {
        break missingId;
      }

      id = R.id.calories_view;
      LinearLayout caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_value_text;
      TextView carbsValueText = ViewBindings.findChildViewById(rootView, id);
      if (carbsValueText == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      LinearLayout carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.fat_value_text;
      TextView fatValueText = ViewBindings.findChildViewById(rootView, id);
      if (fatValueText == null) {
        break missingId;
      }

      id = R.id.fat_view;
      LinearLayout fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      id = R.id.protein_value_text;
      TextView proteinValueText = ViewBindings.findChildViewById(rootView, id);
      if (proteinValueText == null) {
        break missingId;
      }

      id = R.id.protein_view;
      LinearLayout proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails with
      // ClassCastException.
      return new ViewDietMacrosBinding((LinearLayout) rootView, caloriesValueText, caloriesView,
          carbsValueText, carbsView, fatValueText, fatView, proteinValueText, proteinView);
    }
    // For example, if fat_view is absent, the calories, carbs and fat value lookups succeed, id is
    // R.id.fat_view, and the exception names that resource; the two protein views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
