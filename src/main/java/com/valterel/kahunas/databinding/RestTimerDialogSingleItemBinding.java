/*
 * Inflates or wraps the rest timer row layout and exposes its root LinearLayout and two TextViews
 * as final fields. Both inflate overloads end in bind, which looks up each TextView by id under
 * the root. If a lookup fails, bind throws NullPointerException naming the first id it cannot
 * find. The root view fills two fields, the root and the parent container.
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
 * View binding for one rest time choice of the rest timer dialog.
 */
public final class RestTimerDialogSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout restTimerSingleItemParentContainer;

  @NonNull
  public final TextView restTimerSingleItemValue;

  @NonNull
  public final TextView restTimerSingleItemMinutes;

  private RestTimerDialogSingleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout restTimerSingleItemParentContainer, @NonNull TextView restTimerSingleItemValue, @NonNull TextView restTimerSingleItemMinutes) {
    this.rootView = rootView;
    this.restTimerSingleItemParentContainer = restTimerSingleItemParentContainer;
    this.restTimerSingleItemValue = restTimerSingleItemValue;
    this.restTimerSingleItemMinutes = restTimerSingleItemMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned root the
    // row itself; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rest_timer_dialog_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestTimerDialogSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the
    // view it was looking for.
    missingId: {
      // The row's root is the parent container itself.
      LinearLayout restTimerSingleItemParentContainer = (LinearLayout) rootView;

      id = R.id.rest_timer_single_item_value;
      TextView restTimerSingleItemValue = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSingleItemValue == null) {
        break missingId;
      }

      id = R.id.rest_timer_single_item_minutes;
      TextView restTimerSingleItemMinutes = ViewBindings.findChildViewById(rootView, id);
      if (restTimerSingleItemMinutes == null) {
        break missingId;
      }

      return new RestTimerDialogSingleItemBinding((LinearLayout) rootView, (LinearLayout) rootView, restTimerSingleItemValue, restTimerSingleItemMinutes);
    }
    // Example: if the minutes TextView is absent, id holds R.id.rest_timer_single_item_minutes and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
