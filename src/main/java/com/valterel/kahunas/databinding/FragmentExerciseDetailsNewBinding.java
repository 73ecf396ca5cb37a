/*
 * Binds the fragment_exercise_details_new layout by holding a final reference to each of its
 * thirteen named children. One of them, header_view, is kept wrapped in its own
 * HeaderViewTitleBinding rather than as a raw view. inflate builds the view tree and hands its
 * root to bind. bind looks up each id in order, stops at the first absent one with a
 * NullPointerException naming it, and only when all are present calls the private constructor.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valterel.kahunas.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExerciseDetailsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final LinearLayout emptyText;

  /**
   * Typed as the nested binding, not as a View; it is built by HeaderViewTitleBinding.bind from
   * the view found under header_view, and the header's own children are reached through it.
   */
  @NonNull
  public final HeaderViewTitleBinding headerView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, since bind looks it up with no narrower type and only checks that it
   * exists.
   */
  @NonNull
  public final View separatop;

  @NonNull
  public final LinearLayout sucssesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RadioButton threeMonthButton;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Spinner workoutSpinner;

  @NonNull
  public final RadioButton yearButton;

  /**
   * Private; bind is the only caller, and it passes the nested header binding in place of the raw
   * header view.
   */
  private FragmentExerciseDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarButton, @NonNull LinearLayout emptyText,
      @NonNull HeaderViewTitleBinding headerView, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull View separatop,
      @NonNull LinearLayout sucssesView, @NonNull TabLayout tabLayout,
      @NonNull RadioButton threeMonthButton, @NonNull RadioGroup toggle,
      @NonNull ViewPager2 viewPager, @NonNull Spinner workoutSpinner,
      @NonNull RadioButton yearButton) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.emptyText = emptyText;
    this.headerView = headerView;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.separatop = separatop;
    this.sucssesView = sucssesView;
    this.tabLayout = tabLayout;
    this.threeMonthButton = threeMonthButton;
    this.toggle = toggle;
    this.viewPager = viewPager;
    this.workoutSpinner = workoutSpinner;
    this.yearButton = yearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because inflating with attach set to true
    // returns the parent and bind needs the layout's own root. parent, when given, only supplies
    // layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseDetailsNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The first absent id in this order ends the block. For example, if line_chart is missing,
    // calendar_button, empty_text and header_view pass and the header binding is built, then id
    // holds line_chart when the break is taken.
    missingId: {
      id = R.id.calendar_button;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Fetched as a plain View and then given to HeaderViewTitleBinding.bind. This nested binding
      // is made before line_chart and the later ids are checked.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewTitleBinding binding_headerView = HeaderViewTitleBinding.bind(headerView);

      id = R.id.line_chart;
      // findChildViewById is generic, so the cast to LineChart happens at this assignment; a view
      // with this id of another type fails with ClassCastException rather than returning null.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separatop;
      View separatop = ViewBindings.findChildViewById(rootView, id);
      if (separatop == null) {
        break missingId;
      }

      id = R.id.sucsses_view;
      LinearLayout sucssesView = ViewBindings.findChildViewById(rootView, id);
      if (sucssesView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.three_month_button;
      RadioButton threeMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthButton == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.workout_spinner;
      Spinner workoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (workoutSpinner == null) {
        break missingId;
      }

      id = R.id.year_button;
      RadioButton yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails at this cast, after all the
      // lookups have passed.
      return new FragmentExerciseDetailsNewBinding((LinearLayout) rootView, calendarButton,
          emptyText, binding_headerView, lineChart, recyclerView, separatop, sucssesView, tabLayout,
          threeMonthButton, toggle, viewPager, workoutSpinner, yearButton);
    }
    // Runs only after a break, with id still holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
