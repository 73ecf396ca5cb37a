/*
 * Wraps the client data tab layout: a LinearLayout root holding a RecyclerView and a text view.
 * inflate builds the tree, and bind resolves both children by id. If a child is missing, bind
 * throws with the resource name of the first one that was not found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class ClientDataTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always present in a built binding, because bind refuses to construct one without it.
   */
  @NonNull
  public final TextView noMetricDataView;

  @NonNull
  public final RecyclerView recyclerView;

  private ClientDataTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMetricDataView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noMetricDataView = noMetricDataView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientDataTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientDataTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, a null parent
    // makes addView fail.
    View root = inflater.inflate(R.layout.client_data_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientDataTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so after a break it names the first missing child.
    // The text view is checked before the RecyclerView.
    missingId: {
      id = R.id.no_metric_data_view;
      TextView noMetricDataView = ViewBindings.findChildViewById(rootView, id);
      if (noMetricDataView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new ClientDataTabFragmentBinding((LinearLayout) rootView, noMetricDataView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
