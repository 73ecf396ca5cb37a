/*
 * Binds the views of the edit_instructions_time layout to final typed fields: minutes, seconds,
 * reps, heart rate, RPE and rest-period widgets, plus two containers whose ids carry the
 * ee_sets_reps prefix. inflate builds the tree from that layout and passes its root to bind, which
 * finds each of the thirteen required children by id and only then calls the private constructor.
 * If a child is absent, bind throws a NullPointerException naming the first missing id in its
 * lookup order, so a returned binding has no null fields.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

/**
 * Holds the root LinearLayout and thirteen child views; instances are created only by bind,
 * through the private constructor.
 */
@SuppressWarnings("unused")
public final class EditInstructionsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eeTimeRestperiodContainer;

  @NonNull
  public final EditText eeTimeSecsEdittext;

  @NonNull
  public final EditText eeTimeRepsEdittext;

  @NonNull
  public final EditText eeTimeHeartrateEdittext;

  @NonNull
  public final ConstraintLayout eeTimeRestperiodMinsContainer;

  @NonNull
  public final ConstraintLayout eeTimeSecsContainer;

  @NonNull
  public final TextView eeTimeSecsEdittextHint;

  @NonNull
  public final EditText editExerciseTimeRpeEdittext;

  @NonNull
  public final TextView eeTimeMinsEdittextHint;

  /**
   * Bound by the ids ee_sets_reps_reps_container and ee_sets_reps_sets_container, which
   * EditInstructionsSetsRepsBinding also uses. Renaming one in this layout alone still compiles
   * while the other layout keeps the constant, and fails only when bind runs.
   */
  @NonNull
  public final LinearLayout eeSetsRepsRepsContainer;

  @NonNull
  public final EditText eeTimeMinsEdittext;

  @NonNull
  public final LinearLayout editExerciseTimeRpeContainer;

  @NonNull
  public final LinearLayout eeSetsRepsSetsContainer;

  /**
   * The parameter order differs from the order bind looks views up in, so the call in bind must
   * match this signature; several parameters share a type, so a swap compiles but puts views in
   * the wrong fields.
   */
  private EditInstructionsTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eeTimeRestperiodContainer, @NonNull EditText eeTimeSecsEdittext,
      @NonNull EditText eeTimeRepsEdittext, @NonNull EditText eeTimeHeartrateEdittext,
      @NonNull ConstraintLayout eeTimeRestperiodMinsContainer,
      @NonNull ConstraintLayout eeTimeSecsContainer, @NonNull TextView eeTimeSecsEdittextHint,
      @NonNull EditText editExerciseTimeRpeEdittext, @NonNull TextView eeTimeMinsEdittextHint,
      @NonNull LinearLayout eeSetsRepsRepsContainer, @NonNull EditText eeTimeMinsEdittext,
      @NonNull LinearLayout editExerciseTimeRpeContainer,
      @NonNull LinearLayout eeSetsRepsSetsContainer) {
    this.rootView = rootView;
    this.eeTimeRestperiodContainer = eeTimeRestperiodContainer;
    this.eeTimeSecsEdittext = eeTimeSecsEdittext;
    this.eeTimeRepsEdittext = eeTimeRepsEdittext;
    this.eeTimeHeartrateEdittext = eeTimeHeartrateEdittext;
    this.eeTimeRestperiodMinsContainer = eeTimeRestperiodMinsContainer;
    this.eeTimeSecsContainer = eeTimeSecsContainer;
    this.eeTimeSecsEdittextHint = eeTimeSecsEdittextHint;
    this.editExerciseTimeRpeEdittext = editExerciseTimeRpeEdittext;
    this.eeTimeMinsEdittextHint = eeTimeMinsEdittextHint;
    this.eeSetsRepsRepsContainer = eeSetsRepsRepsContainer;
    this.eeTimeMinsEdittext = eeTimeMinsEdittext;
    this.editExerciseTimeRpeContainer = editExerciseTimeRpeContainer;
    this.eeSetsRepsSetsContainer = eeSetsRepsSetsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstructionsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static EditInstructionsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.edit_instructions_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout, since it is cast before the
   * binding is built.
   */
  @NonNull
  public static EditInstructionsTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run sorted by id name rather than by field order, so if several views are missing,
    // the one checked earliest is reported; edit_exercise_time_rpe_container comes first.
    missingId: {
      id = R.id.edit_exercise_time_rpe_container;
      LinearLayout editExerciseTimeRpeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeRpeContainer == null) {
        break missingId;
      }

      id = R.id.edit_exercise_time_rpe_edittext;
      EditText editExerciseTimeRpeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTimeRpeEdittext == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_reps_container;
      LinearLayout eeSetsRepsRepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsRepsContainer == null) {
        break missingId;
      }

      id = R.id.ee_sets_reps_sets_container;
      LinearLayout eeSetsRepsSetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeSetsRepsSetsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_heartrate_edittext;
      EditText eeTimeHeartrateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeHeartrateEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_mins_edittext;
      EditText eeTimeMinsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeMinsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_mins_edittext_hint;
      TextView eeTimeMinsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeMinsEdittextHint == null) {
        break missingId;
      }

      id = R.id.ee_time_reps_edittext;
      EditText eeTimeRepsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRepsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_restperiod_container;
      LinearLayout eeTimeRestperiodContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRestperiodContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_restperiod_mins_container;
      ConstraintLayout eeTimeRestperiodMinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeRestperiodMinsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_container;
      ConstraintLayout eeTimeSecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsContainer == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_edittext;
      EditText eeTimeSecsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsEdittext == null) {
        break missingId;
      }

      id = R.id.ee_time_secs_edittext_hint;
      TextView eeTimeSecsEdittextHint = ViewBindings.findChildViewById(rootView, id);
      if (eeTimeSecsEdittextHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above; the cast throws
      // ClassCastException for a non-LinearLayout root.
      return new EditInstructionsTimeBinding((LinearLayout) rootView, eeTimeRestperiodContainer,
          eeTimeSecsEdittext, eeTimeRepsEdittext, eeTimeHeartrateEdittext,
          eeTimeRestperiodMinsContainer, eeTimeSecsContainer, eeTimeSecsEdittextHint,
          editExerciseTimeRpeEdittext, eeTimeMinsEdittextHint, eeSetsRepsRepsContainer,
          eeTimeMinsEdittext, editExerciseTimeRpeContainer, eeSetsRepsSetsContainer);
    }
    // id still holds the failed lookup; for example, if only ee_time_secs_edittext_hint is absent,
    // the other twelve lookups pass and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
