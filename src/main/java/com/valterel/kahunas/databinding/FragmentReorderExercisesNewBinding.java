/*
 * Binds the views of the fragment_reorder_exercises_new layout to typed fields, so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass it to bind. bind looks up
 * each required child by id in a fixed order and builds the instance through the private
 * constructor. The header is an included layout, so it is held as its own nested binding rather
 * than as a plain view. If any required child is absent, bind stops at the first gap and throws
 * with that view's resource name, so it never returns a partly filled binding.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentReorderExercisesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderViewBottomsheetBinding headerView;

  @NonNull
  public final RecyclerView reorderCooldownRecyclerView;

  @NonNull
  public final TextView reorderCooldownTitle;

  @NonNull
  public final RecyclerView reorderWarmupRecyclerView;

  @NonNull
  public final TextView reorderWarmupTitle;

  @NonNull
  public final RecyclerView reorderWorkoutRecyclerView;

  @NonNull
  public final TextView reorderWorkoutTitle;

  @NonNull
  public final Button saveWorkoutBtn;

  private FragmentReorderExercisesNewBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderViewBottomsheetBinding headerView,
      @NonNull RecyclerView reorderCooldownRecyclerView, @NonNull TextView reorderCooldownTitle,
      @NonNull RecyclerView reorderWarmupRecyclerView, @NonNull TextView reorderWarmupTitle,
      @NonNull RecyclerView reorderWorkoutRecyclerView, @NonNull TextView reorderWorkoutTitle,
      @NonNull Button saveWorkoutBtn) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.reorderCooldownRecyclerView = reorderCooldownRecyclerView;
    this.reorderCooldownTitle = reorderCooldownTitle;
    this.reorderWarmupRecyclerView = reorderWarmupRecyclerView;
    this.reorderWarmupTitle = reorderWarmupTitle;
    this.reorderWorkoutRecyclerView = reorderWorkoutRecyclerView;
    this.reorderWorkoutTitle = reorderWorkoutTitle;
    this.saveWorkoutBtn = saveWorkoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the view is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent, when given, still supplies
    // layout parameters during inflation. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reorder_exercises_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReorderExercisesNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block to the error path below. Reaching the return
    // means all eight views were found.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is first checked as a plain View, then handed to its own binding's bind to
      // reach its children.
      HeaderViewBottomsheetBinding binding_headerView = HeaderViewBottomsheetBinding.bind(headerView);

      id = R.id.reorder_cooldown_recycler_view;
      RecyclerView reorderCooldownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderCooldownRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_cooldown_title;
      TextView reorderCooldownTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderCooldownTitle == null) {
        break missingId;
      }

      id = R.id.reorder_warmup_recycler_view;
      RecyclerView reorderWarmupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderWarmupRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_warmup_title;
      TextView reorderWarmupTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderWarmupTitle == null) {
        break missingId;
      }

      id = R.id.reorder_workout_recycler_view;
      RecyclerView reorderWorkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reorderWorkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_workout_title;
      TextView reorderWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (reorderWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.save_workout_btn;
      Button saveWorkoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveWorkoutBtn == null) {
        break missingId;
      }

      return new FragmentReorderExercisesNewBinding((LinearLayout) rootView, binding_headerView,
          reorderCooldownRecyclerView, reorderCooldownTitle, reorderWarmupRecyclerView,
          reorderWarmupTitle, reorderWorkoutRecyclerView, reorderWorkoutTitle, saveWorkoutBtn);
    }
    // id still holds the last id tried, which is the missing one. If the header and cooldown list
    // are found but the cooldown title is not, the message names reorder_cooldown_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
