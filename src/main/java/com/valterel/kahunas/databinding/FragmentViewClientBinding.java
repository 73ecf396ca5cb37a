/*
 * Binds the client detail layout, whose root is a ConstraintLayout. It holds labels for check-in
 * day, package and total weeks, a sections list, a loading container and three included layouts:
 * the client item, the loading dialog and a goal countdown. bind looks up each child in declared
 * order and wraps the three included ones in their own bindings as they are reached. It throws a
 * NullPointerException naming the first missing ID. The inflate overloads inflate the layout and
 * then defer to bind.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class FragmentViewClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkInDayTextView;

  /**
   * Binding for the included client item, built from the client_view child.
   */
  @NonNull
  public final ItemClientBinding clientView;

  /**
   * Plain ConstraintLayout with the loading_container ID, held apart from the included loading
   * dialog binding below.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  /**
   * Binding built from loading_dialog_layout through LoadingDialogBinding.bind.
   */
  @NonNull
  public final LoadingDialogBinding loadingDialogLayout;

  @NonNull
  public final TextView packageTextView;

  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final TextView totalWeeksTextView;

  /**
   * Countdown included layout, bound through GoalTimerViewBinding.
   */
  @NonNull
  public final GoalTimerViewBinding viewClientGoalCountdownView;

  private FragmentViewClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkInDayTextView, @NonNull ItemClientBinding clientView,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull LoadingDialogBinding loadingDialogLayout, @NonNull TextView packageTextView,
      @NonNull RecyclerView sectionsRecycler, @NonNull TextView totalWeeksTextView,
      @NonNull GoalTimerViewBinding viewClientGoalCountdownView) {
    this.rootView = rootView;
    this.checkInDayTextView = checkInDayTextView;
    this.clientView = clientView;
    this.loadingContainer = loadingContainer;
    this.loadingDialogLayout = loadingDialogLayout;
    this.packageTextView = packageTextView;
    this.sectionsRecycler = sectionsRecycler;
    this.totalWeeksTextView = totalWeeksTextView;
    this.viewClientGoalCountdownView = viewClientGoalCountdownView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true, addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewClientBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the first child that was not found.
    missingId: {
      id = R.id.check_in_day_text_view;
      TextView checkInDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkInDayTextView == null) {
        break missingId;
      }

      id = R.id.client_view;
      View clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }
      // Nested bind; a view missing inside the client item throws from ItemClientBinding before
      // loading_container is looked up.
      ItemClientBinding binding_clientView = ItemClientBinding.bind(clientView);

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_dialog_layout;
      View loadingDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogLayout == null) {
        break missingId;
      }
      // Same eager nested bind for the loading dialog; its own missing views are reported before
      // this class checks package_text_view.
      LoadingDialogBinding binding_loadingDialogLayout = LoadingDialogBinding.bind(loadingDialogLayout);

      id = R.id.package_text_view;
      TextView packageTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageTextView == null) {
        break missingId;
      }

      id = R.id.sections_recycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.total_weeks_text_view;
      TextView totalWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalWeeksTextView == null) {
        break missingId;
      }

      id = R.id.view_client_goal_countdown_view;
      View viewClientGoalCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (viewClientGoalCountdownView == null) {
        break missingId;
      }
      // Last nested bind; only after it succeeds is the holder built.
      GoalTimerViewBinding binding_viewClientGoalCountdownView = GoalTimerViewBinding.bind(viewClientGoalCountdownView);

      // All eight children were found to get here; the root cast to ConstraintLayout must match
      // the layout's real root type.
      return new FragmentViewClientBinding((ConstraintLayout) rootView, checkInDayTextView,
          binding_clientView, loadingContainer, binding_loadingDialogLayout, packageTextView,
          sectionsRecycler, totalWeeksTextView, binding_viewClientGoalCountdownView);
    }
    // getResourceName turns the numeric ID into a name such as
    // com.valterel.kahunas:id/sections_recycler for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
