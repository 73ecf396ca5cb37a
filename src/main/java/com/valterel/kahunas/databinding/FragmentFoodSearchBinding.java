/*
 * Gives typed access to ten child views of the fragment_food_search layout: a search EditText, a
 * RecyclerView, and several buttons, image views and text views. inflate builds the tree from the
 * layout resource and passes its root to bind, which can also be used on a tree that already
 * exists. bind searches for each id in turn and stops at the first one that is absent, throwing a
 * NullPointerException that carries its resource name. None of the children is a nested binding
 * here, so every field is a direct widget reference fixed at construction.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentFoodSearchBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the view it receives to LinearLayout only once all ten lookups have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Typed as a TextView, not a Button, so only TextView and View methods are available on it; a
   * click listener can still be set, since any View accepts one.
   */
  @NonNull
  public final TextView createFoodButton;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final ImageView imgbarcodescanner;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is non-null.
   */
  private FragmentFoodSearchBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextView carbsTextView, @NonNull ImageButton clearSearchButton,
      @NonNull TextView createFoodButton, @NonNull TextView fatTextView,
      @NonNull RecyclerView foodsRecyclerView, @NonNull ImageView imgbarcodescanner,
      @NonNull EditText searchInputText, @NonNull TextView servingTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carbsTextView = carbsTextView;
    this.clearSearchButton = clearSearchButton;
    this.createFoodButton = createFoodButton;
    this.fatTextView = fatTextView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.imgbarcodescanner = imgbarcodescanner;
    this.searchInputText = searchInputText;
    this.servingTextView = servingTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no container, so the root is left detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root; parent is still passed so the
    // root gets layout parameters for it. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_food_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first missing id ends the search. If cancel_button is absent, the very first check
    // breaks out, and the message names cancel_button even if other views are also missing.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.carbs_text_view;
      TextView carbsTextView = ViewBindings.findChildViewById(rootView, id);
      if (carbsTextView == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_food_button;
      TextView createFoodButton = ViewBindings.findChildViewById(rootView, id);
      if (createFoodButton == null) {
        break missingId;
      }

      id = R.id.fat_text_view;
      TextView fatTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatTextView == null) {
        break missingId;
      }

      id = R.id.foods_recycler_view;
      RecyclerView foodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.imgbarcodescanner;
      ImageView imgbarcodescanner = ViewBindings.findChildViewById(rootView, id);
      if (imgbarcodescanner == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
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

      // Every field is known to be non-null here, and the root must be a LinearLayout or the cast
      // throws.
      return new FragmentFoodSearchBinding((LinearLayout) rootView, cancelButton, carbsTextView,
          clearSearchButton, createFoodButton, fatTextView, foodsRecyclerView, imgbarcodescanner,
          searchInputText, servingTextView, titleTextView);
    }
    // id still holds the value from the step that broke out, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
