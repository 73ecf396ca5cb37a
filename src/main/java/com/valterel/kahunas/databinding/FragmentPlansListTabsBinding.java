/*
 * Binds the tabbed plans layout: inflate builds the views, and bind resolves a title header, a
 * TabLayout and a ViewPager2 by id, wrapping the header in HeaderViewTitleBinding. The tab strip
 * and the pager are only exposed as fields; nothing here connects them to each other.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlansListTabsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderViewTitleBinding headerView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private FragmentPlansListTabsBinding(
      LinearLayout rootView,
      HeaderViewTitleBinding headerView,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPlansListTabsBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlansListTabsBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand when attachToParent is
    // true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_plans_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlansListTabsBinding bind(
      View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // header_view is checked first, then tab_layout, then view_pager. The first one absent ends
    // the block and is named in the exception.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentPlansListTabsBinding((LinearLayout) rootView, binding_headerView, tabLayout,
          viewPager);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
