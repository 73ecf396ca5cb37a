/*
 * Gives typed access to the video library screen: a search field with a clear button, an included
 * header bound through HeaderViewBinding, a swipe-to-refresh container, a nested scroll view and
 * the recycler list. inflate builds fragment_video_lib and defers to bind. bind resolves the
 * children in a fixed order and returns a populated instance only when every lookup succeeds. The
 * first missing view aborts with a NullPointerException whose message names its resource.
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
 * Binding for fragment_video_lib: header, search field and the exercise list.
 */
public final class FragmentVideoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  /**
   * Nested binding for the included header, rather than its root view.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentVideoLibBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clearSearchButton, @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull EditText searchEditText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchEditText = searchEditText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the explicit addView below is the only attach. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLibBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // clear_search_button is checked first, so it is the id reported whenever it is missing,
      // whatever else is missing too.
      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the header here means a failure inside the nested bind comes before recycler_view
      // is looked up.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      // All six children are known to be non-null here. The root must be a LinearLayout for this
      // cast.
      return new FragmentVideoLibBinding((LinearLayout) rootView, clearSearchButton, binding_headerView, recyclerView, scrollView, searchEditText, swipeRefreshLayout);
    }
    // id names the failed lookup, for example R.id.search_edit_text when the first four were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
