/*
 * Connects the views of the circuits list layout to typed fields so callers can reach them without
 * searching the tree themselves. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind; both paths end in bind. bind looks up eleven
 * required children in a fixed order, builds the nested header binding from the included header
 * view, and hands everything to the private constructor. If any lookup comes back null, no object
 * is built and bind throws instead.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCircuitsListBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot; bind casts the root it receives to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final LinearLayout createNewBtn;

  @NonNull
  public final ImageButton exerciseDropdownArrowBtn;

  @NonNull
  public final Spinner exerciseSearchDropdown;

  @NonNull
  public final LinearLayout exerciseSearchDropdownContainer;

  /**
   * Holds a binding for the included header layout rather than a raw view, so the header's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  private FragmentCircuitsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull LinearLayout createNewBtn,
      @NonNull ImageButton exerciseDropdownArrowBtn, @NonNull Spinner exerciseSearchDropdown,
      @NonNull LinearLayout exerciseSearchDropdownContainer,
      @NonNull HeaderViewTitleBinding headerView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.createNewBtn = createNewBtn;
    this.exerciseDropdownArrowBtn = exerciseDropdownArrowBtn;
    this.exerciseSearchDropdown = exerciseSearchDropdown;
    this.exerciseSearchDropdownContainer = exerciseSearchDropdownContainer;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsAutoComplete = tagsAutoComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircuitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root equal to the inflated layout; with
    // true, the inflater would return the parent instead, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_circuits_list, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircuitsListBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_new_btn;
      LinearLayout createNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewBtn == null) {
        break missingId;
      }

      id = R.id.exercise_dropdown_arrow_btn;
      ImageButton exerciseDropdownArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDropdownArrowBtn == null) {
        break missingId;
      }

      id = R.id.exercise_search_dropdown;
      Spinner exerciseSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSearchDropdown == null) {
        break missingId;
      }

      id = R.id.exercise_search_dropdown_container;
      LinearLayout exerciseSearchDropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSearchDropdownContainer == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is fetched as a plain View and passed to its own binding's bind, which checks
      // its own children and can throw with a different ID.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tags_auto_complete;
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentCircuitsListBinding((LinearLayout) rootView, clearSearchButton,
          createNewBtn, exerciseDropdownArrowBtn, exerciseSearchDropdown,
          exerciseSearchDropdownContainer, binding_headerView, recyclerView, scrollView,
          searchEditText, swipeRefreshLayout, tagsAutoComplete);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name, so a missing search field ends the message with id/search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
