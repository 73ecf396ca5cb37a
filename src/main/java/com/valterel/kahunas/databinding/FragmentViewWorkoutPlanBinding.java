/*
 * Binds the fragment_view_workout_plan layout, rooted at a ConstraintLayout, to typed fields:
 * image views, a button, tab and pager widgets, two RecyclerViews, several text views and
 * containers, and two nested bindings for included layouts. inflate builds the tree and forwards
 * it to bind, which walks twenty-one ids in a fixed order and gives up at the first one it cannot
 * find. For the header and connection-error slots it finds a plain View and converts it with that
 * layout's own bind method before continuing. Only a fully resolved set reaches the private
 * constructor, so every field of an instance is non-null.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentViewWorkoutPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  /**
   * Holds the binding of the included header layout, not the View found under header_view, so
   * callers reach the header's children through this object.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final ImageView listIconTintBg;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final Button logWorkoutBtn;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Like headerView, wraps the view found under no_connection_error in its own binding class.
   */
  @NonNull
  public final NoConnectionErrorUiBinding noConnectionError;

  @NonNull
  public final ConstraintLayout programOverviewContainer;

  @NonNull
  public final TextView programOverviewTitle;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout workoutContentContainer;

  @NonNull
  public final TextView workoutContentDescription;

  @NonNull
  public final TextView workoutContentTitle;

  @NonNull
  public final LinearLayout workoutSummaryContainer;

  @NonNull
  public final NestedScrollView workoutSummaryContentContainer;

  @NonNull
  public final TextView workoutSummaryDescription;

  @NonNull
  public final TextView workoutSummaryTitle;

  /**
   * Five parameters are TextViews and several others share a type, so swapping two arguments of
   * one type would compile but bind the wrong views.
   */
  private FragmentViewWorkoutPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull RecyclerView attachmentsRecyclerView,
      @NonNull HeaderViewTitleBinding headerView, @NonNull ImageView listIconTintBg,
      @NonNull ImageView listImg, @NonNull Button logWorkoutBtn,
      @NonNull ConstraintLayout mainContainer, @NonNull NoConnectionErrorUiBinding noConnectionError,
      @NonNull ConstraintLayout programOverviewContainer,
      @NonNull TextView programOverviewTitle, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull RecyclerView tagsRecyclerView,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout workoutContentContainer,
      @NonNull TextView workoutContentDescription, @NonNull TextView workoutContentTitle,
      @NonNull LinearLayout workoutSummaryContainer,
      @NonNull NestedScrollView workoutSummaryContentContainer,
      @NonNull TextView workoutSummaryDescription, @NonNull TextView workoutSummaryTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.headerView = headerView;
    this.listIconTintBg = listIconTintBg;
    this.listImg = listImg;
    this.logWorkoutBtn = logWorkoutBtn;
    this.mainContainer = mainContainer;
    this.noConnectionError = noConnectionError;
    this.programOverviewContainer = programOverviewContainer;
    this.programOverviewTitle = programOverviewTitle;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tagsRecyclerView = tagsRecyclerView;
    this.viewPager = viewPager;
    this.workoutContentContainer = workoutContentContainer;
    this.workoutContentDescription = workoutContentDescription;
    this.workoutContentTitle = workoutContentTitle;
    this.workoutSummaryContainer = workoutSummaryContainer;
    this.workoutSummaryContentContainer = workoutSummaryContentContainer;
    this.workoutSummaryDescription = workoutSummaryDescription;
    this.workoutSummaryTitle = workoutSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true; the parent only
    // contributes layout params here and the add happens below.
    View root = inflater.inflate(R.layout.fragment_view_workout_plan, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a tree bound directly, so a missing id
    // fails the same way on both paths.
    return bind(root);
  }

  @NonNull
  public static FragmentViewWorkoutPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the failed view; a
    // complete set returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View because only the nested binding below needs it, not a specific
      // widget type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs between lookups, so anything it throws propagates from here and the
      // later ids are never checked.
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.listIconTintBg;
      ImageView listIconTintBg = ViewBindings.findChildViewById(rootView, id);
      if (listIconTintBg == null) {
        break missingId;
      }

      id = R.id.list_img;
      ImageView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.log_workout_btn;
      Button logWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutBtn == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.no_connection_error;
      // Same pattern as the header: a plain View here, wrapped by its own binding immediately
      // after.
      View noConnectionError = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionError == null) {
        break missingId;
      }
      NoConnectionErrorUiBinding binding_noConnectionError = NoConnectionErrorUiBinding.bind(noConnectionError);

      id = R.id.program_overview_container;
      ConstraintLayout programOverviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewContainer == null) {
        break missingId;
      }

      id = R.id.program_overview_title;
      TextView programOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_content_container;
      LinearLayout workoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_content_description;
      TextView workoutContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentDescription == null) {
        break missingId;
      }

      id = R.id.workout_content_title;
      TextView workoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutContentTitle == null) {
        break missingId;
      }

      id = R.id.workout_summary_container;
      LinearLayout workoutSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_content_container;
      NestedScrollView workoutSummaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryContentContainer == null) {
        break missingId;
      }

      id = R.id.workout_summary_description;
      TextView workoutSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryDescription == null) {
        break missingId;
      }

      id = R.id.workout_summary_title;
      TextView workoutSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutSummaryTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; the argument order must match
      // the constructor's parameters exactly.
      return new FragmentViewWorkoutPlanBinding((ConstraintLayout) rootView, arrow,
          attachmentsRecyclerView, binding_headerView, listIconTintBg, listImg, logWorkoutBtn,
          mainContainer, binding_noConnectionError, programOverviewContainer, programOverviewTitle,
          tabContainer, tabLayout, tagsRecyclerView, viewPager, workoutContentContainer,
          workoutContentDescription, workoutContentTitle, workoutSummaryContainer,
          workoutSummaryContentContainer, workoutSummaryDescription, workoutSummaryTitle);
    }
    // Turns the failed numeric id into its package:type/entry name, so a missing tab_layout
    // produces a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
