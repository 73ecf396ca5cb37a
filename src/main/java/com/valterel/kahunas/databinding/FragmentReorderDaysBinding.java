/*
 * Binds a layout whose root is a ConstraintLayout rather than a LinearLayout. inflate builds the
 * views, and bind resolves a close button, a RecyclerView of days and a header by id. The header
 * is wrapped in HeaderViewBottomsheetBinding, and the holder is returned only when all three views
 * are found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentReorderDaysBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; a root of another type fails at that
   * cast.
   */
  private final ConstraintLayout rootView;

  public final Button closeBtn;

  public final RecyclerView daysRecyclerView;

  public final HeaderViewBottomsheetBinding headerView;

  private FragmentReorderDaysBinding(
      ConstraintLayout rootView,
      Button closeBtn,
      RecyclerView daysRecyclerView,
      HeaderViewBottomsheetBinding headerView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.daysRecyclerView = daysRecyclerView;
    this.headerView = headerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReorderDaysBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReorderDaysBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. Attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reorder_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReorderDaysBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is close_btn, days_recycler_view, header_view, and the first absent view is
    // the one reported. For example, close_btn is reported when all three are missing.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.days_recycler_view;
      RecyclerView daysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      return new FragmentReorderDaysBinding((ConstraintLayout) rootView, closeBtn, daysRecyclerView,
          binding_headerView);
    }
    // Reached only by break, with id set to the failed lookup, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
