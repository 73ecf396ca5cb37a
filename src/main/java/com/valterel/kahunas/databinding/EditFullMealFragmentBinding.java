/*
 * Gives direct references to the views of edit_full_meal_fragment: a LinearLayout root, two
 * buttons, a TabLayout, a ViewPager2 and an included header wrapped in its own HeaderViewBinding.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind looks up each required child by id in a fixed order. It builds the
 * holder only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first id that was not found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class EditFullMealFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAltButton;

  /**
   * A binding object rather than a view: bind wraps the child it finds in HeaderViewBinding.bind.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private EditFullMealFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addAltButton,
      @NonNull HeaderViewBinding headerView, @NonNull Button saveButton,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addAltButton = addAltButton;
    this.headerView = headerView;
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFullMealFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFullMealFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so that inflate returns
    // the layout's own root for bind. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_full_meal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFullMealFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id it looked for, and
    // the code after the block uses that id in its message.
    missingId: {
      id = R.id.add_alt_button;
      Button addAltButton = ViewBindings.findChildViewById(rootView, id);
      if (addAltButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound as soon as its view is found, before the remaining lookups run.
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, which is the root of this layout.
      return new EditFullMealFragmentBinding((LinearLayout) rootView, addAltButton,
          binding_headerView, saveButton, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
