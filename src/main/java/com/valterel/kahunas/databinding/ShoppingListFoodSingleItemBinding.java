/*
 * Gives typed access to a shopping list food row: the root LinearLayout plus the food name and
 * amount TextViews. The inflate overloads inflate that row and pass it to bind. bind checks both
 * children before building the binding, so a returned binding always has every field non-null.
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
 * Binding for shopping_list_food_single_item: one food and its total amount.
 */
public final class ShoppingListFoodSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodAmount;

  @NonNull
  public final TextView foodName;

  private ShoppingListFoodSingleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView foodAmount, @NonNull TextView foodName) {
    this.rootView = rootView;
    this.foodAmount = foodAmount;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListFoodSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListFoodSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_list_food_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListFoodSingleItemBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.food_amount;
      TextView foodAmount = ViewBindings.findChildViewById(rootView, id);
      if (foodAmount == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new ShoppingListFoodSingleItemBinding((LinearLayout) rootView, foodAmount, foodName);
    }
    // Only reached through break, so id is the first missing view's id: food_amount is checked
    // before food_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
