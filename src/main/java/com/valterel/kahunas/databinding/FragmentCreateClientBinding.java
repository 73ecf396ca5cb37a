/*
 * Binds the create-client fragment layout's views to typed fields. inflate loads
 * R.layout.fragment_create_client and passes the root to bind, which finds each required child by
 * id and wraps them all in one binding object. The header child is wrapped at the same time by
 * HeaderViewBinding.bind. If any id is absent, bind throws a NullPointerException carrying the
 * resource name rather than returning a partial binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCreateClientBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderViewBinding headerView;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final Button submitButton;

  private FragmentCreateClientBinding(LinearLayout rootView, HeaderViewBinding headerView,
      RecyclerView recyclerView, NestedScrollView scrollView, Button submitButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false, so the root gets no parent and no
   * layout params from one.
   */
  public static FragmentCreateClientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateClientBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind runs the same way in both
    // cases; with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_create_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateClientBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, where id still holds
    // the id that was not found; only full success returns from inside.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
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

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentCreateClientBinding((LinearLayout) rootView, binding_headerView,
          recyclerView, scrollView, submitButton);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
