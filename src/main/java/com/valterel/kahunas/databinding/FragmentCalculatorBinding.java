/*
 * Provides typed access to the views of a load calculator panel. These are a close button, a
 * weight input and labels, reps, RIR and rep-goal fields, estimate and hint texts, a disclaimer, a
 * done control, and a NumberPicker inside its own layout. inflate builds the tree from
 * R.layout.fragment_calculator and hands the root to bind. bind looks up all fourteen children by
 * id in a fixed order, stopping at the first absent one with a NullPointerException that names it.
 * Only weightEditText is an EditText; the rep, RIR and rep-goal fields are typed as TextView, so
 * EditText-only methods are not available on them.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * View binding for the one-rep-max load calculator.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeCalculatorBtn;

  @NonNull
  public final TextView disclaimerTxt;

  /**
   * doneBtn is a TextView, not a Button; a click listener can still be set on it like on any View.
   */
  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView entrField;

  @NonNull
  public final TextView estimatedText;

  @NonNull
  public final TextView hintEstimateText;

  @NonNull
  public final TextView hintWeightText;

  /**
   * The picker is bound separately from its container numberPickerLayout, so each can be addressed
   * on its own.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout numberPickerLayout;

  /**
   * Despite its name this is a TextView, as are repsEditText and rirEditText.
   */
  @NonNull
  public final TextView repGoalEditText;

  @NonNull
  public final TextView repsEditText;

  @NonNull
  public final TextView rirEditText;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final TextView weightText;

  /**
   * Most parameters share the TextView type, so the argument order in bind must match this list
   * exactly; swapping two TextViews would still compile.
   */
  private FragmentCalculatorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeCalculatorBtn, @NonNull TextView disclaimerTxt, @NonNull TextView doneBtn, @NonNull TextView entrField, @NonNull TextView estimatedText, @NonNull TextView hintEstimateText, @NonNull TextView hintWeightText, @NonNull NumberPicker numberPicker, @NonNull LinearLayout numberPickerLayout, @NonNull TextView repGoalEditText, @NonNull TextView repsEditText, @NonNull TextView rirEditText, @NonNull EditText weightEditText, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.closeCalculatorBtn = closeCalculatorBtn;
    this.disclaimerTxt = disclaimerTxt;
    this.doneBtn = doneBtn;
    this.entrField = entrField;
    this.estimatedText = estimatedText;
    this.hintEstimateText = hintEstimateText;
    this.hintWeightText = hintWeightText;
    this.numberPicker = numberPicker;
    this.numberPickerLayout = numberPickerLayout;
    this.repGoalEditText = repGoalEditText;
    this.repsEditText = repsEditText;
    this.rirEditText = rirEditText;
    this.weightEditText = weightEditText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the calculator's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the error path reports.
    int id;
    missingId: {
      id = R.id.close_calculator_btn;
      ImageButton closeCalculatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeCalculatorBtn == null) {
        break missingId;
      }

      id = R.id.disclaimer_txt;
      TextView disclaimerTxt = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTxt == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.entr_field;
      TextView entrField = ViewBindings.findChildViewById(rootView, id);
      if (entrField == null) {
        break missingId;
      }

      id = R.id.estimated_text;
      TextView estimatedText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedText == null) {
        break missingId;
      }

      id = R.id.hint_estimate_text;
      TextView hintEstimateText = ViewBindings.findChildViewById(rootView, id);
      if (hintEstimateText == null) {
        break missingId;
      }

      id = R.id.hint_weight_text;
      TextView hintWeightText = ViewBindings.findChildViewById(rootView, id);
      if (hintWeightText == null) {
        break missingId;
      }

      // A missing picker stops binding here even if every earlier view was found, and the later
      // views are never looked up.
      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_layout;
      LinearLayout numberPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerLayout == null) {
        break missingId;
      }

      id = R.id.rep_goal_edit_text;
      TextView repGoalEditText = ViewBindings.findChildViewById(rootView, id);
      if (repGoalEditText == null) {
        break missingId;
      }

      id = R.id.reps_edit_text;
      TextView repsEditText = ViewBindings.findChildViewById(rootView, id);
      if (repsEditText == null) {
        break missingId;
      }

      id = R.id.rir_edit_text;
      TextView rirEditText = ViewBindings.findChildViewById(rootView, id);
      if (rirEditText == null) {
        break missingId;
      }

      // This is the only EditText lookup. findChildViewById returns the declared type through an
      // unchecked cast, so a different widget at this id fails with a ClassCastException.
      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded, and the arguments follow the order of the fields declared
      // above.
      return new FragmentCalculatorBinding((LinearLayout) rootView, closeCalculatorBtn, disclaimerTxt, doneBtn, entrField, estimatedText, hintEstimateText, hintWeightText, numberPicker, numberPickerLayout, repGoalEditText, repsEditText, rirEditText, weightEditText, weightText);
    }
    // For example, if the number_picker view is missing, the message ends in id/number_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
