/*
 * Binds the check-in form layout, a LinearLayout holding an included plain header and a
 * RecyclerView. inflate builds the layout and passes the root to bind. bind looks up header_view
 * first and wraps it in HeaderViewBinding, then finds recycler_view. If either is absent, bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewCheckInFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentViewCheckInFormBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCheckInFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCheckInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case; attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_view_check_in_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCheckInFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failed lookups; id still holds the ID that was not
    // found when control reaches the throw.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Nested bind for the included header; a view missing inside it throws from
      // HeaderViewBinding.bind before recycler_view is looked up.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the root of the passed view is that type.
      return new FragmentViewCheckInFormBinding((LinearLayout) rootView, binding_headerView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
