/*
 * Holds references to the views of the log_workout_rest_time_dialog layout, where seven child
 * views must exist and eleven others may be missing and are then stored as null. Callers get an
 * instance from inflate, which ends in bind, or by calling bind on an existing view. Unlike the
 * other bindings, the root is kept as a plain View with no cast, and restTimerParentContainer
 * refers to that same root. Code that uses any @Nullable field must check it for null before each
 * use.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class LogWorkoutRestTimeDialogBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind needs no cast and accepts any root type; it
   * is the same object as restTimerParentContainer.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton restTimerCloseBtn;

  @NonNull
  public final TextView restTimerDescription;

  @Nullable
  public final Button restTimerDialogCustomTimerBtn;

  /**
   * This NumberPicker comes from the com.shawnlin.numberpicker library, not the platform widget of
   * the same name, so its API is the library's.
   */
  @NonNull
  public final NumberPicker restTimerDialogNumberPicker;

  @Nullable
  public final RecyclerView restTimerDialogRecyclerView;

  @Nullable
  public final LinearLayout restTimerDialogRecyclerViewContainer;

  @NonNull
  public final Button restTimerDialogSaveBtn;

  @Nullable
  public final ImageButton restTimerHelpBtn;

  @NonNull
  public final TextView restTimerMainTitle;

  @Nullable
  public final SwitchCompat restTimerNotificationSwitch;

  @Nullable
  public final LinearLayout restTimerNotificationSwitchContainer;

  @Nullable
  public final SwitchCompat restTimerOverrideSwitch;

  @Nullable
  public final LinearLayout restTimerOverrideSwitchContainer;

  /**
   * Not a separate child view: bind stores the root here as well.
   */
  @NonNull
  public final View restTimerParentContainer;

  @NonNull
  public final SwitchCompat restTimerSwitch;

  @NonNull
  public final LinearLayout restTimerSwitchContainer;

  @Nullable
  public final LinearLayout resttimerTimerBottomContainer;

  @Nullable
  public final ConstraintLayout resttimerTimerTopContainer;

  @Nullable
  public final NestedScrollView scrollView;

  private LogWorkoutRestTimeDialogBinding(@NonNull View rootView,
      @NonNull ImageButton restTimerCloseBtn, @NonNull TextView restTimerDescription,
      @Nullable Button restTimerDialogCustomTimerBtn,
      @NonNull NumberPicker restTimerDialogNumberPicker,
      @Nullable RecyclerView restTimerDialogRecyclerView,
      @Nullable LinearLayout restTimerDialogRecyclerViewContainer,
      @NonNull Button restTimerDialogSaveBtn, @Nullable ImageButton restTimerHelpBtn,
      @NonNull TextView restTimerMainTitle, @Nullable SwitchCompat restTimerNotificationSwitch,
      @Nullable LinearLayout restTimerNotificationSwitchContainer,
      @Nullable SwitchCompat restTimerOverrideSwitch,
      @Nullable LinearLayout restTimerOverrideSwitchContainer,
      @NonNull View restTimerParentContainer, @NonNull SwitchCompat restTimerSwitch,
      @NonNull LinearLayout restTimerSwitchContainer,
      @Nullable LinearLayout resttimerTimerBottomContainer,
      @Nullable ConstraintLayout resttimerTimerTopContainer, @Nullable NestedScrollView scrollView) {
    this.rootView = rootView;
    this.restTimerCloseBtn = restTimerCloseBtn;
    this.restTimerDescription = restTimerDescription;
    this.restTimerDialogCustomTimerBtn = restTimerDialogCustomTimerBtn;
    this.restTimerDialogNumberPicker = restTimerDialogNumberPicker;
    this.restTimerDialogRecyclerView = restTimerDialogRecyclerView;
    this.restTimerDialogRecyclerViewContainer = restTimerDialogRecyclerViewContainer;
    this.restTimerDialogSaveBtn = restTimerDialogSaveBtn;
    this.restTimerHelpBtn = restTimerHelpBtn;
    this.restTimerMainTitle = restTimerMainTitle;
    this.restTimerNotificationSwitch = restTimerNotificationSwitch;
    this.restTimerNotificationSwitchContainer = restTimerNotificationSwitchContainer;
    this.restTimerOverrideSwitch = restTimerOverrideSwitch;
    this.restTimerOverrideSwitchContainer = restTimerOverrideSwitchContainer;
    this.restTimerParentContainer = restTimerParentContainer;
    this.restTimerSwitch = restTimerSwitch;
    this.restTimerSwitchContainer = restTimerSwitchContainer;
    this.resttimerTimerBottomContainer = resttimerTimerBottomContainer;
    this.resttimerTimerTopContainer = resttimerTimerTopContainer;
    this.scrollView = scrollView;
  }

  /**
   * Returned as a plain View; a caller that needs a specific layout type must cast it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.log_workout_rest_time_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LogWorkoutRestTimeDialogBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    // Views absent from some layout variants are looked up without a check.
    int id;
    // Only required lookups set id and break; the optional ones leave id at the last required id,
    // which never matters because they never break.
    missingId: {
      id = R.id.rest_timer_close_btn;
      ImageButton restTimerCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restTimerCloseBtn == null) {
        break missingId;
      }

      id = R.id.rest_timer_description;
      TextView restTimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDescription == null) {
        break missingId;
      }

      // An absent optional view gives a null field rather than an exception; the interleaving with
      // required lookups only decides which missing required view is reported first.
      Button restTimerDialogCustomTimerBtn = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_dialog_custom_timer_btn);

      id = R.id.rest_timer_dialog_number_picker;
      NumberPicker restTimerDialogNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDialogNumberPicker == null) {
        break missingId;
      }

      RecyclerView restTimerDialogRecyclerView = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_dialog_recycler_view);

      LinearLayout restTimerDialogRecyclerViewContainer = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_dialog_recycler_view_container);

      id = R.id.rest_timer_dialog_save_btn;
      Button restTimerDialogSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (restTimerDialogSaveBtn == null) {
        break missingId;
      }

      ImageButton restTimerHelpBtn = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_help_btn);

      id = R.id.rest_timer_main_title;
      TextView restTimerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (restTimerMainTitle == null) {
        break missingId;
      }

      SwitchCompat restTimerNotificationSwitch = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_notification_switch);

      LinearLayout restTimerNotificationSwitchContainer = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_notification_switch_container);

      SwitchCompat restTimerOverrideSwitch = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_override_switch);

      LinearLayout restTimerOverrideSwitchContainer = ViewBindings.findChildViewById(rootView,
          R.id.rest_timer_override_switch_container);

      id = R.id.rest_timer_switch;
      SwitchCompat restTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSwitch == null) {
        break missingId;
      }

      id = R.id.rest_timer_switch_container;
      LinearLayout restTimerSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSwitchContainer == null) {
        break missingId;
      }

      LinearLayout resttimerTimerBottomContainer = ViewBindings.findChildViewById(rootView,
          R.id.resttimer_timer_bottom_container);

      ConstraintLayout resttimerTimerTopContainer = ViewBindings.findChildViewById(rootView,
          R.id.resttimer_timer_top_container);

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      // rootView is passed twice, as the root and as restTimerParentContainer, so both fields
      // point at one view.
      return new LogWorkoutRestTimeDialogBinding(rootView, restTimerCloseBtn, restTimerDescription,
          restTimerDialogCustomTimerBtn, restTimerDialogNumberPicker, restTimerDialogRecyclerView,
          restTimerDialogRecyclerViewContainer, restTimerDialogSaveBtn, restTimerHelpBtn,
          restTimerMainTitle, restTimerNotificationSwitch, restTimerNotificationSwitchContainer,
          restTimerOverrideSwitch, restTimerOverrideSwitchContainer, rootView, restTimerSwitch,
          restTimerSwitchContainer, resttimerTimerBottomContainer, resttimerTimerTopContainer,
          scrollView);
    }
    // Example: with rest_timer_description and rest_timer_dialog_save_btn both absent, the message
    // names rest_timer_description, because its check breaks before the save button is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
