/*
 * Gives typed access to every view of the header_view_title layout: left, center and right
 * containers, buttons, a title, a progress bar, a spinner and a workout timer. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up each required child by
 * id and throws on the first one missing. headerParentContainer is not looked up; it is the root
 * itself, so it and getRoot return the same object. A built instance therefore has all
 * twenty-three public fields set.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class HeaderViewTitleBinding implements ViewBinding {
  /**
   * The layout's top view; the same object is also published as headerParentContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPlanButton;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ImageButton changeWorkoutPlanBtn;

  @NonNull
  public final ImageButton circuitEditButton;

  @NonNull
  public final ImageButton downloadButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView headerCancelBtn;

  @NonNull
  public final ImageButton headerDownloadListBtn;

  @NonNull
  public final TextView headerMainTitle;

  @NonNull
  public final ImageButton headerMenuBtn;

  @NonNull
  public final TextView headerNextBtn;

  /**
   * Set from the root itself rather than from a lookup, so any change made through this field is a
   * change to the root.
   */
  @NonNull
  public final ConstraintLayout headerParentContainer;

  @NonNull
  public final ProgressBar headerProgressBar;

  @NonNull
  public final ImageButton headerRestTimerBtn;

  /**
   * Like every looked-up field, this is found at any depth below the root, since findChildViewById
   * calls findViewById on each direct child.
   */
  @NonNull
  public final ConstraintLayout leftButtonsContainer;

  @NonNull
  public final ImageButton logWorkoutPauseBtn;

  @NonNull
  public final ImageButton logWorkoutPlayBtn;

  @NonNull
  public final TextView logWorkoutTimerTextview;

  @NonNull
  public final ConstraintLayout rightButtonsContainer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout stopWatchTimerView;

  @NonNull
  public final ImageButton workoutLogbookBtn;

  /**
   * Takes the views in the order bind finds them; headerParentContainer and rootView are passed
   * the same object.
   */
  private HeaderViewTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPlanButton, @NonNull ImageButton backBtn,
      @NonNull ConstraintLayout centerContainer, @NonNull ImageButton changeWorkoutPlanBtn,
      @NonNull ImageButton circuitEditButton, @NonNull ImageButton downloadButton,
      @NonNull ImageView editButton, @NonNull TextView headerCancelBtn,
      @NonNull ImageButton headerDownloadListBtn, @NonNull TextView headerMainTitle,
      @NonNull ImageButton headerMenuBtn, @NonNull TextView headerNextBtn,
      @NonNull ConstraintLayout headerParentContainer, @NonNull ProgressBar headerProgressBar,
      @NonNull ImageButton headerRestTimerBtn, @NonNull ConstraintLayout leftButtonsContainer,
      @NonNull ImageButton logWorkoutPauseBtn, @NonNull ImageButton logWorkoutPlayBtn,
      @NonNull TextView logWorkoutTimerTextview, @NonNull ConstraintLayout rightButtonsContainer,
      @NonNull Spinner spinner, @NonNull LinearLayout stopWatchTimerView,
      @NonNull ImageButton workoutLogbookBtn) {
    this.rootView = rootView;
    this.addPlanButton = addPlanButton;
    this.backBtn = backBtn;
    this.centerContainer = centerContainer;
    this.changeWorkoutPlanBtn = changeWorkoutPlanBtn;
    this.circuitEditButton = circuitEditButton;
    this.downloadButton = downloadButton;
    this.editButton = editButton;
    this.headerCancelBtn = headerCancelBtn;
    this.headerDownloadListBtn = headerDownloadListBtn;
    this.headerMainTitle = headerMainTitle;
    this.headerMenuBtn = headerMenuBtn;
    this.headerNextBtn = headerNextBtn;
    this.headerParentContainer = headerParentContainer;
    this.headerProgressBar = headerProgressBar;
    this.headerRestTimerBtn = headerRestTimerBtn;
    this.leftButtonsContainer = leftButtonsContainer;
    this.logWorkoutPauseBtn = logWorkoutPauseBtn;
    this.logWorkoutPlayBtn = logWorkoutPlayBtn;
    this.logWorkoutTimerTextview = logWorkoutTimerTextview;
    this.rightButtonsContainer = rightButtonsContainer;
    this.spinner = spinner;
    this.stopWatchTimerView = stopWatchTimerView;
    this.workoutLogbookBtn = workoutLogbookBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as headerParentContainer.
    return rootView;
  }

  @NonNull
  public static HeaderViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build params from, so
    // the caller must supply them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below adds the root,
    // and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.header_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order below decides which id the exception names when several views are absent. For
    // example, with both spinner and back_btn missing, back_btn is reported because it is checked
    // first.
    missingId: {
      id = R.id.add_plan_button;
      ImageView addPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlanButton == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // center_container must be a ConstraintLayout here; a different widget under this id fails
      // at this assignment with ClassCastException rather than with a missing-view error.
      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.change_workout_plan_btn;
      ImageButton changeWorkoutPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeWorkoutPlanBtn == null) {
        break missingId;
      }

      id = R.id.circuit_edit_button;
      ImageButton circuitEditButton = ViewBindings.findChildViewById(rootView, id);
      if (circuitEditButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.header_cancel_btn;
      TextView headerCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerCancelBtn == null) {
        break missingId;
      }

      id = R.id.header_download_list_btn;
      ImageButton headerDownloadListBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerDownloadListBtn == null) {
        break missingId;
      }

      id = R.id.header_main_title;
      TextView headerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitle == null) {
        break missingId;
      }

      id = R.id.header_menu_btn;
      ImageButton headerMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuBtn == null) {
        break missingId;
      }

      id = R.id.header_next_btn;
      TextView headerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerNextBtn == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, because ViewBindings.findChildViewById
      // searches only below the given view and would never return it. The cast sits mid-block, so
      // a root of another type throws ClassCastException before the later lookups run.
      ConstraintLayout headerParentContainer = (ConstraintLayout) rootView;

      id = R.id.header_progress_bar;
      ProgressBar headerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressBar == null) {
        break missingId;
      }

      id = R.id.header_rest_timer_btn;
      ImageButton headerRestTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerRestTimerBtn == null) {
        break missingId;
      }

      id = R.id.left_buttons_container;
      ConstraintLayout leftButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonsContainer == null) {
        break missingId;
      }

      id = R.id.log_workout_pause_btn;
      ImageButton logWorkoutPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPauseBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_play_btn;
      ImageButton logWorkoutPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutPlayBtn == null) {
        break missingId;
      }

      id = R.id.log_workout_timer_textview;
      TextView logWorkoutTimerTextview = ViewBindings.findChildViewById(rootView, id);
      if (logWorkoutTimerTextview == null) {
        break missingId;
      }

      id = R.id.right_buttons_container;
      ConstraintLayout rightButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonsContainer == null) {
        break missingId;
      }

      // bind only finds the Spinner; it sets no adapter or listener, so callers must do that.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stop_watch_timer_view;
      LinearLayout stopWatchTimerView = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchTimerView == null) {
        break missingId;
      }

      id = R.id.workout_logbook_btn;
      ImageButton workoutLogbookBtn = ViewBindings.findChildViewById(rootView, id);
      if (workoutLogbookBtn == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; the first cast above has already proven
      // it succeeds.
      return new HeaderViewTitleBinding((ConstraintLayout) rootView, addPlanButton, backBtn,
          centerContainer, changeWorkoutPlanBtn, circuitEditButton, downloadButton, editButton,
          headerCancelBtn, headerDownloadListBtn, headerMainTitle, headerMenuBtn, headerNextBtn,
          headerParentContainer, headerProgressBar, headerRestTimerBtn, leftButtonsContainer,
          logWorkoutPauseBtn, logWorkoutPlayBtn, logWorkoutTimerTextview, rightButtonsContainer,
          spinner, stopWatchTimerView, workoutLogbookBtn);
    }
    // Only a break reaches here; id holds the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
