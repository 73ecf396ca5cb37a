/*
 * Exposes the swap-exercise container's views: a titled header through its own binding, a tab
 * strip and a ViewPager2. inflate builds the tree from fragment_swap_exercise_container and hands
 * the root to bind. bind checks header_view, tab_layout and view_pager in that order, then either
 * returns a populated instance or throws for the first id that is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the swap exercise screen: header, tabs and their pages.
 */
public final class FragmentSwapExerciseContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A HeaderViewTitleBinding rather than the raw view, so the title header's children are reached
   * through this nested binding.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSwapExerciseContainerBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewTitleBinding headerView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
  public static FragmentSwapExerciseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapExerciseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches, so a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swap_exercise_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapExerciseContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Wrapping happens before tab_layout is looked up, so an error from the nested bind comes
      // before any tab or pager check.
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

      // Reached only when all three lookups succeeded. The root itself must be a LinearLayout for
      // this cast.
      return new FragmentSwapExerciseContainerBinding((LinearLayout) rootView, binding_headerView, tabLayout, viewPager);
    }
    // id holds the failed lookup, for example R.id.view_pager when the header and tabs were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
