/*
 * Holds direct references to the views of the calendar event edit screen, so callers avoid
 * repeated id lookups. inflate builds the layout and hands the root to bind. bind looks up every
 * required child by id and stops at the first one that is missing. The nested header layout is
 * wrapped in its own HeaderViewBinding. Once bind returns, every field refers to a found view and
 * is never reassigned, and the holder keeps no other state.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Immutable holder: an instance exists only when bind has found every view listed here.
 */
public final class EditCalendarEventFragmentBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is set once in the constructor from bind's lookups and never changes
   * afterwards.
   */
  @NonNull
  public final AppCompatCheckBox allDayCheckbox;

  @NonNull
  public final EditText clientInputText;

  @NonNull
  public final LinearLayout clientView;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final EditText descriptionInputText;

  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final EditText endDateInputText;

  @NonNull
  public final LinearLayout endDateView;

  @NonNull
  public final EditText endTimeInputText;

  @NonNull
  public final LinearLayout eventColorView;

  /**
   * A nested binding for the included header, not a plain view, so its children are reached
   * through this object's own fields.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final EditText locationInputText;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final EditText nameInputText;

  @NonNull
  public final LinearLayout nameView;

  @NonNull
  public final AppCompatCheckBox notificationCheckbox;

  /**
   * Stored like the other views; this class never changes its visibility.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageButton removeClientButton;

  @NonNull
  public final ImageButton removeWorkoutButton;

  @NonNull
  public final TextView requiredTextView;

  @NonNull
  public final EditText startDateInputText;

  @NonNull
  public final LinearLayout startDateView;

  @NonNull
  public final EditText startTimeInputText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final LinearLayout typeView;

  @NonNull
  public final EditText workoutInputText;

  @NonNull
  public final LinearLayout workoutView;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private EditCalendarEventFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox allDayCheckbox, @NonNull EditText clientInputText,
      @NonNull LinearLayout clientView, @NonNull FrameLayout colorView,
      @NonNull EditText descriptionInputText, @NonNull LinearLayout descriptionView,
      @NonNull EditText endDateInputText, @NonNull LinearLayout endDateView,
      @NonNull EditText endTimeInputText, @NonNull LinearLayout eventColorView,
      @NonNull HeaderViewBinding headerView, @NonNull EditText locationInputText,
      @NonNull LinearLayout locationView, @NonNull EditText nameInputText,
      @NonNull LinearLayout nameView, @NonNull AppCompatCheckBox notificationCheckbox,
      @NonNull ProgressBar progressView, @NonNull ImageButton removeClientButton,
      @NonNull ImageButton removeWorkoutButton, @NonNull TextView requiredTextView,
      @NonNull EditText startDateInputText, @NonNull LinearLayout startDateView,
      @NonNull EditText startTimeInputText, @NonNull Button submitButton,
      @NonNull TextView titleTextView, @NonNull Spinner typeSpinner, @NonNull LinearLayout typeView,
      @NonNull EditText workoutInputText, @NonNull LinearLayout workoutView) {
    this.rootView = rootView;
    this.allDayCheckbox = allDayCheckbox;
    this.clientInputText = clientInputText;
    this.clientView = clientView;
    this.colorView = colorView;
    this.descriptionInputText = descriptionInputText;
    this.descriptionView = descriptionView;
    this.endDateInputText = endDateInputText;
    this.endDateView = endDateView;
    this.endTimeInputText = endTimeInputText;
    this.eventColorView = eventColorView;
    this.headerView = headerView;
    this.locationInputText = locationInputText;
    this.locationView = locationView;
    this.nameInputText = nameInputText;
    this.nameView = nameView;
    this.notificationCheckbox = notificationCheckbox;
    this.progressView = progressView;
    this.removeClientButton = removeClientButton;
    this.removeWorkoutButton = removeWorkoutButton;
    this.requiredTextView = requiredTextView;
    this.startDateInputText = startDateInputText;
    this.startDateView = startDateView;
    this.startTimeInputText = startTimeInputText;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.typeSpinner = typeSpinner;
    this.typeView = typeView;
    this.workoutInputText = workoutInputText;
    this.workoutView = workoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance for the whole life of this binding.
    return rootView;
  }

  @NonNull
  public static EditCalendarEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCalendarEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so the parent's
    // layout params are still used for inflation.
    View root = inflater.inflate(R.layout.edit_calendar_event_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    // A freshly inflated layout that lacks a required id still fails inside bind.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource when a required view is absent, and
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static EditCalendarEventFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while a
    // complete lookup returns from inside.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.all_day_checkbox;
      // findChildViewById returns null when no view under rootView has this id; the declared type
      // is not checked here, so a view of another class would fail with a cast error instead.
      AppCompatCheckBox allDayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allDayCheckbox == null) {
        break missingId;
      }

      id = R.id.client_input_text;
      EditText clientInputText = ViewBindings.findChildViewById(rootView, id);
      if (clientInputText == null) {
        break missingId;
      }

      id = R.id.client_view;
      LinearLayout clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.description_input_text;
      EditText descriptionInputText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputText == null) {
        break missingId;
      }

      id = R.id.description_view;
      LinearLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.end_date_input_text;
      EditText endDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (endDateInputText == null) {
        break missingId;
      }

      id = R.id.end_date_view;
      LinearLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.end_time_input_text;
      EditText endTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeInputText == null) {
        break missingId;
      }

      id = R.id.event_color_view;
      LinearLayout eventColorView = ViewBindings.findChildViewById(rootView, id);
      if (eventColorView == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The header is looked up as a plain View, because it is the root of another layout rather
      // than a widget of a known type.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // HeaderViewBinding.bind checks the header's own children, so a problem inside the header
      // surfaces here before the remaining lookups run.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.location_input_text;
      EditText locationInputText = ViewBindings.findChildViewById(rootView, id);
      if (locationInputText == null) {
        break missingId;
      }

      id = R.id.location_view;
      LinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.name_input_text;
      EditText nameInputText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputText == null) {
        break missingId;
      }

      id = R.id.name_view;
      LinearLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.notification_checkbox;
      AppCompatCheckBox notificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notificationCheckbox == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remove_client_button;
      ImageButton removeClientButton = ViewBindings.findChildViewById(rootView, id);
      if (removeClientButton == null) {
        break missingId;
      }

      id = R.id.remove_workout_button;
      ImageButton removeWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWorkoutButton == null) {
        break missingId;
      }

      id = R.id.required_text_view;
      TextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.start_date_input_text;
      EditText startDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (startDateInputText == null) {
        break missingId;
      }

      id = R.id.start_date_view;
      LinearLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.start_time_input_text;
      EditText startTimeInputText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeInputText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.type_view;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.workout_input_text;
      EditText workoutInputText = ViewBindings.findChildViewById(rootView, id);
      if (workoutInputText == null) {
        break missingId;
      }

      id = R.id.workout_view;
      LinearLayout workoutView = ViewBindings.findChildViewById(rootView, id);
      if (workoutView == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new EditCalendarEventFragmentBinding((LinearLayout) rootView, allDayCheckbox,
          clientInputText, clientView, colorView, descriptionInputText, descriptionView,
          endDateInputText, endDateView, endTimeInputText, eventColorView, binding_headerView,
          locationInputText, locationView, nameInputText, nameView, notificationCheckbox,
          progressView, removeClientButton, removeWorkoutButton, requiredTextView,
          startDateInputText, startDateView, startTimeInputText, submitButton, titleTextView,
          typeSpinner, typeView, workoutInputText, workoutView);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the full resource name, such as package:id/name, rather than the raw
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
