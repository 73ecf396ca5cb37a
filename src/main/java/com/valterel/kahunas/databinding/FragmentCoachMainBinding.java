/*
 * Binds the coach main layout to two fields: a main header binding and a bottom navigation view.
 * inflate creates the layout and calls bind. bind requires both views, builds the header binding
 * from the included view, and throws naming the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentCoachMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderMainViewBinding headerView;

  @NonNull
  public final BottomNavigationView navView;

  private FragmentCoachMainBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderMainViewBinding headerView, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; attaching with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_coach_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // This nested bind may itself throw if the included header lacks one of its required
      // children.
      HeaderMainViewBinding binding_headerView = HeaderMainViewBinding.bind(headerView);

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentCoachMainBinding((LinearLayout) rootView, binding_headerView, navView);
    }
    // Names whichever of header_view or nav_view was being looked up when the search failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
