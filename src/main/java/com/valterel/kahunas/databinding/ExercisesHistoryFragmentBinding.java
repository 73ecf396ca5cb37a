/*
 * Gives the exercises list screen typed access to its search field, clear button, pull-to-refresh
 * container, nested scroll view and RecyclerView, all under a LinearLayout root. inflate creates
 * the tree from R.layout.exercises_history_fragment without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind resolves the five views in a fixed order. The first missing
 * one aborts with a NullPointerException that names it, so a returned binding always has every
 * field set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * View binding for the exercises tab of the legacy workout logbook.
 */
public final class ExercisesHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private ExercisesHistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEditText, @NonNull ImageButton clearSearchButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearSearchButton = clearSearchButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for it, yet still
    // returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.exercises_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExercisesHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first failed lookup; falling through to the
    // return means all five views were found.
    missingId: {
      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the binding's root is the view passed in.
      return new ExercisesHistoryFragmentBinding((LinearLayout) rootView, searchEditText, clearSearchButton, swipeRefreshLayout, scrollView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the clear button throws with a message ending in
    // id/clear_search_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
