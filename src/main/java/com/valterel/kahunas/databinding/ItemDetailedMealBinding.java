/*
 * Holds seven views of the item_detailed_meal layout under a LinearLayout root: text views for
 * calories, carbs, fat, protein and notes, a RecyclerView for foods, and a Material TabLayout. The
 * inflate overloads inflate the layout and hand the root to bind, which looks each view up by ID
 * in field order and either constructs the holder or throws for the first ID not found. It only
 * stores references and sets no adapter, tabs or text itself.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemDetailedMealBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbsView;

  @NonNull
  public final TextView fatView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final TextView proteinView;

  @NonNull
  public final TabLayout tabLayout;

  private ItemDetailedMealBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesView,
      @NonNull TextView carbsView, @NonNull TextView fatView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull TextView notesTextView,
      @NonNull TextView proteinView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.caloriesView = caloriesView;
    this.carbsView = carbsView;
    this.fatView = fatView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.notesTextView = notesTextView;
    this.proteinView = proteinView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it; the check below
    // attaches on request and throws from addView if parent is null.
    View root = inflater.inflate(R.layout.item_detailed_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedMealBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null result breaks out here, skipping the constructor; id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.calories_view;
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbs_view;
      TextView carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = R.id.fat_view;
      TextView fatView = ViewBindings.findChildViewById(rootView, id);
      if (fatView == null) {
        break missingId;
      }

      // For example, if foods_recycler_view is absent, calories, carbs and fat resolve, id becomes
      // R.id.foods_recycler_view, and the exception names it; the notes, protein and tab IDs are
      // not checked.
      id = R.id.foods_recycler_view;
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.protein_view;
      TextView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout is assigned from a generic lookup, so a view of another class with this ID
      // throws ClassCastException here rather than returning null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ItemDetailedMealBinding((LinearLayout) rootView, caloriesView, carbsView, fatView,
          foodsRecyclerView, notesTextView, proteinView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
