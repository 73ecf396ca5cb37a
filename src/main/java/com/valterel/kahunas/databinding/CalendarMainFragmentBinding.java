/*
 * Binds the calendar_main_fragment layout, a LinearLayout root holding a calendar widget, an
 * events RecyclerView, date navigation cards and images, view-type and filter buttons, a new-event
 * button, a requests button with a badge, and a header. inflate creates the tree and calls bind.
 * bind resolves seventeen children in a fixed order and builds the binding only when all are
 * found. The header is the one child not stored as a raw view, because bind wraps it in a
 * HeaderViewBinding. Any missing id ends in a NullPointerException that names it.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;

public final class CalendarMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final ImageButton filterButton;

  /**
   * Holds the nested binding built from the view found under header_view, not that view itself.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final Button listTypeButton;

  @NonNull
  public final Button monthTypeButton;

  @NonNull
  public final MaterialButton newEventButton;

  /**
   * Typed as CardView, like prevDateButton and requestsBadge. findChildViewById returns whatever
   * type the assignment asks for, so a layout that puts a different widget under this id fails
   * with ClassCastException at the lookup line, not with the missing-view message.
   */
  @NonNull
  public final CardView nextDateButton;

  @NonNull
  public final ImageView nextMonthImage;

  @NonNull
  public final TextView noEventsView;

  @NonNull
  public final CardView prevDateButton;

  @NonNull
  public final ImageView prevMonthImage;

  @NonNull
  public final ConstraintLayout requestButtonView;

  @NonNull
  public final CardView requestsBadge;

  @NonNull
  public final TextView requestsBadgeText;

  @NonNull
  public final ImageButton requestsButton;

  /**
   * Only bind calls this, passing the wrapped header binding in the sixth position. Several
   * parameters share a type, for example the three CardViews, so the argument order must match the
   * field list exactly.
   */
  private CalendarMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView dateTextView,
      @NonNull RecyclerView eventsRecycler, @NonNull ImageButton filterButton,
      @NonNull HeaderViewBinding headerView, @NonNull Button listTypeButton,
      @NonNull Button monthTypeButton, @NonNull MaterialButton newEventButton,
      @NonNull CardView nextDateButton, @NonNull ImageView nextMonthImage,
      @NonNull TextView noEventsView, @NonNull CardView prevDateButton,
      @NonNull ImageView prevMonthImage, @NonNull ConstraintLayout requestButtonView,
      @NonNull CardView requestsBadge, @NonNull TextView requestsBadgeText,
      @NonNull ImageButton requestsButton) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.dateTextView = dateTextView;
    this.eventsRecycler = eventsRecycler;
    this.filterButton = filterButton;
    this.headerView = headerView;
    this.listTypeButton = listTypeButton;
    this.monthTypeButton = monthTypeButton;
    this.newEventButton = newEventButton;
    this.nextDateButton = nextDateButton;
    this.nextMonthImage = nextMonthImage;
    this.noEventsView = noEventsView;
    this.prevDateButton = prevDateButton;
    this.prevMonthImage = prevMonthImage;
    this.requestButtonView = requestButtonView;
    this.requestsBadge = requestsBadge;
    this.requestsBadgeText = requestsBadgeText;
    this.requestsButton = requestsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation with addView, so the root gets layout params from parent
    // whenever parent is given. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order. The first null breaks out with id still set, so later
    // views are never searched.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.header_view;
      // This is fetched as a plain View and checked for null before HeaderViewBinding.bind, so an
      // absent header is reported here as header_view.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view is missing and
      // bind throws, the nested binding is simply discarded.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      id = R.id.list_type_button;
      Button listTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (listTypeButton == null) {
        break missingId;
      }

      id = R.id.month_type_button;
      Button monthTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthTypeButton == null) {
        break missingId;
      }

      id = R.id.new_event_button;
      MaterialButton newEventButton = ViewBindings.findChildViewById(rootView, id);
      if (newEventButton == null) {
        break missingId;
      }

      id = R.id.next_date_button;
      CardView nextDateButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDateButton == null) {
        break missingId;
      }

      id = R.id.next_month_image;
      ImageView nextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImage == null) {
        break missingId;
      }

      id = R.id.no_events_view;
      TextView noEventsView = ViewBindings.findChildViewById(rootView, id);
      if (noEventsView == null) {
        break missingId;
      }

      id = R.id.prev_date_button;
      CardView prevDateButton = ViewBindings.findChildViewById(rootView, id);
      if (prevDateButton == null) {
        break missingId;
      }

      id = R.id.prev_month_image;
      ImageView prevMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (prevMonthImage == null) {
        break missingId;
      }

      id = R.id.request_button_view;
      ConstraintLayout requestButtonView = ViewBindings.findChildViewById(rootView, id);
      if (requestButtonView == null) {
        break missingId;
      }

      id = R.id.requests_badge;
      CardView requestsBadge = ViewBindings.findChildViewById(rootView, id);
      if (requestsBadge == null) {
        break missingId;
      }

      id = R.id.requests_badge_text;
      TextView requestsBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (requestsBadgeText == null) {
        break missingId;
      }

      id = R.id.requests_button;
      ImageButton requestsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestsButton == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all seventeen lookups, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view error.
      return new CalendarMainFragmentBinding((LinearLayout) rootView, calendarView, dateTextView,
          eventsRecycler, filterButton, binding_headerView, listTypeButton, monthTypeButton,
          newEventButton, nextDateButton, nextMonthImage, noEventsView, prevDateButton,
          prevMonthImage, requestButtonView, requestsBadge, requestsBadgeText, requestsButton);
    }
    // A layout lacking both no_events_view and requests_badge reaches this line from the
    // no_events_view check, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
