/*
 * Binds the eighteen required child views of the fragment_search_food layout to public typed
 * fields: buttons, image buttons, an image, text views, an edit field, a progress bar, a tab
 * layout, a list and an inner container. inflate produces the view tree and passes it to bind.
 * bind finds each child by id, in alphabetical order of id name, then builds the instance through
 * the private constructor. A missing child aborts binding with an exception naming that id, so
 * callers can rely on every field being non-null once an instance exists.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSearchFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addSelectedItemsBtn;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView carbsTextView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final TextView createFoodButton;

  @NonNull
  public final TextView fatTextView;

  @NonNull
  public final RecyclerView foodsRecyclerView;

  @NonNull
  public final ImageView imgbarcodescanner;

  @NonNull
  public final TextView nothingFoundView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView proteinTextView;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final TextView servingTextView;

  @NonNull
  public final TextView startSearchView;

  @NonNull
  public final TabLayout tablayoutfood;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout titlesView;

  private FragmentSearchFoodBinding(@NonNull LinearLayout rootView,
      @NonNull Button addSelectedItemsBtn, @NonNull ImageButton backButton,
      @NonNull TextView caloriesTextView, @NonNull TextView carbsTextView,
      @NonNull ImageButton clearSearchButton, @NonNull TextView createFoodButton,
      @NonNull TextView fatTextView, @NonNull RecyclerView foodsRecyclerView,
      @NonNull ImageView imgbarcodescanner, @NonNull TextView nothingFoundView,
      @NonNull ProgressBar progressBar, @NonNull TextView proteinTextView,
      @NonNull EditText searchInputText, @NonNull TextView servingTextView,
      @NonNull TextView startSearchView, @NonNull TabLayout tablayoutfood,
      @NonNull TextView titleTextView, @NonNull LinearLayout titlesView) {
    this.rootView = rootView;
    this.addSelectedItemsBtn = addSelectedItemsBtn;
    this.backButton = backButton;
    this.caloriesTextView = caloriesTextView;
    this.carbsTextView = carbsTextView;
    this.clearSearchButton = clearSearchButton;
    this.createFoodButton = createFoodButton;
    this.fatTextView = fatTextView;
    this.foodsRecyclerView = foodsRecyclerView;
    this.imgbarcodescanner = imgbarcodescanner;
    this.nothingFoundView = nothingFoundView;
    this.progressBar = progressBar;
    this.proteinTextView = proteinTextView;
    this.searchInputText = searchInputText;
    this.servingTextView = servingTextView;
    this.startSearchView = startSearchView;
    this.tablayoutfood = tablayoutfood;
    this.titleTextView = titleTextView;
    this.titlesView = titlesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the view is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent, when present, still shapes the
    // layout parameters during inflation. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFoodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block to the error path. Falling through to the return
    // means all eighteen views were found.
    missingId: {
      id = R.id.add_selected_items_btn;
      // Lookups run one after another, so only the first missing view is reported, even when
      // several are absent.
      Button addSelectedItemsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSelectedItemsBtn == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.nothing_found_view;
      TextView nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.protein_text_view;
      TextView proteinTextView = ViewBindings.findChildViewById(rootView, id);
      if (proteinTextView == null) {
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

      id = R.id.start_search_view;
      TextView startSearchView = ViewBindings.findChildViewById(rootView, id);
      if (startSearchView == null) {
        break missingId;
      }

      id = R.id.tablayoutfood;
      TabLayout tablayoutfood = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutfood == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.titles_view;
      LinearLayout titlesView = ViewBindings.findChildViewById(rootView, id);
      if (titlesView == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing child is reported
      // before a wrong root type would surface.
      return new FragmentSearchFoodBinding((LinearLayout) rootView, addSelectedItemsBtn, backButton,
          caloriesTextView, carbsTextView, clearSearchButton, createFoodButton, fatTextView,
          foodsRecyclerView, imgbarcodescanner, nothingFoundView, progressBar, proteinTextView,
          searchInputText, servingTextView, startSearchView, tablayoutfood, titleTextView,
          titlesView);
    }
    // id holds the id that failed. If every lookup through progress_bar succeeds but
    // protein_text_view is absent, the message names protein_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
