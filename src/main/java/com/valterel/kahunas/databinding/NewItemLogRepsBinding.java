/*
 * Binds the new_item_log_reps layout: sixteen child views under a LinearLayout root, including a
 * checkbox and three edit text fields, each held in a public final field. Either inflate overload
 * produces the root and forwards it to bind. bind resolves the children by id in field order and
 * passes them to the private constructor. The first id that cannot be found ends the search and
 * raises a NullPointerException naming it, so a returned binding never has a null field. Nothing
 * is cached between calls; each call to bind searches the tree again.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class NewItemLogRepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout repsBackgroundView;

  @NonNull
  public final AppCompatCheckBox repsBodyweightCheckbox;

  @NonNull
  public final ConstraintLayout repsCompleteButton;

  @NonNull
  public final ImageView repsCompleteCheckmark;

  @NonNull
  public final EditText repsRepsEditText;

  @NonNull
  public final ConstraintLayout repsRepsEditTextView;

  @NonNull
  public final TextView repsRepsTextview;

  @NonNull
  public final LinearLayout repsRepsView;

  @NonNull
  public final EditText repsTimeEditText;

  @NonNull
  public final ConstraintLayout repsTimeEditTextView;

  @NonNull
  public final LinearLayout repsTimeView;

  @NonNull
  public final EditText repsWeightEditText;

  @NonNull
  public final ConstraintLayout repsWeightEditTextView;

  @NonNull
  public final TextView repsWeightTextview;

  @NonNull
  public final TextView repsWeightUnit;

  @NonNull
  public final LinearLayout repsWeightView;

  /**
   * Takes the root and all sixteen children in field order; bind is its sole caller and has
   * checked each one for null.
   */
  private NewItemLogRepsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout repsBackgroundView, @NonNull AppCompatCheckBox repsBodyweightCheckbox,
      @NonNull ConstraintLayout repsCompleteButton, @NonNull ImageView repsCompleteCheckmark,
      @NonNull EditText repsRepsEditText, @NonNull ConstraintLayout repsRepsEditTextView,
      @NonNull TextView repsRepsTextview, @NonNull LinearLayout repsRepsView,
      @NonNull EditText repsTimeEditText, @NonNull ConstraintLayout repsTimeEditTextView,
      @NonNull LinearLayout repsTimeView, @NonNull EditText repsWeightEditText,
      @NonNull ConstraintLayout repsWeightEditTextView, @NonNull TextView repsWeightTextview,
      @NonNull TextView repsWeightUnit, @NonNull LinearLayout repsWeightView) {
    this.rootView = rootView;
    this.repsBackgroundView = repsBackgroundView;
    this.repsBodyweightCheckbox = repsBodyweightCheckbox;
    this.repsCompleteButton = repsCompleteButton;
    this.repsCompleteCheckmark = repsCompleteCheckmark;
    this.repsRepsEditText = repsRepsEditText;
    this.repsRepsEditTextView = repsRepsEditTextView;
    this.repsRepsTextview = repsRepsTextview;
    this.repsRepsView = repsRepsView;
    this.repsTimeEditText = repsTimeEditText;
    this.repsTimeEditTextView = repsTimeEditTextView;
    this.repsTimeView = repsTimeView;
    this.repsWeightEditText = repsWeightEditText;
    this.repsWeightEditTextView = repsWeightEditTextView;
    this.repsWeightTextview = repsWeightTextview;
    this.repsWeightUnit = repsWeightUnit;
    this.repsWeightView = repsWeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemLogRepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemLogRepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns this layout's root, which is what bind must receive; the
    // parent, when given, only informs layout params here.
    View root = inflater.inflate(R.layout.new_item_log_reps, parent, false);
    if (attachToParent) {
      // addView on the parent supplies the attachment the inflater was told to skip; a null parent
      // with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemLogRepsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the sixteen lookups fixes which id is reported. If both reps_time_view and
    // reps_weight_unit were absent, id would be reps_time_view, since its check comes first and
    // the break skips the rest.
    missingId: {
      id = R.id.reps_background_view;
      FrameLayout repsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (repsBackgroundView == null) {
        break missingId;
      }

      id = R.id.reps_bodyweight_checkbox;
      // The generic return of findChildViewById is cast on assignment, so a view found under this
      // id that is not an AppCompatCheckBox throws ClassCastException instead of taking the break.
      AppCompatCheckBox repsBodyweightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (repsBodyweightCheckbox == null) {
        break missingId;
      }

      id = R.id.reps_complete_button;
      ConstraintLayout repsCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (repsCompleteButton == null) {
        break missingId;
      }

      id = R.id.reps_complete_checkmark;
      ImageView repsCompleteCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (repsCompleteCheckmark == null) {
        break missingId;
      }

      id = R.id.reps_reps_edit_text;
      EditText repsRepsEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsEditText == null) {
        break missingId;
      }

      id = R.id.reps_reps_edit_text_view;
      ConstraintLayout repsRepsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_reps_textview;
      TextView repsRepsTextview = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsTextview == null) {
        break missingId;
      }

      id = R.id.reps_reps_view;
      LinearLayout repsRepsView = ViewBindings.findChildViewById(rootView, id);
      if (repsRepsView == null) {
        break missingId;
      }

      id = R.id.reps_time_edit_text;
      EditText repsTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeEditText == null) {
        break missingId;
      }

      id = R.id.reps_time_edit_text_view;
      ConstraintLayout repsTimeEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_time_view;
      LinearLayout repsTimeView = ViewBindings.findChildViewById(rootView, id);
      if (repsTimeView == null) {
        break missingId;
      }

      id = R.id.reps_weight_edit_text;
      EditText repsWeightEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightEditText == null) {
        break missingId;
      }

      id = R.id.reps_weight_edit_text_view;
      ConstraintLayout repsWeightEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightEditTextView == null) {
        break missingId;
      }

      id = R.id.reps_weight_textview;
      TextView repsWeightTextview = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightTextview == null) {
        break missingId;
      }

      id = R.id.reps_weight_unit;
      TextView repsWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightUnit == null) {
        break missingId;
      }

      id = R.id.reps_weight_view;
      LinearLayout repsWeightView = ViewBindings.findChildViewById(rootView, id);
      if (repsWeightView == null) {
        break missingId;
      }

      // All lookups passed; rootView must also be a LinearLayout or this cast throws
      // ClassCastException.
      return new NewItemLogRepsBinding((LinearLayout) rootView, repsBackgroundView,
          repsBodyweightCheckbox, repsCompleteButton, repsCompleteCheckmark, repsRepsEditText,
          repsRepsEditTextView, repsRepsTextview, repsRepsView, repsTimeEditText,
          repsTimeEditTextView, repsTimeView, repsWeightEditText, repsWeightEditTextView,
          repsWeightTextview, repsWeightUnit, repsWeightView);
    }
    // Only the break leads here; id still holds the failing view's id, which getResourceName
    // renders as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
