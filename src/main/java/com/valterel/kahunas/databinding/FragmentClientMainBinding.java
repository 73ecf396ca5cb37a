/*
 * Maps the client main screen layout to typed fields: check-in buttons, a steps counter area, a
 * sections list, an upload progress bar, and two nested bindings for the goal timer and the main
 * header. Both inflate overloads funnel into bind. bind looks up ten children in order, binds the
 * two included layouts as it meets them, and either returns a complete binding or throws naming
 * the first missing ID.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentClientMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton checkInButton;

  @NonNull
  public final ConstraintLayout clStepsCounterContainer;

  /**
   * Nested binding for the included goal timer layout; its children are bound by
   * GoalTimerViewBinding.bind, not by this class.
   */
  @NonNull
  public final GoalTimerViewBinding clientGoalCountdownView;

  @NonNull
  public final MaterialButton dailyCheckInButton;

  /**
   * Uses HeaderMainViewBinding rather than the simpler header binding, so the included header here
   * must match that binding's layout.
   */
  @NonNull
  public final HeaderMainViewBinding headerView;

  @NonNull
  public final LinearLayout llStepsCounterBg;

  @NonNull
  public final RecyclerView sectionsRecycler;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsCounter;

  @NonNull
  public final ProgressBar uploadingProgressBar;

  private FragmentClientMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton checkInButton,
      @NonNull ConstraintLayout clStepsCounterContainer,
      @NonNull GoalTimerViewBinding clientGoalCountdownView,
      @NonNull MaterialButton dailyCheckInButton, @NonNull HeaderMainViewBinding headerView,
      @NonNull LinearLayout llStepsCounterBg, @NonNull RecyclerView sectionsRecycler,
      @NonNull TextView tvSteps, @NonNull TextView tvStepsCounter,
      @NonNull ProgressBar uploadingProgressBar) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.clStepsCounterContainer = clStepsCounterContainer;
    this.clientGoalCountdownView = clientGoalCountdownView;
    this.dailyCheckInButton = dailyCheckInButton;
    this.headerView = headerView;
    this.llStepsCounterBg = llStepsCounterBg;
    this.sectionsRecycler = sectionsRecycler;
    this.tvSteps = tvSteps;
    this.tvStepsCounter = tvStepsCounter;
    this.uploadingProgressBar = uploadingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that root refers to the layout itself. A true
    // attachToParent with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.fragment_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientMainBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the value left after a break identifies the
    // failed view.
    int id;
    missingId: {
      id = R.id.check_in_button;
      MaterialButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.clStepsCounterContainer;
      ConstraintLayout clStepsCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStepsCounterContainer == null) {
        break missingId;
      }

      // The included timer view is found as a plain View first; only once it exists is it wrapped
      // by its own binding.
      id = R.id.client_goal_countdown_view;
      View clientGoalCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (clientGoalCountdownView == null) {
        break missingId;
      }
      // Any missing child inside the timer layout makes this call throw with that layout's ID,
      // before the daily check-in button is looked up.
      GoalTimerViewBinding binding_clientGoalCountdownView = GoalTimerViewBinding.bind(clientGoalCountdownView);

      id = R.id.daily_check_in_button;
      MaterialButton dailyCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckInButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure. If both header_view and
      // tvSteps are absent, only header_view is reported.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderMainViewBinding binding_headerView = HeaderMainViewBinding.bind(headerView);

      id = R.id.llStepsCounterBg;
      LinearLayout llStepsCounterBg = ViewBindings.findChildViewById(rootView, id);
      if (llStepsCounterBg == null) {
        break missingId;
      }

      id = R.id.sections_recycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvStepsCounter;
      TextView tvStepsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsCounter == null) {
        break missingId;
      }

      id = R.id.uploading_progress_bar;
      ProgressBar uploadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgressBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to LinearLayout, so a
      // different root type fails here.
      return new FragmentClientMainBinding((LinearLayout) rootView, checkInButton,
          clStepsCounterContainer, binding_clientGoalCountdownView, dailyCheckInButton,
          binding_headerView, llStepsCounterBg, sectionsRecycler, tvSteps, tvStepsCounter,
          uploadingProgressBar);
    }
    // Resolves the integer ID to its resource name, for example a name ending in
    // id/uploading_progress_bar, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
