/*
 * Wraps the calendar_header_item_new layout, whose root is a LinearLayout holding two TextViews
 * for day-month and day-of-week text. Callers get an instance from inflate, which inflates and
 * delegates, or from bind on an existing tree. bind fails with NullPointerException naming the
 * first child id it cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarHeaderItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayMonth;

  @NonNull
  public final TextView dayOfWeek;

  private CalendarHeaderItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayMonth, @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.dayMonth = dayMonth;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by addView only on request, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_header_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // day_month is looked up before day_of_week. The cast of the root to LinearLayout follows both
    // lookups and throws ClassCastException for any other root type.
    missingId: {
      id = R.id.day_month;
      TextView dayMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      return new CalendarHeaderItemNewBinding((LinearLayout) rootView, dayMonth, dayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
