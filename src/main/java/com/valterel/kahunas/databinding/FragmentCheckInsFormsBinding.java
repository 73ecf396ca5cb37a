/*
 * Binds fragment_check_ins_forms, whose header is an included layout wrapped in its own
 * HeaderViewTitleBinding. bind finds the header view by ID and builds the nested binding from it.
 * It then resolves the swipe-refresh container, the scroll view and the recycler, in that order.
 * Any missing ID stops the process with an exception naming it, so a returned binding always has
 * all four members.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds fragment_check_ins_forms: the coach's check-in forms list under a titled header.
 */
public final class FragmentCheckInsFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: its root is the view found under header_view, and its own fields
   * reach the header's children.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCheckInsFormsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewTitleBinding headerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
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
  public static FragmentCheckInsFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInsFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, which is the view bind has to
    // search.
    View root = inflater.inflate(R.layout.fragment_check_ins_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInsFormsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises for the
      // header's contents surfaces before swipe_refresh_layout is checked.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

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

      // The last check: a missing recycler is reported only if the three views before it were all
      // found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout, and the nested binding is stored in place of the raw
      // header view.
      return new FragmentCheckInsFormsBinding((LinearLayout) rootView, binding_headerView,
          swipeRefreshLayout, scrollView, recyclerView);
    }
    // Names the ID that broke out of the block, for example header_view when the include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
