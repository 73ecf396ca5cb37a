/*
 * Holds typed references to the views of the workouts history layout: a FrameLayout root, a
 * RobotoCalendarView and a RecyclerView. The inflate methods build the view tree and hand its root
 * to bind. bind looks up both children by id and throws with the resource name of the first one it
 * cannot find.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.marcohc.robotocalendar.RobotoCalendarView;

public final class WorkoutsHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RobotoCalendarView calendarView;

  @NonNull
  public final RecyclerView recyclerView;

  private WorkoutsHistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RobotoCalendarView calendarView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.workouts_history_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutsHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view: the calendar
    // is checked first, then the list.
    missingId: {
      id = R.id.calendar_view;
      RobotoCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new WorkoutsHistoryFragmentBinding((FrameLayout) rootView, calendarView, recyclerView);
    }
    // The resource name of the missing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
