/*
 * Binds the dialog_number_picker layout: a ConstraintLayout root holding one NumberPicker found by
 * the ID number_picker. inflate inflates the layout and passes it to bind. bind either returns an
 * instance or throws if the picker is absent.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class DialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup, so on a break id always holds number_picker.
    missingId: {
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new DialogNumberPickerBinding((ConstraintLayout) rootView, numberPicker);
    }
    // Converts the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
