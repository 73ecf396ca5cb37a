/*
 * Binds the alternate workout plans layout: an included header and a RecyclerView for the plans
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks the header
 * first and the list second, throwing with the name of whichever is missing. A returned binding
 * holds non-null references for its whole life.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * View binding for the legacy alternate workout plans screen.
 */
public final class FragmentAlternateWorkoutPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HeaderViewBinding. FragmentAlternateWorkoutPlansNewBinding binds the same header_view
   * id through HeaderViewTitleBinding instead.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RecyclerView alternateWorkoutPlansRecyclerview;

  private FragmentAlternateWorkoutPlansBinding(@NonNull LinearLayout rootView, @NonNull HeaderViewBinding headerView, @NonNull RecyclerView alternateWorkoutPlansRecyclerview) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.alternateWorkoutPlansRecyclerview = alternateWorkoutPlansRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this layout's root; the parent is added to below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alternate_workout_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateWorkoutPlansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's root view is found by header_view and then handed to HeaderViewBinding.bind
      // for its own children.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.alternate_workout_plans_recyclerview;
      RecyclerView alternateWorkoutPlansRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alternateWorkoutPlansRecyclerview == null) {
        break missingId;
      }

      return new FragmentAlternateWorkoutPlansBinding((LinearLayout) rootView, binding_headerView, alternateWorkoutPlansRecyclerview);
    }
    // id here is either header_view or alternate_workout_plans_recyclerview, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
