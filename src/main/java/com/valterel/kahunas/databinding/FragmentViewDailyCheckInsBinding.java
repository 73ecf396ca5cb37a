/*
 * Binds the daily check-ins layout, a LinearLayout with an included plain header, a TabLayout and
 * a ViewPager2. inflate inflates the layout and passes the root to bind. bind finds header_view,
 * tab_layout and view_pager in that order, wrapping the header in HeaderViewBinding. If any is
 * absent, bind throws a NullPointerException naming it.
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

public final class FragmentViewDailyCheckInsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBinding headerView;

  /**
   * Tab strip and pager are exposed as separate fields; nothing here links the tabs to the pager's
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentViewDailyCheckInsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentViewDailyCheckInsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDailyCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is passed as false; addView then
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_daily_check_ins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDailyCheckInsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at the missing ID, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested header bind runs right away, so its own missing views throw before tab_layout
      // is checked.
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentViewDailyCheckInsBinding((LinearLayout) rootView, binding_headerView,
          tabLayout, viewPager);
    }
    // The message names the first absent view, e.g. com.valterel.kahunas:id/tab_layout when only
    // the tabs are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
