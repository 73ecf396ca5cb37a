/*
 * Binds a list layout to typed fields for its search field and clear button, a create container,
 * the not-found text, the list with its scroll and swipe-refresh wrappers, and a title header.
 * inflate produces the view tree and always routes through bind, which resolves each child by id
 * in a fixed order. The holder is built only once all eight children are found. A missing child
 * aborts with an exception, so a returned binding never has null fields.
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

public final class FragmentPlansListNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton clearSearchButton;

  /**
   * Typed as LinearLayout, so the view with id create_button_new must be a LinearLayout or a
   * subclass. The lookup's generic result is cast to that type when it is assigned in bind.
   */
  public final LinearLayout createButtonNew;

  public final HeaderViewTitleBinding headerView;

  public final TextView notFoundView;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final EditText searchEditText;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPlansListNewBinding(
      LinearLayout rootView,
      ImageButton clearSearchButton,
      LinearLayout createButtonNew,
      HeaderViewTitleBinding headerView,
      TextView notFoundView,
      RecyclerView recyclerView,
      NestedScrollView scrollView,
      EditText searchEditText,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.createButtonNew = createButtonNew;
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

  public static FragmentPlansListNewBinding inflate(
      LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentPlansListNewBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only contributes layout params. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plans_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlansListNewBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order the fields are listed, and the first absent view is the one
    // reported. For example, with header_view and recycler_view both missing, the message names
    // header_view.
    missingId: {
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.create_button_new;
      LinearLayout createButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (createButtonNew == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Unlike FragmentPlansListBinding, the header here is wrapped as HeaderViewTitleBinding,
      // which resolves its inner views from this subtree.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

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

      return new FragmentPlansListNewBinding((LinearLayout) rootView, clearSearchButton,
          createButtonNew, binding_headerView, notFoundView, recyclerView, scrollView,
          searchEditText, swipeRefreshLayout);
    }
    // Reached only by break, with id left at the failed lookup. Its resource name makes the
    // message readable, for example package:id/search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
