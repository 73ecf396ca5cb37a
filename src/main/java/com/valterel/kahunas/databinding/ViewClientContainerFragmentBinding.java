/*
 * Binds the client container layout to typed fields: a nested header binding, a menu button, a tab
 * layout and a ViewPager2. Both inflate overloads end in bind, and bind can also take a root that
 * is already inflated. bind looks up the four children by id in a fixed order and builds the
 * object only when all of them exist. Otherwise it throws, naming the first id that was not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewClientContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerClient;

  private ViewClientContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull ImageButton menuButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerClient) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.menuButton = menuButton;
    this.tabLayout = tabLayout;
    this.viewPagerClient = viewPagerClient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClientContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; the add
    // happens below, and attachToParent true with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.view_client_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClientContainerFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header child is bound through HeaderViewBinding.bind, so a view missing inside the
      // header fails there before menu_button, tab_layout or view_pager_client are checked.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_client;
      ViewPager2 viewPagerClient = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerClient == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewClientContainerFragmentBinding((LinearLayout) rootView, binding_headerView,
          menuButton, tabLayout, viewPagerClient);
    }
    // Reached only through a break, so id still holds the failed lookup; if tab_layout is absent,
    // for example, the message names that resource and not view_pager_client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
