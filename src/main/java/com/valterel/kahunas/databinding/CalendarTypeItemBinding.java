/*
 * Binds the calendar_type_item layout, a ConstraintLayout root holding a CheckBox, a color
 * FrameLayout and a title TextView, to final fields. inflate builds the tree and delegates to
 * bind. bind returns a binding only when all three children are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class CalendarTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read or set the checked state through this reference directly; this class adds no
   * listener or state of its own.
   */
  @NonNull
  public final CheckBox checkboxButton;

  @NonNull
  public final FrameLayout colorView;

  @NonNull
  public final TextView titleTextView;

  private CalendarTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxButton, @NonNull FrameLayout colorView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.colorView = colorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent with addView only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTypeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The children are checked in the order checkbox_button, color_view, title_text_view. The root
    // is cast to ConstraintLayout only after all three succeed, so a wrong root type gives
    // ClassCastException instead.
    missingId: {
      id = R.id.checkbox_button;
      CheckBox checkboxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.color_view;
      FrameLayout colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CalendarTypeItemBinding((ConstraintLayout) rootView, checkboxButton, colorView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
