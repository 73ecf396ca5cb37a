/*
 * Holds typed references to the views of a duration picker dialog: three NumberPicker fields named
 * for hours, min and secs, their titles and colon text views, and okBtn and cancelBtn inside a
 * button container. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up all eleven children by id in a fixed order and throws NullPointerException on the first
 * one absent, so a partial binding is never returned. Callers read the pickers and wire the two
 * text views through the public final fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogCustomDurationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView hoursColonTextview;

  /**
   * The picker type is com.shawnlin.numberpicker.NumberPicker, not android.widget.NumberPicker, so
   * code that reads or sets values must use that library's API.
   */
  @NonNull
  public final NumberPicker hoursNumberPicker;

  @NonNull
  public final TextView hoursTitle;

  @NonNull
  public final NumberPicker minNumberPicker;

  @NonNull
  public final TextView minsColonTextview;

  @NonNull
  public final TextView minsTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final NumberPicker secsNumberPicker;

  @NonNull
  public final TextView secsTitle;

  private DialogCustomDurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView cancelBtn,
      @NonNull TextView hoursColonTextview, @NonNull NumberPicker hoursNumberPicker,
      @NonNull TextView hoursTitle, @NonNull NumberPicker minNumberPicker,
      @NonNull TextView minsColonTextview, @NonNull TextView minsTitle, @NonNull TextView okBtn,
      @NonNull NumberPicker secsNumberPicker, @NonNull TextView secsTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cancelBtn = cancelBtn;
    this.hoursColonTextview = hoursColonTextview;
    this.hoursNumberPicker = hoursNumberPicker;
    this.hoursTitle = hoursTitle;
    this.minNumberPicker = minNumberPicker;
    this.minsColonTextview = minsColonTextview;
    this.minsTitle = minsTitle;
    this.okBtn = okBtn;
    this.secsNumberPicker = secsNumberPicker;
    this.secsTitle = secsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_custom_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDurationPickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hours_colon_textview;
      TextView hoursColonTextview = ViewBindings.findChildViewById(rootView, id);
      if (hoursColonTextview == null) {
        break missingId;
      }

      id = R.id.hours_number_picker;
      // The generic lookup casts to the variable's type, so a view with this id that is not the
      // library NumberPicker throws ClassCastException here instead of giving null.
      NumberPicker hoursNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumberPicker == null) {
        break missingId;
      }

      id = R.id.hours_title;
      TextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.min_number_picker;
      NumberPicker minNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minNumberPicker == null) {
        break missingId;
      }

      id = R.id.mins_colon_textview;
      TextView minsColonTextview = ViewBindings.findChildViewById(rootView, id);
      if (minsColonTextview == null) {
        break missingId;
      }

      id = R.id.mins_title;
      TextView minsTitle = ViewBindings.findChildViewById(rootView, id);
      if (minsTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.secs_number_picker;
      NumberPicker secsNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (secsNumberPicker == null) {
        break missingId;
      }

      id = R.id.secs_title;
      TextView secsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secsTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires a ConstraintLayout root.
      return new DialogCustomDurationPickerBinding((ConstraintLayout) rootView, buttonsContainer,
          cancelBtn, hoursColonTextview, hoursNumberPicker, hoursTitle, minNumberPicker,
          minsColonTextview, minsTitle, okBtn, secsNumberPicker, secsTitle);
    }
    // The id still holds the failing lookup. For example, a missing ok_btn gives a name of the
    // form package:id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
