/*
 * Binds the searchable, refreshable list layout to typed fields. inflate turns the layout into
 * views and hands the root to bind, which resolves eight children by id in a fixed order and packs
 * them into one holder whose fields never change. Callers reach the search field, its clear
 * button, the create button, the list with its scroll and refresh containers, and the not-found
 * text through public fields, and the header through a nested HeaderViewBinding. Once bind
 * returns, every field is non-null, because any failed lookup ends in an exception instead of a
 * partial object.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentPlansListBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so a root that is not a LinearLayout raises
   * ClassCastException there.
   */
  private final LinearLayout rootView;

  public final ImageButton clearSearchButton;

  public final ImageButton createButton;

  public final HeaderViewBinding headerView;

  public final TextView notFoundView;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final EditText searchEditText;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPlansListBinding(
      LinearLayout rootView,
      ImageButton clearSearchButton,
      ImageButton createButton,
      HeaderViewBinding headerView,
      TextView notFoundView,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      EditText searchEditText,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.createButton = createButton;
    this.headerView = headerView;
    this.notFoundView = notFoundView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlansListBinding inflate(
      LayoutInflater inflater) {
    // Shortcut form with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentPlansListBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here. When attachToParent is true, the root is
    // added afterwards, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_plans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlansListBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the first
    // one. For example, if both create_button and scroll_view are missing, the message reports
    // create_button.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      ImageButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is only checked for presence here. HeaderViewBinding.bind then resolves its
      // inner views from that subtree.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPlansListBinding((LinearLayout) rootView, clearSearchButton, createButton,
          binding_headerView, notFoundView, recyclerView, scrollView, searchEditText,
          swipeRefreshLayout);
    }
    // getResourceName turns the int id into a readable name, so a missing search field is reported
    // as something like package:id/search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
