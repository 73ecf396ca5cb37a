/*
 * Holds typed references to the root LinearLayout and seven text views: the goal title, plus a
 * value and a title each for weeks, days and hours. inflate never attaches during inflation; it
 * adds the root to the parent itself when asked and then hands the root to bind. bind looks up
 * every child by id and builds the instance. If any child is absent, bind throws instead of
 * returning a partly filled binding, so every public field is non-null.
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

/**
 * Binding for goal_timer_view: the goal title and the weeks, days and hours left.
 */
public final class GoalTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final TextView daysTitleTextView;

  @NonNull
  public final TextView goalTitleTextView;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final TextView hoursTitleTextView;

  @NonNull
  public final TextView weeksTextView;

  @NonNull
  public final TextView weeksTitleTextView;

  private GoalTimerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView daysTextView, @NonNull TextView daysTitleTextView, @NonNull TextView goalTitleTextView, @NonNull TextView hoursTextView, @NonNull TextView hoursTitleTextView, @NonNull TextView weeksTextView, @NonNull TextView weeksTitleTextView) {
    this.rootView = rootView;
    this.daysTextView = daysTextView;
    this.daysTitleTextView = daysTitleTextView;
    this.goalTitleTextView = goalTitleTextView;
    this.hoursTextView = hoursTextView;
    this.hoursTitleTextView = hoursTitleTextView;
    this.weeksTextView = weeksTextView;
    this.weeksTitleTextView = weeksTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view comes back detached, and the root's layout parameters from XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to addView below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goal_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTimerViewBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id is stored before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.days_text_view;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when nothing matches.
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.days_title_text_view;
      TextView daysTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTitleTextView == null) {
        break missingId;
      }

      id = R.id.goal_title_text_view;
      TextView goalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goalTitleTextView == null) {
        break missingId;
      }

      id = R.id.hours_text_view;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.hours_title_text_view;
      TextView hoursTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitleTextView == null) {
        break missingId;
      }

      id = R.id.weeks_text_view;
      TextView weeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksTextView == null) {
        break missingId;
      }

      id = R.id.weeks_title_text_view;
      TextView weeksTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (weeksTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root of goal_timer_view to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new GoalTimerViewBinding((LinearLayout) rootView, daysTextView, daysTitleTextView, goalTitleTextView, hoursTextView, hoursTitleTextView, weeksTextView, weeksTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once, so no binding with a null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
