/*
 * Binds the coach diet plan layout, whose root is a CoordinatorLayout, to typed fields. These
 * include a meals list, a row of nutrient titles inside a horizontal scroll, date labels, an
 * empty-state text view, and nested bindings for a bottom sheet and the header. inflate builds the
 * layout and calls bind. bind checks all fourteen lookups in a fixed order and only then builds
 * the object, so a returned binding has every field set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentCoachDietPlanBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other screens, this root is a CoordinatorLayout, and
   * getRoot returns that narrower type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included bottom sheet layout, created by CoachDietBottomsheetBinding.bind from
   * the included view.
   */
  @NonNull
  public final CoachDietBottomsheetBinding coachDietBottomsheetLayout;

  @NonNull
  public final RecyclerView dietMealsCoachrecycler;

  /**
   * This field and the other nutrient title fields that follow are plain TextViews found by ID.
   * Each one is required, so dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView fiberTitle;

  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final TextView monounsaturatedTitle;

  @NonNull
  public final TextView notFoundView;

  @NonNull
  public final TextView polyolsTitle;

  @NonNull
  public final TextView polyunsaturatedTitle;

  @NonNull
  public final TextView saltTitle;

  @NonNull
  public final TextView saturatedTitle;

  @NonNull
  public final TextView sugarTitle;

  /**
   * Horizontal scroll container looked up on its own, separately from the weekTitles row.
   */
  @NonNull
  public final HorizontalScrollView titlesScrollview;

  @NonNull
  public final TextView tvfromdate;

  @NonNull
  public final TextView tvtodate;

  @NonNull
  public final LinearLayout weekTitles;

  private FragmentCoachDietPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoachDietBottomsheetBinding coachDietBottomsheetLayout,
      @NonNull RecyclerView dietMealsCoachrecycler, @NonNull TextView fiberTitle,
      @NonNull HeaderViewBinding headerView, @NonNull TextView monounsaturatedTitle,
      @NonNull TextView notFoundView, @NonNull TextView polyolsTitle,
      @NonNull TextView polyunsaturatedTitle, @NonNull TextView saltTitle,
      @NonNull TextView saturatedTitle, @NonNull TextView sugarTitle,
      @NonNull HorizontalScrollView titlesScrollview, @NonNull TextView tvfromdate,
      @NonNull TextView tvtodate, @NonNull LinearLayout weekTitles) {
    this.rootView = rootView;
    this.coachDietBottomsheetLayout = coachDietBottomsheetLayout;
    this.dietMealsCoachrecycler = dietMealsCoachrecycler;
    this.fiberTitle = fiberTitle;
    this.headerView = headerView;
    this.monounsaturatedTitle = monounsaturatedTitle;
    this.notFoundView = notFoundView;
    this.polyolsTitle = polyolsTitle;
    this.polyunsaturatedTitle = polyunsaturatedTitle;
    this.saltTitle = saltTitle;
    this.saturatedTitle = saturatedTitle;
    this.sugarTitle = sugarTitle;
    this.titlesScrollview = titlesScrollview;
    this.tvfromdate = tvfromdate;
    this.tvtodate = tvtodate;
    this.weekTitles = weekTitles;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated CoordinatorLayout rather than the parent; the
    // manual addView then attaches it only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coach_diet_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachDietPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom sheet comes first in the lookup order, so a missing bottom sheet is reported
      // even if later views are also absent.
      id = R.id.coach_diet_bottomsheet_layout;
      View coachDietBottomsheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachDietBottomsheetLayout == null) {
        break missingId;
      }
      // This nested bind validates the bottom sheet's own children and throws with its own missing
      // ID if any are absent.
      CoachDietBottomsheetBinding binding_coachDietBottomsheetLayout = CoachDietBottomsheetBinding.bind(coachDietBottomsheetLayout);

      id = R.id.diet_meals_coachrecycler;
      RecyclerView dietMealsCoachrecycler = ViewBindings.findChildViewById(rootView, id);
      if (dietMealsCoachrecycler == null) {
        break missingId;
      }

      id = R.id.fiber_title;
      TextView fiberTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiberTitle == null) {
        break missingId;
      }

      // Looked up as a plain View and passed to HeaderViewBinding.bind, the same header binding
      // type used by the check-ins screen.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.monounsaturated_title;
      TextView monounsaturatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (monounsaturatedTitle == null) {
        break missingId;
      }

      id = R.id.not_found_view;
      TextView notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      id = R.id.polyols_title;
      TextView polyolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (polyolsTitle == null) {
        break missingId;
      }

      id = R.id.polyunsaturated_title;
      TextView polyunsaturatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (polyunsaturatedTitle == null) {
        break missingId;
      }

      id = R.id.salt_title;
      TextView saltTitle = ViewBindings.findChildViewById(rootView, id);
      if (saltTitle == null) {
        break missingId;
      }

      id = R.id.saturated_title;
      TextView saturatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (saturatedTitle == null) {
        break missingId;
      }

      id = R.id.sugar_title;
      TextView sugarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sugarTitle == null) {
        break missingId;
      }

      id = R.id.titles_scrollview;
      HorizontalScrollView titlesScrollview = ViewBindings.findChildViewById(rootView, id);
      if (titlesScrollview == null) {
        break missingId;
      }

      id = R.id.tvfromdate;
      TextView tvfromdate = ViewBindings.findChildViewById(rootView, id);
      if (tvfromdate == null) {
        break missingId;
      }

      id = R.id.tvtodate;
      TextView tvtodate = ViewBindings.findChildViewById(rootView, id);
      if (tvtodate == null) {
        break missingId;
      }

      id = R.id.week_titles;
      LinearLayout weekTitles = ViewBindings.findChildViewById(rootView, id);
      if (weekTitles == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; passing a view inflated from another
      // layout fails here if its root type differs.
      return new FragmentCoachDietPlanBinding((CoordinatorLayout) rootView,
          binding_coachDietBottomsheetLayout, dietMealsCoachrecycler, fiberTitle, binding_headerView,
          monounsaturatedTitle, notFoundView, polyolsTitle, polyunsaturatedTitle, saltTitle,
          saturatedTitle, sugarTitle, titlesScrollview, tvfromdate, tvtodate, weekTitles);
    }
    // id keeps the last attempted lookup; a layout lacking tvtodate yields a message ending in
    // id/tvtodate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
