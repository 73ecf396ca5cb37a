/*
 * Holds the seventeen child views of an inflated item_view_habit_week row under a LinearLayout
 * root. There is a question text, an average text, and an icon and text pair for each weekday.
 * Both inflate overloads create the row detached and hand it to bind. bind resolves every child by
 * id in a fixed order and returns a binding only when all seventeen exist; otherwise it throws
 * naming the first one missing. Callers get the views through the public fields and getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Binds item_view_habit_week: one habit's question, weekly average and its answer for each day, Monday to Sunday.
 */
public final class ItemViewHabitWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView avgTextView;

  @NonNull
  public final ImageView mondayIcon;

  @NonNull
  public final TextView mondayTextView;

  @NonNull
  public final ImageView tuesdayIcon;

  @NonNull
  public final TextView tuesdayTextView;

  @NonNull
  public final ImageView wednesdayIcon;

  @NonNull
  public final TextView wednesdayTextView;

  @NonNull
  public final ImageView thursdayIcon;

  @NonNull
  public final TextView thursdayTextView;

  @NonNull
  public final ImageView fridayIcon;

  @NonNull
  public final TextView fridayTextView;

  @NonNull
  public final ImageView saturdayIcon;

  @NonNull
  public final TextView saturdayTextView;

  @NonNull
  public final ImageView sundayIcon;

  @NonNull
  public final TextView sundayTextView;

  /**
   * Parameters come in pairs after the two texts, each icon followed by its text view, Monday
   * first. bind passes its lookups in this same order, so swapping two arguments of the same type
   * would compile but bind the wrong day.
   */
  private ItemViewHabitWeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionTextView, @NonNull TextView avgTextView,
      @NonNull ImageView mondayIcon, @NonNull TextView mondayTextView,
      @NonNull ImageView tuesdayIcon, @NonNull TextView tuesdayTextView,
      @NonNull ImageView wednesdayIcon, @NonNull TextView wednesdayTextView,
      @NonNull ImageView thursdayIcon, @NonNull TextView thursdayTextView,
      @NonNull ImageView fridayIcon, @NonNull TextView fridayTextView,
      @NonNull ImageView saturdayIcon, @NonNull TextView saturdayTextView,
      @NonNull ImageView sundayIcon, @NonNull TextView sundayTextView) {
    this.rootView = rootView;
    this.questionTextView = questionTextView;
    this.avgTextView = avgTextView;
    this.mondayIcon = mondayIcon;
    this.mondayTextView = mondayTextView;
    this.tuesdayIcon = tuesdayIcon;
    this.tuesdayTextView = tuesdayTextView;
    this.wednesdayIcon = wednesdayIcon;
    this.wednesdayTextView = wednesdayTextView;
    this.thursdayIcon = thursdayIcon;
    this.thursdayTextView = thursdayTextView;
    this.fridayIcon = fridayIcon;
    this.fridayTextView = fridayTextView;
    this.saturdayIcon = saturdayIcon;
    this.saturdayTextView = saturdayTextView;
    this.sundayIcon = sundayIcon;
    this.sundayTextView = sundayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHabitWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its root layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHabitWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always works on the row rather than the
    // parent. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_view_habit_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHabitWeekBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every null result breaks out of this labelled block to the error path below, so no partly
    // built binding is ever returned.
    missingId: {
      id = R.id.question_text_view;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.avg_text_view;
      TextView avgTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgTextView == null) {
        break missingId;
      }

      // From here the lookups run day by day from Monday to Sunday, icon first and then text. A
      // layout missing both mondayTextView and sundayIcon therefore reports monday_text_view.
      id = R.id.monday_icon;
      ImageView mondayIcon = ViewBindings.findChildViewById(rootView, id);
      if (mondayIcon == null) {
        break missingId;
      }

      id = R.id.monday_text_view;
      TextView mondayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mondayTextView == null) {
        break missingId;
      }

      id = R.id.tuesday_icon;
      ImageView tuesdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayIcon == null) {
        break missingId;
      }

      id = R.id.tuesday_text_view;
      TextView tuesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTextView == null) {
        break missingId;
      }

      id = R.id.wednesday_icon;
      ImageView wednesdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayIcon == null) {
        break missingId;
      }

      id = R.id.wednesday_text_view;
      TextView wednesdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTextView == null) {
        break missingId;
      }

      id = R.id.thursday_icon;
      ImageView thursdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (thursdayIcon == null) {
        break missingId;
      }

      id = R.id.thursday_text_view;
      TextView thursdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTextView == null) {
        break missingId;
      }

      id = R.id.friday_icon;
      ImageView fridayIcon = ViewBindings.findChildViewById(rootView, id);
      if (fridayIcon == null) {
        break missingId;
      }

      id = R.id.friday_text_view;
      TextView fridayTextView = ViewBindings.findChildViewById(rootView, id);
      if (fridayTextView == null) {
        break missingId;
      }

      id = R.id.saturday_icon;
      ImageView saturdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (saturdayIcon == null) {
        break missingId;
      }

      id = R.id.saturday_text_view;
      TextView saturdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTextView == null) {
        break missingId;
      }

      id = R.id.sunday_icon;
      ImageView sundayIcon = ViewBindings.findChildViewById(rootView, id);
      if (sundayIcon == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups. Passing it means every field of the binding
      // will be non-null.
      id = R.id.sunday_text_view;
      TextView sundayTextView = ViewBindings.findChildViewById(rootView, id);
      if (sundayTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ItemViewHabitWeekBinding((LinearLayout) rootView, questionTextView, avgTextView,
          mondayIcon, mondayTextView, tuesdayIcon, tuesdayTextView, wednesdayIcon,
          wednesdayTextView, thursdayIcon, thursdayTextView, fridayIcon, fridayTextView,
          saturdayIcon, saturdayTextView, sundayIcon, sundayTextView);
    }
    // getResourceName turns the failed id into its resource name for the message. A missing view
    // is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
