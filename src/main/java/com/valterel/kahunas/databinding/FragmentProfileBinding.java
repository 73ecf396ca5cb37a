/*
 * Binds the profile layout. inflate creates the views, and bind resolves a header, logout and
 * support buttons, a TabLayout and a ViewPager2 by id, returning a holder only when all five are
 * present. The header comes back as a nested HeaderViewBinding. The buttons, tabs and pager are
 * exposed directly as public final fields, fixed when the binding is constructed.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderViewBinding headerView;

  public final ImageButton logoutButton;

  public final TabLayout profileTabLayout;

  public final ImageButton supportButton;

  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentProfileBinding(
      LinearLayout rootView,
      HeaderViewBinding headerView,
      ImageButton logoutButton,
      TabLayout profileTabLayout,
      ImageButton supportButton,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.logoutButton = logoutButton;
    this.profileTabLayout = profileTabLayout;
    this.supportButton = supportButton;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only sets layout params. attachToParent then adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. If logout_button and view_pager are both missing, the break
    // happens at logout_button, and that is the name reported.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.logout_button;
      ImageButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profile_tab_layout;
      TabLayout profileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTabLayout == null) {
        break missingId;
      }

      id = R.id.support_button;
      ImageButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast ties the binding to a LinearLayout root; a root of any other type throws
      // ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, binding_headerView, logoutButton,
          profileTabLayout, supportButton, viewPager);
    }
    // id still holds the failed lookup, so getResourceName yields a message such as
    // package:id/support_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
