/*
 * Gives typed access to the views of the client check-ins layout: a header binding, an empty-state
 * text view, a list, and its scroll and refresh wrappers. inflate creates the layout and then
 * defers to bind. bind requires all five children and throws as soon as the first one is missing.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentClientCheckInsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by HeaderViewBinding.bind from the included header view, so it brings that layout's own
   * required children with it.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView noCheckinsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentClientCheckInsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull TextView noCheckinsView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.noCheckinsView = noCheckinsView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientCheckInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root and not the parent. Attaching is done
    // on the next line, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_client_check_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientCheckInsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // an ID placed on the root view would be reported as missing.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // If the included header lacks one of its own required views, this nested bind throws before
      // any of the later lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.no_checkins_view;
      TextView noCheckinsView = ViewBindings.findChildViewById(rootView, id);
      if (noCheckinsView == null) {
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

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentClientCheckInsBinding((LinearLayout) rootView, binding_headerView,
          noCheckinsView, recyclerView, scrollView, swipeRefreshLayout);
    }
    // id still holds the failed lookup; for example, a missing no_checkins_view produces a message
    // ending in id/no_checkins_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
