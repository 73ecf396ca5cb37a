/*
 * Binds the fragment_edit_workout layout, rooted in a LinearLayout, exposing a TabLayout, a
 * ViewPager2, title and button views, and a nested HeaderViewBinding for the header. Both inflate
 * overloads end in bind. bind looks up the six required children in a fixed order and returns the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. Fields are final and set once by the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEditWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addDayButton;

  /**
   * A binding made from the header_view child, not the view itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EditText titleInputText;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEditWorkoutBinding(@NonNull LinearLayout rootView, @NonNull Button addDayButton,
      @NonNull HeaderViewBinding headerView, @NonNull Button saveButton,
      @NonNull TabLayout tabLayout, @NonNull EditText titleInputText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addDayButton = addDayButton;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.titleInputText = titleInputText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachment happens only in addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditWorkoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every search means a break leaves it on the view that was not found, so
    // only the first missing one in this order is reported.
    missingId: {
      id = R.id.add_day_button;
      Button addDayButton = ViewBindings.findChildViewById(rootView, id);
      if (addDayButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The null check precedes HeaderViewBinding.bind, so a missing header is reported as
      // header_view.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_input_text;
      EditText titleInputText = ViewBindings.findChildViewById(rootView, id);
      if (titleInputText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEditWorkoutBinding((LinearLayout) rootView, addDayButton,
          binding_headerView, saveButton, tabLayout, titleInputText, viewPager);
    }
    // For example, if tab_layout is absent but add_day_button, header_view and save_button are
    // found, id holds R.id.tab_layout and the message ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
