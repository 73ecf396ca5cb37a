/*
 * Wraps the inflated activity_client layout so callers reach its navigation host and back button
 * through fields instead of repeated lookups. Either inflate, which builds the view tree and then
 * calls bind, or bind on an existing root resolves both views once; after that the object only
 * holds them. bind needs a root that is a LinearLayout containing both ids, or it throws.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valterel.kahunas.R;

/**
 * Binding for activity_client: the top navigation host and the back button shown while a coach views the client.
 */
public final class ActivityClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navHostFragment;

  @NonNull
  public final ImageButton viewAsClientBackButton;

  private ActivityClientBinding(@NonNull LinearLayout rootView, @NonNull View navHostFragment, @NonNull ImageButton viewAsClientBackButton) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.viewAsClientBackButton = viewAsClientBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout parameters without attaching the view.
    // Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      View navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.view_as_client_back_button;
      ImageButton viewAsClientBackButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAsClientBackButton == null) {
        break missingId;
      }

      return new ActivityClientBinding((LinearLayout) rootView, navHostFragment, viewAsClientBackButton);
    }
    // Turns the numeric id into its resource name, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
