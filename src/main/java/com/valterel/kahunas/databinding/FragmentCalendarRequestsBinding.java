/*
 * Gives typed field access to the close button and requests recycler of the
 * fragment_calendar_requests layout. The inflate overloads produce the view tree and delegate to
 * bind. bind resolves both IDs in order and builds the binding only when both exist; otherwise it
 * throws with the missing ID's name.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds fragment_calendar_requests: the list of pending calendar requests.
 */
public final class FragmentCalendarRequestsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView requestsRecycler;

  private FragmentCalendarRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView requestsRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.requestsRecycler = requestsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_requests, parent, false);
    // Attaches by hand. If attachToParent is true and parent is null, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_button is checked first, so if both views are absent the error names close_button.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.requests_recycler;
      RecyclerView requestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecycler == null) {
        break missingId;
      }

      return new FragmentCalendarRequestsBinding((LinearLayout) rootView, closeButton,
          requestsRecycler);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
