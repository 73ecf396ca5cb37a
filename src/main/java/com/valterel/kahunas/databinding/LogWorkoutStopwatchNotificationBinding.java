/*
 * Binds the log_workout_stopwatch_notification layout, whose LinearLayout root holds one looked-up
 * TextView for the timer text. inflate ends in bind; bind uses the root itself as
 * notificationParentContainer and throws if the text view is missing, so rootView and
 * notificationParentContainer are the same object.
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

public final class LogWorkoutStopwatchNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationParentContainer;

  @NonNull
  public final TextView notificationTimerText;

  private LogWorkoutStopwatchNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationParentContainer,
      @NonNull TextView notificationTimerText) {
    this.rootView = rootView;
    this.notificationParentContainer = notificationParentContainer;
    this.notificationTimerText = notificationTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null, because
    // the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.log_workout_stopwatch_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogWorkoutStopwatchNotificationBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException rather than the missing-view exception.
      LinearLayout notificationParentContainer = (LinearLayout) rootView;

      id = R.id.notification_timer_text;
      TextView notificationTimerText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimerText == null) {
        break missingId;
      }

      return new LogWorkoutStopwatchNotificationBinding((LinearLayout) rootView,
          notificationParentContainer, notificationTimerText);
    }
    // The only break is for notification_timer_text, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
