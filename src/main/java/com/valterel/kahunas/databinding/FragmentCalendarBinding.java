/*
 * Holds typed references to the workout calendar layout under a LinearLayout root. It covers the
 * previous and next month arrows around a date label, a calendar-library CalendarView, a bar of
 * workouts with a list icon, and a list section with an events RecyclerView and an empty-state
 * container. inflate builds the tree from R.layout.fragment_calendar and passes it to bind. bind
 * resolves the nine views by id in order and throws on the first one missing. All references are
 * final, so each binding is tied to one inflated view tree.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * View binding for the workout log calendar: month header, calendar and the day's workouts.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prevMonthImage;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final CalendarView calendarView;

  /**
   * This is a LinearLayout container rather than a single widget, and the views inside it are not
   * bound individually.
   */
  @NonNull
  public final LinearLayout barOfWorkouts;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView eventsRecycler;

  /**
   * Despite its name, emptyText is a LinearLayout, so TextView methods such as setText are not
   * available on this field.
   */
  @NonNull
  public final LinearLayout emptyText;

  /**
   * The order must match the call in bind. With three LinearLayouts and three ImageViews, swapping
   * same-typed arguments would still compile.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView prevMonthImage, @NonNull TextView dateTextView, @NonNull ImageView nextMonthImage, @NonNull CalendarView calendarView, @NonNull LinearLayout barOfWorkouts, @NonNull ImageView listImg, @NonNull LinearLayout listLayout, @NonNull RecyclerView eventsRecycler, @NonNull LinearLayout emptyText) {
    this.rootView = rootView;
    this.prevMonthImage = prevMonthImage;
    this.dateTextView = dateTextView;
    this.nextMonthImage = nextMonthImage;
    this.calendarView = calendarView;
    this.barOfWorkouts = barOfWorkouts;
    this.listImg = listImg;
    this.listLayout = listLayout;
    this.eventsRecycler = eventsRecycler;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the calendar's root, which bind needs;
    // attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prev_month_image;
      ImageView prevMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthImage == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.next_month_image;
      ImageView nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // CalendarView here is the imported library class, not android.widget.CalendarView, so a
      // platform CalendarView at this id would fail the cast.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.bar_of_workouts;
      LinearLayout barOfWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (barOfWorkouts == null) {
        break missingId;
      }

      id = R.id.list_img;
      ImageView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LinearLayout emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top-level element is a LinearLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, prevMonthImage, dateTextView, nextMonthImage, calendarView, barOfWorkouts, listImg, listLayout, eventsRecycler, emptyText);
    }
    // id is whichever lookup failed; for example, if only the empty-state view is absent, the
    // message ends in id/empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
