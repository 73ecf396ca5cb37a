/*
 * Holds direct references to the nineteen views of the fragment_calendar_event_view layout, so
 * callers read them as fields instead of searching the tree each time. Every instance comes from
 * bind. The inflate overloads turn the layout resource into a view tree and hand its root to bind.
 * bind looks up each child by ID in a fixed order and only then runs the private constructor. If
 * any view is missing, the whole binding stops with an exception naming the first absent ID, so a
 * returned instance never holds a null view.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds fragment_calendar_event_view: one calendar event, and for a request its approve and reject buttons.
 */
public final class FragmentCalendarEventViewBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned only in the constructor. bind has already checked
   * it is non-null before construction.
   */
  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView requestTextView;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView allDayTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final LinearLayout workoutView;

  @NonNull
  public final TextView workoutTextView;

  @NonNull
  public final LinearLayout clientView;

  @NonNull
  public final TextView clientTextView;

  @NonNull
  public final LinearLayout requestView;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button approveButton;

  /**
   * Private, so only bind can create an instance, and only after all nineteen lookups succeed.
   * Arguments are positional, so their order must match the call in bind.
   */
  private FragmentCalendarEventViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout colorView, @NonNull TextView titleTextView,
      @NonNull ImageView optionButton, @NonNull ImageView closeButton,
      @NonNull TextView requestTextView, @NonNull TextView typeTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView allDayTextView,
      @NonNull TextView timeTextView, @NonNull LinearLayout locationView,
      @NonNull TextView locationTextView, @NonNull LinearLayout workoutView,
      @NonNull TextView workoutTextView, @NonNull LinearLayout clientView,
      @NonNull TextView clientTextView, @NonNull LinearLayout requestView,
      @NonNull Button rejectButton, @NonNull Button approveButton) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.titleTextView = titleTextView;
    this.optionButton = optionButton;
    this.closeButton = closeButton;
    this.requestTextView = requestTextView;
    this.typeTextView = typeTextView;
    this.descriptionTextView = descriptionTextView;
    this.allDayTextView = allDayTextView;
    this.timeTextView = timeTextView;
    this.locationView = locationView;
    this.locationTextView = locationTextView;
    this.workoutView = workoutView;
    this.workoutTextView = workoutTextView;
    this.clientView = clientView;
    this.clientTextView = clientTextView;
    this.requestView = requestView;
    this.rejectButton = rejectButton;
    this.approveButton = approveButton;
  }

  /**
   * Returns the same object given to the constructor, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCalendarEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentCalendarEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. With true, LayoutInflater would return parent instead of the new root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_calendar_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every view filled in or throws; it never returns a partial
   * result.
   */
  @NonNull
  public static FragmentCalendarEventViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor. Only a full pass reaches the return.
    missingId: {
      id = R.id.color_view;
      // findChildViewById searches the children of rootView and yields null when none has the ID.
      // The result is assigned to the declared type, so a view of another class with this ID fails
      // with ClassCastException instead of taking the break.
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.option_button;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.request_text_view;
      TextView requestTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.all_day_text_view;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are missing only the first is
      // reported. For example, if location_view and client_view are both absent, the error names
      // location_view.
      id = R.id.location_view;
      LinearLayout locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.workout_view;
      LinearLayout workoutView = ViewBindings.findChildViewById(rootView, id);
      if (workoutView == null) {
        break missingId;
      }

      id = R.id.workout_text_view;
      TextView workoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (workoutTextView == null) {
        break missingId;
      }

      id = R.id.client_view;
      LinearLayout clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.client_text_view;
      TextView clientTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientTextView == null) {
        break missingId;
      }

      id = R.id.request_view;
      LinearLayout requestView = ViewBindings.findChildViewById(rootView, id);
      if (requestView == null) {
        break missingId;
      }

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.approve_button;
      Button approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentCalendarEventViewBinding((LinearLayout) rootView, colorView, titleTextView,
          optionButton, closeButton, requestTextView, typeTextView, descriptionTextView,
          allDayTextView, timeTextView, locationView, locationTextView, workoutView,
          workoutTextView, clientView, clientTextView, requestView, rejectButton, approveButton);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message is
    // readable. getResourceName throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. For example, it ends in
    // id/close_button when the close button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
