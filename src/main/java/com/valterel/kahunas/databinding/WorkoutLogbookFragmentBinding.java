/*
 * Holds typed references to the views of the workout logbook layout: a LinearLayout root, a header
 * wrapped in HeaderViewBinding, a TabLayout and a ViewPager2. The inflate methods build the view
 * tree and then call bind. bind looks up each required child by id and throws, naming the missing
 * id's resource, if any child is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class WorkoutLogbookFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private WorkoutLogbookFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBinding headerView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root rather
    // than the parent. Attaching is done separately with addView.
    View root = inflater.inflate(R.layout.workout_logbook_fragment, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutLogbookFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. A break therefore leaves id naming
    // the first missing view, checked in the order header, tab layout, view pager.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header view gets its own binding so that its children can be reached through
      // headerView.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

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

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new WorkoutLogbookFragmentBinding((LinearLayout) rootView, binding_headerView,
          tabLayout, viewPager);
    }
    // getResourceName returns the full package:type/name form, which is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
