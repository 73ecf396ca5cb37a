/*
 * Binds the fragment_exercises layout, whose root is a ConstraintLayout, exposing fourteen named
 * children as final fields, with header_view wrapped in a HeaderViewTitleBinding. inflate creates
 * the tree and always passes its root to bind. bind can also be called on a tree inflated
 * elsewhere, for example this layout included inside another one, as
 * FragmentExercisesBottomSheetBinding does. Lookups run in a fixed order, and the first absent id
 * stops the work with a NullPointerException naming that id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentExercisesBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so any view given to bind, including an included
   * copy of this layout, must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addExercisesBtn;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final TextView createNewExercise;

  @NonNull
  public final ImageButton exerciseDropdownArrowBtn;

  @NonNull
  public final Spinner exerciseSearchDropdown;

  @NonNull
  public final LinearLayout exerciseSearchDropdownContainer;

  /**
   * The nested binding for the view under header_view; the header's own children are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final TextView nothingFoundView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up like every other field: bind only checks that each id exists somewhere under the
   * root, not how the views are nested inside one another.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout serchButtonNew;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MultiAutoCompleteTextView tagsAutoComplete;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * non-null view.
   */
  private FragmentExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addExercisesBtn, @NonNull ImageButton clearSearchButton,
      @NonNull TextView createNewExercise, @NonNull ImageButton exerciseDropdownArrowBtn,
      @NonNull Spinner exerciseSearchDropdown,
      @NonNull LinearLayout exerciseSearchDropdownContainer, @NonNull HeaderViewTitleBinding headerView,
      @NonNull TextView nothingFoundView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText,
      @NonNull LinearLayout serchButtonNew, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MultiAutoCompleteTextView tagsAutoComplete) {
    this.rootView = rootView;
    this.addExercisesBtn = addExercisesBtn;
    this.clearSearchButton = clearSearchButton;
    this.createNewExercise = createNewExercise;
    this.exerciseDropdownArrowBtn = exerciseDropdownArrowBtn;
    this.exerciseSearchDropdown = exerciseSearchDropdown;
    this.exerciseSearchDropdownContainer = exerciseSearchDropdownContainer;
    this.headerView = headerView;
    this.nothingFoundView = nothingFoundView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.serchButtonNew = serchButtonNew;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsAutoComplete = tagsAutoComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params and is never attached by the inflater, so bind receives
    // the layout's own root. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Example: if search_edit_text is absent, the ten lookups before it succeed, id is set to
    // search_edit_text, and the break skips the return. swipe_refresh_layout and
    // tags_auto_complete are never checked.
    missingId: {
      id = R.id.add_exercises_btn;
      Button addExercisesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addExercisesBtn == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_new_exercise;
      TextView createNewExercise = ViewBindings.findChildViewById(rootView, id);
      if (createNewExercise == null) {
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
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before nothing_found_view
      // and the ids after it are checked.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.nothing_found_view;
      TextView nothingFoundView = ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundView == null) {
        break missingId;
      }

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

      id = R.id.serch_button_new;
      LinearLayout serchButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (serchButtonNew == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tags_auto_complete;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // MultiAutoCompleteTextView fails with ClassCastException rather than being reported as
      // missing.
      MultiAutoCompleteTextView tagsAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoComplete == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the root cast can still fail if the
      // root is not a ConstraintLayout.
      return new FragmentExercisesBinding((ConstraintLayout) rootView, addExercisesBtn,
          clearSearchButton, createNewExercise, exerciseDropdownArrowBtn, exerciseSearchDropdown,
          exerciseSearchDropdownContainer, binding_headerView, nothingFoundView, recyclerView,
          scrollView, searchEditText, serchButtonNew, swipeRefreshLayout, tagsAutoComplete);
    }
    // Turns the id of the first missing child into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
