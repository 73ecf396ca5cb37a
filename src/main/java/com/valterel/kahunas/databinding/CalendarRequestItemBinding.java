/*
 * Binds the calendar_request_item layout, a LinearLayout root with nine children: TextViews for
 * all-day, client, request, time, title and type text, two LinearLayouts named clientView and
 * timeView, and a FrameLayout for color. inflate builds the tree and delegates to bind. bind finds
 * each child in a fixed order and returns a fully populated binding, or throws
 * NullPointerException for the first id not found.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allDayTextView;

  /**
   * clientTextView and timeTextView are looked up separately from the clientView and timeView
   * LinearLayouts. bind does not check that each TextView sits inside its matching container.
   */
  @NonNull
  public final TextView clientTextView;

  @NonNull
  public final LinearLayout clientView;

  /**
   * color_view, request_text_view, time_text_view, title_text_view and type_text_view are also
   * looked up by CalendarEventItemBinding. Each search is confined to the given root, so the
   * shared ids do not collide.
   */
  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView requestTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView typeTextView;

  /**
   * Several parameters share a type (six TextViews and two LinearLayouts), so bind must pass them
   * in exactly this order, or fields receive the wrong views without any error.
   */
  private CalendarRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allDayTextView, @NonNull TextView clientTextView,
      @NonNull LinearLayout clientView, @NonNull FrameLayout colorView,
      @NonNull TextView requestTextView, @NonNull TextView timeTextView,
      @NonNull LinearLayout timeView, @NonNull TextView titleTextView,
      @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.allDayTextView = allDayTextView;
    this.clientTextView = clientTextView;
    this.clientView = clientView;
    this.colorView = colorView;
    this.requestTextView = requestTextView;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is inflated unattached and
    // then added through addView.
    View root = inflater.inflate(R.layout.calendar_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRequestItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // For example, with time_view missing but every view before it present, six lookups succeed
    // and the seventh breaks out, so title_text_view and type_text_view are never searched.
    missingId: {
      id = R.id.all_day_text_view;
      TextView allDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (allDayTextView == null) {
        break missingId;
      }

      id = R.id.client_text_view;
      TextView clientTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientTextView == null) {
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

      id = R.id.request_text_view;
      TextView requestTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      return new CalendarRequestItemBinding((LinearLayout) rootView, allDayTextView, clientTextView,
          clientView, colorView, requestTextView, timeTextView, timeView, titleTextView,
          typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
