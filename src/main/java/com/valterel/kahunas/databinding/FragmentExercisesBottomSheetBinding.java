/*
 * Binds the fragment_exercises_bottom_sheet layout, a LinearLayout containing a header bound by
 * HeaderViewBottomsheetBinding and an included copy of the exercises layout. Each part is exposed
 * as its own nested binding rather than as raw views. bind finds the two included roots by id and
 * passes each to its binding's bind, so one call checks the whole tree.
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

import com.valterel.kahunas.R;

public final class FragmentExercisesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBottomsheetBinding headerViewBottom;

  /**
   * A full FragmentExercisesBinding, so the included layout's fourteen children are reached
   * through this field.
   */
  @NonNull
  public final FragmentExercisesBinding includeFragmentExercises;

  private FragmentExercisesBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBottomsheetBinding headerViewBottom,
      @NonNull FragmentExercisesBinding includeFragmentExercises) {
    this.rootView = rootView;
    this.headerViewBottom = headerViewBottom;
    this.includeFragmentExercises = includeFragmentExercises;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercises_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Only two ids are checked at this level; a child missing inside either included part is
    // reported by that part's own bind.
    missingId: {
      id = R.id.header_view_bottom;
      View headerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerViewBottom == null) {
        break missingId;
      }
      HeaderViewBottomsheetBinding binding_headerViewBottom = HeaderViewBottomsheetBinding.bind(headerViewBottom);

      id = R.id.include_fragment_exercises;
      // The view found under include_fragment_exercises must itself be a ConstraintLayout holding
      // every id that FragmentExercisesBinding.bind checks. Those inner lookups search only below
      // this view, not the rest of the sheet.
      View includeFragmentExercises = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentExercises == null) {
        break missingId;
      }
      FragmentExercisesBinding binding_includeFragmentExercises = FragmentExercisesBinding.bind(includeFragmentExercises);

      return new FragmentExercisesBottomSheetBinding((LinearLayout) rootView,
          binding_headerViewBottom, binding_includeFragmentExercises);
    }
    // Reached only through a break, when header_view_bottom or include_fragment_exercises itself
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
